/*
 * Holds a bitrate and the quality name derived from it. Both are set only by the constructor,
 * since the class has no setters.
 */
package com.sylalix.mobile.bwutil.entity;

public class CQParams {
    private long resultBitrate;
    private String resultBitrateQuality;

    public long getResultBitrate() {
        return resultBitrate;
    }

    public String getResultBitrateQuality() {
        return resultBitrateQuality;
    }

    public CQParams(long resultBitrate, String resultBitrateQuality) {
        this.resultBitrate = resultBitrate;
        this.resultBitrateQuality = resultBitrateQuality;
    }
}
