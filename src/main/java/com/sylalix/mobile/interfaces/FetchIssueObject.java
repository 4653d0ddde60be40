/*
 * Callback that receives one CommunityIssuesLabelInfo result through fetchIssueResult.
 */
package com.sylalix.mobile.interfaces;

import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;

public interface FetchIssueObject {
    void fetchIssueResult(CommunityIssuesLabelInfo labelInfo);
}
