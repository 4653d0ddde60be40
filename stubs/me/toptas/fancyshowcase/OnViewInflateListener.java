// Stand-in for FancyShowCaseView (not served by any registry): called with the custom view once it is inflated.
package me.toptas.fancyshowcase;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
