package com.dravevel.android;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.StorageProviderRegistry;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.extension.xep0054_vcardtemp.VcardTempModule;
import org.apache.vysper.xmpp.modules.roster.RosterItem;
import org.apache.vysper.xmpp.modules.roster.SubscriptionType;
import org.apache.vysper.xmpp.modules.roster.persistence.RosterManager;
import org.apache.vysper.xmpp.server.DefaultServerRuntimeContext;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The chat server the app's XMPP client logs in to: Apache Vysper on 127.0.0.1, started once per
 * JVM (the start's and the tests'), kept outside Robolectric's sandbox by AppTestRunner. Its
 * accounts are the backend data set's users (account and password as the app logs in with them),
 * each one the others' friend. Vysper offers login only after STARTTLS: the certificate (CN the
 * XMPP domain) is made with the JDK's keytool in the build's tmp folder, and the JVM trusts it
 * (javax.net.ssl.trustStore). The app finds the server through "dravevel.xmpp" (domain) and
 * "dravevel.xmpp.port". A friend's side of a chat is a Smack client run here (online, send, received).
 */
public final class XmppTestServer {

    private static final String PASSWORD = "changeit";
    private static XmppTestServer shared;

    private final String domain = System.getProperty("dravevel.xmpp", "localhost");
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, XMPPTCPConnection> clients = new HashMap<>();
    private final Map<String, List<String>> received = new HashMap<>();
    private StorageProviderRegistry registry;
    private NioSocketAcceptor acceptor;

    private XmppTestServer() {
    }

    /** The one server of this JVM, started at the first call. */
    public static synchronized XmppTestServer shared() throws Exception {
        if (shared == null) {
            XmppTestServer s = new XmppTestServer();
            s.start();
            System.setProperty("dravevel.xmpp.port", String.valueOf(s.port()));
            shared = s;
        }
        return shared;
    }

    private void start() throws Exception {
        File keystore = keystore();
        System.setProperty("javax.net.ssl.trustStore", keystore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        registry = new MemoryStorageProviderRegistry();
        AccountManagement accounts = (AccountManagement) registry.retrieve(AccountManagement.class);
        RosterManager rosters = (RosterManager) registry.retrieve(RosterManager.class);
        readUsers();
        for (Map.Entry<String, String> user : passwords.entrySet()) {
            accounts.addUser(jid(user.getKey()), user.getValue());
            for (String friend : passwords.keySet()) {
                if (!friend.equals(user.getKey())) {
                    rosters.addContact(jid(user.getKey()), new RosterItem(jid(friend), SubscriptionType.BOTH));
                }
            }
        }
        SSLContext tls = tls12(keystore);
        XMPPServer server = new XMPPServer(domain);
        server.setStorageProviderRegistry(registry);
        server.addEndpoint(new LocalEndpoint());
        server.setTLSCertificateInfo(keystore, PASSWORD);
        server.start();
        // the app asks for each friend's vCard (nickname, avatar): answered at once, an empty card
        server.addModule(new VcardTempModule());
        ((DefaultServerRuntimeContext) server.getServerRuntimeContext()).setTlsContextFactory(() -> tls);
    }

    /**
     * The server's TLS: the JDK's, TLS 1.2 only (MINA 2.0's TLS filter now and then stalls in a TLS
     * 1.3 handshake). Robolectric puts Conscrypt first among the JVM's security providers, and the
     * JDK's TLS then can't set up its named groups (Conscrypt's EC parameters know no binary
     * curves): they are set up here, once, with Conscrypt out of the way for that moment.
     */
    private static SSLContext tls12(File keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext base = SSLContext.getInstance("TLSv1.2", "SunJSSE");
        base.init(kmf.getKeyManagers(), null, null);
        Provider[] providers = Security.getProviders();
        int at = Arrays.asList(providers).indexOf(Security.getProvider("Conscrypt"));
        if (at >= 0) {
            Security.removeProvider("Conscrypt");
        }
        try {
            base.createSSLEngine();
        } finally {
            if (at >= 0) {
                Security.insertProviderAt(providers[at], at + 1);
            }
        }
        return new SSLContext(new SSLContextSpi() {
            @Override
            protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) {
            }

            @Override
            protected SSLSocketFactory engineGetSocketFactory() {
                return base.getSocketFactory();
            }

            @Override
            protected SSLServerSocketFactory engineGetServerSocketFactory() {
                return base.getServerSocketFactory();
            }

            @Override
            protected SSLEngine engineCreateSSLEngine() {
                return only12(base.createSSLEngine());
            }

            @Override
            protected SSLEngine engineCreateSSLEngine(String host, int port) {
                return only12(base.createSSLEngine(host, port));
            }

            @Override
            protected SSLSessionContext engineGetServerSessionContext() {
                return base.getServerSessionContext();
            }

            @Override
            protected SSLSessionContext engineGetClientSessionContext() {
                return base.getClientSessionContext();
            }

            private SSLEngine only12(SSLEngine engine) {
                engine.setEnabledProtocols(new String[]{"TLSv1.2"});
                return engine;
            }
        }, base.getProvider(), "TLSv1.2") {
        };
    }

