/*
 * Wraps the previously installed uncaught-exception handler and passes every uncaught exception
 * straight to it, so default crash handling stays in place.
 */
package com.sylalix.mobile.appbase;

import android.widget.Toast;

import androidx.annotation.NonNull;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{
    private static void showUncaughtToast(Throwable e)
    {
        Toast.makeText(AppContext.getInstance(),
                       "got " + e.getMessage(),
                       Toast.LENGTH_LONG)
             .show();
    }

    private final Thread.UncaughtExceptionHandler _default;

    /**
     * Takes the handler to delegate to; it must not be null, because uncaughtException calls it
     * without a check.
     */
    AppUncaughtExceptionHandler(final Thread.UncaughtExceptionHandler _default)
    {
        this._default = _default;
    }

    @Override
    public void uncaughtException(@NonNull Thread t,
                                  @NonNull Throwable e)
    {
        _default.uncaughtException(t,
                                   e);
    }
}
