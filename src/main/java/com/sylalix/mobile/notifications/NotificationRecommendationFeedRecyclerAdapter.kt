/*
 * Shows recommended community posts as tappable cards, each with a title, a Glide-loaded image and
 * a play button that depends on the post's video type. The adapter keeps its own copy of the
 * posts, taken from NotificationRecommendationHelper's shared list: notifyAdapter replaces the
 * whole copy, while notifyAdapterForAppendedItem copies only the helper's last entry, so the
 * helper must be updated before either is called. Taps go to the listener along with the postId
 * and uuid given at construction, and attach and detach events are passed on to ViewHolderObserver
 * for the fragment manager.
 */
package com.sylalix.mobile.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sylalix.mobile.R
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.databinding.NotificationRecomendationItemBinding
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder
import com.sylalix.mobile.home.views.main.viewholders.other.PostCarouselItemViewHolder
import com.sylalix.mobile.home.views.main.viewholders.post.NotificationRecommendationAdapterListener
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver
import com.sylalix.mobile.utils.Utils
import com.sylalix.mobile.video.IFragmentManager

class NotificationRecommendationFeedRecyclerAdapter(
    val fragmentManager: IFragmentManager,
    var listener: NotificationRecommendationAdapterListener,
    var postId: String,
    var uuid: String
) : RecyclerView.Adapter<NotificationRecommendationFeedRecyclerAdapter.NotificationRecommendationViewHolder>() {

    /**
     * This is a snapshot that is separate from the helper's list, so changes to the helper appear
     * only after one of the notify methods runs.
     */
    private val posts: java.util.ArrayList<CommunityPost> = java.util.ArrayList<CommunityPost>()
    /**
     * True when the last change added a single item and false after a full reload. Only this class
     * can set it.
     */
    var isPostAppended: Boolean = false
        private set
    override fun getItemCount(): Int {
        return posts.size
    }

    fun notifyAdapter() {
        posts.clear()
        NotificationRecommendationHelper.getTrendingList()?.let {
            posts.addAll(it)
        }
        isPostAppended = false;
        notifyDataSetChanged()
    }
    /**
     * Takes the helper's last element, assuming the helper list has just grown by one. For
     * example, with 6 posts in the helper, the post at index 5 is added and insertion is notified
     * at this list's last index.
     */
    fun notifyAdapterForAppendedItem() {
        NotificationRecommendationHelper.getTrendingList()?.let {
            var postObj = it.get(it.size-1)
            posts.add(postObj)
            isPostAppended = true;
            notifyItemInserted(posts.size-1)
        }
    }

    /**
     * Only forwards to the base implementation.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    override fun onBindViewHolder(holder: NotificationRecommendationViewHolder, position: Int) {
        val post = posts.get(position)
        // Requires the item view's context to be an AppCompatActivity, or the cast throws.
        val activity = holder.view.context as AppCompatActivity
        holder.bind(activity, post, position, null)
        val context = holder.view.context
        if (context != null) {
            if (post is CommunityPost) {
                val postObj = post as CommunityPost
                // Only a video type id of exactly "0" hides the button. Any other value, including
                // null, shows it.
                if (!"0".equals(postObj.getVideoTypeId())) {
                    holder.binding?.playButton?.visibility = View.VISIBLE
                } else {
                    holder.binding?.playButton?.visibility = View.GONE
                }
                // The listener is reset on every bind, so postObj and position match the item
                // currently bound. Position is the one at bind time.
                holder.binding?.clRoot?.setOnClickListener {
                    listener.onNotificationRecommendationItemClick(postObj, position, postId, uuid)
                }
                // Cleared first because holders are reused, so an untitled post would otherwise
                // show the previous item's title.
                holder.binding?.notificationTitle?.text = ""
                postObj.title?.let { title ->
                    holder.binding?.notificationTitle?.let { titleTextView ->
                        titleTextView.text = title
                    }
                }
                // Glide is started only for a non-null imageUrl. Utils supplies the placeholder
                // shown while loading and the image shown on error.
                postObj.imageUrl?.let { imageUrl ->
                    holder.binding?.let {
                        it.notificationImage?.let {
                            Glide.with(context as AppCompatActivity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).load(
                                imageUrl
                            ).error(Utils.getErrorPlaceHolder()).into(it)
                        }
                    }
                }
            } else {
                holder.binding?.notificationTitle?.let { it.text = "" }
                holder.binding?.let {
                    it.notificationImage?.let {
                        Glide.with(context as AppCompatActivity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).load("").into(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): NotificationRecommendationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_recomendation_item, parent, false) as View
        return NotificationRecommendationViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: NotificationRecommendationViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Registers the holder with the observer for this fragment manager. Detaching undoes this
        // in reverse order, running the holder callback first and then the observer.
        ViewHolderObserver.get().attach(fragmentManager, holder)
        if (holder is BaseViewHolder<*>) {
            holder.onViewAttached(TAG, false)
        }
    }

    override fun onViewDetachedFromWindow(holder: NotificationRecommendationViewHolder) {
        if (holder is BaseViewHolder<*>) {
            holder.onViewDetachedFromWindow(TAG, false)
        }
        ViewHolderObserver.get().detach(fragmentManager, holder)
    }

    /**
     * The ID equals the position, so if stable IDs were turned on they would follow positions
     * rather than posts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class NotificationRecommendationViewHolder(val view: View) :
        PostCarouselItemViewHolder<CommunityPost>(view) {
        var binding: NotificationRecomendationItemBinding? = null;
        override fun fireViewAttached() {
        }

        override fun fireViewDetached(timeSpent: Long) {
        }

        /**
         * Binding's root is inflated against the item view but not attached, and then it becomes
         * the item view's only child. All view access goes through binding.
         */
        init {
            // Replace the inflated item's children with the binding's root view
            binding = NotificationRecomendationItemBinding.inflate(
                LayoutInflater.from(
                    view.context
                ), (view as ViewGroup), false
            )
            (view as ViewGroup).removeAllViews()
            (view as ViewGroup).addView(binding!!.root)
        }
    }

    companion object {
        private val TAG = NotificationRecommendationFeedRecyclerAdapter::class.java.simpleName
    }
}
