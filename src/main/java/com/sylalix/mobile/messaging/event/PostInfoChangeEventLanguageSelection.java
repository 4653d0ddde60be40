/*
 * Event carrying one flag that tells receivers whether to redirect.
 */
package com.sylalix.mobile.messaging.event;

public class PostInfoChangeEventLanguageSelection {
    /**
     * The constructor always sets this, so the default only shows before the constructor runs.
     */
    private boolean redirection = false;

    public PostInfoChangeEventLanguageSelection(boolean redirection) {
        this.redirection = redirection;
    }

    public boolean isRedirection() {
        return redirection;
    }

    public void setRedirection(boolean redirection) {
        this.redirection = redirection;
    }
}
