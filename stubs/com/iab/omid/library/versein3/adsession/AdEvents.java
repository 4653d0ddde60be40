// Stand-in for the partner build of the IAB Open Measurement SDK (not served by any registry): ad lifecycle events of a session; there is no measurement script, so they are accepted and dropped.
package com.iab.omid.library.versein3.adsession;

public final class AdEvents {

    private final AdSession adSession;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents(adSession);
    }

    public void loaded() {
    }

    public void impressionOccurred() {
    }
}
