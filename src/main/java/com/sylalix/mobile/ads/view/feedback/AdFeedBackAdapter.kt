/*
 * Supplies the rows of the ad report menu to a list widget. Each row shows the item's label,
 * localized for the current locale, and its icon, loaded at a size taken from resources. The
 * adapter keeps the list it is given rather than a copy, so count, items and rows always reflect
 * that list's current contents. Row views handed back for reuse are rebound in place instead of
 * being inflated again.
 */
package com.sylalix.mobile.ads.view.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.ReportAdMenuItemEntity
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.ads.engine.repo.helper.ImageUrlReplacer
import com.sylalix.mobile.databinding.AdReportFeedbackItemLayoutBinding
import com.sylalix.mobile.utils.Util
import java.util.ArrayList

class AdFeedBackAdapter(context: Context?, sheetItemModels: ArrayList<ReportAdMenuItemEntity?>) :
    BaseAdapter() {
    /**
     * May hold null entries. Such rows show the fallback label, and their icon URL is null.
     */
    private val sheetItemModels: ArrayList<ReportAdMenuItemEntity?>
    var inflater: LayoutInflater

    init {
        this.sheetItemModels = sheetItemModels

        //  load inflater
        inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return sheetItemModels.size
    }

    override fun getItem(position: Int): ReportAdMenuItemEntity? {
        return sheetItemModels[position]
    }

    /**
     * The id is simply the position, so ids do not stay with an item when the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        var view: View? = view
        // Inflating with a null parent means the layout params of the XML root are not applied to
        // the row.
        if (view == null) {
            // inflate our single item custom layout
            view = inflater.inflate(R.layout.ad_report_feedback_item_layout, null)
        }
        run {
            // get single model class item
            val entity = sheetItemModels[position]

            // The binding is created again on every call, including for reused views, so every
            // field is rewritten for the current position.
            val binding = AdReportFeedbackItemLayoutBinding.bind(view!!)

            val message = entity?.label
            val locale = Util.getLocalizationString()
            // A null result from the lookup, for example when the entity or its label is null,
            // shows "Empty label" instead.
            val localString = AdsUtil.getLocalString(message, locale)
            // set title
            binding.bsText.text  = if (localString != null) localString else "Empty label"
            if(view != null) {
                val resources = view.resources
                if(resources != null) {
                    // The same pixel size is passed for width and height, so the image URL is
                    // built for a square icon.
                    val imageSizeInPx = resources.getDimensionPixelSize(R.dimen.dimen_24)
                    Util.loadImage(
                        ImageUrlReplacer.getQualifiedImageUrl(
                            entity?.iconUrl,
                            imageSizeInPx,
                            imageSizeInPx
                        ), binding.bsImage, null
                    )
                }
            }
        }

        // return our custom layout
        return view!!
    }
}
