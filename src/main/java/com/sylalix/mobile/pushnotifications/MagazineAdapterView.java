/*
 * RecyclerView adapter that shows a list of BucketModel items as small news cards.
 * onCreateViewHolder always builds a SmallCardViewHolder from the small card layout, and
 * onBindViewHolder passes the item, its position and a scroll direction to that holder. The last
 * bound position is kept between calls to work out that direction.
 */
package com.sylalix.mobile.pushnotifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.home.views.main.viewholders.post.SmallCardViewHolder;

import java.util.List;

public class MagazineAdapterView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BucketModel> bucketModelList;
    private android.app.Activity activity;
    private int previousPosition;
    private String magazineType;

    /**
     * Package-private, so only classes in this package can create it. The list is stored as given,
     * not copied.
     */
    MagazineAdapterView(android.app.Activity activity, List<BucketModel> bucketModelList, String magazineType) {
        this.bucketModelList = bucketModelList;
        this.activity = activity;
        this.magazineType = magazineType;
    }

    @Override
    public int getItemCount() {
        return bucketModelList == null ? 0 : bucketModelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The result is 1 when binding after the last bound position, otherwise -1. For example,
        // after position 3, binding 5 gives 1 and binding 2 gives -1. The first bind of position 0
        // gives -1, because 0 - 0 is not greater than 0.
        int direction = position - previousPosition > 0 ? 1 : -1;
        BucketModel bucketModel = bucketModelList.get(position);
        // The only holder type created is SmallCardViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof SmallCardViewHolder) {
            SmallCardViewHolder smallCardViewHolder = (SmallCardViewHolder) holder;
            smallCardViewHolder.bind(activity, bucketModel, smallCardViewHolder, position, position, direction);
        }
        this.previousPosition = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.small_news_card_layout, viewGroup, false);
        return new SmallCardViewHolder(view, activity, magazineType, magazineType);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
