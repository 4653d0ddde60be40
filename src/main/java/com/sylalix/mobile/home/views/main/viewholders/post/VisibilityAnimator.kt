package com.sylalix.mobile.home.views.main.viewholders.post

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.sylalix.mobile.R

/**
 * Each call loads its own Animation. Until initWith has loaded one, animate() hides views at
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
        val animation = if (this.animation != null && view != null) {
            AnimationUtils.loadAnimation(view.context, R.anim.fade_in_player)
        } else {
            null
        }
        if (animation != null) {
            // Each view gets its own animation and listener, so every view gets hidden on end.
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
