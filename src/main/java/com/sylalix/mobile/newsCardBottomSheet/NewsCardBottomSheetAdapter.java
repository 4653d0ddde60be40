/*
 * Turns a list of option models into rows for a list view. getView inflates a row binding or
 * re-binds a recycled row, then fills the icon, text and sub text from the model at that position.
 * It hides the sub text when it is empty and the icon when its resource id is 0.
 */
package com.sylalix.mobile.newsCardBottomSheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylalix.mobile.databinding.NewscardsheetbottomlistitemsBinding;

import java.util.List;

/**
 * Rows of a card's options sheet: an icon, the option's text and an optional sub text.
 */
public class NewsCardBottomSheetAdapter extends BaseAdapter {

    private final Context context;
    private final List<NewsCardBottomSheetItemModel> items;

    public NewsCardBottomSheetAdapter(Context context, List<NewsCardBottomSheetItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public NewsCardBottomSheetItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a recycled row is given, this binds to its existing views instead of inflating a
        // new layout.
        NewscardsheetbottomlistitemsBinding binding = convertView == null
                ? NewscardsheetbottomlistitemsBinding.inflate(LayoutInflater.from(context), parent, false)
                : NewscardsheetbottomlistitemsBinding.bind(convertView);
        NewsCardBottomSheetItemModel item = getItem(position);
        binding.bsText.setText(item.getText());
        binding.bsSubText.setText(item.getSubText());
        binding.bsSubText.setVisibility(TextUtils.isEmpty(item.getSubText()) ? View.GONE : View.VISIBLE);
        // A resource id of 0 means no icon. Visibility is set in both branches so a recycled row
        // that showed an icon does not keep showing it.
        if (item.getImage() != 0) {
            binding.bsImage.setImageResource(item.getImage());
            binding.bsImage.setVisibility(View.VISIBLE);
        } else {
            binding.bsImage.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
