/*
 * Provides the shared state and lifecycle for RecyclerView holders that log view analytics. A bind
 * stores the item, position and AB data, keeps or creates a uuid, and tags the item view with the
 * holder. onViewAttached records the attach time and calls the subclass's fireViewAttached.
 * onViewDetachedFromWindow records the detach time, passes the difference to fireViewDetached,
 * then marks the holder detached and clears the uuid, so the next attach or bind starts a new one.
 * rebind replays the attach only after a detach.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.UUID;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public T item;
    public int dataPosition;
    /**
     * This flag is set only by onViewVisible and onViewInvisible.
     */
    public boolean isVisible;
    protected long boundAt;
    /**
     * The uuid stays the same from an attach to its detach, so the view and completed events share
     * it.
     */
    public String uuid;
    /**
     * This flag guards against a second detach event and lets rebind know an attach is needed.
     */
    public boolean isDetached;
    protected long attachedAt;
    protected long detachedAt;
    protected String attachedSource;
    protected String detachedSource;

    public Map<String, String> abData;
    //For Analytics
    public String pageName, sourcePage;
    private boolean isAttachSimulated;
    private boolean isDetachSimulated;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Creates a uuid only when none exists, so rebinding a holder that is still attached keeps its
     * current uuid.
     */
    private void generateUuid() {
        if (this.uuid == null) {
            this.uuid = UUID.randomUUID().toString();
        }
    }

    public void bind(Activity activity, T item, int dataPosition, Map<String, String> abData) {
        resetCommonHolderState(item, dataPosition, abData);
    }

    /*
     * Same as the plain bind, but also stores the page names used for analytics
     */
    public void bind(Activity activity, T item, int dataPosition, Map<String, String> abData, String pageName, String sourcePage) {
        resetCommonHolderState(item, dataPosition, abData);
        this.pageName = pageName;
        this.sourcePage = sourcePage;
    }

    /**
     * Both bind forms call this method. Tagging the item view with the holder lets code that holds
     * only the view find its holder.
     */
    private void resetCommonHolderState(T item, int dataPosition, Map<String, String> abData) {
        this.boundAt = System.currentTimeMillis();
        generateUuid();
        this.itemView.setTag(this);
        this.abData = abData;
        this.item = item;
        this.dataPosition = dataPosition;
        //Holder lifecycle reusable state can be reset here
        this.isDetached = false;
        // Clearing the detach state lets a reused holder detach again and log a new completed
        // event.
        this.detachedAt = 0;
    }

    protected abstract void fireViewAttached();

    protected abstract void fireViewDetached(long timeSpentMs);

    protected long calculateTimeSpent() {
        // The result is the milliseconds between attach and detach. detachedAt is set just before
        // this is called, and attachedAt was set by the last attach.
        return this.detachedAt - this.attachedAt;
    }

    public void onViewRecycled() {

    }

    /**
     * Resets the detach state so that the following detach is logged. It fires an attach event
     * only when an item is bound.
     */
    public void onViewAttached(String attachedFrom, boolean isAttachSimulated) {
        generateUuid();
        this.attachedAt = System.currentTimeMillis();
        this.detachedAt = 0;
        this.isDetached = false;
        this.attachedSource = attachedFrom;
        this.isAttachSimulated = isAttachSimulated;
        //Current view attached events
        if (this.item != null) {
            fireViewAttached();
        }
    }

    public void onViewDetachedFromWindow(String detachedFrom, boolean isDetachSimulated) {
        // A repeated detach without an attach in between is ignored, so each completed event is
        // logged once.
        if (this.isDetached) {
            return;
        }
        this.detachedSource = detachedFrom;
        this.isDetachSimulated = isDetachSimulated;
        this.detachedAt = System.currentTimeMillis();
        long timeSpent = calculateTimeSpent();
        //Current view detached events
        if (this.item != null) {
            // The subclass builds its bundle here while uuid still holds the value from attach.
            fireViewDetached(timeSpent);
        }
        this.isDetached = true;
        // The uuid is cleared after the event, so the next attach or bind creates a new one.
        this.uuid = null;
    }

    public void onViewInvisible() {
        this.isVisible = false;
    }

    public void onViewVisible() {
        this.isVisible = true;
    }

    public void rebind() {
        //Re-fire the attach only for a holder that was detached before
        if (this.isDetached) {
            // The detach source and simulated flag from the last detach are passed on as the
            // attach source and flag.
            onViewAttached(this.detachedSource, isDetachSimulated);
        }
    }
}
