/*
 * Polls app start-up on the main-thread handler until AppContext reports that listeners were
 * notified, and repairs stalled start-ups. Each run checks AppContext flags: it reposts after 1 s
 * while waiting, forces the optional loads done or relaunches after 30 s, and kills the app after
 * repeated slow background checks. After notification, a launch opened for background processing
 * waits 10 minutes (cut to 10 s by notifyBackgroundProcessingFinish), then kills the process if no
 * activity is on top. The state lives in the instance fields and is not synchronized.
 */
package com.sylalix.mobile.appbase;

import com.sylalix.mobile.analytics.CrashlyticsLogger;

public class AppLaunchObserver implements Runnable
{
    /**
     * True while a delayed run is queued; set by post, cleared at the start of run and when
     * notifyBackgroundProcessingFinish cancels the queued run.
     */
    private boolean posted;
    private boolean openedForBackgroundProcessing;
    private boolean checkForProcessIdleness;
    /**
     * Counts the 5-second reposts made in handleSlowInitProgress; it is never reset, so once it
     * reaches 3 the next slow background check kills the app.
     */
    private int unrecoverableFailure;

    private void handleInitProgress(AppContext appContext)
    {
        // The mandatory part is done, so only the optional loads handled in
        // notifyOrRepostUponMandatoryInitDone are left to wait on.
        if (appContext.markInitializationDone.get())
        {
            notifyOrRepostUponMandatoryInitDone(appContext);
        }
        else if (hasSpentEnoughTimeToInitialize(appContext.spannedAt))
        {
            handleSlowInitProgress(appContext);
        }
        else
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver repost due to initialization is in progress and doesn't meet min time criteria " +
                                  "and cannot notify listeners");
            post(appContext, 1000L);
        }
    }

    private void handleSlowInitProgress(AppContext appContext)
    {
        // An activity on top after 30 s of start-up means the screen is stuck waiting, so the app
        // is relaunched instead of left frozen.
        if (appContext.isPossiblyForeground() && Foreground.get().top() != null)
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver app spent enough time but screen is frozen for some reason " +
                                  "hence relaunch");
            AppLaunchHelper.INSTANCE.relaunchOnException(AppContext.getInstance());
        }
        else if (hasUnrecoverableFailure())
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver app spent enough time in bg with unrecoverable failure, hence kill it");
            AppLaunchHelper.INSTANCE.killApp();
        }
        else
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver app spent enough time in bg but repost");
            // Example: the counter goes 0 to 1 to 2 to 3 over three 5-second reposts; on the
            // fourth slow run it is 3 and the app is killed, about 15 s after the first.
            ++unrecoverableFailure;
            post(appContext, 5000L);
        }
    }

    private boolean hasSpentEnoughTimeToInitialize(long startTime)
    {
        long spenttime = System.currentTimeMillis() - startTime;
        // The 30 s (30000 ms) limit is measured by wall clock from spannedAt, so changing the
        // device clock changes the wait.
        return spenttime >= 30000L;
    }

    private boolean hasUnrecoverableFailure()
    {
        return unrecoverableFailure >= 3;
    }

    private void notifyDueToUnsuccessfulDispatchNotifyCall(AppContext appContext)
    {
        CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver trigger notify, since listeners are ready but notify is missed somehow(could be a race condition in meeting the desired state)");
        appContext.dispatchNotifyIfAllDependenciesAreLoaded("notifyDueToUnsuccessfulDispatchNotifyCall");
    }

    private void notifyOrRepostUponMandatoryInitDone(AppContext appContext)
    {
        if (hasSpentEnoughTimeToInitialize(appContext.spannedAt))
        {
            // Marks the exo cache and web view loads done whatever their real state, so the
            // dispatch below no longer waits on them.
            appContext.markExoCacheLoadingDone.set(true);
            appContext.markInitWebViewDone.set(true);
             CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver trigger notify, webview / exo cache is suffering in loading");
            appContext.dispatchNotifyIfAllDependenciesAreLoaded("notifyOrRepostUponMandatoryInitDone");
        }
        else
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver repost due to webview/exo cache loading is taking more than desired time");
            post(appContext, 1000L);
        }
    }

    private void post(AppContext appContext, long interval)
    {
        posted = true;
        // Runs are always queued on the main thread; the posted flag lets other methods avoid
        // queuing a second run.
        appContext.mainThreadHandler.postDelayed(this, interval);
    }

    public static AppLaunchObserver startObserving()
    {
        AppLaunchObserver observer = new AppLaunchObserver();
        // The first check comes 2 s after start; later checks are queued by run itself.
        observer.post(AppContext.getInstance(), 2000L);
        return observer;
    }

    public void notifyBackgroundProcessingFinish()
    {
        // Nothing to do unless the launch was opened for background work or the idle check is
        // already pending.
        if (!openedForBackgroundProcessing && !checkForProcessIdleness) return;
        CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver notifyBackgroundProcessingFinish checkForProcessIdleness? " +
                              checkForProcessIdleness);
        if (checkForProcessIdleness)
        {
            if (posted)
            {
                posted = false;
                try
                {
                    AppContext.getInstance()
                              .mainThreadHandler
                              .removeCallbacks(this);
                }
                catch (Exception ignored)
                {
                    ThrowableX.printStackTraceIfDebug(ignored);
                    CrashlyticsLogger.recordException(ignored);
                }
            }
            // Replaces the queued check, possibly the 10-minute idle wait, with one 10 s away, so
            // the idle kill decision comes sooner.
            post(AppContext.getInstance(), 10000L);
        }
    }

    @Override
    public void run()
    {
        final AppContext appContext = AppContext.getInstance();
        // Cleared first because this run is the queued one; any branch that reposts sets it again.
        posted = false;
        // Once listeners are notified, observing goes on only for background-opened launches; with
        // neither flag set nothing is reposted and polling ends.
        if (appContext.hasNotified())
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver exit due to hasNotified true " +
                                  "checkForProcessIdleness ? " + checkForProcessIdleness + " and openedForBackgroundProcessing? "
                                  + openedForBackgroundProcessing);
            if (checkForProcessIdleness)
            {
                checkForProcessIdleness = false;
                // With no activity on top after the idle wait, the process only served background
                // work, so it is killed.
                if (Foreground.get().top() == null)
                    AppLaunchHelper.INSTANCE.killApp();
                else
                    CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver checkForProcessIdleness failed because " +
                                          Foreground.get().top());
            }
            else if (openedForBackgroundProcessing)
            {
                openedForBackgroundProcessing = false;
                checkForProcessIdleness = true;
                CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver checkForProcessIdleness");
                // The idle check runs 10 minutes (600000 ms) later unless
                // notifyBackgroundProcessingFinish brings it forward.
                post(appContext, 600000L);
            }
        }
        else if (appContext.canNotifyListeners())
        {
            if (appContext.initializationDone())
            {
                // Listeners are ready and start-up is complete, yet no notification happened, so
                // dispatch is triggered again.
                notifyDueToUnsuccessfulDispatchNotifyCall(appContext);
            }
            else
            {
                handleInitProgress(appContext);
            }
        }
        else
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver repost due to cannot notify listeners");
            // Keeps polling every second until listeners can be notified.
            post(appContext, 1000L);
        }
    }

    public void setOpenedForBackgroundProcessing(boolean openedForBackgroundProcessing)
    {
        CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver setOpenedForBackgroundProcessing " +
                             openedForBackgroundProcessing);
        this.openedForBackgroundProcessing = openedForBackgroundProcessing;
        // Runs at once only when no check is queued, so a queued run is not doubled; this
        // immediate run happens on the caller's thread.
        if (!posted)
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver setOpenedForBackgroundProcessing trigger run");
            run();
        }
        else
        {
            CrashlyticsLogger.log("GlobalDependencyInitializer : AppLaunchObserver setOpenedForBackgroundProcessing trigger run skipped");
        }
    }
}
