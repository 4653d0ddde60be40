/*
 * Builds a multipart/form-data body in memory from getParams text fields and getByteData file
 * parts, which subclasses override. Every part is framed by one boundary string that is also
 * placed in the Content-Type header, then a closing delimiter is written. The reply is not parsed;
 * the raw NetworkResponse is delivered.
 */
package com.sylalix.mobile.volleyrequest;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * multipart/form-data request: the form fields of getParams and the files of getByteData, which
 * callers override. The answer is handed on as it came.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Set once per instance, so the header and the body always use the same boundary; it must not
     * appear inside any part's content.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The files to send, by form field name.
     */
    protected Map<String, List<DataPart>> getByteData() throws AuthFailureError {
        // Default of null sends only the text fields.
        return null;
    }

    @Override
    public String getBodyContentType() {
        // The body is parsed by this boundary, so it must match what getBody writes.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole body, including every file's bytes, is held in memory at once.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Text fields come first; Volley's default getParams returns null, which writes none.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For boundary "apiclient-5" and field a=b this writes "--apiclient-5", CRLF,
                    // the disposition line, a blank line, "b" and CRLF.
                    write(out, TWO_HYPHENS + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END
                            + entry.getValue() + LINE_END);
                }
            }
            Map<String, List<DataPart>> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, List<DataPart>> entry : data.entrySet()) {
                    // Every DataPart in one list is sent under the same form field name.
                    for (DataPart part : entry.getValue()) {
                        write(out, TWO_HYPHENS + boundary + LINE_END
                                + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                                + part.getFileName() + "\"" + LINE_END
                                + (part.getType() != null ? "Content-Type: " + part.getType() + LINE_END : "") + LINE_END);
                        // A part with null content is sent with an empty body.
                        if (part.getContent() != null) {
                            out.write(part.getContent());
                        }
                        // CRLF ends the content before the next boundary.
                        write(out, LINE_END);
                    }
                }
            }
            // The closing delimiter has two trailing hyphens, which end the form.
            write(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // Any IOException returns null instead of a partial body.
            return null;
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Boundary lines, field names and values are all encoded as UTF-8.
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The response is passed on unchanged, with cache headers derived from it.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file of the form: its name, bytes and MIME type.
     */
    public static class DataPart {
        /**
         * Used as the filename in the part's Content-Disposition line.
         */
        private final String fileName;
        private final byte[] content;
        /**
         * MIME type for the part's Content-Type line; null leaves that line out.
         */
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
