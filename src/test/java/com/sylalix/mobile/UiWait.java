package com.sylalix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Test helper: waits for background work, hosts a home tab fragment, reads a screen's texts. */
public final class UiWait {

    private UiWait() {
    }

    /** How long a wait may take: a first load (the app's start, a screen's first fetch) takes seconds on a loaded machine. */
    public static final long PATIENCE_MS = 60_000;

    /** Idles the main looper until the condition holds, at most PATIENCE_MS. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + PATIENCE_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Makes the edit, then waits until the check it starts in the background has posted its state,
     * as a person types the next key after the last one's effect: checks of two quick keys may end
     * in either order.
     */
    public static void editAndAwaitPost(LiveData<?> state, Runnable edit) {
        AtomicInteger posts = new AtomicInteger();
        Observer<Object> counter = value -> posts.incrementAndGet();
        state.observeForever(counter);
        int before = posts.get();
        edit.run();
        boolean posted = waitUntil(() -> posts.get() > before);
        state.removeObserver(counter);
        if (!posted) throw new AssertionError("the edit's check posted no state");
    }

    /** Adds the fragment to a plain activity, as the home shell holds its tabs. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Hides the hosted tab, opens another screen over it and comes back, so the tab gets its view
     * again while still hidden, as on back to it; then shows it.
     */
    public static void showAfterBackWhileHidden(Fragment tab) {
        FragmentManager fm = tab.getParentFragmentManager();
        fm.beginTransaction().hide(tab).commitNow();
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate();
        if (!tab.isHidden() || tab.getView() == null) throw new AssertionError("the tab came back shown or without its view");
        fm.beginTransaction().show(tab).commitNow();
    }

    /** Lays the list out at once, as the next frame would. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Whether a row of a list under the view shows the text, scrolling each list through its rows. */
    public static boolean listShows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                layOut(list);
                if (texts(list).contains(text)) return true;
            }
            return false;
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                list.setSelection(i);
                layOut(list);
                if (shows(list, text)) return true;
            }
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (listShows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether a visible text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        return texts(view).stream().anyMatch(t -> t.contains(text));
    }

    /** The texts of the visible text views under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
