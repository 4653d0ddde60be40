/*
 * Weak reference to a WebView that does not keep it reachable.
 */
package com.iab.omid.library.versein3.weakreference;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class b extends WeakReference<WebView>
{

    public b(WebView referent)
    {
        super(referent);
    }

}
