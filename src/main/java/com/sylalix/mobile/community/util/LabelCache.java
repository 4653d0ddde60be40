/*
 * Holds app-wide in-memory copies of community lookup data behind one lazily created instance:
 * type id/name pairs, label info, labels grouped by type, genres, categories, follows and several
 * plain lists. Data arrives in three ways. loadCache fills type, label-info, label and follow data
 * from LabelsDatabase on a handler thread. The public setters fill their fields directly. Getters
 * such as getCommunityLabelInfoMap and getAllGenres read the database when their map is empty.
 * Most setters ignore null or empty input, so the previous value survives. Follows from the server
 * are keyed by their id, while locally added follows use a composite key that addFollowing and
 * removeFollowing clear.
 */
package com.sylalix.mobile.community.util;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityLabel;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeInfo;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.community.model.InterestLabel;
import com.sylalix.mobile.community.model.PopularLocationInfo;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.member.Function;
import com.sylalix.mobile.profile.user.Organization;
import com.sylalix.mobile.profile.user.Role;
import com.sylalix.mobile.profile.user.TandC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LabelCache {

    private static final String TAG = "LabelCache";
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static LabelCache mHelper;
    /**
     * Stores both directions in one map, so "1" maps to "country" and "country" maps back to "1".
     */
    private HashMap<String, String> communityTypeInfoMap = new HashMap<>();
    /**
     * Keyed by "languageId~~communityTypeId~~id"; for language 2, type 3 and id 45 the key is
     * "2~~3~~45".
     */
    private HashMap<String, CommunityLabelInfo> communityLabelInfoMap = new HashMap<>();
    /**
     * Labels grouped by community type id; each list keeps the input order of its labels.
     */
    private HashMap<String, List<CommunityLabel>> communityLabelMap = new HashMap<>();
    /**
     * Stays null until setAllLocationsLabelInfoList receives a non-empty list, so the getter can
     * return null.
     */
    private List<CommunityLabel> allLocationsLabelInfoList;
    private List<InterestLabel> allinInterestedIssueLists;
    private TandC termsandConditions;
    /**
     * Starts as an insertion-ordered map, but setFollows can swap in any map, and the
     * null-recovery paths create a plain HashMap with no ordering.
     */
    private Map<String, FollowResponse> follows = new LinkedHashMap<>();
    private List<Organization> allItems = new ArrayList<>();
    private List<Role> roleAllItems = new ArrayList<>();
    private List<CommunityIssuesLabelInfo> bloodAllItems = new ArrayList<>();
    /**
     * Replaced wholesale by setBlockedMemberIds with a HashSet, so the ordering of this initial
     * set is not kept after that call.
     */
    private Set<String> blockedChannelIds =  new LinkedHashSet<>();
    private List<PopularLocationInfo> allPopularLocationsList;
    private List<Function> functions = new ArrayList<>();
    private HashMap<String, GenreObject> allGenres = new HashMap<>();
    private HashMap<String, GenreObject> allCategories = new HashMap<>();

    /**
     * Also read and written through getCellLocationModel and setCellLocationModel.
     */
    public String cellLocationModelData;


    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private LabelCache() {
    }

    // Key used for locally added follows; "0" means no valid key.
    private String getAlternateFollowKey(String communitytypeId, String refId) {
        if (TextUtils.isEmpty(communitytypeId) || TextUtils.isEmpty(refId)) {
            return "0";
        }
        // For type "3" and ref "45" the key is "3" + "000" + "45", giving "300045".
        return communitytypeId.concat("000").concat(refId);
    }

    /**
     * Uses the server-side id as the key; null input gives null, which callers treat as having no
     * key.
     */
    private String getFollowKey(FollowResponse followResponse) {

        if (followResponse != null) {
            return followResponse.getId();
        }
        return null;
    }

    /**
     * The instance is created lazily with no locking, so the first caller from any thread creates
     * it.
     */
    public static LabelCache getInstance() {
        if (mHelper == null) {
            mHelper = new LabelCache();
        }
        return mHelper;
    }

    /**
     * Fills the label maps and the following list from the database on the handler's thread, then
     * calls back there.
     */
    public void loadCache(Handler handler, AsyncServiceWorkCallback callback) {
        // Type info is set before labels and follows, and doneWork runs on the handler's thread
        // only after all four setters have returned.
        handler.post(() -> {
            LabelsDatabase labelsDatabase = LabelsDatabase.getInstance();
            setCommunityTypeInfoList(labelsDatabase.getCommunityTypeInfoList());
            setCommunityLabelInfoList(labelsDatabase.getCommunityLabelsInfoList());
            setCommunityLabelList(labelsDatabase.getCommunityLabelsList());
            setFollowingList(labelsDatabase.getFollowingList(), String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            callback.doneWork();
        });
    }

    /**
     * A null or empty map gives false; otherwise the result depends only on the key being present.
     */
    private boolean isExists(String key) {
        if (follows == null || follows.size() == 0) {
            return false;
        }
        if (follows.containsKey(key)) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the contents only when the new list has items, so null or empty input keeps the
     * earlier list; the elements are copied into a list this cache owns.
     */
    public void setAllLocationsLabelInfoList(List<CommunityLabel> allItems) {
        if (allItems != null && allItems.size() != 0) {
            if (allLocationsLabelInfoList == null) {
                allLocationsLabelInfoList = new ArrayList<>();
            } else {
                allLocationsLabelInfoList.clear();
            }
            allLocationsLabelInfoList.addAll(allItems);
        }
    }

    /**
     * Follows the same rule as setAllLocationsLabelInfoList: only non-empty input replaces the
     * contents.
     */
    public void setAllinInterestedIssueLists(List<InterestLabel> allItems) {
        if (allItems != null && allItems.size() != 0) {
            if (allinInterestedIssueLists == null) {
                allinInterestedIssueLists = new ArrayList<>();
            } else {
                allinInterestedIssueLists.clear();
            }
            allinInterestedIssueLists.addAll(allItems);
        }
    }

    /**
     * Fills allItems under the same non-empty rule; the getter named for organizations returns
     * this list.
     */
    public void setAllOrganizationLabelInfoList(List<Organization> allItems) {
        if (allItems != null && allItems.size() != 0) {
            if (this.allItems == null) {
                this.allItems = new ArrayList<>();
            } else {
                this.allItems.clear();
            }
            this.allItems.addAll(allItems);
        }
    }

    /**
     * Follows the same rule: only non-empty input replaces the contents.
     */
    public void setAllPopularLocationsList(List<PopularLocationInfo> allPopularLocationsList) {
        if (allPopularLocationsList != null && allPopularLocationsList.size() != 0) {
            if (this.allPopularLocationsList == null) {
                this.allPopularLocationsList = new ArrayList<>();
            } else {
                this.allPopularLocationsList.clear();
            }
            this.allPopularLocationsList.addAll(allPopularLocationsList);
        }
    }

    /**
     * Follows the same rule: only non-empty input replaces the contents.
     */
    public void setAllROleLabelInfoList(List<Role> roleAllItems) {
        if (roleAllItems != null && roleAllItems.size() != 0) {
            if (this.roleAllItems == null) {
                this.roleAllItems = new ArrayList<>();
            } else {
                this.roleAllItems.clear();
            }
            this.roleAllItems.addAll(roleAllItems);
        }
    }

    /**
     * Follows the same rule: only non-empty input replaces the contents.
     */
    public void setAllBloodeLabelInfoList(List<CommunityIssuesLabelInfo> bloodAllItems) {
        if (bloodAllItems != null && bloodAllItems.size() != 0) {
            if (this.bloodAllItems == null) {
                this.bloodAllItems = new ArrayList<>();
            } else {
                this.bloodAllItems.clear();
            }
            this.bloodAllItems.addAll(bloodAllItems);
        }
    }

    /**
     * Returns the cache's own list, so changes a caller makes alter the cache.
     */
    public List<CommunityIssuesLabelInfo> getBloodAllItemsList() {
        return bloodAllItems;
    }

    /**
     * Empty input returns early and keeps the old map; any other input rebuilds the map from
     * scratch.
     */
    public void setCommunityLabelInfoList(List<CommunityLabelInfo> commuityLabelsInfoList) {
        if (CollectionUtils.isEmpty(commuityLabelsInfoList)) {
            return;
        }
        if (this.communityLabelInfoMap == null) {
            this.communityLabelInfoMap = new HashMap<>();
        }
        else
        {
            this.communityLabelInfoMap.clear();
        }
        for(CommunityLabelInfo labelInfo: commuityLabelsInfoList)
        {
            String key = labelInfo.getLanguageId()+"~~"+ labelInfo.getCommunityTypeId() +"~~"+labelInfo.getId();
            CommunityLabelInfo communityLabelInfo = this.communityLabelInfoMap.get(key);
            // For duplicate keys a stored entry is replaced only while it lacks an image URL.
            // Given A with no image, then B and C with images, A is replaced by B and C is
            // skipped, so B stays.
            if(communityLabelInfo == null || TextUtils.isEmpty(communityLabelInfo.getImageUrl()))
            {
                this.communityLabelInfoMap.put(key, labelInfo);
            }
        }
    }

    /**
     * Groups labels by community type id. Null elements are skipped, and an exception is only
     * printed, which can leave the map partly filled.
     */
    public void setCommunityLabelList(List<CommunityLabel> communityLabelList) {
        if (CollectionUtils.isEmpty(communityLabelList)) {
            return;
        }
        try {
            if (this.communityLabelMap == null) {
                this.communityLabelMap = new HashMap<>();
            } else {
                this.communityLabelMap.clear();
            }
            for (CommunityLabel communitylabel : communityLabelList) {
                if (communitylabel != null) {
                    List<CommunityLabel> commuLabelList = null;
                    // The first label of a type starts a new list, and later labels of that type
                    // append to it.
                    if (this.communityLabelMap.get(communitylabel.getCommunityTypeId()) != null) {
                        commuLabelList = this.communityLabelMap.get(communitylabel.getCommunityTypeId());
                    } else {
                        commuLabelList = new ArrayList<CommunityLabel>();
                    }
                    if (commuLabelList != null) {
                        commuLabelList.add(communitylabel);
                    }
                    // Putting an existing list again under the same key leaves the map unchanged.
                    this.communityLabelMap.put(communitylabel.getCommunityTypeId(), commuLabelList);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCommunityTypeInfoList(List<CommunityTypeInfo> communityTypeInfos) {
        if (CollectionUtils.isEmpty(communityTypeInfos)) {
            // When the database gives nothing, sixteen built-in types are used, so the map is
            // never left empty.
            communityTypeInfos = new ArrayList<>();
            CommunityTypeInfo info = new CommunityTypeInfo("1", "country");
            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("2", "state");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("3", "genre");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("4", "channel");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("5", "language");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("6", "group");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("7", "question");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("8", "answer");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("9", "member");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("10", "district");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("11", "mandal");
            communityTypeInfos.add(info);


            info = new CommunityTypeInfo("12", "city");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("13", "level2-genre");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("14", "topic");

            communityTypeInfos.add(info);
            info = new CommunityTypeInfo("15", "keyword");
            communityTypeInfos.add(info);

            info = new CommunityTypeInfo("39", "current_affiars");
            communityTypeInfos.add(info);


        }
        if (this.communityTypeInfoMap == null) {
            this.communityTypeInfoMap = new HashMap<>();
        } else {
            this.communityTypeInfoMap.clear();
        }
        // Each type is written under both its id and its name so that one map answers lookups both
        // ways.
        for (CommunityTypeInfo info : communityTypeInfos) {
            this.communityTypeInfoMap.put(info.getId(), info.getName());
            this.communityTypeInfoMap.put(info.getName(), info.getId());
        }
    }

    public void setTermsandConditions(TandC termsandConditions) {
        this.termsandConditions = termsandConditions;
    }


    /**
     * Builds a FollowResponse from the label with the composite key as its id, so it can later be
     * found and removed by type and ref id alone.
     */
    public void addAlternateFollowing(CommunityLabelInfo labelInfo) {
        if (follows == null) {
            follows = new HashMap<String, FollowResponse>();
        }

        String key = getAlternateFollowKey(labelInfo.getCommunityTypeId(), labelInfo.getId());
        if (key != null && !"0".equals(key)) {
            FollowResponse response = new FollowResponse();
            response.setId(key);
            response.setCommunityTypeId(labelInfo.getCommunityTypeId());
            response.setRefIds(labelInfo.getId());
            response.setName(labelInfo.getName());
            response.setImageUrl(labelInfo.getImageUrl());
            // The member id comes from AppContext at the time of the call, not from the label.
            response.setMemberId(AppContext.getMemberId());

            follows.put(key, response);
        }
    }

    public void addFollowing(FollowResponse followResponse) {
        // Follows with community type "0" are never stored.
        if ("0".equals(followResponse.getCommunityTypeId())) {
            return;
        }
        if (follows == null) {
            follows = new HashMap<>();
        }
        // Drops any locally added entry for the same type and ref, so the server entry takes its
        // place rather than duplicating it.
        removeAlternateFollow(followResponse.getCommunityTypeId(), followResponse.getRefIds());
        String key = getFollowKey(followResponse);
        // An existing key is not overwritten, so the first response stored under an id is kept.
        if (key != null && !isExists(key)) {
            follows.put(key, followResponse);
        }
    }

    /**
     * After clearing, the next getAllGenres call reloads genres from the database.
     */
    public void clearAllGenres() {
        if (this.allGenres != null) {
            this.allGenres.clear();
        }
    }

    /**
     * Loads from the database only when the map is empty. If the database also returns nothing,
     * the empty map is returned.
     */
    public HashMap<String, GenreObject> getAllCategories() {
        if (allCategories == null || allCategories.size() == 0) {
            List<GenreObject> allCategories = LabelsDatabase.getInstance().getAllCategories(null);
            if (!CollectionUtils.isEmpty(allCategories)) {
                setAllCategories(allCategories);
            }
        }
        return this.allCategories;
    }

    /**
     * Returns a new list in the map's iteration order; the list is separate from the map, but the
     * FollowResponse objects are shared.
     */
    public List<FollowResponse> getAllFollowingList() {
        List<FollowResponse> items = new ArrayList<>();

        String[] keys = new String[follows.size()];
        keys = follows.keySet().toArray(keys);
        for (String key : keys) {
            FollowResponse response = follows.get(key);
            items.add(response);
        }
        return items;
    }

    /**
     * Loads lazily in the same way as getAllCategories.
     */
    public HashMap<String, GenreObject> getAllGenres() {
        if (allGenres == null || allGenres.size() == 0) {
            List<GenreObject> allGenres = LabelsDatabase.getInstance().getAllGenres();
            if (!CollectionUtils.isEmpty(allGenres)) {
                setAllGenres(allGenres);
            }
        }
        return allGenres;
    }

    public List<CommunityLabel> getAllLocationsLabelInfoList() {
        return allLocationsLabelInfoList;
    }

    public List<Organization> getAllOrgnaizationList() {
        return allItems;
    }

    public List<Role> getAllRoleList() {
        return roleAllItems;
    }

    public List<InterestLabel> getAllinInterestedIssueLists() {
        return allinInterestedIssueLists;
    }

    /**
     * Returns the live set, so changes a caller makes alter the cache.
     */
    public Set<String> getBlockedMemberIds() {
        return blockedChannelIds;
    }


    public String getCellLocationModel() {
        return cellLocationModelData;
    }

    /**
     * Reloads from the database only when the map is empty; an empty database result leaves the
     * empty map as it is.
     */
    public HashMap<String, CommunityLabelInfo> getCommunityLabelInfoMap() {
        if (this.communityLabelInfoMap == null || communityLabelInfoMap.isEmpty()) {

            List<CommunityLabelInfo> commuityLabelsInfoList = LabelsDatabase.getInstance().getCommunityLabelsInfoList();
            if(!CollectionUtils.isEmpty(commuityLabelsInfoList))
            {
                setCommunityLabelInfoList(commuityLabelsInfoList);
            }
        }
        return communityLabelInfoMap;
    }

    public HashMap<String, List<CommunityLabel>> getCommunityLabelMap() {
        if (this.communityLabelMap == null || communityLabelMap.isEmpty()) {
            List<CommunityLabel> communityLabelsList = LabelsDatabase.getInstance().getCommunityLabelsList();
            if (communityLabelsList != null && communityLabelsList.size() > 0) {
                setCommunityLabelList(communityLabelsList);
            }
        }
        return communityLabelMap;
    }

    /**
     * Always refills an empty map, and setCommunityTypeInfoList substitutes defaults for empty
     * input, so the map returned is not empty.
     */
    public HashMap<String, String> getCommunityTypeInfoMap() {
        if (this.communityTypeInfoMap == null || communityTypeInfoMap.isEmpty()) {
            setCommunityTypeInfoList(LabelsDatabase.getInstance().getCommunityTypeInfoList());
        }
        return communityTypeInfoMap;
    }

    /**
     * Returns the live map rather than a copy.
     */
    public Map<String, FollowResponse> getFollows() {
        return follows;
    }

    public List<Function> getFunctions() {
        return functions;
    }

    public TandC getTermsandConditions() {
        return termsandConditions;
    }

    /**
     * Keys from empty ids are "0" and are skipped rather than removed.
     */
    public void removeAlternateFollow(String communitytypeId, String refIds) {
        String key = getAlternateFollowKey(communitytypeId, refIds);

        if ("0".equals(key)) {
            return;
        }

        follows.remove(key);
    }

    /**
     * Removes both the composite-key entry and the server-id entry, so the follow is gone in
     * either form; each step runs only when its ids are non-empty.
     */
    public void removeFollowing(String id, String refIds, String communitytypeId) {
        if (follows == null || follows.isEmpty()) {
            return;
        }
        if (!TextUtils.isEmpty(communitytypeId) && !TextUtils.isEmpty(refIds)) {
            removeAlternateFollow(communitytypeId, refIds);
        }
        if (!TextUtils.isEmpty(id)) {
            follows.remove(id);
        }
    }

    /**
     * Keyed by genre id with the same rule as the label info: a duplicate replaces the stored
     * entry only while that entry has no image URL.
     */
    public void setAllCategories(List<GenreObject> allCategories) {
        if (CollectionUtils.isEmpty(allCategories)) {
            return;
        }
        if (this.allCategories == null) {
            this.allCategories = new HashMap<>();
        } else {
            this.allCategories.clear();
        }
        for (GenreObject genre : allCategories) {
            String key = genre.getId();
            GenreObject genreObject = this.allCategories.get(key);
            if (genreObject == null || TextUtils.isEmpty(genreObject.getImageUrl())) {
                this.allCategories.put(key, genre);

            }
        }
    }

    /**
     * Same keying and first-with-image rule as setAllCategories; empty input keeps the old map.
     */
    public void setAllGenres(List<GenreObject> allGenres) {
        if (CollectionUtils.isEmpty(allGenres)) {
            return;
        }
        if (this.allGenres == null) {
            this.allGenres = new HashMap<>();
        } else {
            this.allGenres.clear();
        }
        for (GenreObject genre : allGenres) {
            String key = genre.getId();
            GenreObject genreObject = this.allGenres.get(key);
            if (genreObject == null || TextUtils.isEmpty(genreObject.getImageUrl())) {
                this.allGenres.put(key, genre);

            }
        }
    }

    /**
     * Replaces the set with a new HashSet copy of the list, so duplicate ids collapse to one.
     */
    public void setBlockedMemberIds(List<String> blockedChannelIds) {
        this.blockedChannelIds = new HashSet<String>(blockedChannelIds);
    }

    public void setCellLocationModel(String cellLocationModelData) {
        this.cellLocationModelData = cellLocationModelData;
    }

    /**
     * Null input leaves the follows untouched, while an empty list clears them. Type "0" and null
     * ids are skipped, and a later duplicate id overwrites an earlier one, unlike addFollowing,
     * which keeps the first.
     */
    public void setFollowingList(List<FollowResponse> list, String key) {

        if (list == null) return;

        if (follows == null) {
            follows = new HashMap<>();
        } else {
            follows.clear();
        }
        for (FollowResponse followResponse : list) {
            if ("0".equals(followResponse.getCommunityTypeId())) {
                continue;
            }
            key = getFollowKey(followResponse);
            if (key != null) {
                follows.put(key, followResponse);
            }
        }
    }


    /**
     * Stores the given map itself, so the caller and this cache share the same object.
     */
    public void setFollows(Map<String, FollowResponse> follows) {
        this.follows = follows;
    }

    /**
     * Non-empty input replaces the contents; null or empty input keeps the current list.
     */
    public void setFunctions(List<Function> functionList) {
        if (CollectionUtils.isEmpty(functionList)) {
            return;
        }
        if (functions == null) {
            functions = new ArrayList<>();
        } else {
            functions.clear();
        }
        functions.addAll(functionList);
    }

}
