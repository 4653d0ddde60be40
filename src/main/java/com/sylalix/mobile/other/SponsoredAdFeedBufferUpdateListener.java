/*
 * Callback that receives posts pushed by the buffer after a forced load.
 */
package com.sylalix.mobile.other;

import java.util.List;

public interface SponsoredAdFeedBufferUpdateListener {
    public void onUpdateFeedBuffer(List<Object> newFeeds);
}
