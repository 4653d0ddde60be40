/*
 * Opens an HttpConnection for a given URL and HTTP method, such as GET or POST.
 */
package com.sylalix.mobile.videoupload.http;

import java.io.IOException;

public interface HttpStack {
    HttpConnection createNewConnection(String url, String method) throws IOException;
}
