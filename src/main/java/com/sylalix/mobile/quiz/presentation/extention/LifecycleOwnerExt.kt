package com.sylalix.mobile.quiz.presentation.extention

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Shortcut to avoid verbose observe function
 *
 * Observes the given LiveData and passes only non-null values to the observer
 */
inline fun <T> LifecycleOwner.observe(liveData: MutableLiveData<T>, crossinline observer: (T) -> Unit) {
    // crossinline is needed because observer runs inside the Observer lambda, where a non-local
    // return is not allowed.
    liveData.observe(this, Observer {
        if (it != null) observer(it)
    })
}

/**
 * Shortcut to avoid verbose observe function
 *
 * Observes the given LiveData and passes only non-null values to the observer
 */
inline fun <T> LifecycleOwner.observe(liveData: LiveData<T>, crossinline observer: (T) -> Unit) {
    liveData.observe(this, Observer {
        if (it != null) observer(it)
    })
}
