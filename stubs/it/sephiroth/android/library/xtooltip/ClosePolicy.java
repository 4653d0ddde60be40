// Stand-in for xtooltip (it.sephiroth target-tooltip-library, not served by any registry): when a tooltip closes.
package it.sephiroth.android.library.xtooltip;

public final class ClosePolicy {

    private final boolean outside;

    private ClosePolicy(boolean outside) {
        this.outside = outside;
    }

    /** Whether a touch outside the tooltip closes it. */
    boolean outside() {
        return outside;
    }

    public static final class Builder {
        private boolean outside;

        public Builder outside(boolean value) {
            outside = value;
            return this;
        }

        public ClosePolicy build() {
            return new ClosePolicy(outside);
        }
    }
}
