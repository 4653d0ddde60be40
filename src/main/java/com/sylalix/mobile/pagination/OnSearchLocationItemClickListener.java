/*
 * Callback for a tapped location search result, giving its position, state and action type.
 */
package com.sylalix.mobile.pagination;

import com.sylalix.mobile.location.LocationsModel;

public interface OnSearchLocationItemClickListener {
    void onLocationSearchItemClicked(LocationsModel locationsModel, int position, String state, String actionType);
}
