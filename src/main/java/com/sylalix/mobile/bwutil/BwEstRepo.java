package com.sylalix.mobile.bwutil;

import android.content.Context;

import com.sylalix.mobile.bwutil.entity.CQParams;

import java.util.function.Function;

/**
 * Holds the current bandwidth estimate (the exo meter's samples, in kbps) and the connection
 * quality it gives. INST is set once at start-up.
 */
public class BwEstRepo {

    public static BwEstRepo INST;

    private final Function<Long, String> qualityOf;
    private volatile long bitrateKbps;
    private volatile CQParams curCQParams;

    public BwEstRepo(Context context, Function<Long, String> qualityOf) {
        this.qualityOf = qualityOf;
    }

    public static BwEstRepo getINST() {
        return INST;
    }

    public void addBitrate(long bitrateBps) {
        bitrateKbps = bitrateBps / 1000;
        newCurCQParams();
    }

    public CQParams newCurCQParams() {
        curCQParams = new CQParams(bitrateKbps, qualityOf.apply(bitrateKbps));
        return curCQParams;
    }

    public CQParams curCQParams() {
        CQParams params = curCQParams;
        return params != null ? params : newCurCQParams();
    }
}
