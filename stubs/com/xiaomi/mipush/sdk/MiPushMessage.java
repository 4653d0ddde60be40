// Stand-in for the Xiaomi Mi Push SDK (not served by any registry): a received Mi push message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
