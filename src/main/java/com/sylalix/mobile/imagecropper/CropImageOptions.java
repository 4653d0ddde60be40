/*
 * Holds the crop screen's settings as public fields with defaults, and parcels them field by
 * field. The Parcel constructor must read in exactly the order writeToParcel writes, so any new
 * field needs a matching step at the same place in both.
 */
package com.sylalix.mobile.imagecropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/** Settings of the crop screen, handed to CropImageActivity in the intent bundle. */
public class CropImageOptions implements Parcelable {

    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public CharSequence activityTitle = "";
    public int maxZoom = 4;
    public String cropMenuCropButtonTitle;
    public int cropMenuCropButtonIcon;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        // Guidelines travel as an ordinal, so the enum's declaration order decides which value
        // comes back.
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        activityTitle = in.readString();
        maxZoom = in.readInt();
        cropMenuCropButtonTitle = in.readString();
        cropMenuCropButtonIcon = in.readInt();
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        // The compress format travels by name, and valueOf maps that name back to the same
        // constant.
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        // The CharSequence title travels as a plain String, so any text styling is lost, and it
        // reads back as a String.
        dest.writeString(activityTitle != null ? activityTitle.toString() : null);
        dest.writeInt(maxZoom);
        dest.writeString(cropMenuCropButtonTitle);
        dest.writeInt(cropMenuCropButtonIcon);
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeString(outputCompressFormat.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
