/*
 * Immutable snapshot of one upload attempt's progress: UploadService creates a new one for each
 * broadcast, and receivers read its byte counts, retry count and computed percent.
 */
package com.sylalix.mobile.videoupload;

import java.io.Serializable;

/**
 * The state of one upload, sent with each status broadcast.
 */
public class UploadInfo implements Serializable {

    private final String uploadId;
    private final long startTime;
    private final long uploadedBytes;
    private final long totalBytes;
    /**
     * The zero-based attempt number, so 0 on the first send.
     */
    private final int numberOfRetries;

    public UploadInfo(String uploadId, long startTime, long uploadedBytes, long totalBytes, int numberOfRetries) {
        this.uploadId = uploadId;
        this.startTime = startTime;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
        this.numberOfRetries = numberOfRetries;
    }

    public String getUploadId() {
        return uploadId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getNumberOfRetries() {
        return numberOfRetries;
    }

    public int getProgressPercent() {
        // Multiplies before dividing so whole percents survive integer math, e.g. 512 of 2048
        // gives 51200 / 2048 = 25; the result truncates (2047 of 2048 gives 99), and a total of 0
        // gives 0 instead of dividing by zero.
        return totalBytes == 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }
}
