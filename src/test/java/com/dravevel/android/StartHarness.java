package com.dravevel.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The host's part of the start command (./start): launches the launcher activity (or the one
 * named) as Android would, against the backend replacement, then takes the steps given, printing
 * the screen after each and writing a PNG under target/start/ (or $BUILD_DIR/start/). Not a test of a job: surefire's
 * default includes leave it out; ./start runs it by name.
 *
 * Arguments (target/start.args or $BUILD_DIR/start.args, one a line): [--city NAME] [--activity CLASS]
 * [--sitecode CODE] [--friend ACCOUNT (starts the chat server with that account's client online)]
 * then steps: tap:ID_OR_TEXT, type:ID=TEXT (TEXT "@sms:PHONE" types the SMS code sent to PHONE),
 * enter:ID (the keyboard's search key in a field), key:enter, friend:TEXT (the friend writes), open:CLASS (starts a screen directly), back, wait[:MS],
 * pull:ID (a long pull down), wheel:N=TEXT (turns wheel N of the open picker), link:TEXT (a link in a paragraph).
 * tap: and type: take ID_OR_TEXT#N for the Nth such view in screen order; a name that isn't an identifier
 * (a day's number) is a text. Taps reach an open popup or dialog first; tap:, type: and link: scroll a
 * view below the screen into sight first, as a finger does, but can't touch a hidden or zero-size view.
 * A tap lands on what shows at the view's middle (a banner's page).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
public class StartHarness extends AppTestBase {

    /** The build folder (./start passes it when BUILD_DIR is set). */
    private static final String DIR = System.getProperty("start.dir", "target");

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each activity of the stack, the intent it was started for a result with, or null. */
    private final List<Intent> forResults = new ArrayList<>();
    private int shot;
    /** The account whose chat client the run drives (--friend), or null. */
    private String friend;

    @Test
    public void start() throws Exception {
        File argsFile = new File(DIR, "start.args");
        List<String> args = argsFile.exists() ? Files.readAllLines(argsFile.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        String activity = "com.dravevel.android.ui.SplashActivity";
        List<String> steps = new ArrayList<>();
        File[] old = new File(DIR, "start").listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        for (int i = 0; i < args.size(); i++) {
            String a = args.get(i).trim();
            if (a.isEmpty()) {
                continue;
            }
            if (a.equals("--city")) {
                Config.CITY_NAME = args.get(++i).trim();
            } else if (a.equals("--sitecode")) {
                Config.SITECODE = args.get(++i).trim();
            } else if (a.equals("--friend")) {
                // the chat server, with a friend's own client online
                friend = args.get(++i).trim();
                startXmpp().online(friend);
            } else if (a.equals("--activity")) {
                activity = args.get(++i).trim();
            } else {
                steps.add(a);
            }
        }
        open(new Intent().setClassName(RuntimeEnvironment.getApplication(), activity));
        show("start " + activity + (Config.CITY_NAME.equals("平山") ? "" : " (" + Config.CITY_NAME + ")"));
        for (String step : steps) {
            step(step);
            show(step);
        }
    }

    private void open(Intent intent) throws Exception {
        open(intent, false);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, boolean forResult) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        forResults.add(forResult ? intent : null);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settle(1500);
        follow();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Opens what the top activity started, runs started services, and drops finished activities. */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent() != null) {
                System.out.println("-> service: " + service.getComponent().getClassName());
                Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName()), service)
                        .create().startCommand(0, 1);
            }
        }
        while (!stack.isEmpty()) {
            Activity a = top();
            ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
            Intent next = forResult == null ? null : forResult.intent;
            if (next != null && next.getComponent() != null) {
                System.out.println("-> next activity: " + next.getComponent().getClassName());
                if (a.isFinishing()) {
                    stack.remove(stack.size() - 1);
                    forResults.remove(forResults.size() - 1);
                } else {
                    stack.get(stack.size() - 1).pause().stop();
                }
                open(next, forResult.requestCode >= 0 && !a.isFinishing());
                return;
            } else if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // the user allows what the app asks
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                System.out.println("-> permissions asked, allowed: " + String.join(", ", names));
                shadowOf(a.getApplication()).grantPermissions(names);
                shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
                settle(800);
                continue;
            } else if (next != null) {
                System.out.println("-> intent: " + next.getAction() + " " + next.getData());
            }
            if (!a.isFinishing()) {
                return;
            }
            stack.remove(stack.size() - 1).pause().stop().destroy();
            Intent startedWith = forResults.remove(forResults.size() - 1);
            if (!stack.isEmpty()) {
                if (startedWith != null) {
                    // hands the finished screen's result back to the one that asked for it
                    shadowOf(top()).receiveResult(startedWith, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                stack.get(stack.size() - 1).start().resume();
                settle(500);
            }
        }
    }

    private View root() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (w != null && w.isShowing() && w.getContentView().getContext() == top()) {
            return w.getContentView().getRootView();
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            return d.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    private View find(String key) {
        int id = id(key);
        View v = id != 0 ? root().findViewById(id) : null;
        if (v == null && id != 0) {
            v = top().getWindow().getDecorView().findViewById(id);
        }
        return v != null ? v : findText(root(), key);
    }

    /**
     * The view a finger means by ID_OR_TEXT[#N]: the Nth that shows, in screen order, scrolled into
     * sight first where it lies beyond the screen, or null (printed).
     */
    private View touch(String key) {
        int hash = key.lastIndexOf('#');
        boolean indexed = hash > 0 && key.substring(hash + 1).matches("\\d+");
        int n = indexed ? Integer.parseInt(key.substring(hash + 1)) : 1;
        String name = indexed ? key.substring(0, hash) : key;
        int id = id(name);
        Predicate<View> finger = v -> (id != 0 ? v.getId() == id : v instanceof TextView && name.contentEquals(((TextView) v).getText()))
                && reachable(v);
        List<View> all = new ArrayList<>();
        collect(root(), finger, all);
        if (all.isEmpty()) {
            collect(top().getWindow().getDecorView(), finger, all);
        }
        all.sort(Comparator.comparingInt((View x) -> inWindow(x)[1]).thenComparingInt(x -> inWindow(x)[0]));
        View v = n >= 1 && n <= all.size() ? all.get(n - 1) : null;
        if (v != null && !inSight(v) || v == null && n == 1 && find(name) != null) {
            System.out.println("not tappable " + key);
            return null;
        } else if (v == null) {
            System.out.println("no view " + key);
        }
        return v;
    }

    private static int[] inWindow(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy;
    }

    /**
     * Whether a finger can reach the view, at once or by scrolling: it has a size and lies across the
     * screen's width (above, on or below the screen), not on a page beside it.
     */
    private static boolean reachable(View v) {
        int x = inWindow(v)[0];
        return v.getWidth() > 0 && v.getHeight() > 0 && x < v.getRootView().getWidth() && x + v.getWidth() > 0;
    }

    /** Scrolls a view beyond the screen into sight through its scrolling parents, as a finger does; whether it shows. */
    private static boolean inSight(View v) {
        if (onScreen(v).isEmpty()) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        }
        return !onScreen(v).isEmpty();
    }

    /** The clickable view that a finger at (x, y) of the screen lands on inside v, the topmost, or null. */
    private static View under(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) v).getChildAt(i);
                View hit = child.isShown() && onScreen(child).contains(x, y) ? under(child, x, y) : null;
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    private static Rect onScreen(View v) {
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) ? r : new Rect();
    }

    /** The shown views that match, in the tree's order. */
    private static void collect(View v, Predicate<View> match, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (match.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), match, out);
            }
        }
    }

    /** A finger pressing at (x, y) of the window and moving to (x, toY) in small steps, then lifting. */
    private void drag(float x, float y, float toY) {
        long down = SystemClock.uptimeMillis();
        root().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 20, 0));
        }
        root().dispatchTouchEvent(MotionEvent.obtain(down, down + 21 * 16, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private static boolean clickLink(View v, String text) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned && reachable(v)) {
            Spanned t = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : t.getSpans(0, t.length(), ClickableSpan.class)) {
                if (t.subSequence(t.getSpanStart(span), t.getSpanEnd(span)).toString().contains(text)) {
                    if (inSight(v)) {
                        span.onClick(v);
                    } else {
                        System.out.println("not tappable " + text);
                    }
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickLink(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void step(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("(the app has closed)");
            return;
        }
        if (step.startsWith("tap:")) {
            View v = touch(step.substring(4));
            if (v == null) {
                return;
            }
            // a finger on the middle of a view lands on what shows there (a banner's page); on a
            // label it reaches the clickable view around it, or the list row it sits in
            Rect r = onScreen(v);
            View hit = v.isClickable() ? v : under(v, r.centerX(), r.centerY());
            v = hit != null ? hit : v;
            while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
                v = (View) v.getParent();
            }
            if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
            } else {
                v.performClick();
            }
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = touch(kv[0]);
            if (v == null) {
                return;
            }
            if (!(v instanceof EditText)) {
                System.out.println("no text field " + kv[0]);
                return;
            }
            // the finger on the field gives it the focus, so the keyboard's keys reach it
            v.requestFocus();
            String text = kv.length > 1 ? kv[1] : "";
            if (text.startsWith("@sms:")) {
                // the code the backend replacement sent to that phone, as the user reads it
                text = backend.lastSmsCode(text.substring(5));
            }
            ((EditText) v).setText(text);
        } else if (step.equals("key:enter")) {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else if (step.startsWith("friend:") && friend != null) {
            // the friend's own client writes to the logged-in user
            startXmpp().send(friend, com.dravevel.android.common.SpFile.getString("account"), step.substring(7));
        } else if (step.startsWith("enter:")) {
            // the keyboard's search / enter key in a text field
            View v = find(step.substring(6));
            if (!(v instanceof TextView)) {
                System.out.println("no text field " + step.substring(6));
                return;
            }
            int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            ((TextView) v).onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_SEARCH);
        } else if (step.startsWith("open:")) {
            // another way in, as the host starts a screen directly
            stack.get(stack.size() - 1).pause().stop();
            open(new Intent().setClassName(RuntimeEnvironment.getApplication(), step.substring(5)));
            return;
        } else if (step.startsWith("pull:")) {
            // a finger pulls the view down from its top to its bottom, a long pull
            View v = touch(step.substring(5));
            if (v == null) {
                return;
            }
            Rect r = onScreen(v);
            drag(r.centerX(), r.top + 10, r.bottom - 10);
            if (v instanceof android.support.v4.widget.SwipeRefreshLayout) {
                // the spinner moves into place; at its animation's end a device's view system tells
                // the view (View.onAnimationEnd), which Robolectric's animation runner leaves out
                View spinner = org.robolectric.util.ReflectionHelpers.getField(v, "mCircleView");
                waitFor(() -> spinner.getAnimation() == null, 5000);
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
            }
        } else if (step.startsWith("wheel:")) {
            // a swipe on wheel N of the open picker until it shows TEXT
            String[] kv = step.substring(6).split("=", 2);
            List<View> wheels = new ArrayList<>();
            collect(root(), v -> v instanceof NumberPicker, wheels);
            int n = Integer.parseInt(kv[0]);
            NumberPicker wheel = n >= 1 && n <= wheels.size() ? (NumberPicker) wheels.get(n - 1) : null;
            int value = wheel == null || wheel.getDisplayedValues() == null ? -1
                    : Arrays.asList(wheel.getDisplayedValues()).subList(0, wheel.getMaxValue() + 1).indexOf(kv.length > 1 ? kv[1] : "");
            if (value < 0) {
                System.out.println("no wheel " + kv[0] + " showing " + (kv.length > 1 ? kv[1] : ""));
                return;
            }
            // what a swipe ends in: the wheel's value changes and its listener hears of it
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value + wheel.getMinValue(), true);
        } else if (step.startsWith("link:")) {
            // a finger on the link that shows TEXT inside a paragraph
            String text = step.substring(5);
            if (!clickLink(root(), text)) {
                System.out.println("no link " + text);
                return;
            }
        } else if (step.equals("back")) {
            // the Back key, through the activity's key handling
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("wait")) {
            settle(step.contains(":") ? Long.parseLong(step.substring(5)) : 3000);
        } else {
            System.out.println("unknown step " + step);
            return;
        }
        settle(800);
        follow();
    }

    private void show(String title) throws Exception {
        System.out.println("==== " + title);
        if (stack.isEmpty()) {
            System.out.println("(no activity)");
            return;
        }
        Activity a = top();
        System.out.println("activity: " + a.getClass().getName());
        print(root(), 1);
        if (friend != null) {
            System.out.println("friend " + friend + " received: " + startXmpp().received(friend));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        View decor = root();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(b));
            File dir = new File(DIR, "start");
            dir.mkdirs();
            File f = new File(dir, String.format("%02d.png", shot++));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + f);
        }
    }

    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (v.getId() > 0) {
            try {
                line.append('#').append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                // an id made in code
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
        }
        if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
            line.append(" [checked]");
        }
        if (line.length() > 0) {
            System.out.println("  ".repeat(Math.min(depth, 12)) + v.getClass().getSimpleName() + " " + line.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), depth + 1);
            }
        }
    }
}
