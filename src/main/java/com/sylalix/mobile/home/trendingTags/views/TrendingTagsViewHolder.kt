/*
 * Binds an AlternateTags item through BaseViewHolder and keeps the last non-null item; the attach
 * and detach hooks do nothing here.
 */
package com.sylalix.mobile.home.trendingTags.views

import android.app.Activity
import android.view.View
import com.sylalix.mobile.home.trendingTags.model.AlternateTags
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder

open class TrendingTagsViewHolder(open var itemView: View) : BaseViewHolder<AlternateTags?>(itemView) {
    private var alternateTags: AlternateTags? = null

    protected override fun fireViewDetached(timeSpent: Long) {

    }

    protected override fun fireViewAttached() {}
    override fun bind(activity: Activity?, item: AlternateTags?, position: Int, abData: Map<String?, String?>?) {
        super.bind(activity, item, position, abData)
        // A null item leaves the previously stored tags in place.
        item?.let {
            this.alternateTags = item
        }
    }

}
