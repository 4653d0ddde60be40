package com.sylalix.mobile.videoupload.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * Writes a request body to the connection.
 */
public abstract class BodyWriter {

    /** Told of every chunk written; answering false stops the stream (a cancelled upload). */
    public interface OnStreamWriteListener {
        boolean shouldContinueWriting();

        void onBytesWritten(int bytesWritten);
    }

    public final void writeStream(InputStream stream, OnStreamWriteListener listener) throws IOException {
        byte[] buffer = new byte[4096];
        int bytesRead;
        while (listener.shouldContinueWriting() && (bytesRead = stream.read(buffer, 0, buffer.length)) > 0) {
            write(buffer, bytesRead);
            flush();
            listener.onBytesWritten(bytesRead);
        }
    }

    public abstract void write(byte[] bytes) throws IOException;

    public abstract void write(byte[] bytes, int lengthToWriteFromStart) throws IOException;

    public abstract void flush() throws IOException;
}
