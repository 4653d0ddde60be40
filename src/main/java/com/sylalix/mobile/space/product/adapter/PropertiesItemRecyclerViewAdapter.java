/*
 * Shows name/value property pairs as rows inflated from properties_item, one row per
 * PropertiesItem. The list passed to the constructor is read at bind time. A null or empty list
 * yields zero rows, and a missing name or value shows as blank text.
 */
package com.sylalix.mobile.space.product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.space.model.PropertiesItem;

import java.util.List;

public class PropertiesItemRecyclerViewAdapter
        extends RecyclerView.Adapter<PropertiesItemRecyclerViewAdapter.ItemViewHolder> {
    private Activity activity;
    private List<PropertiesItem> propertiesItemList;
    private String pageName;

    public PropertiesItemRecyclerViewAdapter(Activity activity,
                                             List<PropertiesItem> propertiesItemList,
                                             String pageName) {
        this.activity = activity;
        this.propertiesItemList = propertiesItemList;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // CollectionUtils.isEmpty treats null as empty, so a null list gives a count of 0 and
        // onBindViewHolder is never asked for a position.
        if (!CollectionUtils.isEmpty(propertiesItemList))
            return propertiesItemList.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final PropertiesItem item = propertiesItemList.get(position);
        if (!TextUtils.isEmpty(item.getValue())) {
            holder.valueName.setText(item.getValue());

        } else {
            // Blank text is set explicitly so a recycled row does not keep the previous item's
            // value.
            holder.valueName.setText("");
        }
        if (!TextUtils.isEmpty(item.getName())) {
            holder.name.setText(item.getName());
        } else {
            holder.name.setText("");
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.properties_item, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Caches the two TextViews once per inflated row, so binding a recycled row needs no further
     * lookups.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView valueName, name;

        public ItemViewHolder(View v) {
            super(v);
            valueName = (TextView) v.findViewById(R.id.value_name);
            name = (TextView) v.findViewById(R.id.name);
        }
    }
}
