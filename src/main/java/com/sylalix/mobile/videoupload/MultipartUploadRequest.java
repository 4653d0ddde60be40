package com.sylalix.mobile.videoupload;

import android.content.Context;

import com.sylalix.mobile.videoupload.http.BodyWriter;
import com.sylalix.mobile.videoupload.http.HttpConnection;
import com.sylalix.mobile.videoupload.schemehandlers.SchemeHandler;
import com.sylalix.mobile.videoupload.schemehandlers.SchemeHandlerFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data upload of files (and form parameters), run by UploadService with
 * retries and a notification.
 */
public class MultipartUploadRequest {

    private static final String NEW_LINE = "\r\n";
    private static final String TWO_HYPHENS = "--";

    private static class FileToUpload {
        final SchemeHandler handler;
        final String paramName;

        FileToUpload(SchemeHandler handler, String paramName) {
            this.handler = handler;
            this.paramName = paramName;
        }
    }

    final Context context;
    final String uploadId;
    final String serverUrl;
    String method = "POST";
    int maxRetries;
    boolean usesFixedLengthStreamingMode = true;
    UploadNotificationConfig notificationConfig;
    private Charset charset = StandardCharsets.US_ASCII;
    private final List<NameValue> parameters = new ArrayList<>();
    private final List<FileToUpload> files = new ArrayList<>();
    private final String boundary = "-------UploadService" + System.nanoTime();

    public MultipartUploadRequest(Context context, String uploadId, String serverUrl) throws MalformedURLException {
        new URL(serverUrl);
        this.context = context.getApplicationContext();
        this.uploadId = uploadId;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public MultipartUploadRequest setUtf8Charset() {
        this.charset = StandardCharsets.UTF_8;
        return this;
    }

    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        this.notificationConfig = config;
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = Math.max(0, maxRetries);
        return this;
    }

    public MultipartUploadRequest setUsesFixedLengthStreamingMode(boolean fixedLength) {
        this.usesFixedLengthStreamingMode = fixedLength;
        return this;
    }

    public MultipartUploadRequest addParameter(String name, String value) {
        parameters.add(new NameValue(name, value));
        return this;
    }

    /** Adds a local file (a path or a content:// uri) under the given form field. */
    public MultipartUploadRequest addFileToUpload(String path, String parameterName) throws FileNotFoundException {
        SchemeHandler handler;
        try {
            handler = SchemeHandlerFactory.getInstance().get(path);
        } catch (Exception e) {
            throw new FileNotFoundException(path + ": " + e.getMessage());
        }
        if (path.startsWith("/") && !new java.io.File(path).exists()) {
            throw new FileNotFoundException(path);
        }
        files.add(new FileToUpload(handler, parameterName));
        return this;
    }

    /** Hands the request to UploadService; returns its upload id. */
    public String startUpload() {
        UploadService.enqueue(this);
        return uploadId;
    }

    private byte[] partHeader(String name, String fileName, String contentType) {
        StringBuilder header = new StringBuilder(TWO_HYPHENS).append(boundary).append(NEW_LINE)
                .append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (fileName != null) {
            header.append("; filename=\"").append(fileName).append('"').append(NEW_LINE)
                    .append("Content-Type: ").append(contentType);
        }
        return header.append(NEW_LINE).append(NEW_LINE).toString().getBytes(charset);
    }

    long getTotalBytes() {
        long total = 0;
        for (NameValue parameter : parameters) {
            total += partHeader(parameter.getName(), null, null).length + parameter.getValue().getBytes(charset).length + 2;
        }
        for (FileToUpload file : files) {
            total += partHeader(file.paramName, file.handler.getName(context), file.handler.getContentType(context)).length
                    + file.handler.getLength(context) + 2;
        }
        return total + (TWO_HYPHENS + boundary + TWO_HYPHENS + NEW_LINE).getBytes(charset).length;
    }

    /** Sends the request over the connection, telling the listener of the bytes written. */
    ServerResponse send(HttpConnection connection, BodyWriter.OnStreamWriteListener listener) throws IOException {
        List<NameValue> headers = new ArrayList<>();
        headers.add(new NameValue("Content-Type", "multipart/form-data; boundary=" + boundary));
        headers.add(new NameValue("Connection", "close"));
        connection.setHeaders(headers).setTotalBodyBytes(getTotalBytes(), usesFixedLengthStreamingMode);
        return connection.getResponse(writer -> {
            for (NameValue parameter : parameters) {
                writer.write(partHeader(parameter.getName(), null, null));
                writer.write(parameter.getValue().getBytes(charset));
                writer.write(NEW_LINE.getBytes(charset));
            }
            for (FileToUpload file : files) {
                if (!listener.shouldContinueWriting()) {
                    return;
                }
                writer.write(partHeader(file.paramName, file.handler.getName(context), file.handler.getContentType(context)));
                try (InputStream stream = file.handler.getInputStream(context)) {
                    writer.writeStream(stream, listener);
                }
                writer.write(NEW_LINE.getBytes(charset));
            }
            writer.write((TWO_HYPHENS + boundary + TWO_HYPHENS + NEW_LINE).getBytes(charset));
            writer.flush();
        });
    }
}
