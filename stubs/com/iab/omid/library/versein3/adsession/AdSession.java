// Stand-in for the partner build of the IAB Open Measurement SDK (not served by any registry): a measurement session (none is ever started here).
package com.iab.omid.library.versein3.adsession;

public abstract class AdSession {

    public abstract void finish();
}
