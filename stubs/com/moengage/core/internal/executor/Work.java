// Stand-in for the MoEngage SDK (not served by any registry): a unit of background work.
package com.moengage.core.internal.executor;

public interface Work {
    void doWork();
}
