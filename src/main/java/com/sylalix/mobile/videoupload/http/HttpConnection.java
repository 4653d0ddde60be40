/*
 * Describes one HTTP request from an HttpStack: headers and total body size are set through
 * setters that return the connection for chaining, then getResponse passes a BodyWriter to the
 * delegate's onBodyReady and returns the server's reply.
 */
package com.sylalix.mobile.videoupload.http;

import com.sylalix.mobile.videoupload.NameValue;
import com.sylalix.mobile.videoupload.ServerResponse;

import java.io.IOException;
import java.util.List;

public interface HttpConnection {

    interface RequestBodyDelegate {
        void onBodyReady(BodyWriter writer) throws IOException;
    }

    ServerResponse getResponse(RequestBodyDelegate requestBodyDelegate) throws IOException;

    HttpConnection setHeaders(List<NameValue> headers) throws IOException;

    HttpConnection setTotalBodyBytes(long total, boolean isSigned);

    void close();
}
