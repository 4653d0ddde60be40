/*
 * Room type converter that stores an Images list as one comma-joined string and rebuilds it on
 * read by splitting that string on commas.
 */
package com.sylalix.mobile.dao;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import java.util.Arrays;
import java.util.List;

public class ImageConverter {

    @TypeConverter
    public String imagesToStoredString(Images listOfImages) {
        if (listOfImages == null || listOfImages.getImages() == null || listOfImages.getImages().size() == 0) {
            return null;
        }
        String value = "";

        // Every entry gets a trailing comma, so ["a", "b"] is stored as "a,b,".
        for (String image : listOfImages.getImages())
            value += image + ",";
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value;
    }

    @TypeConverter
    public Images storedStringToImages(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // The regex also trims spaces around each comma, and split drops the trailing empty piece,
        // so "a,b," yields ["a", "b"]; Arrays.asList returns a fixed-size list.
        List<String> myList = Arrays.asList(value.split("\\s*,\\s*"));
        return new Images(myList);
    }
}
