package com.sylalix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import backend.BackendServer;

import com.sylalix.mobile.videoupload.EnqueuedWork;

/**
 * The start command (README): starts the backend stand-in, starts the app from its launcher under Robolectric,
 * follows the activities it starts (handing a finished one's result back to the one that asked, as Android does),
 * keeps the app's clock at the pace of real time, runs the services and jobs it starts (AppProcess) and plays a steps
 * file given by -Dsteps, one step a line: {@code tap ID-OR-TEXT} (or ID#N; a finger's touch through the window that
 * shows the view), {@code type ID TEXT} (the field touched first), {@code enter} (the keyboard's action key), {@code back},
 * {@code wait MILLISECONDS}, {@code home}, {@code notification TEXT}, {@code allow} (answers a permission prompt),
 * {@code scroll LIST-ID POSITION} (drags a RecyclerView or a ListView a distance at a time), {@code pull [ID]}
 * (pull to refresh), {@code open} (the app's icon: a new task when no screen is left, else the app to the front),
 * {@code pick FILE}, {@code push KEY=VALUE ...} (an FCM data message, as Play services delivers it);
 * the phone's place is PhoneLocation's, its screen 360 by 740 dp.
 * A tap waits for its view to show; on a row of a list that is not in view it scrolls the list to it first; a tap on
 * a disabled view does nothing.
 * After each step it prints the toasts and notifications since the last step, the screen's view ids and texts (a
 * field's error with it), each with its place and size in px, and saves target/screens/NN.png.
 * Not part of the test run (its name does not end in Test).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = {EnqueuedWork.class, Relaunch.class, PhoneLocation.class, PhoneClock.class})
public class AppDriver {

    private static final int CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Each screen's start: the screen that asked for it, the intent and its request code (-1 when no result is asked). */
    private final Map<ActivityController<? extends Activity>, Request> requests = new HashMap<>();
    /** The results a screen gets when it comes back to the front. */
    private final Map<ActivityController<? extends Activity>, List<Runnable>> results = new HashMap<>();
    /** The last start that no screen of the app answers (e.g. the system's file picker), for pick. */
    private Request unanswered;
    /** Real time and the app's clock when the app started: the app's clock keeps pace with real time from there. */
    private long realStart;
    private long clockStart;
    private int screen;
    /** After home: the app is in the background until a step brings it back. */
    private boolean away;
    /** The notifications already printed, so that each step prints those posted since the last. */
    private final Set<Notification> printed = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The toasts already printed, so that each step prints those shown since the last. */
    private int toasts;
    /** What a step did that the screen does not show (a tap on a disabled view), printed with the screen. */
    private final List<String> notes = new ArrayList<>();
    /** The launcher activity's component, which the home screen's icon starts. */
    private android.content.ComponentName launcher;
    /** The steps file; and whether a control that a finger can't reach (fault) or a tap that does not reach it fails the run. */
    protected String steps = System.getProperty("steps");
    protected boolean strict;

    @Test
    public void drive() throws Exception {
        BackendServer.shared();
        realStart = System.nanoTime();
        clockStart = SystemClock.uptimeMillis();
        // as on a phone, a frame comes when the clock reaches it; Robolectric's default moves the clock on by a frame
        // for each frame asked for, so that animations ran the app's clock seconds ahead of real time
        ShadowChoreographer.setPaused(true);
        PhoneLocation.place();
        launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent();
        open();
        show("launch");
        if (steps == null || steps.isEmpty()) return;
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+", 3);
            // after home, a step brings the app back as from recent apps; a wait lets time pass in the background and a
            // tapped notification opens its own screen; a push arrives there
            if (away && !parts[0].equals("wait") && !parts[0].equals("notification") && !parts[0].equals("push")) comeBack();
            switch (parts[0]) {
                case "tap":
                    String target = line.substring(4).trim();
                    tap(await(window -> target.matches(".+#\\d+") ? nth(window, target) : findScrolling(window, target)));
                    break;
                case "type":
                    // sms:NUMBER is the code in the SMS that phone last got: the OTP the backend last sent to that number
                    String text = parts.length < 3 ? "" : parts[2].startsWith("sms:") ? BackendServer.shared().otpFor(parts[2].substring(4)) : parts[2];
                    type((EditText) reach(window -> nth(window, parts[1])), text == null ? "" : text);
                    break;
                case "enter":
                    enter();
                    break;
                case "scroll":
                    View list = reach(window -> find(window, parts[1]));
                    if (list instanceof AbsListView) swipe((AbsListView) list, Integer.parseInt(parts[2]));
                    else swipe((RecyclerView) list, Integer.parseInt(parts[2]));
                    break;
                case "pull":
                    pull((SwipeRefreshLayout) reach(window -> parts.length > 1 ? find(window, parts[1]) : refreshLayout(window)));
                    break;
                case "open":
                    open();
                    break;
                case "pick":
                    pick(new File(line.substring(5).trim()));
                    break;
                case "allow":
                    allow();
                    break;
                case "back":
                    // as a phone's back key: a dialog or popup window over the screen that takes focus gets it first (a cancelable one closes)
                    View focused = focused();
                    if (focused != current().getWindow().getDecorView()) {
                        focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    } else {
                        current().onBackPressed();
                    }
                    break;
                case "wait":
                    waitFor(Long.parseLong(parts[1]));
                    break;
                case "home":
                    home();
                    break;
                case "notification":
                    openNotification(line.substring("notification".length()).trim());
                    break;
                case "push":
                    push(line.substring("push".length()).trim());
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            settle();
            show(line);
        }
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * The shown windows over the current screen, bottom first, as the window manager holds them: the screen's own, as
     * on a phone, its dialogs (of the screen's token, even one shown while the screen was created, whose window was
     * added before the screen's) and popup windows on it or on those (of their window's token); and windows of no
     * token added after it. A window left by a screen that is gone is not over this one.
     */
    private List<View> over() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View screen = current().getWindow().getDecorView();
        Set<IBinder> tokens = new HashSet<>(Arrays.asList(params(screen).token, screen.getWindowToken()));
        tokens.remove(null);
        List<View> over = new ArrayList<>();
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            IBinder token = params(window).token;
            if (window == screen || !(tokens.contains(token) || token == null && i > windows.indexOf(screen))) continue;
            if (window.getWindowToken() != null) tokens.add(window.getWindowToken());
            if (window.getVisibility() == View.VISIBLE) over.add(window);
        }
        return over;
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    /** Where the keys go (back): the top-most window over the screen that takes focus, else the screen. */
    private View focused() {
        List<View> over = over();
        for (int i = over.size() - 1; i >= 0; i--) {
            if ((params(over.get(i)).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) return over.get(i);
        }
        return current().getWindow().getDecorView();
    }

    /**
     * A phone's soft keyboard: a finger touches the field, which takes focus (where no touch reaches it, it is given
     * focus), its text is cleared, then each key goes to the field that has focus then, committed through its input
     * connection as a keyboard commits it; its watchers run and the app's work goes on for a key's time (the code may
     * move the focus, as OTP boxes do) before the next.
     */
    private void type(EditText field, String text) throws ClassNotFoundException {
        // as a person does before typing, a finger touches the field (one that listens for touches hears it)
        if (!tap(field)) field.requestFocus();
        if (field.length() > 0) field.setText("");
        View window = field.getRootView();
        for (int i = 0; i < text.length(); i++) {
            View focused = window.findFocus();
            if (!(focused instanceof EditText)) {
                notes.add("-- type: no field has focus, not typed: " + text.substring(i));
                return;
            }
            focused.onCreateInputConnection(new EditorInfo()).commitText(text.substring(i, i + 1), 1);
            waitFor(100);
        }
    }

    /**
     * The soft keyboard's action key (Enter / Search / Done / Go) on the focused field, as the keyboard sends it through
     * the field's input connection: the action of the field's editor info (TextView.onEditorAction, which runs its
     * listener), or for a field that shows no action (none, or a multi-line one) the Enter key's down and up events.
     */
    private void enter() {
        View field = focused().findFocus();
        if (!(field instanceof TextView) || !field.onCheckIsTextEditor()) {
            notes.add("-- enter: no field has focus");
            return;
        }
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 && action > EditorInfo.IME_ACTION_NONE) {
            connection.performEditorAction(action);
            return;
        }
        // the keys as InputMethodService.sendDownUpKeyEvents makes them, handed to the field's window as its view root
        // hands a keyboard's key on (sent through the connection, the host's view root did not pass them on)
        long down = SystemClock.uptimeMillis();
        int flags = KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE;
        View window = field.getRootView();
        window.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, flags));
        window.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, flags));
    }

    /**
     * What a finger reaches, as Android sends a touch: the view that the lookup finds in the top-most window that
     * shows it. A window over it lets the touch pass unless it takes focus and is touch-modal (a dialog), and hears
     * of it as a touch outside when it watches for those (a popup that closes on them, such as a tooltip's).
     */
    private View reach(Function<View, View> lookup) {
        List<View> windows = over();
        windows.add(0, current().getWindow().getDecorView());
        IllegalArgumentException missing = null;
        for (int i = windows.size() - 1; i >= 0; i--) {
            int flags = params(windows.get(i)).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            try {
                View found = lookup.apply(windows.get(i));
                for (View above : windows.subList(i + 1, windows.size())) {
                    if ((params(above).flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) == 0) continue;
                    long now = SystemClock.uptimeMillis();
                    above.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
                }
                return found;
            } catch (IllegalArgumentException notThere) {
                if (missing == null) missing = notThere;
            }
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) break;
        }
        throw missing;
    }

    /** What the lookup finds once it shows, as a person waits for a screen's content before a touch (at most UiWait.PATIENCE_MS). */
    private View await(Function<View, View> lookup) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + UiWait.PATIENCE_MS;
        while (true) {
            try {
                return reach(lookup);
            } catch (IllegalArgumentException notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
            }
            round();
            pass(100);
        }
    }

    private void start(Intent intent, Request request) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // as Android does for a start into a new task that clears it (a notification's), the task's screens close
        while ((intent.getFlags() & CLEAR_TASK) == CLEAR_TASK && !stack.isEmpty()) {
            ActivityController<? extends Activity> closed = stack.remove(stack.size() - 1);
            if (!stopped.remove(closed)) closed.pause().stop();
            requests.remove(closed);
            results.remove(closed);
            closed.destroy();
        }
        // as Android does for a start that clears the screens above its own (FLAG_ACTIVITY_CLEAR_TOP): those close (their
        // results go to the screens that asked); a single-top screen comes back to the front and takes the intent
        // (onNewIntent), any other closes too and a new one comes up
        int own = -1;
        for (int i = 0; (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == type && !stack.get(i).get().isFinishing()) own = i;
        }
        if (own >= 0) {
            boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || intent.resolveActivityInfo(
                    RuntimeEnvironment.getApplication().getPackageManager(), 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE;
            List<ActivityController<? extends Activity>> closing = new ArrayList<>(stack.subList(singleTop ? own + 1 : own, stack.size()));
            stack.removeAll(closing);
            List<ActivityController<? extends Activity>> shown = new ArrayList<>();
            for (ActivityController<? extends Activity> closed : closing) {
                if (!stopped.remove(closed)) shown.add(closed.pause());
                answer(closed);
            }
            if (singleTop) {
                ActivityController<? extends Activity> kept = stack.get(own);
                if (stopped.remove(kept)) kept.restart();
                else kept.pause();
                List<Runnable> arrived = results.remove(kept);
                if (arrived != null) arrived.forEach(Runnable::run);
                kept.newIntent(intent).resume();
            }
            for (ActivityController<? extends Activity> closed : closing) {
                if (shown.contains(closed)) closed.stop();
                closed.destroy();
            }
            if (singleTop) {
                settle();
                return;
            }
        }
        // as Android does: the screen below pauses, the new one comes up, then the one below stops
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !stopped.contains(below)) below.pause();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent);
        if (request != null) requests.put(started, request);
        stack.add(started.setup());
        if (below != null && stopped.add(below)) below.stop();
        settle();
    }

    /**
     * Runs what is due on the main thread, the started services and the due jobs, gives background work a moment
     * (about a second of real time, which the app's clock follows), and follows started activities.
     */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 20 && !round(); round++) pass(50);
    }

    /** One look at the app as settle gives it; true once it started a screen (and settled it) or the app closed. */
    private boolean round() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        AppProcess.runStartedServices();
        AppProcess.runScheduledJobs();
        EnqueuedWork.runUploadJobs();
        relaunch();
        if (stack.isEmpty()) return true;
        // An activity that starts the next one and finishes itself must be followed, so look before popping.
        ActivityController<? extends Activity> asker = stack.get(stack.size() - 1);
        IntentForResult next = shadowOf(asker.get()).getNextStartedActivityForResult();
        Request request = next == null ? null : new Request(asker, next.intent, next.requestCode);
        // a start into a new task that clears it (start) closes the finishing screens too: none comes back before
        boolean clearsTask = next != null && (next.intent.getFlags() & CLEAR_TASK) == CLEAR_TASK;
        while (!clearsTask && !stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            // as on a phone: the closing screen pauses, the one below comes back, then the closing one stops
            boolean shown = !stopped.remove(done);
            if (shown) done.pause();
            answer(done);
            // the screen below comes back to the front, and first gets the results it asked for, as on Android
            if (!stack.isEmpty() && !current().isFinishing()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                boolean back = stopped.remove(below);
                if (back) below.restart();
                List<Runnable> arrived = results.remove(below);
                if (arrived != null) arrived.forEach(Runnable::run);
                if (back) below.resume();
            }
            if (shown) done.stop();
            done.destroy();
        }
        // a screen that came back and finished itself may have started the next one (HomeActivity making itself again)
        if (next == null && stack.isEmpty()) next = shadowOf(asker.get()).getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            start(next.intent, request);
            return true;
        }
        if (next != null) unanswered = request;
        return stack.isEmpty();
    }

    /**
     * The screens that asked to be recreated (Relaunch), as a phone relaunches them: the state saved, the screen
     * stopped and destroyed, then made again from the same intent with that state, back in the state it was in.
     */
    private void relaunch() {
        for (Activity activity : new ArrayList<>(Relaunch.asked)) {
            Relaunch.asked.remove(activity);
            ActivityController<? extends Activity> old = null;
            for (ActivityController<? extends Activity> screen : stack) if (screen.get() == activity) old = screen;
            if (old == null || activity.isFinishing()) continue;
            boolean shown = !stopped.remove(old);
            if (shown) old.pause();
            Bundle state = new Bundle();
            old.saveInstanceState(state).stop().destroy();
            ActivityController<? extends Activity> made = Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state);
            stack.set(stack.indexOf(old), made);
            if (requests.containsKey(old)) requests.put(made, requests.remove(old));
            if (results.containsKey(old)) results.put(made, results.remove(old));
            if (!shown && stopped.add(made)) made.pause().stop();
        }
    }

    /** A finished screen started for a result hands its result to the screen that asked, for when that comes back. */
    private void answer(ActivityController<? extends Activity> done) {
        Request request = requests.remove(done);
        results.remove(done);
        if (request == null || request.code < 0 || !stack.contains(request.by)) return;
        int code = shadowOf(done.get()).getResultCode();
        Intent data = shadowOf(done.get()).getResultIntent();
        // through Activity.dispatchActivityResult, as Android does: on to fragments and androidx's result registry
        results.computeIfAbsent(request.by, by -> new ArrayList<>())
                .add(() -> shadowOf(request.by.get()).receiveResult(request.intent, code, data));
    }

    /**
     * Real time passes (background threads work), then the app's clock and what falls due on the main thread catch
     * up with it: the app's clock keeps pace with real time, never racing ahead, whatever the driver does.
     */
    private void pass(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        long behind = clockStart + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - realStart) - SystemClock.uptimeMillis();
        if (behind > 0) shadowOf(Looper.getMainLooper()).idleFor(behind, TimeUnit.MILLISECONDS);
    }

    /** The app runs for that long in real time, its clock with it. */
    private void waitFor(long millis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            round();
            pass(50);
        }
    }

    /** As the home key: the screen on top pauses, stops and saves its state, and the app is in the background. */
    private void home() {
        if (stack.isEmpty()) return;
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (!stopped.add(top)) return;
        top.pause().stop().saveInstanceState(new Bundle());
        away = true;
    }

    /** Back from recent apps: the screen on top restarts and resumes. */
    private void comeBack() {
        away = false;
        if (stack.isEmpty()) return;
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (stopped.remove(top)) top.restart().resume();
    }

    /**
     * The app's icon on the home screen: the launcher's start (ACTION_MAIN, CATEGORY_LAUNCHER, a new task) when no
     * screen is left; else the app's task comes to the front, as from recent apps (comeBack, before the step).
     */
    private void open() throws ClassNotFoundException {
        if (!stack.isEmpty()) return;
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcher)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED), null);
    }

    /**
     * The person taps a notification in the tray whose title, text or a text of its view is the given one: its content
     * intent is sent as the system sends it (the screens it starts come up, for no result) and an auto-cancel one goes.
     */
    private void openNotification(String text) throws Exception {
        NotificationManager tray = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : tray.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (!texts(notification).contains(text)) continue;
            if (notification.contentIntent != null) notification.contentIntent.send();
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) tray.cancel(posted.getTag(), posted.getId());
            List<Intent> started = new ArrayList<>();
            for (IntentForResult next; (next = shadowOf(current()).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null) started.add(next.intent);
            }
            // started from outside the app's screens, so into a task of its own, as the system starts it
            for (Intent intent : started) start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
            away = false;
            return;
        }
        throw new IllegalArgumentException("no notification with text: " + text);
    }

    /**
     * An FCM data message as Play services delivers it (the host has none): the service that the manifest registers
     * for com.google.firebase.MESSAGING_EVENT is made and gets the message on a thread of its own, as
     * FirebaseMessagingService hands it on. The data map is given as KEY=VALUE pairs; a value runs to the next KEY=.
     */
    private void push(String pairs) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (String pair : pairs.split("\\s+(?=[\\w.-]+=)")) {
            String[] keyValue = pair.split("=", 2);
            message.addData(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(found.serviceInfo.name).asSubclass(Service.class), event).create().get();
        Thread delivery = new Thread(() -> service.onMessageReceived(message.build()));
        delivery.start();
        delivery.join();
    }

    /**
     * What the step brought besides the screen's views: its notes (a tap on a disabled view), the toasts shown since
     * the last step (a text toast's text, a custom one's texts) and the notifications posted since then.
     */
    private void printShown() throws ReflectiveOperationException {
        notes.forEach(note -> System.out.println("  " + note));
        notes.clear();
        java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : shown.subList(toasts, shown.size())) {
            Object texts = toast.getView() != null ? UiWait.texts(toast.getView()) : "\"" + text.get(Shadow.extract(toast)) + "\"";
            System.out.println("  -- toast: " + texts);
        }
        toasts = shown.size();
        printNotifications();
    }

    /** The notifications posted since the last step, as the tray shows them: title, text and the texts of a custom view. */
    private void printNotifications() {
        NotificationManager tray = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : tray.getActiveNotifications()) {
            if (!printed.add(posted.getNotification())) continue;
            StringBuilder line = new StringBuilder("  -- notification " + posted.getId() + ":");
            for (String text : texts(posted.getNotification())) line.append(" \"").append(text).append('"');
            System.out.println(line);
        }
    }

    private static List<String> texts(Notification notification) {
        List<String> texts = new ArrayList<>();
        for (String key : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
            CharSequence text = notification.extras.getCharSequence(key);
            if (text != null) texts.add(text.toString());
        }
        if (notification.contentView != null) {
            for (String text : UiWait.texts(notification.contentView.apply(RuntimeEnvironment.getApplication(), null))) {
                if (!text.isEmpty()) texts.add(text);
            }
        }
        return texts;
    }

    /** A screen's start: the screen that started it, the intent, and the request code of startActivityForResult. */
    private static final class Request {
        final ActivityController<? extends Activity> by;
        final Intent intent;
        final int code;

        Request(ActivityController<? extends Activity> by, Intent intent, int code) {
            this.by = by;
            this.intent = intent;
            this.code = code;
        }
    }

    /**
     * A finger's touch, as on a phone: a press and a release at the centre of what shows of the view, sent through the
     * window that shows it, with the main thread's work run between them and no time passing on the app's clock (no
     * long press). What is on top at that point hears it as Android dispatches it: a view that listens for touches (a
     * search box, a tutorial over the page), the innermost view that handles it (a row's words pass it to the row, a
     * poll option's name to its bar, a ListView's row to its list's item click); a view's own touch handling makes its
     * click (a field takes focus). A view not wholly in view is first brought into view, as a person scrolls to it; one
     * that a touch still can't reach (no size, outside the window) is clicked instead, and a note says so.
     * @return whether a touch reached it
     */
    private boolean tap(View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.width() < view.getWidth() || shown.height() < view.getHeight()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        if (!view.getGlobalVisibleRect(shown)) {
            if (strict) throw new AssertionError("out of a finger's reach: " + label(view));
            notes.add("-- tap: out of a finger's reach, clicked: " + label(view));
            click(view);
            return false;
        }
        View taker = view;
        while (!taker.isClickable() && taker.getParent() instanceof View) taker = (View) taker.getParent();
        if (!taker.isEnabled()) notes.add("-- tap: disabled, no click: " + label(taker));
        View window = view.getRootView();
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Where no touch reaches: a click as a touch at the view's centre would make it, on the innermost clickable view
     * under it: one that takes no click passes it on, as a ViewGroup does, to what its parent draws beneath it at that
     * point (a bar under a text laid over it), then to the parent; a list or pager takes it there. A ListView's row
     * that is not clickable is clicked by its list. A disabled view takes the touch and does nothing.
     */
    private void click(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        boolean scrolled = false;
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            View beside = null;
            scrolled |= scrolls(view);
            for (int i = parent.indexOfChild(view) - 1; i >= 0 && beside == null && !scrolled; i--) {
                View child = parent.getChildAt(i);
                beside = under(child, x + view.getX() - child.getX(), y + view.getY() - child.getY());
            }
            x += view.getX() - parent.getScrollX();
            y += view.getY() - parent.getScrollY();
            view = beside != null ? beside : parent;
        }
        if (view.isEnabled()) view.performClick();
        else notes.add("-- tap: disabled, no click: " + label(view));
    }

    /**
     * The view under the point (the view's own coordinates) that takes a touch, as a ViewGroup hands it on, top-most
     * child first (by Z, then drawing order): a clickable or long-clickable one, a list or pager.
     */
    private static View under(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            children.sort(java.util.Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                View found = under(child, x + group.getScrollX() - child.getX(), y + group.getScrollY() - child.getY());
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() || scrolls(view) ? view : null;
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof ViewPager;
    }

    /** The view as find gives it, else a row brought into view by scrolling a list through its rows, as a person scrolls to it. */
    private static View findScrolling(View root, String idOrText) {
        try {
            return find(root, idOrText);
        } catch (IllegalArgumentException notShown) {
            View row = findInLists(root, idOrText);
            if (row == null) throw notShown;
            return row;
        }
    }

    private static View findInLists(View view, String idOrText) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            // as a person scrolls from where the list is: down to its end, then back up
            int count = list.getAdapter().getItemCount();
            int from = list.getChildCount() == 0 ? 0 : Math.max(0, list.getChildLayoutPosition(list.getChildAt(0)));
            for (int k = 0; k < count; k++) {
                int i = k < count - from ? from + k : count - 1 - k;
                list.scrollToPosition(i);
                UiWait.layOut(list);
                for (int c = 0; c < list.getChildCount(); c++) {
                    View found = find(list.getChildAt(c), idOrText);
                    if (found != null) return found;
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findInLists(group.getChildAt(i), idOrText);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A swipe that brings the list's row at that position into view, as on a phone: a finger drags the list there by
     * a distance at a time (its scroll listeners hear each move, dy > 0 down), then it comes to rest (scroll state
     * IDLE), so what the app does when a list settles runs.
     */
    private static void swipe(RecyclerView list, int position) throws ReflectiveOperationException {
        Method scrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        scrollState.setAccessible(true);
        UiWait.layOut(list);
        scrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        boolean vertical = list.getLayoutManager().canScrollVertically();
        int size = vertical ? list.getHeight() : list.getWidth();
        for (int moves = 0; moves < 1000 && list.getChildCount() > 0; moves++) {
            View row = list.getLayoutManager().findViewByPosition(position);
            int first = list.getChildLayoutPosition(list.getChildAt(0));
            // a quarter of the list at a time until the row shows, then its far edge to the list's edge
            int by = row == null ? (position < first ? -size : size) / 4
                    : Math.min(0, vertical ? row.getTop() : row.getLeft())
                    + Math.max(0, (vertical ? row.getBottom() : row.getRight()) - size);
            if (by == 0 || !(vertical ? list.canScrollVertically(by) : list.canScrollHorizontally(by))) break;
            list.scrollBy(vertical ? 0 : by, vertical ? by : 0);
            if (row != null) break;
        }
        scrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * The same swipe on a ListView (an ExpandableListView's position counts its shown group and child rows): dragged
     * a distance at a time (its scroll listener hears each move) until the row is in view, then at rest (IDLE).
     */
    private static void swipe(AbsListView list, int position) throws ReflectiveOperationException {
        Method scrollState = AbsListView.class.getDeclaredMethod("reportScrollStateChange", int.class);
        scrollState.setAccessible(true);
        UiWait.layOut(list);
        scrollState.invoke(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        int size = list.getHeight();
        for (int moves = 0; moves < 1000 && list.getChildCount() > 0; moves++) {
            int first = list.getFirstVisiblePosition();
            View row = position >= first && position <= list.getLastVisiblePosition() ? list.getChildAt(position - first) : null;
            int by = row == null ? (position < first ? -size : size) / 4
                    : Math.min(0, row.getTop()) + Math.max(0, row.getBottom() - size);
            if (by == 0 || !list.canScrollList(by)) break;
            list.scrollListBy(by);
            if (row != null) break;
        }
        scrollState.invoke(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * A finger pulls the refresh layout down at the top of its list, past the distance: as SwipeRefreshLayout does
     * when that gesture ends, its spinner shows and its refresh listener runs. A list not at its top scrolls instead,
     * and a disabled or refreshing layout takes no pull.
     */
    private void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        if (!layout.isEnabled() || layout.isRefreshing() || layout.canChildScrollUp()) {
            notes.add("-- pull: no refresh (disabled, refreshing or not at the top): " + label(layout));
            return;
        }
        layout.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        if (listener.get(layout) != null) ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The first shown refresh layout under the window (a screen's own, for pull with no id). */
    private static View refreshLayout(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof SwipeRefreshLayout) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = refreshLayout(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        if (view == view.getRootView()) throw new IllegalArgumentException("no refresh layout");
        return null;
    }

    /** "ID#N" is the N-th view with that id (rows of a list share their ids); anything else as find. */
    private static View nth(View root, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
        if (!m.matches()) return find(root, key);
        List<View> found = new ArrayList<>();
        collect(root, m.group(1), found);
        int n = Integer.parseInt(m.group(2));
        if (n < 1 || n > found.size()) throw new IllegalArgumentException("no view " + key);
        return found.get(n - 1);
    }

    private static void collect(View view, String id, List<View> found) {
        if (view.getId() != View.NO_ID && id.equals(idName(view))) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The person picks a file in the system picker that the screen opened for a result (the host has no picker). */
    private void pick(File file) {
        if (unanswered == null || unanswered.code < 0) throw new IllegalStateException("the screen asked for no file");
        shadowOf(unanswered.by.get()).receiveResult(unanswered.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        unanswered = null;
    }

    /**
     * The person allows what the screen's permission prompt asks (the host shows none): the permissions are granted
     * and, as Android does, the screen, paused under the prompt, gets the answer through Activity.dispatchActivityResult
     * (onRequestPermissionsResult, and androidx's result registry), then resumes.
     */
    private void allow() {
        if (unanswered == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(unanswered.intent.getAction())) {
            throw new IllegalStateException("the screen asked for no permission");
        }
        String[] names = unanswered.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        ActivityController<? extends Activity> screen = unanswered.by;
        boolean front = stack.get(stack.size() - 1) == screen;
        if (front) screen.pause();
        shadowOf(screen.get()).receiveResult(unanswered.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        if (front) screen.resume();
        unanswered = null;
    }

    private static View find(View root, String idOrText) {
        if (root.getId() != View.NO_ID && idOrText.equals(idName(root))) return root;
        if (root instanceof TextView && idOrText.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // a finger finds only what is shown: not a hidden tab's or card's views
                if (group.getChildAt(i).getVisibility() != View.VISIBLE) continue;
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) return found;
            }
        }
        if (root == root.getRootView()) throw new IllegalArgumentException("no view with id or text: " + idOrText);
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    private void show(String step) throws ReflectiveOperationException {
        if (stack.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            printShown();
            return;
        }
        Activity activity = current();
        if (away) {
            System.out.println("== " + step + ": the app is in the background (" + activity.getClass().getName() + ")");
            printShown();
            return;
        }
        System.out.println("== " + step + ": " + activity.getClass().getName());
        printShown();
        List<String> faults = new ArrayList<>();
        print(activity.getWindow().getDecorView(), "  ", faults);
        for (View window : over()) {
            System.out.println("  -- over it: " + name(window));
            print(window, "    ", faults);
        }
        if (strict && !faults.isEmpty()) throw new AssertionError("after " + step + ": " + faults);
        View root = activity.getWindow().getDecorView();
        try {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                root.draw(canvas);
                // as a phone's screen shows them: each window over the screen at its place, in window order, a dim behind one that asks for it
                int[] base = new int[2], at = new int[2];
                root.getLocationOnScreen(base);
                for (View window : over()) {
                    WindowManager.LayoutParams params = params(window);
                    if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
                    window.getLocationOnScreen(at);
                    canvas.save();
                    canvas.translate(at[0] - base[0], at[1] - base[1]);
                    window.draw(canvas);
                    canvas.restore();
                }
                File png = new File("target/screens", String.format("%02d.png", screen++));
                png.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  (saved " + png + ")");
            }
        } catch (Throwable e) {
            System.out.println("  (no picture on this machine: " + e + ")");
        }
    }

    /** A view as the screen's print names it: its class, id, text, a web view's page text, a field's error, a refresh layout's spinner. */
    private static String label(View view) {
        String label = view.getClass().getSimpleName() + " " + (view.getId() != View.NO_ID ? idName(view) : "");
        if (view instanceof TextView) label += " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // a phone shows the page it was given; the host draws none, so its text is printed
            label += " \"" + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").trim() + "\"";
        }
        if (view instanceof TextView && ((TextView) view).getError() != null) label += " error \"" + ((TextView) view).getError() + "\"";
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) label += " (refreshing)";
        return label;
    }

    /** A window over the screen by its dialog's class, else by its title (a popup window's). */
    private static String name(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow().getDecorView() == window) return dialog.getClass().getName();
        }
        return String.valueOf(((WindowManager.LayoutParams) window.getLayoutParams()).getTitle());
    }

    /** Where the view lies on the screen and its size in px, and what keeps a finger from it (fault). */
    private static String place(View view, String fault) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]" + (fault == null ? "" : " (" + fault + ")");
    }

    /**
     * What keeps a finger from a shown control that the code looks up and listens on (an id, a click listener): it has
     * no size, it lies off the screen with no list or scroll view to bring it in, or a touch at the middle of what shows
     * of it goes to another view on top; null when a touch reaches it, or it is no such control. An empty text of no
     * width is not a fault (the code fills it, or leaves it out).
     */
    private static String fault(View view) {
        if (view.getId() == View.NO_ID || !view.hasOnClickListeners() || !view.isShown()) return null;
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return view instanceof TextView && ((TextView) view).length() == 0 || empty(view) ? null : "0 px";
        }
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            for (View up = view; up.getParent() instanceof View; up = (View) up.getParent()) if (scrolls(up) || up instanceof HorizontalScrollView) return null;
            return "off the screen";
        }
        // a touch at its middle or at the middle of any quarter of what shows of it (a play mark lies over a photo's middle)
        View root = view.getRootView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        View taker = null;
        for (float[] point : new float[][] {{.5f, .5f}, {.25f, .25f}, {.75f, .25f}, {.25f, .75f}, {.75f, .75f}}) {
            View found = under(root, shown.left + shown.width() * point[0] - at[0], shown.top + shown.height() * point[1] - at[1]);
            if (within(found, view)) return null;
            if (taker == null) taker = found;
        }
        // a button floating over a list leaves what it covers to be scrolled out from under it
        for (View up = view; up.getParent() instanceof View; up = (View) up.getParent()) if (scrolls(up) && !within(taker, up)) return null;
        return "covered by " + (taker == null ? "nothing" : label(taker));
    }

    private static boolean within(View view, View group) {
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) if (up == group) return true;
        return false;
    }

    /** A group that shows nothing of its own: no child of it is shown with a size (the code fills it, or leaves it out). */
    private static boolean empty(View view) {
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && (child instanceof ViewGroup ? !empty(child) : !(child instanceof TextView && ((TextView) child).length() == 0))) return false;
        }
        return true;
    }

    private static void print(View view, String indent, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        String fault = fault(view);
        if (view.getId() != View.NO_ID || view instanceof TextView) System.out.println(indent + label(view) + place(view, fault));
        if (fault != null) faults.add(label(view) + ": " + fault);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ", faults);
        }
    }
}