    public int port() {
        return ((InetSocketAddress) acceptor.getLocalAddress()).getPort();
    }

    /** The data set's users: account and password. */
    private void readUsers() throws IOException {
        try (InputStream in = XmppTestServer.class.getResourceAsStream("/com/dravevel/backend/pingshan.json")) {
            JsonArray users = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("users");
            for (JsonElement e : users) {
                JsonObject u = e.getAsJsonObject();
                passwords.put(u.get("account").getAsString(), u.get("password").getAsString());
            }
        }
    }

    /** A self-signed certificate for the domain, made once in the build's tmp folder. */
    private File keystore() throws Exception {
        File f = new File(System.getProperty("java.io.tmpdir"), "xmpp-" + domain + ".p12");
        if (!f.exists()) {
            f.getParentFile().mkdirs();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "xmpp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + domain, "-ext", "SAN=dns:" + domain, "-storetype", "PKCS12",
                    "-keystore", f.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("keytool: " + out);
            }
        }
        return f;
    }

    private Entity jid(String account) {
        return new EntityImpl(account, domain, null);
    }

    /** Logs the account's own chat client in (once), so that messages sent to it arrive. */
    public synchronized void online(String account) throws Exception {
        if (clients.containsKey(account)) {
            return;
        }
        synchronized (received) {
            received.put(account, new ArrayList<>());
        }
        Exception failed = null;
        // as the app does: a connect now and then hangs after STARTTLS
        for (int i = 0; i < 5; i++) {
            XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setServiceName(domain).setHost("127.0.0.1").setPort(port())
                    .setUsernameAndPassword(account, passwords.get(account)).build());
            try {
                c.connect();
                c.login();
            } catch (Exception e) {
                failed = e;
                c.disconnect();
                continue;
            }
            ChatManager.getInstanceFor(c).addChatListener((chat, local) -> chat.addMessageListener((ch, m) -> {
                if (m.getBody() != null) {
                    synchronized (received) {
                        received.get(account).add(m.getBody());
                    }
                }
            }));
            clients.put(account, c);
            return;
        }
        throw failed;
    }

    /** The texts the account's client has received since it came online, oldest first. */
    public List<String> received(String account) {
        synchronized (received) {
            return new ArrayList<>(received.getOrDefault(account, new ArrayList<>()));
        }
    }

    /** The account's client sends a chat message to another account. */
    public void send(String account, String to, String text) throws Exception {
        online(account);
        ChatManager.getInstanceFor(clients.get(account)).createChat(to + "@" + domain).sendMessage(text);
    }

    /** The name (remark) the account gave a friend in its roster, or null. */
    public String rosterName(String account, String friend) throws Exception {
        RosterItem item = ((RosterManager) registry.retrieve(RosterManager.class)).getContact(jid(account), jid(friend));
        return item == null ? null : item.getName();
    }

    /** Vysper's TCP endpoint, bound to 127.0.0.1 on a free port instead of every address. */
    private final class LocalEndpoint implements Endpoint {
        private ServerRuntimeContext context;

        @Override
        public void setServerRuntimeContext(ServerRuntimeContext context) {
            this.context = context;
        }

        @Override
        public void start() throws IOException {
            acceptor = new NioSocketAcceptor();
            DefaultIoFilterChainBuilder chain = new DefaultIoFilterChainBuilder();
            chain.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            acceptor.setFilterChainBuilder(chain);
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter();
            handler.setServerRuntimeContext(context);
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        }

        @Override
        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
        }
    }
}
