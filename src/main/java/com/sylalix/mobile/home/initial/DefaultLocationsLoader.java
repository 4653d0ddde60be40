/*
 * Reads a bundled JSON array of location records into CommunityLocation objects and filters lists
 * of them. loadAsync posts loadSynchronously onto AppContext's ioThread. That method parses the
 * resource through load, which streams the array with readLocationList and readLocation. It then
 * replaces the community locations in LabelsDatabase and reports the list, or the exception, to
 * the Callback through the main-thread handler. The three filter methods take an already-loaded
 * list and return a new list of matching entries, sorted by ascending orderSeqNum.
 */
package com.sylalix.mobile.home.initial;

import android.content.Context;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.dao.LabelsDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DefaultLocationsLoader {
    /**
     * Receives the outcome of loadAsync. Both methods are invoked on the main thread, because
     * loadSynchronously posts them through mainThreadHandler.
     */
    interface Callback{
        void onLocationReadSuccess(List<CommunityLocation> locations);
        void onLocationReadFailure(Exception e);
    }

    /**
     * Runs on the IO thread. The resource is parsed before the database is touched, and the
     * existing community locations are removed before the parsed list is saved. An exception
     * thrown by the database calls is printed and then reported through onLocationReadFailure.
     */
    private void loadSynchronously(Context context, Callback callback){
        try {
            List<CommunityLocation> locations = load(context);
            LabelsDatabase.getInstance().removeAllCommuntiyLocations();
            LabelsDatabase.getInstance().saveAllCommuntiyLocations(locations);
            // The lambda captures the local list, and posting it to mainThreadHandler moves the
            // callback from the IO thread onto the UI thread.
            AppContext.getInstance().mainThreadHandler.post(() -> callback.onLocationReadSuccess(locations));
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().mainThreadHandler.post(() -> callback.onLocationReadFailure(e));
        }
    }

    /**
     * Opens the raw resource all_locations and decodes it as UTF-8. Any exception during parsing
     * is printed and swallowed, so this method returns null rather than throwing, and a caller has
     * to allow for a null list.
     */
    public List<CommunityLocation> load(Context context) {
        InputStream is = context.getResources().openRawResource(R.raw.all_locations);
        JsonReader jsonReader = null;
        try {
            jsonReader = new JsonReader(new InputStreamReader(is, "UTF-8"));
            List<CommunityLocation> locations = readLocationList(jsonReader);
            return locations;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success path and the failure path. A failure to close is only
            // printed and does not change the returned value.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // jsonReader stays null if the InputStreamReader constructor threw, so the reader is
            // closed only when it was actually created.
            if(jsonReader!=null) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Builds one CommunityLocation from one JSON object. Keys whose value is JSON null are
     * consumed and leave that field at its default. Unknown keys are passed over with skipValue,
     * so the reader stays positioned on the next name. Gson's nextString also accepts number
     * tokens and returns their text, so numeric ids, coordinates or a numeric radius are stored as
     * strings.
     */
    private CommunityLocation readLocation(JsonReader reader) throws IOException {
        CommunityLocation communityLocation = new CommunityLocation();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null has to be consumed here, because nextString, nextBoolean or nextInt would
            // throw IllegalStateException on a NULL token, and that would make the whole load
            // return null.
            if(reader.peek() == JsonToken.NULL){
                reader.nextNull();
                continue;
            }
            switch (name) {
                case "id":
                    communityLocation.setId(reader.nextString());
                    break;
                case "communityTypeId":
                    communityLocation.setCommunityTypeId(reader.nextString());
                    break;
                case "name":
                    communityLocation.setName(reader.nextString());
                    break;
                case "englishName":
                    communityLocation.setEnglishName(reader.nextString());
                    break;
                case "longitude":
                    communityLocation.setLongitude(reader.nextString());
                    break;
                case "latitude":
                    communityLocation.setLatitude(reader.nextString());
                    break;
                case "parentCommunityTypeId":
                    communityLocation.setParentCommunityTypeId(reader.nextString());
                    break;
                case "languageId":
                    communityLocation.setLanguageId(reader.nextString());
                    break;
                case "imageUrl":
                    communityLocation.setImageUrl(reader.nextString());
                    break;
                case "stateId":
                    communityLocation.setStateId(reader.nextString());
                    break;
                case "stateName":
                    communityLocation.setStateName(reader.nextString());
                    break;
                case "districtId":
                    communityLocation.setDistrictId(reader.nextString());
                    break;
                case "districtName":
                    communityLocation.setDistrictName(reader.nextString());
                    break;
                case "constituencyId":
                    communityLocation.setConstituencyId(reader.nextString());
                    break;
                case "constituencyName":
                    communityLocation.setConstituencyName(reader.nextString());
                    break;
                case "mandalId":
                    communityLocation.setMandalId(reader.nextString());
                    break;
                case "mandalName":
                    communityLocation.setMandalName(reader.nextString());
                    break;
                case "radius":
                    communityLocation.setRadius(reader.nextString());
                    break;
                case "homeTabId":
                    communityLocation.setHomeTabId(reader.nextString());
                    break;
                case "message":
                    communityLocation.setMessage(reader.nextString());
                    break;
                case "constituencyLocation":
                    // This key needs a JSON boolean token. A quoted value such as "true" makes
                    // nextBoolean throw, and the whole load then fails.
                    communityLocation.setConstituencyLocation(reader.nextBoolean());
                    break;
                case "imageUrlMedium":
                    communityLocation.setImageUrlMedium(reader.nextString());
                    break;
                case "imageUrlLarge":
                    communityLocation.setImageUrlLarge(reader.nextString());
                    break;
                case "orderSeqNum":
                    // nextInt takes an integer number or a numeric string, so both 5 and "5" give
                    // 5. A fractional value such as 5.5 throws NumberFormatException.
                    communityLocation.setOrderSeqNum(reader.nextInt());
                    break;
                case "badgeId":
                    communityLocation.setBadgeId(reader.nextString());
                    break;
                case "skipTalukaSelection":
                    // Like constituencyLocation, this key must hold a real JSON boolean.
                    communityLocation.setSkipTalukaSelection(reader.nextBoolean());
                    break;
                default:
                    reader.skipValue();

            }
        }
        reader.endObject();
        return communityLocation;
    }

    /**
     * The resource must start with a JSON array. Each element is parsed by readLocation in file
     * order, and an empty array gives an empty list.
     */
    private List<CommunityLocation> readLocationList(JsonReader reader) throws IOException {
        List<CommunityLocation> communities = new ArrayList();

        reader.beginArray();
        while (reader.hasNext()) {
            communities.add(readLocation(reader));
        }
        reader.endArray();
        return communities;
    }

    /**
     * Keeps entries whose communityTypeId equals "2". A null input gives an empty list. Every
     * entry must have a non-null communityTypeId, because equals is called on it.
     */
    public List<CommunityLocation> filterStates(List<CommunityLocation> locations) {
        List<CommunityLocation> predicate = new ArrayList<>();
        if (locations != null) {
            for (CommunityLocation location:locations) {
                if (location.getCommunityTypeId().equals("2")) {
                    predicate.add(location);
                }
            }

            // The comparator returns the difference of the two orderSeqNum values. For 3 and 7 it
            // returns -4, so the 3 sorts first. Collections.sort is stable, so entries with equal
            // numbers keep their list order.
            Collections.sort(predicate, new Comparator<CommunityLocation>() {
                public int compare(CommunityLocation obj1, CommunityLocation obj2) {
                    // ## Ascending order
                    return obj1.getOrderSeqNum() - obj2.getOrderSeqNum();  // To compare integer values

                }
            });
        }
        return predicate;
    }

    /**
     * Keeps entries with communityTypeId "10" whose stateId equals the argument, sorted like
     * filterStates. Here locations must not be null, and each entry of that type must carry a
     * non-null stateId.
     */
    public List<CommunityLocation> filterDistricts(List<CommunityLocation> locations, String stateId) {
        List<CommunityLocation> predicate = new ArrayList<>();
        for (CommunityLocation location:locations) {
            if (location.getCommunityTypeId().equals("10") && location.getStateId().equals(stateId)) {
                predicate.add(location);
            }
        }

        Collections.sort(predicate, new Comparator<CommunityLocation>() {
            public int compare(CommunityLocation obj1, CommunityLocation obj2) {
                // ## Ascending order
                return obj1.getOrderSeqNum() - obj2.getOrderSeqNum();  // To compare integer values

            }
        });
        return predicate;
    }

    /**
     * Keeps entries with communityTypeId "11" whose districtId equals the argument, in ascending
     * orderSeqNum order. locations must not be null, and each matching-type entry needs a non-null
     * districtId.
     */
    public List<CommunityLocation> filterTaluk(List<CommunityLocation> locations, String districtId) {
        List<CommunityLocation> predicate = new ArrayList<>();
        for (CommunityLocation location:locations) {
            if (location.getCommunityTypeId().equals("11") && location.getDistrictId().equals(districtId)) {
                predicate.add(location);
            }
        }

        Collections.sort(predicate, new Comparator<CommunityLocation>() {
            public int compare(CommunityLocation obj1, CommunityLocation obj2) {
                // ## Ascending order
                return obj1.getOrderSeqNum() - obj2.getOrderSeqNum();  // To compare integer values

            }
        });
        return predicate;
    }

    /**
     * Returns at once. The parsing and saving run later on the shared ioThread, and the result
     * arrives through Callback on the main thread.
     */
    public void loadAsync(Context context, Callback callback){
        AppContext.getInstance().ioThread.post(()->loadSynchronously(context, callback));
    }
}
