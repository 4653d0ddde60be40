/*
 * Shows navigation destinations by hiding and showing fragments, so each destination's fragment is
 * created once, tagged with its destination id, and kept alive with its state while other
 * destinations are visible. Every navigation hides the current primary fragment, shows or adds the
 * target, and makes it primary in one synchronous transaction. Only the first navigation, when no
 * primary fragment exists yet, returns a destination, so later switches are not pushed onto the
 * navigator's back stack.
 */
package com.sylalix.mobile.home;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

@Navigator.Name("keep_state_fragment")
public class KeepStateNavigator extends androidx.navigation.fragment.FragmentNavigator {
    private Context context;
    private FragmentManager manager;
    private int containerId;
    /**
     * The fragment made primary by the last navigate call; getCurrentFragment returns it, and it
     * is null before the first navigation.
     */
    private Fragment fragment;
    /**
     * The primary fragment found at the start of the last navigate call, before it was hidden.
     */
    private Fragment currentFragment;

    public Fragment getCurrentFragment() {
        return fragment;
    }

    public KeepStateNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    /**
     * The form that NavController calls; FragmentNavigator's own one would replace the fragments, so each entry goes
     * through navigate below, and only a destination that it returns joins the back stack.
     */
    @Override
    public void navigate(@NonNull List<NavBackStackEntry> entries, @Nullable NavOptions navOptions,
                         @Nullable Navigator.Extras navigatorExtras) {
        for (NavBackStackEntry entry : entries) {
            if (navigate((Destination) entry.getDestination(), entry.getArguments(), navOptions, navigatorExtras) != null) {
                getState().push(entry);
            }
        }
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {

        String tag = String.valueOf(destination.getId());

        final FragmentTransaction transaction = manager.beginTransaction();
        // The primary fragment stands for the visible destination and is null only before anything
        // has been shown.
        currentFragment = manager.getPrimaryNavigationFragment();
        boolean initialNavigation = (currentFragment == null);

        if (!initialNavigation) {
            transaction.hide(currentFragment);
        }

        // A hit means the destination was shown before and still has its views and state, because
        // earlier navigations hid it instead of removing it.
        fragment = manager.findFragmentByTag(tag);

        if (fragment == null) {
            final String className = destination.getClassName();
            fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), className);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }

        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // commitNow applies the change at once, so the next navigate call already sees this
        // fragment as primary and can find it by its tag.
        transaction.commitNow();

        // Only the initial navigation returns the destination
        return (initialNavigation) ? destination : null;
    }

}
