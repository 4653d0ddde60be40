// Stand-in for the app's REST backend: the in-house ad engine's server (handshake, ads, campaign limits and beacons), answered from the seed's adEngine and adCampaign sections.
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class Ads {

    private final Store s;

    private Ads(Store s) {
        this.s = s;
    }

    static void register(Routes rt, Store s) {
        Ads a = new Ads(s);
        rt.on(a::handshake, "ads/handshake");
        rt.on(a::ads, "ads/ads");
        rt.on(a::campaigns, "ads/campaigns");
        rt.on(a::legacyList, "ads/list");
        rt.on(a::beacon, "ads/track");
        rt.on(r -> {
            s.event("adFeedback", r.json != null ? r.json : new JsonPrimitive(r.body));
            return Routes.ack(1);
        }, "ads/feedback");
    }

    private JsonObject engine() {
        return s.seed.has("adEngine") ? s.seed.getAsJsonObject("adEngine") : new JsonObject();
    }

    private List<JsonObject> campaigns() {
        List<JsonObject> out = new ArrayList<>();
        JsonElement c = s.seed.get("adCampaign");
        if (c != null && c.isJsonObject()) out.add(c.getAsJsonObject());
        return out;
    }

    private static int num(JsonObject o, String name, int otherwise) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
    }

    /** The address the app called, so that the addresses handed out reach this server under the same host. */
    private static String base(BackendServer.Request r) {
        return "https://" + (r.host == null ? "prod-ads.example" : r.host.replaceAll(":.*", "")) + "/api/v1/";
    }

    /** The seed's settings of the zone (where its ads stand in a list). */
    private JsonObject placement(String zone) {
        for (JsonElement z : engine().getAsJsonArray("placements")) {
            if (zone.equals(str(z.getAsJsonObject(), "zone"))) return z.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** A placement's zone name as the engine asks for it (seed HOME_PGI is zone home-pgi). */
    private static String zone(String placement) {
        return placement.toLowerCase().replace('_', '-').replace("card-embedded", "full-card");
    }

    /** The engine config: one entry a placement (position, cache and time settings), campaign sync and the report menu. */
    private Object handshake(BackendServer.Request r) {
        JsonObject e = engine();
        JsonObject data = new JsonObject();
        data.addProperty("version", str(e, "version"));
        data.addProperty("advertisementUrl", base(r) + "ads");
        data.addProperty("campaignSyncFgIntervalInMinutes", str(e, "campaignSyncFgIntervalInMinutes"));
        data.addProperty("campaignSyncBgIntervalInMinutes", str(e, "campaignSyncBgIntervalInMinutes"));
        data.addProperty("fetchCampaignDataUrl", base(r) + "campaigns");
        JsonObject placements = new JsonObject();
        for (JsonElement z : e.getAsJsonArray("placements")) {
            JsonObject zone = z.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("identifier", str(zone, "zone"));
            p.addProperty("enable", true);
            JsonObject distancing = new JsonObject();
            distancing.addProperty("startIndex", num(zone, "startIndex", 0));
            distancing.addProperty("minDistance", num(zone, "minDistance", 0));
            p.add("distancingConfig", distancing);
            JsonObject cache = new JsonObject();
            cache.addProperty("minCacheCount", num(e, "minCacheCount", 0));
            cache.addProperty("cacheTTLInSeconds", num(e, "cacheTTLInSeconds", 0));
            p.add("cacheConfig", cache);
            p.addProperty("reRenderAds", true);
            JsonObject access = new JsonObject();
            access.addProperty("start", 1);
            access.addProperty("min", 1);
            p.add("accessDistancingConfig", access);
            // when (seconds into a video) a zone's band ads show, how long and how many: the seed's, where it has them
            if (zone.has("timeDistancingConfig")) p.add("timeDistancingConfig", zone.get("timeDistancingConfig").deepCopy());
            placements.add(str(zone, "zone"), p);
        }
        data.add("placementConfig", placements);
        JsonObject menu = new JsonObject();
        menu.addProperty("title", str(e, "reportTitle"));
        menu.addProperty("url", base(r) + "feedback");
        JsonArray options = new JsonArray();
        for (JsonElement o : e.getAsJsonArray("reportReasons")) {
            JsonObject reason = o.getAsJsonObject();
            JsonObject option = new JsonObject();
            option.addProperty("id", str(reason, "id"));
            // the data the app sends back on a tap: a JSON object's text, which the app parses
            JsonObject sent = new JsonObject();
            sent.addProperty("reason", str(reason, "id"));
            option.addProperty("dataToSend", sent.toString());
            JsonObject label = new JsonObject();
            label.addProperty("en", str(reason, "label"));
            option.add("labels", label);
            JsonObject thanks = new JsonObject();
            thanks.addProperty("en", str(e, "reportThanks"));
            option.add("thankYouMessage", thanks);
            option.addProperty("collapseOnSubmit", true);
            option.addProperty("showWebForm", false);
            options.add(option);
        }
        menu.add("options", options);
        data.add("reportAdsMenu", menu);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", data);
        return o;
    }

    private JsonObject beacons(BackendServer.Request r, String instanceId, String campaignId) {
        JsonObject b = new JsonObject();
        for (String kind : new String[]{"request", "responded", "inflated", "impression", "click", "lpTimeSpent", "error"}) {
            JsonArray urls = new JsonArray();
            urls.add(base(r) + "track/" + kind + "?ad=" + instanceId + "&campaign=" + campaignId);
            JsonObject beacon = new JsonObject();
            beacon.add("internal", urls);
            b.add(kind, beacon);
        }
        return b;
    }

    /** The campaigns' image ads for the asked zone, each a new instance with its beacons and limits. */
    private Object ads(BackendServer.Request r) {
        JsonObject e = engine();
        String zone = r.p("zone", "placement");
        JsonArray out = new JsonArray();
        for (JsonObject c : campaigns()) {
            for (JsonElement p : c.getAsJsonArray("placements")) {
                String z = zone(p.getAsString());
                if (zone != null && !zone.equals(z)) continue;
                String campaignId = str(c, "id");
                String instanceId = campaignId + "-" + z + "-" + s.newId();
                JsonObject ad = new JsonObject();
                ad.addProperty("id", instanceId);
                ad.addProperty("bannerId", campaignId);
                ad.addProperty("campaignId", campaignId);
                ad.addProperty("placement", z);
                ad.addProperty("type", "IMAGE");
                JsonObject at = placement(z);
                ad.addProperty("startIndex", num(at, "startIndex", 0));
                ad.addProperty("minDistance", num(at, "minDistance", 0));
                JsonObject cap = new JsonObject();
                cap.addProperty("cap", num(e, "impressionCap", 0));
                cap.addProperty("resetTime", num(e, "capResetTimeInSeconds", 0));
                ad.add("impFcap", cap);
                JsonObject size = new JsonObject();
                size.addProperty("width", num(c, "imageWidth", 0));
                size.addProperty("height", num(c, "imageHeight", 0));
                ad.add("size", size);
                JsonObject content = new JsonObject();
                JsonObject image = size.deepCopy();
                image.addProperty("url", str(c, "imageUrl"));
                content.add("image", image);
                JsonObject cta = new JsonObject();
                cta.addProperty("data", str(c, "ctaText"));
                cta.addProperty("url", str(c, "clickUrl"));
                content.add("cta", cta);
                for (String k : new String[]{"title", "description"}) {
                    JsonObject label = new JsonObject();
                    label.addProperty("data", str(c, k));
                    content.add(k, label);
                }
                JsonObject brand = new JsonObject();
                brand.addProperty("data", str(c, "advertiser"));
                content.add("brand", brand);
                ad.add("content", content);
                JsonObject feedback = new JsonObject();
                feedback.addProperty("feedbackUrl", base(r) + "feedback");
                JsonObject label = new JsonObject();
                label.addProperty("data", str(e, "adLabel"));
                feedback.add("label", label);
                ad.add("adFeedback", feedback);
                ad.add("beacons", beacons(r, instanceId, campaignId));
                if (at.has("network")) {
                    // the zone is offered to an ad network first; the campaign's image is its fallback
                    String networkId = campaignId + "-" + z + "-" + s.newId();
                    JsonObject network = new JsonObject();
                    network.addProperty("id", networkId);
                    network.addProperty("bannerId", campaignId);
                    network.addProperty("campaignId", campaignId);
                    network.addProperty("placement", z);
                    network.addProperty("type", "SDK");
                    JsonObject source = new JsonObject();
                    source.add("network", at.getAsJsonObject("network").deepCopy());
                    network.add("content", source);
                    network.add("impFcap", cap.deepCopy());
                    network.add("beacons", beacons(r, networkId, campaignId));
                    network.add("fallback", ad);
                    ad = network;
                }
                out.add(ad);
            }
        }
        s.event("ads", r.obj());
        return out;
    }

    /** The older ad buffer's batch (/ads/list/batch/N): the campaigns as its native ads, one batch only. */
    private Object legacyList(BackendServer.Request r) {
        JsonArray list = new JsonArray();
        if (r.batch == null || "0".equals(r.batch)) {
            int rank = 0;
            for (JsonObject c : campaigns()) {
                JsonObject ad = new JsonObject();
                ad.addProperty("id", str(c, "id"));
                ad.addProperty("title", str(c, "title"));
                ad.addProperty("subtitle", str(c, "description"));
                ad.addProperty("link", str(c, "clickUrl"));
                ad.addProperty("buttonName", str(c, "ctaText"));
                ad.addProperty("brandingLine", str(c, "advertiser"));
                ad.addProperty("imageUrlLarge", str(c, "imageUrl"));
                ad.addProperty("imageUrlSmall", str(c, "imageUrl"));
                JsonArray urls = new JsonArray();
                urls.add(str(c, "imageUrl"));
                ad.add("imageUrlLargeList", urls);
                ad.add("imageUrlSmallList", urls.deepCopy());
                JsonObject image = new JsonObject();
                image.addProperty("imageId", str(c, "id"));
                image.addProperty("imageUrl", str(c, "imageUrl"));
                image.addProperty("title", str(c, "title"));
                image.addProperty("link", str(c, "clickUrl"));
                JsonArray images = new JsonArray();
                images.add(image);
                ad.add("images", images);
                ad.addProperty("rank", ++rank);
                list.add(ad);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("nextBatchId", list.size() == 0 ? null : "1");
        return o;
    }

    /** Each campaign's impression cap and its reset time, keyed by campaign id. */
    private Object campaigns(BackendServer.Request r) {
        JsonObject e = engine();
        JsonObject byId = new JsonObject();
        for (JsonObject c : campaigns()) {
            JsonObject limits = new JsonObject();
            limits.addProperty("cap", num(e, "impressionCap", 0));
            limits.addProperty("resetTime", num(e, "capResetTimeInSeconds", 0));
            JsonObject entry = new JsonObject();
            entry.add("fcData", limits);
            byId.add(str(c, "id"), entry);
        }
        JsonObject data = new JsonObject();
        data.add("campaigns", byId);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", data);
        return o;
    }

    /** A beacon (impression, click, ...): kept as an "adBeacon" event with its kind, ad and campaign. */
    private Object beacon(BackendServer.Request r) {
        JsonObject ev = new JsonObject();
        ev.addProperty("beacon", r.key.substring(r.key.lastIndexOf('/') + 1));
        ev.addProperty("ad", r.p("ad"));
        ev.addProperty("campaign", r.p("campaign"));
        if (r.json != null) ev.add("payload", r.json);
        else if (!r.body.isEmpty()) ev.add("payload", new JsonPrimitive(r.body));
        s.event("adBeacon", ev);
        System.out.println("backend: ad beacon " + str(ev, "beacon") + " for " + str(ev, "ad"));
        return Routes.ack(1);
    }
}
