/*
 * Holds the display data for one state (an id, a local and an English label, two image URLs and a
 * Stats object) and passes it between Android components as a Parcel. Writing and reading must
 * keep the same field order, because a Parcel carries no field names.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StateMetadata implements Parcelable {
        private String id;
        private String labelName;
        private String englishLabelName;
        private String imageUrl;
        private String coverImageUrl;
        private Stats stats;

        /**
         * Reads the fields in exactly the order writeToParcel writes them: five strings, then the
         * Stats object. Swapping any two lines would silently put values into the wrong fields.
         * Stats is loaded with its own class loader so the nested Parcelable can be rebuilt.
         */
        protected StateMetadata(Parcel in) {
            id = in.readString();
            labelName = in.readString();
            englishLabelName = in.readString();
            imageUrl = in.readString();
            coverImageUrl = in.readString();
            stats = in.readParcelable(Stats.class.getClassLoader());
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getEnglishLabelName() {
            return englishLabelName;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLabelName() {
            return labelName;
        }

        public Stats getStats() {
            return stats;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setEnglishLabelName(String englishLabelName) {
            this.englishLabelName = englishLabelName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setStats(Stats stats) {
            this.stats = stats;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any change here must be mirrored in the Parcel constructor. A null stats is written as a
         * null marker and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(labelName);
            dest.writeString(englishLabelName);
            dest.writeString(imageUrl);
            dest.writeString(coverImageUrl);
            dest.writeParcelable(stats, flags);
        }
        /**
         * Android uses this to rebuild instances, and arrays of them, from a Parcel.
         */
        public static final Parcelable.Creator<StateMetadata> CREATOR = new Parcelable.Creator<StateMetadata>() {
            @Override
            public StateMetadata createFromParcel(Parcel in) {
                return new StateMetadata(in);
            }

            @Override
            public StateMetadata[] newArray(int size) {
                return new StateMetadata[size];
            }
        };
    }
