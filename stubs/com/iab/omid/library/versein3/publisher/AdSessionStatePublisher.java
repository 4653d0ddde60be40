// Stand-in for the partner build of the IAB Open Measurement SDK (not served by any registry): publishes a session's view state to its measurement script.
package com.iab.omid.library.versein3.publisher;

public abstract class AdSessionStatePublisher {

    /** Publishes the view state (JSON text) taken at the given time. */
    public abstract void a(String state, long timestamp);

    /** Publishes a changed view state (JSON text) taken at the given time. */
    public abstract void b(String state, long timestamp);
}
