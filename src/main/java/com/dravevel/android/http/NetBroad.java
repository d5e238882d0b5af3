/*
 * Keeps a status view visible while the device has no connected active network and hidden while it
 * has one. registerNetReceiver sets the view at once and registers a receiver for connectivity
 * broadcasts on the application context. It then ties that registration to the view's window
 * attachment: a detach unregisters and a later attach registers again. The registered flag inside
 * the listener keeps those calls paired.
 */
package com.dravevel.android.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

/**
 * Describe:网络状态监听
 */
public class NetBroad {

    /**
     * 断网时显示提示控件，联网后隐藏
     *
     * @param stateView 网络状态提示
     */
    public static void registerNetReceiver(final View stateView) {
        // Register and unregister must go through the same Context, so every call below uses this
        // one captured value.
        final Context context = stateView.getContext().getApplicationContext();
        // Sets the view before any broadcast arrives, so it is right from the start.
        stateView.setVisibility(isConnected(context) ? View.GONE : View.VISIBLE);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-queries the current state instead of reading the intent's extras, so the view
                // always matches the latest connection.
                stateView.setVisibility(isConnected(context) ? View.GONE : View.VISIBLE);
            }
        };
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        register(context, receiver, filter);
        stateView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Starts true to match the register call just above. The two callbacks flip it, so a
            // detach never unregisters twice and an attach never registers twice. Unregistering a
            // receiver that is not registered throws IllegalArgumentException.
            private boolean registered = true;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!registered) {
                    register(context, receiver, filter);
                    registered = true;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (registered) {
                    context.unregisterReceiver(receiver);
                    registered = false;
                }
            }
        });
    }

    private static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 registerReceiver takes an export flag, and this passes
        // RECEIVER_NOT_EXPORTED. Older versions lack that overload, so the two-argument call is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager counts as offline, so the view shows.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network also counts as offline; only a connected one hides the view.
        return info != null && info.isConnected();
    }
}
