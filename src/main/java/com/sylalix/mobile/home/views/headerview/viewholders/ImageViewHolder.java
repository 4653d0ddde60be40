/*
 * Card holder for image posts that passes every constructor argument straight to
 * BasicCardViewHolder and adds nothing of its own.
 */
package com.sylalix.mobile.home.views.headerview.viewholders;

import android.app.Activity;
import android.view.View;

import com.sylalix.mobile.pagination.OnNewsItemClickListener;

public class ImageViewHolder extends BasicCardViewHolder {

    public ImageViewHolder(View view, Activity activity,String cardType,
                           OnNewsItemClickListener onNewsItemClickListener,String preferredLanguageId,
                           String nextAarticleId) {
        super(view,activity,cardType,onNewsItemClickListener,preferredLanguageId,nextAarticleId);
    }
}
