// Stand-in for the MoEngage SDK (not served by any registry): app-went-to-background callback.
package com.moengage.core.listeners;

import android.content.Context;

public interface AppBackgroundListener {
    void onAppBackground(Context context);
}
