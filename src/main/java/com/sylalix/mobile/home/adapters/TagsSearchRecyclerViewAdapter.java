/*
 * Binds a list of Tag objects to rows inflated from the follows_item layout, which TagViewHolder
 * fills. onCreateViewHolder gives each holder the constructor's context and page name.
 * onBindViewHolder then hands it the tag and its position.
 */
package com.sylalix.mobile.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.home.views.main.viewholders.other.TagViewHolder;

import java.util.List;

public class TagsSearchRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String pageName;
    private List<Tag> addTagsLabelList;
    private Context context;

    public TagsSearchRecyclerViewAdapter(Context context, List<Tag> addTagsLabelList, String pageName) {
        this.context = context;
        this.addTagsLabelList = addTagsLabelList;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // Unlike the location adapters, this does not check for null, so the constructor must
        // receive a non-null list.
        return addTagsLabelList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            // Rows come only from onCreateViewHolder, so each holder is a TagViewHolder and each
            // bind reaches it.
            Tag tagsInfo = addTagsLabelList.get(position);
            ((TagViewHolder) holder).bind(tagsInfo, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context, while the holder is given the context
        // passed to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follows_item, parent, false);
        return new TagViewHolder(context, view, pageName);
    }
}
