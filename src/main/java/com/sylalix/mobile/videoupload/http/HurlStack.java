/*
 * Implements HttpStack by opening one HttpURLConnection per upload attempt. The caller sets
 * headers and the body length mode, then getResponse streams the body through a BodyWriter, reads
 * the status code and buffers the whole reply into a ServerResponse. close disconnects after each
 * attempt.
 */
package com.sylalix.mobile.videoupload.http;

import com.sylalix.mobile.videoupload.NameValue;
import com.sylalix.mobile.videoupload.ServerResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * The HttpStack over the platform's HttpURLConnection.
 */
public class HurlStack implements HttpStack {

    /**
     * Connect timeout of 15 s and read timeout of 30 s; a timeout throws, and UploadService then
     * retries.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    @Override
    public HttpConnection createNewConnection(String url, String method) throws IOException {
        return new HurlConnection(url, method);
    }

    private static class HurlConnection implements HttpConnection {
        private final HttpURLConnection connection;

        HurlConnection(String url, String method) throws IOException {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            // Output must be enabled before getOutputStream can send a body.
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod(method);
        }

        @Override
        public HttpConnection setHeaders(List<NameValue> headers) {
            for (NameValue header : headers) {
                connection.setRequestProperty(header.getName(), header.getValue());
            }
            return this;
        }

        /**
         * Must be called before getResponse, since streaming mode has to be set before the output
         * stream is opened.
         */
        @Override
        public HttpConnection setTotalBodyBytes(long total, boolean isFixedLengthStreamingMode) {
            if (isFixedLengthStreamingMode) {
                // Fixed length sends a Content-Length header, so the bytes written must equal
                // total.
                connection.setFixedLengthStreamingMode(total);
            } else {
                // A chunk length of 0 lets the platform choose its default chunk size.
                connection.setChunkedStreamingMode(0);
            }
            return this;
        }

        @Override
        public ServerResponse getResponse(RequestBodyDelegate requestBodyDelegate) throws IOException {
            // The stream is closed before getResponseCode, which finishes the request body.
            try (OutputStream out = connection.getOutputStream()) {
                requestBodyDelegate.onBodyReady(new BodyWriter() {
                    @Override
                    public void write(byte[] bytes) throws IOException {
                        out.write(bytes);
                    }

                    @Override
                    public void write(byte[] bytes, int lengthToWriteFromStart) throws IOException {
                        out.write(bytes, 0, lengthToWriteFromStart);
                    }

                    @Override
                    public void flush() throws IOException {
                        out.flush();
                    }
                });
            }
            int code = connection.getResponseCode();
            // 2xx replies are read from the input stream; all others are read from the error
            // stream, which can be null, and then the body stays empty.
            InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int read;
                    // Reads until end of stream and buffers the whole reply in memory.
                    while ((read = stream.read(buffer)) > 0) {
                        body.write(buffer, 0, read);
                    }
                }
            }
            return new ServerResponse(code, body.toByteArray());
        }

        @Override
        public void close() {
            connection.disconnect();
        }
    }
}
