/*
 * One party's figures in an election entry: seat ranges and counts are held as integers, while
 * vote totals and projected seats are held as strings.
 */
package com.sylalix.mobile.livescore.dto.elections;

public class ElectionPartyDetails {
    public int id;
    public int partyId;
    public String partyName;
    public String partyNameShort;
    public String partyImageUrl;
    public String partyColorCode;

    public int minSeats;
    public int maxSeats;
    public int seatsWon;
    public int seatsLeadingIn;
    public String votes;
    public String expectedVotes;
    public String projectedSeats;
    public boolean coalition;
}
