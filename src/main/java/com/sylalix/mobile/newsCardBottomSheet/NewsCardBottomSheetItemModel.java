package com.sylalix.mobile.newsCardBottomSheet;

/**
 * One option of a card's options sheet: its text, an optional sub text and an icon (0 for none).
 */
public class NewsCardBottomSheetItemModel {
    private final String text;
    private final String subText;
    private final int image;

    public NewsCardBottomSheetItemModel(String text, String subText, int image) {
        this.text = text;
        this.subText = subText;
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }

    public int getImage() {
        return image;
    }
}
