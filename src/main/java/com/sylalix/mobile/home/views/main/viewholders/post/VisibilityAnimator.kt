package com.sylalix.mobile.home.views.main.viewholders.post

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.sylalix.mobile.R

/**
 * One Animation is shared by every call. Until initWith has loaded it, animate() hides views at
 * once.
 */
object VisibilityAnimator {
    private var animation: Animation? = null

    fun initWith(context: Context?) {
        if (context != null) {
            // A null context keeps any animation loaded earlier.
            animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_player)
        }
    }

    fun animate(view: View?) {
        val animation = animation
        if (animation != null) {
            // Setting the listener replaces the previous one, so only the latest view gets hidden
            // on end.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (view != null && view.context != null) {
                        view.visibility = View.INVISIBLE
                        view.animation = null
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            if (view != null) {
                view.startAnimation(animation)
                return
            }
        }
        // Reached with no animation loaded or a null view. The view is hidden immediately.
        view?.visibility = View.INVISIBLE
    }
}
