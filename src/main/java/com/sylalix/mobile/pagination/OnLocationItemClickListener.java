/*
 * Callback for a tapped community location, giving its list position, state and action type.
 */
package com.sylalix.mobile.pagination;

import com.sylalix.mobile.community.model.CommunityLocation;

public interface OnLocationItemClickListener {
    void onItemClicked(CommunityLocation selectedLocation, int position, String state, String actionType);
}
