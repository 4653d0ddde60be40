// Stand-in for the partner build of the IAB Open Measurement SDK (not served by any registry): the SDK's session type, as the in-tree walking.async tasks use it.
package com.iab.omid.library.versein3.adsession;

import com.iab.omid.library.versein3.publisher.AdSessionStatePublisher;

public abstract class a_2 extends AdSession {

    public abstract String getAdSessionId();

    public abstract AdSessionStatePublisher getAdSessionStatePublisher();
}
