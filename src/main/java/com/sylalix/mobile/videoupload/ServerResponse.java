/*
 * Holds the HTTP status code and raw body that HurlStack reads after an upload, and is
 * serializable so it can travel as a broadcast extra.
 */
package com.sylalix.mobile.videoupload;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * The server's answer to an upload: HTTP code and body.
 */
public class ServerResponse implements Serializable {

    private final int httpCode;
    private final byte[] body;

    public ServerResponse(int httpCode, byte[] body) {
        this.httpCode = httpCode;
        // A null body becomes an empty array, so getBody and getBodyAsString never deal with null.
        this.body = body != null ? body : new byte[0];
    }

    public int getHttpCode() {
        return httpCode;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyAsString() {
        // Always decoded as UTF-8, whatever charset the server declared.
        return new String(body, StandardCharsets.UTF_8);
    }

    public boolean isSuccessful() {
        // Counts 2xx and 3xx as success, e.g. 302 gives true and 404 gives false.
        return httpCode >= 200 && httpCode < 400;
    }
}
