// Stand-in for the app's REST backend: the cricket match pages (summary, scorecard, upcoming series and matches, squads), computed from the seed matches.
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Cricket {

    private final Store s;

    private Cricket(Store s) {
        this.s = s;
    }

    static void register(Routes rt, Store s) {
        Cricket c = new Cricket(s);
        // UpcomingInfo: the series that still have a match to play
        rt.on(r -> {
            JsonArray serieses = new JsonArray();
            for (JsonElement e : s.arr("cricketSeries")) {
                String id = str(e.getAsJsonObject(), "id");
                for (JsonObject m : c.matches()) {
                    if (id.equals(str(m, "seriesId")) && m.get("statusId").getAsInt() == 0) {
                        serieses.add(e.getAsJsonObject().deepCopy());
                        break;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("serieses", serieses);
            return o;
        }, "cricket/upcomingseries");
        // Series_info: the matches of one series
        rt.on(r -> {
            String series = r.idOr("seriesid", "seriesId");
            JsonArray matches = new JsonArray();
            for (JsonObject m : c.matches()) {
                if (series == null || series.equals(str(m, "seriesId"))) matches.add(c.series(m));
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("matches", matches);
            return o;
        }, "cricket/matches");
        // PlayerInfo: the two squads of a match, from the players the seed has for each team
        rt.on(r -> {
            JsonObject m = c.match(r.idOr("matchid", "matchId"));
            if (m == null) return new Routes.Status(404);
            JsonArray teams = new JsonArray();
            for (String team : new String[]{str(m, "team1"), str(m, "team2")}) {
                JsonArray players = new JsonArray();
                for (String name : c.squad(team)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("name", name);
                    players.add(p);
                }
                JsonObject t = new JsonObject();
                t.addProperty("name", team);
                t.add("players", players);
                teams.add(t);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.addProperty("name", str(m, "team1") + " vs " + str(m, "team2"));
            o.addProperty("venue", str(m, "venue"));
            o.add("teams", teams);
            return o;
        }, "cricket/upcomingmatch");
        rt.on(r -> {
            JsonObject m = c.match(r.idOr("matchid", "matchId", "id"));
            return m == null ? new Routes.Status(404) : c.scoreBoard(m);
        }, "cricket/matchscorecard");
        rt.on(r -> {
            JsonObject m = c.match(r.idOr("matchid", "matchId", "id"));
            return m == null ? new Routes.Status(404) : c.summary(m);
        }, "cricket/matchsummary");
    }

    private List<JsonObject> matches() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("cricket")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject match(String id) {
        for (JsonObject m : matches()) if (str(m, "matchId").equals(id)) return m;
        return null;
    }

    private static String status(JsonObject m) {
        int id = m.get("statusId").getAsInt();
        return id == 1 ? "live" : id == 2 ? "completed" : "upcoming";
    }

    private static String shortName(String team) {
        return team.substring(0, 3).toUpperCase();
    }

    private static String imageUrl(String team) {
        return "https://media.example/community/cricket/" + shortName(team).toLowerCase() + ".png";
    }

    /** Every player the seed's innings name for the team, in batting order, then bowlers. */
    private Set<String> squad(String team) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject m : matches()) {
            for (JsonElement e : m.getAsJsonArray("innings")) {
                JsonObject in = e.getAsJsonObject();
                if (team.equals(str(in, "team"))) {
                    for (JsonElement b : rows(in, "batting")) names.add(b.getAsJsonArray().get(0).getAsString());
                } else if (str(m, "team1").equals(team) || str(m, "team2").equals(team)) {
                    for (JsonElement b : rows(in, "bowling")) names.add(b.getAsJsonArray().get(0).getAsString());
                }
            }
        }
        return names;
    }

    private static JsonArray rows(JsonObject innings, String name) {
        return innings.has(name) ? innings.getAsJsonArray(name) : new JsonArray();
    }

    /** Series (UpcomingMatchInfoActivity's row): one match of a series. */
    private JsonObject series(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "matchId"));
        o.addProperty("pk", str(m, "matchId"));
        o.addProperty("name", str(m, "team1") + " vs " + str(m, "team2"));
        o.addProperty("title", str(m, "competition"));
        o.addProperty("alias", shortName(str(m, "team1")) + " vs " + shortName(str(m, "team2")));
        o.addProperty("format", "ODI");
        o.addProperty("startTs", str(m, "matchDate") + " " + str(m, "matchTime") + ":00");
        o.addProperty("status", status(m));
        o.addProperty("result", m.get("statusId").getAsInt() == 2 ? str(m, "statusMessage") : "");
        o.addProperty("venue", str(m, "venue"));
        int i = 1;
        for (String team : new String[]{str(m, "team1"), str(m, "team2")}) {
            o.addProperty("team" + i + "Id", String.valueOf(i));
            o.addProperty("team" + i + "Name", team);
            o.addProperty("team" + i + "Alias", shortName(team));
            o.addProperty("team" + i++ + "ImageUrl", imageUrl(team));
        }
        return o;
    }

    /** The match fields that ScoreBoard and CricketMatchSummary share. */
    private JsonObject matchHead(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("etag", "1");
        o.addProperty("matchId", str(m, "matchId"));
        o.addProperty("matchPk", str(m, "matchId"));
        o.addProperty("name", str(m, "team1") + " vs " + str(m, "team2"));
        o.addProperty("shortName", shortName(str(m, "team1")) + " vs " + shortName(str(m, "team2")));
        o.addProperty("series", str(m, "competition"));
        o.addProperty("venue", str(m, "venue"));
        o.addProperty("format", "ODI");
        o.addProperty("startTs", str(m, "matchDate") + " " + str(m, "matchTime") + ":00");
        o.addProperty("result", m.get("statusId").getAsInt() == 2 ? str(m, "statusMessage") : "");
        o.addProperty("description", str(m, "statusMessage"));
        o.addProperty("status", status(m));
        o.addProperty("keywords", str(m, "team1") + "," + str(m, "team2") + ",cricket");
        o.addProperty("imageUrl", imageUrl(str(m, "team1")));
        return o;
    }

    /** The innings fields that the scorecard's and the summary's innings share; the last innings of a live match is live. */
    private JsonObject inningsHead(JsonObject m, JsonObject in, int order, boolean last) {
        JsonObject o = new JsonObject();
        String team = str(in, "team");
        o.addProperty("teamName", team);
        o.addProperty("teamShortName", shortName(team));
        o.addProperty("teamImageUrl", imageUrl(team));
        o.addProperty("inningsNum", String.valueOf(order));
        o.addProperty("inningsOrder", order);
        int runs = in.get("runs").getAsInt();
        o.addProperty("runs", String.valueOf(runs));
        o.addProperty("wickets", str(in, "wickets"));
        o.addProperty("overs", str(in, "overs"));
        int batted = 0;
        int fours = 0;
        int sixes = 0;
        for (JsonElement e : rows(in, "batting")) {
            JsonArray b = e.getAsJsonArray();
            batted += b.get(1).getAsInt();
            fours += b.get(3).getAsInt();
            sixes += b.get(4).getAsInt();
        }
        int extras = rows(in, "batting").size() == 0 ? 0 : runs - batted;
        o.addProperty("extras", String.valueOf(extras));
        o.addProperty("wides", String.valueOf(extras / 2));
        o.addProperty("noballs", String.valueOf(extras / 4));
        o.addProperty("legbyes", String.valueOf(extras - extras / 2 - extras / 4));
        o.addProperty("byes", "0");
        o.addProperty("fours", String.valueOf(fours));
        o.addProperty("sixes", String.valueOf(sixes));
        o.addProperty("runRate", rate(runs, balls(str(in, "overs"))));
        o.addProperty("status", last && m.get("statusId").getAsInt() == 1 ? "live" : "completed");
        return o;
    }

    /** Balls in an overs text such as "43.4". */
    private static int balls(String overs) {
        String[] p = overs.split("\\.");
        return Integer.parseInt(p[0]) * 6 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }

    /** Runs per six balls, two decimals; "0.00" with no balls. */
    private static String rate(int runs, int balls) {
        return balls == 0 ? "0.00" : String.format(java.util.Locale.US, "%.2f", runs * 6.0 / balls);
    }

    private static JsonObject batsman(JsonArray b, int index) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(index));
        o.addProperty("name", b.get(0).getAsString());
        o.addProperty("runs", b.get(1).getAsString());
        o.addProperty("balls", b.get(2).getAsString());
        o.addProperty("fours", b.get(3).getAsString());
        o.addProperty("sixes", b.get(4).getAsString());
        o.addProperty("strikeRate", b.get(2).getAsInt() == 0 ? "0.00"
                : String.format(java.util.Locale.US, "%.2f", b.get(1).getAsInt() * 100.0 / b.get(2).getAsInt()));
        boolean out = !b.get(5).getAsString().isEmpty();
        o.addProperty("out", out);
        o.addProperty("outType", out ? b.get(5).getAsString() : "not out");
        o.addProperty("dismissedAt", "");
        o.addProperty("striker", false);
        return o;
    }

    private static JsonObject bowler(JsonArray b, int index) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(index));
        o.addProperty("name", b.get(0).getAsString());
        o.addProperty("overs", b.get(1).getAsString());
        o.addProperty("maindenOvers", b.get(2).getAsString());
        o.addProperty("runs", b.get(3).getAsString());
        o.addProperty("wickets", b.get(4).getAsString());
        o.addProperty("economy", rate(b.get(3).getAsInt(), balls(b.get(1).getAsString())));
        o.addProperty("striker", false);
        return o;
    }

    /** ScoreBoard: every innings with its batsmen, bowlers and fall of wickets. */
    private JsonObject scoreBoard(JsonObject m) {
        JsonObject o = matchHead(m);
        o.addProperty("live", String.valueOf(m.get("statusId").getAsInt() == 1));
        JsonArray innings = new JsonArray();
        JsonArray all = m.getAsJsonArray("innings");
        for (int i = 0; i < all.size(); i++) {
            JsonObject in = all.get(i).getAsJsonObject();
            JsonObject x = inningsHead(m, in, i + 1, i == all.size() - 1);
            JsonArray batsmen = new JsonArray();
            JsonArray bowlers = new JsonArray();
            JsonArray fow = new JsonArray();
            int n = 0;
            for (JsonElement e : rows(in, "batting")) batsmen.add(batsman(e.getAsJsonArray(), ++n));
            for (JsonElement e : rows(in, "bowling")) bowlers.add(bowler(e.getAsJsonArray(), ++n));
            int w = 0;
            for (JsonElement e : rows(in, "fow")) {
                JsonArray f = e.getAsJsonArray();
                JsonObject y = new JsonObject();
                y.addProperty("player", f.get(0).getAsString());
                y.addProperty("runs", f.get(1).getAsString());
                y.addProperty("wicketNum", String.valueOf(++w));
                y.addProperty("overs", f.get(2).getAsString());
                for (JsonElement b : rows(in, "batting")) {
                    if (b.getAsJsonArray().get(0).getAsString().equals(f.get(0).getAsString())) {
                        y.addProperty("howzOut", b.getAsJsonArray().get(5).getAsString());
                    }
                }
                fow.add(y);
            }
            JsonObject card = new JsonObject();
            card.add("batsmen", batsmen);
            card.add("bowlers", bowlers);
            card.add("fallOfWickets", fow);
            x.add("scoreCard", card);
            innings.add(x);
        }
        o.add("innings", innings);
        return o;
    }

    /**
     * CricketMatchSummary: each innings with the batsmen at the crease (a live innings) or its top two scorers, the
     * bowlers of its last overs or its top two wicket takers, and its last wicket; the live innings' recent overs.
     */
    private JsonObject summary(JsonObject m) {
        JsonObject o = matchHead(m);
        boolean live = m.get("statusId").getAsInt() == 1;
        o.addProperty("live", live);
        o.addProperty("secondsToRefresh", live ? 30 : 0);
        JsonArray innings = new JsonArray();
        JsonArray recentOvers = new JsonArray();
        JsonArray recentStats = new JsonArray();
        JsonArray all = m.getAsJsonArray("innings");
        for (int i = 0; i < all.size(); i++) {
            JsonObject in = all.get(i).getAsJsonObject();
            boolean current = live && i == all.size() - 1;
            JsonObject x = inningsHead(m, in, i + 1, i == all.size() - 1);
            List<JsonArray> batting = new ArrayList<>();
            for (JsonElement e : rows(in, "batting")) batting.add(e.getAsJsonArray());
            List<JsonArray> shown = new ArrayList<>();
            if (current) {
                for (JsonArray b : batting) if (b.get(5).getAsString().isEmpty()) shown.add(b);
            } else {
                shown.addAll(batting);
                shown.sort((a, b) -> b.get(1).getAsInt() - a.get(1).getAsInt());
                if (shown.size() > 2) shown = shown.subList(0, 2);
            }
            JsonArray batsmen = new JsonArray();
            for (JsonArray b : shown) batsmen.add(batsman(b, batting.indexOf(b) + 1));
            if (current && batsmen.size() > 0) batsmen.get(0).getAsJsonObject().addProperty("striker", true);
            x.add("batsmen", batsmen);

            List<JsonArray> bowling = new ArrayList<>();
            for (JsonElement e : rows(in, "bowling")) bowling.add(e.getAsJsonArray());
            List<JsonArray> bowlersShown = new ArrayList<>();
            JsonArray overs = rows(in, "recentOvers");
            if (current) {
                // the bowlers of the last two overs, the one bowling now first
                for (int k = overs.size() - 1; k >= 0 && bowlersShown.size() < 2; k--) {
                    String name = overs.get(k).getAsJsonArray().get(0).getAsString();
                    for (JsonArray b : bowling) if (b.get(0).getAsString().equals(name) && !bowlersShown.contains(b)) bowlersShown.add(b);
                }
            } else {
                bowlersShown.addAll(bowling);
                bowlersShown.sort((a, b) -> b.get(4).getAsInt() - a.get(4).getAsInt());
                if (bowlersShown.size() > 2) bowlersShown = bowlersShown.subList(0, 2);
            }
            JsonArray bowlers = new JsonArray();
            for (JsonArray b : bowlersShown) bowlers.add(bowler(b, bowling.indexOf(b) + 1));
            if (current && bowlers.size() > 0) bowlers.get(0).getAsJsonObject().addProperty("striker", true);
            x.add("bowlers", bowlers);

            JsonArray fow = rows(in, "fow");
            if (fow.size() > 0) {
                String name = fow.get(fow.size() - 1).getAsJsonArray().get(0).getAsString();
                for (JsonArray b : batting) {
                    if (b.get(0).getAsString().equals(name)) x.add("lastWicket", batsman(b, batting.indexOf(b) + 1));
                }
            }
            innings.add(x);
            if (current) recentOvers(in, recentOvers, recentStats);
        }
        o.add("innings", innings);
        o.add("recentOvers", recentOvers);
        o.add("recentOverStats", recentStats);
        if (m.has("playerOfTheMatch")) {
            JsonObject pom = new JsonObject();
            pom.addProperty("id", "1");
            pom.addProperty("name", str(m, "playerOfTheMatch"));
            pom.addProperty("alias", str(m, "playerOfTheMatch"));
            pom.addProperty("imageUrl", "https://media.example/community/cricket/player.png");
            pom.add("innings", new JsonArray());
            o.add("playerOfTheMatch", pom);
        }
        return o;
    }

    /** Summary_RecentOvers of the live innings, oldest first: the last over is the one in progress. */
    private static void recentOvers(JsonObject in, JsonArray out, JsonArray stats) {
        JsonArray overs = rows(in, "recentOvers");
        int balls = balls(str(in, "overs"));
        int lastOver = balls / 6 + (balls % 6 == 0 ? 0 : 1);
        int runsAfter = in.get("runs").getAsInt();
        int wicketsAfter = in.get("wickets").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (int k = overs.size() - 1; k >= 0; k--) {
            JsonArray ov = overs.get(k).getAsJsonArray();
            String[] marks = ov.get(1).getAsString().split(" ");
            int overNum = lastOver - (overs.size() - 1 - k);
            int runs = 0;
            int wickets = 0;
            JsonArray ballList = new JsonArray();
            for (int j = 0; j < marks.length; j++) {
                boolean wicket = "W".equals(marks[j]);
                int r = wicket ? 0 : Integer.parseInt(marks[j]);
                runs += r;
                if (wicket) wickets++;
                JsonObject b = new JsonObject();
                b.addProperty("over", overNum);
                b.addProperty("ball", j + 1);
                b.addProperty("runs", r);
                b.addProperty("text", marks[j]);
                b.addProperty("comment", ov.get(0).getAsString() + ", " + (wicket ? "out" : r == 0 ? "no run" : r == 1 ? "1 run" : r + " runs"));
                b.addProperty("bowler", ov.get(0).getAsString());
                b.addProperty("isDot", !wicket && r == 0);
                b.addProperty("isFour", r == 4);
                b.addProperty("isSix", r == 6);
                b.addProperty("isWicket", wicket);
                ballList.add(b);
            }
            JsonObject o = new JsonObject();
            o.addProperty("overNum", overNum);
            o.addProperty("bowler", ov.get(0).getAsString());
            o.addProperty("runs", runs);
            o.addProperty("wickets", wickets);
            o.addProperty("extras", 0);
            o.addProperty("stats", ov.get(1).getAsString());
            o.addProperty("currentRuns", runsAfter);
            o.addProperty("currentWickets", wicketsAfter);
            o.addProperty("completed", marks.length == 6);
            o.add("balls", ballList);
            list.add(0, o);
            runsAfter -= runs;
            wicketsAfter -= wickets;
        }
        for (JsonObject o : list) {
            out.add(o);
            stats.add(str(o, "stats"));
        }
    }
}
