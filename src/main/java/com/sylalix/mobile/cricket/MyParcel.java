/*
 * Marker interface that extends Parcelable and adds no methods.
 */
package com.sylalix.mobile.cricket;

import android.os.Parcelable;

public interface MyParcel extends Parcelable {
}
