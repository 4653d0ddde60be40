/*
 * A RecyclerView holder that wraps a view and adds no binding, state or analytics.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BlankRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BlankRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
