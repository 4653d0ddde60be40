/*
 * Two String constants whose values match HomeCricketCard's matchPk and matchId field names.
 */
package com.sylalix.mobile.cricket;

public interface KeyValue {
    public final static String TOP_MATCHPK = "matchPk";
    public final static String TOP_MATCHID = "matchId";
}
