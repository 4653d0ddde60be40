// Stand-in for the MoEngage SDK (not served by any registry): a received push's payload.
package com.moengage.pushbase.model;

import android.os.Bundle;

public class NotificationPayload {

    public Bundle payload;

    public NotificationPayload(Bundle payload) {
        this.payload = payload;
    }
}
