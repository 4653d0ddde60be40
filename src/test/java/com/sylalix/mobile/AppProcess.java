package com.sylalix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylalix.mobile.appbase.AppContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Test helpers for the start. startProviders does what Android does when it starts the app's process and
 * Robolectric leaves out for tests: it creates every content provider that the manifest declares (the libraries'
 * start-up providers among them, e.g. FacebookInitProvider), though only after Application.onCreate; tests run by
 * AppTestRunner get them before it, as on Android, and don't call it.
 */
public final class AppProcess {

    private static int startId;
    private static final Map<Integer, Long> jobsSeenAt = new HashMap<>();

    private AppProcess() {
    }

    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /**
     * Does Android's part for the services that the app started, which Robolectric only records: each is created and
     * given its start command, as the system does (an IntentService then handles the intent on its own thread).
     */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() == null) continue;
            Robolectric.buildService(serviceClass(intent), intent).create().startCommand(0, ++startId);
        }
    }

    /**
     * Does the job scheduler's part on a phone that is online, which Robolectric leaves out: runs each scheduled job
     * (WorkManager's work among them, through its SystemJobService) once its minimum latency has passed.
     */
    public static void runScheduledJobs() {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            long seenAt = jobsSeenAt.computeIfAbsent(job.getId(), id -> SystemClock.uptimeMillis());
            if (SystemClock.uptimeMillis() < seenAt + job.getMinLatencyMillis()) continue;
            Class<? extends Service> type = serviceClass(new Intent().setComponent(job.getService()));
            if (!JobService.class.isAssignableFrom(type)) continue;
            scheduler.cancel(job.getId());
            jobsSeenAt.remove(job.getId());
            ((JobService) Robolectric.buildService(type).create().get()).onStartJob(parameters(job));
        }
    }

    /** The parameters the system hands a job: its id, extras and transient extras. */
    private static JobParameters parameters(JobInfo job) {
        Constructor<?> constructor = Arrays.stream(JobParameters.class.getDeclaredConstructors())
                .max(Comparator.comparingInt(Constructor::getParameterCount)).get();
        Object[] args = new Object[constructor.getParameterCount()];
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0, ints = 0; i < args.length; i++) {
            if (types[i] == int.class) args[i] = ints++ == 0 ? job.getId() : 0;
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == PersistableBundle.class) args[i] = job.getExtras();
            else if (types[i] == Bundle.class) args[i] = job.getTransientExtras();
        }
        try {
            constructor.setAccessible(true);
            return (JobParameters) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, while background threads work, until the supplier
     * gives a value (not null, not false); at most 10 s.
     */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            T found = value.get();
            if (found != null && !Boolean.FALSE.equals(found)) return found;
            SystemClock.sleep(50);
        }
        throw new AssertionError("not reached within 10 s");
    }

    /**
     * Lets the start's storage thread finish the work the start gave it: there it opens the database, then loads the
     * stored configs over whatever map is set. A test sets its own configs after this.
     */
    public static void awaitStoredConfigs() {
        shadowOf(AppContext.getInstance().daoio.getLooper()).idle();
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView findText(View root, String text) {
        return findText(root, shown -> text.contentEquals(shown));
    }

    /** The shown view whose text passes the test, or null. */
    public static TextView findText(View root, Predicate<CharSequence> test) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && test.test(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger does: the innermost clickable view under it gets the click, unless it is disabled. */
    public static void tap(View root, String text) {
        View view = await(() -> findText(root, text));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        if (view.isEnabled()) view.performClick();
    }
}
