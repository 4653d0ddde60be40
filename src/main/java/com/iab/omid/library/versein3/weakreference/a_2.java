/*
 * Weak reference to a View that does not keep the view reachable.
 */
package com.iab.omid.library.versein3.weakreference;

import android.view.View;

import java.lang.ref.WeakReference;

public class a_2 extends WeakReference<View>
{

    public a_2(View referent)
    {
        super(referent);
    }

}
