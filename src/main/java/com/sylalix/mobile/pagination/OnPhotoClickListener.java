/*
 * Callback for a tapped local photo: id, URI, adapter position.
 */
package com.sylalix.mobile.pagination;

import android.net.Uri;

public interface OnPhotoClickListener {
    void onPhotoClicked(String localImageId, Uri localImageUri, int adapterPosition);
}
