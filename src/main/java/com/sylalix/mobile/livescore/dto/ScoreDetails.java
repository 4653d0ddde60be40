/*
 * Describes one live entry, either a cricket match or an election count, with shared text, timing
 * and status fields. Cricket entries carry a scorecard and election entries a list of parties; the
 * refresh handler keeps only the three categories noted on category.
 */
package com.sylalix.mobile.livescore.dto;

import com.sylalix.mobile.livescore.dto.cricket.MatchScorecard;
import com.sylalix.mobile.livescore.dto.elections.ElectionPartyDetails;

import java.util.ArrayList;

public class ScoreDetails {
    public String webLink;
	public String matchId;
	public String category; // CRICKET, ELECTION_COUNTING, ELECTION_EXITPOLL
	public String competition;
    public String description;
	public String message;
    public String matchTime;
    public String matchDate;
    public String eventDate;
    public String eventTime;
	public int statusId;
    public String statusMessage;
    public int currentInningsId;

    // cricket related
    public MatchScorecard scorecard;
    public boolean displaySponsors;

    // election related
    public ArrayList<ElectionPartyDetails> parties;

    public int totalSeats;

	public int order;
}
