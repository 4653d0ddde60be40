package com.flipkart.chatheads.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flipkart.chatheads.ui.views.ChatHead;

import java.io.Serializable;

/**
 * Drawable, title view and fragment are supplied per key T; pointer drawable and fragment manager
 * take no key.
 */
public interface ChatHeadViewAdapter<T> {
    Drawable getChatHeadDrawable(T t);

    FragmentManager getFragmentManager();

    Drawable getPointerDrawable();

    View getTitleView(T t, ChatHead chatHead);

    Fragment instantiateFragment(T t, ChatHead<? extends Serializable> chatHead);
}
