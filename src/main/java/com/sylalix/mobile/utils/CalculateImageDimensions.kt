/*
 * Works out a width and height for one post's image. The width is the full screen width. The
 * height is the image's measured height, capped at 40% of the screen height but never below the
 * video card height. Any skipped case leaves both values at 0: a post that is not a CommunityPost,
 * an empty url, or no DisplayUtils instance. The method always returns a two-element array when it
 * returns.
 */
package com.sylalix.mobile.utils

import android.app.Activity
import android.text.TextUtils
import com.sylalix.mobile.R
import com.sylalix.mobile.community.model.CommunityPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.math.max
import kotlin.math.min

class CalculateImageDimensions {
    companion object {
        @JvmStatic
        fun getImageDimensions(
            posts: List<Any>,
            url: String?,
            adapterPosition: Int,
            activity: Activity
        ): IntArray? {

            var width =0
            var height =0

            // runBlocking holds the calling thread until the block ends, so width and height are
            // set before they are returned.
            runBlocking<Unit>(Dispatchers.IO) {
                val post =
                    posts[adapterPosition]
                if (post !is CommunityPost) {
                    // Not a community post, nothing to measure
                }            else {
                    if (post != null) {
                        if (!TextUtils.isEmpty(url)) {
                            val videoLayoutHeight = activity.resources
                                .getDimension(R.dimen.card_height_video).toInt()
                            val imageLayoutHeight =
                                Utils.getImageHeight(activity, url, false, Utils.isVideo(post)).toInt()

                            val displayUtils = DisplayUtils.getInstance()
                            displayUtils?.let {
                                val widthPx: Int = displayUtils.widthPx
                                val heightPx: Int = displayUtils.heightPx
                                val screenWidthHalf = widthPx
                                val screenHeight = heightPx

                                // image height is capped at 40% of the screen height
                                val displayMetricHeight = (screenHeight * 0.4)

                                // Example: screen height 2000 gives a cap of 800. An image of 1200
                                // becomes max(500, 800) = 800 with a 500px video card. An image of
                                // 300 gives max(500, 300) = 500.
                                val finalImageHeight = max(
                                    videoLayoutHeight,
                                    min(imageLayoutHeight, displayMetricHeight.toInt())
                                )

                                width = screenWidthHalf
                                height = finalImageHeight

                            }

                        }
                    }
                }
            }

            return intArrayOf(width,height)


        }
    }

}
