/*
 * Static helpers that answer questions about community labels, community types, follows and
 * blocked members by reading the shared LabelCache singleton, so each result reflects whatever the
 * cache holds at call time. Label details live in one map keyed "languageId~~communityTypeId~~id",
 * and getCommunityLabel(String, String) resolves that key with an English ("1") fallback; most
 * list and grouping methods turn raw CommunityLabel rows into CommunityLabelInfo through it. Type
 * ids and enum names are translated through the cache's type-info map in both directions, with
 * hard-coded ids used when the map has no entry. Follow checks scan the cached following list, and
 * getAllFollowingMap and getIssueNameForId also read LabelsDatabase.
 */
package com.sylalix.mobile.community.util;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appdb.SqlCallback;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityLabel;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; blocked members, follows, type mappings and label details all belong
 * to LabelCache.
 */
public class LabelHelper {

    private static final String TAG = "LabelHelper";

    private LabelHelper() {
        //Helper class should not be instantiated
    }

    /**
     * Adds the id to the cache's blocked-member collection, which isMemberBlocked reads and
     * unblockChannel removes from; null or empty ids are ignored.
     */
    public static void blockChannel(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        getLabelCache().getBlockedMemberIds().add(channelId);
    }

    public static List<CommunityLabelInfo> getAllChannels() {
        return getCommunityLabelInfosList(CommunityTypeEnum.CHANNEL);
    }

    /**
     * Collects followed labels into an insertion-ordered map keyed "refIds,communityTypeId", so a
     * followed channel 42 of type "4" gets the key "42,4".
     */
    public static Map<String, CommunityLabelInfo> getAllFollowingMap() {

        Map<String, CommunityLabelInfo> allFollowingMap = new LinkedHashMap<String, CommunityLabelInfo>();
        CommunityTypeEnum communityTypeEnum;
        List<FollowResponse> allFollowingList = getLabelCache().getAllFollowingList();

        // An empty cache is treated like a missing one, so the persisted following list is used
        // until the cache has been filled.
        if (allFollowingList == null || allFollowingList.size() == 0) {
            allFollowingList = LabelsDatabase.getInstance().getFollowingList();
        }

        for (FollowResponse followResponse : allFollowingList) {
            communityTypeEnum = getCommunityTypeEnumForId(followResponse.getCommunityTypeId());
            // Only these ten types are kept; follows whose id resolves to ISSUES, JOBS, MEMBER,
            // OTHER and similar types never reach the map.
            if (communityTypeEnum == CommunityTypeEnum.GENRE ||
                    communityTypeEnum == CommunityTypeEnum.CHANNEL ||
                    communityTypeEnum == CommunityTypeEnum.TOPIC ||
                    communityTypeEnum == CommunityTypeEnum.KEYWORD ||
                    communityTypeEnum == CommunityTypeEnum.STATE ||
                    communityTypeEnum == CommunityTypeEnum.MANDAL ||
                    communityTypeEnum == CommunityTypeEnum.COUNTRY ||
                    communityTypeEnum == CommunityTypeEnum.DISTRICT ||
                    communityTypeEnum == CommunityTypeEnum.CITY ||
                    communityTypeEnum == CommunityTypeEnum.LEVEL2GENRE
                    ) {
                CommunityLabelInfo label = LabelHelper.getCommunityLabel(followResponse.getCommunityTypeId(), followResponse.getRefIds());
                // For KEYWORD, MANDAL and CITY a follow missing from the label cache is rebuilt
                // from the follow record's own name and image, so it still appears; the other
                // accepted types are dropped when the cache has no label.
                if (label == null && (communityTypeEnum == CommunityTypeEnum.KEYWORD || communityTypeEnum == CommunityTypeEnum.MANDAL || communityTypeEnum == CommunityTypeEnum.CITY)) {
                    label = new CommunityLabelInfo(followResponse.getRefIds(), followResponse.getCommunityTypeId(), followResponse.getName(), followResponse.getImageUrl(), null);
                }
                if (label != null) {
                    // If two follows share a key, the later label replaces the earlier one but
                    // keeps the first one's position in the map.
                    allFollowingMap.put(followResponse.getRefIds() + "," + followResponse.getCommunityTypeId(), label);
                }
            }

        }
        return allFollowingMap;
    }

    public static List<CommunityLabelInfo> getAllGenres() {
        return getCommunityLabelInfosList(CommunityTypeEnum.GENRE);
    }

    public static List<CommunityLabelInfo> getAllGroups() {
        return getCommunityLabelInfosList(CommunityTypeEnum.GROUP);
    }

    public static List<CommunityLabelInfo> getAllLevel2Genres() {
        return getCommunityLabelInfosList(CommunityTypeEnum.LEVEL2GENRE);
    }

    public static List<CommunityLabelInfo> getAllStates() {
        return getCommunityLabelInfosList(CommunityTypeEnum.STATE);
    }

    public static List<CommunityLabelInfo> getAllTopics() {
        return getCommunityLabelInfosList(CommunityTypeEnum.TOPIC);
    }

    /**
     * Returns null, not an empty list, when the cache holds no location labels; otherwise grouping
     * is done by the list overload.
     */
    public static List<GroupLabelInfo> getCategorizedCommunityLocations() {
        List<CommunityLabel> labels = getLabelCache().getAllLocationsLabelInfoList();
        if (CollectionUtils.isEmpty(labels)) {
            return null;
        }
        return getCategorizedCommunityLocations(labels);
    }

    /**
     * Null when the channel type or the id has no cached label.
     */
    public static String getChannelName(String channelId) {
        CommunityLabelInfo info = getCommunityLabel(CommunityTypeEnum.CHANNEL, channelId);
        return info != null ? info.getName() : null;
    }

    /**
     * Groups labels under their parent in first-seen order, then builds one GroupLabelInfo per
     * parent whose header is the parent's cached label.
     */
    public static List<GroupLabelInfo> getCommunityGroupsAndSubGroups(List<CommunityLabel> communityLabelList) {
        Map<String, List<CommunityLabel>> communityGroupMap = new LinkedHashMap<String, List<CommunityLabel>>();

        for (CommunityLabel label : communityLabelList) {

            // Parent key joins type id and id, e.g. parent type "2" with parent id "7" gives
            // "2~~7".
            String parentCommnityId = label.getParentCommunityTypeId() + "~~" + label.getParentId();
            List<CommunityLabel> communityLabels = communityGroupMap.get(parentCommnityId);
            if (communityLabels == null) {
                communityLabels = new ArrayList<CommunityLabel>();
            }
            communityLabels.add(label);

            // Re-putting the same list is a no-op for existing groups and registers the list for
            // new ones.
            communityGroupMap.put(parentCommnityId, communityLabels);
        }

        List<GroupLabelInfo> groupLebelInfoList = new ArrayList<GroupLabelInfo>();

        for (String labelKey : communityGroupMap.keySet()) {
            GroupLabelInfo groupInfo = new GroupLabelInfo();
            List<CommunityLabel> communityLabelsList = communityGroupMap.get(labelKey);


            // Each group list was created while adding a label, so it holds at least one entry and
            // the header is looked up from that entry's parent.
            if (communityLabelsList.size() > 0) {
                groupInfo.setGroupCommunityLabelInfo(LabelHelper.getCommunityLabel(communityLabelsList.get(0).getParentCommunityTypeId(), communityLabelsList.get(0).getParentId()));
            }

            List<CommunityLabelInfo> childCommunityLabelInfoList = new ArrayList<CommunityLabelInfo>();

            for (CommunityLabel communityLabel : communityLabelsList) {
                if (!TextUtils.isEmpty(communityLabel.getId())) {
                    CommunityLabelInfo info = LabelHelper.getCommunityLabel(communityLabel.getCommunityTypeId(), communityLabel.getId());
                    if (info != null) {
                        childCommunityLabelInfoList.add(info);
                    }
                }
            }

            // The header is placed first in the child list, so consumers see parent then children;
            // a group with no resolvable child keeps its header but gets no child list set, and a
            // parent missing from the cache leaves a null header that is what goes at index 0.
            if (childCommunityLabelInfoList.size() > 0) {
                childCommunityLabelInfoList.add(0, groupInfo.getGroupCommunityLabelInfo());
                groupInfo.setChildCommunityLabelInfoList(childCommunityLabelInfoList);
            }

            groupLebelInfoList.add(groupInfo);

        }

        return groupLebelInfoList;
    }

    /**
     * The type id comes from the cache's type-info map; when the enum's name is not mapped, the id
     * is null and the built key contains "null".
     */
    public static CommunityLabelInfo getCommunityLabel(CommunityTypeEnum communityTypeEnum, String id) {
        String communityTypeId = getCommunityTypeIdForEnum(communityTypeEnum);
        return getCommunityLabel(communityTypeId, id);
    }

    /**
     * Returns null, not an empty list, when the cache has no labels for the type; otherwise keeps,
     * in cache order, only the labels getCommunityLabel can resolve.
     */
    public static List<CommunityLabelInfo> getCommunityLabelInfosList(CommunityTypeEnum communityTypeEnum) {
        List<CommunityLabelInfo> labelInfoList = new ArrayList<CommunityLabelInfo>();
        String communityTypeId = getCommunityTypeIdForEnum(communityTypeEnum);
        // If the enum is unmapped, communityTypeId is null and the label-map lookup uses a null
        // key.
        List<CommunityLabel> communityLabelList = getLabelCache().getCommunityLabelMap().get(communityTypeId);

        CommunityLabelInfo info;

        if (CollectionUtils.isEmpty(communityLabelList)) {
            return null;
        }
        for (CommunityLabel label : communityLabelList) {
            info = getCommunityLabel(communityTypeId, label.getId());
            if (info != null) {
                labelInfoList.add(info);
            }
        }

        return labelInfoList;
    }

    /**
     * Unlike getCommunityLabelInfosList, returns an empty list instead of null and reads only the
     * English entries, ignoring the app language.
     */
    public static List<CommunityLabelInfo> getCommunityLabelInfosListForAutoSearch(String communityTypeId) {

        List<CommunityLabelInfo> labelInfoList = new ArrayList<CommunityLabelInfo>();

        List<CommunityLabel> communityLabelList = getLabelCache().getCommunityLabelMap().get(communityTypeId);

        CommunityLabelInfo info;

        if (CollectionUtils.isEmpty(communityLabelList)) {
            return labelInfoList;
        }

        HashMap<String, CommunityLabelInfo> communityLabelInfoMap = getLabelCache().getCommunityLabelInfoMap();
        if (communityLabelInfoMap == null || CollectionUtils.isEmpty(Collections.singleton(communityLabelInfoMap))) {
            return labelInfoList;
        }

        for (CommunityLabel label : communityLabelList) {
            StringBuilder sb = new StringBuilder();
            sb.append("1"); //keeping default language as english
            sb.append("~~").append(communityTypeId).append("~~").append(label.getId());
            String key = sb.toString();
            info = communityLabelInfoMap.get(key);
            if (info != null) {
                labelInfoList.add(info);
            }

        }

        return labelInfoList;
    }

    /**
     * Matching is exact and case-sensitive, so "Genre" or an unlisted value such as "topic" yields
     * null.
     */
    public static CommunityTypeEnum getCommunityType(String communityTypeStr) {
        if (TextUtils.isEmpty(communityTypeStr)) {
            return null;
        }

        switch (communityTypeStr) {
            case "genre":
                return CommunityTypeEnum.GENRE;
            case "channel":
                return CommunityTypeEnum.CHANNEL;
            case "country":
                return CommunityTypeEnum.COUNTRY;
            case "state":
                return CommunityTypeEnum.STATE;
            case "district":
                return CommunityTypeEnum.DISTRICT;
            case "mandal":
                return CommunityTypeEnum.MANDAL;
            case "city":
                return CommunityTypeEnum.CITY;
            case "keyword":
                return CommunityTypeEnum.KEYWORD;

            default:
                return null;
        }
    }

    /**
     * The cache's type-info map is used here from id to name, while getCommunityTypeIdForEnum uses
     * it from name to id.
     */
    public static CommunityTypeEnum getCommunityTypeEnumForId(String communityTypeId) {
        String communityTypeName = getLabelCache().getCommunityTypeInfoMap().get(communityTypeId);
        if (!TextUtils.isEmpty(communityTypeName)) {
            return CommunityTypeEnum.getCommunityEnum(communityTypeName);
        } else {
            // Fallback used only when the cache has no name for the id: "4" gives CHANNEL, while
            // an id outside this table, such as "2", falls through to OTHER.
            if ("3".equals(communityTypeId)) {
                return CommunityTypeEnum.GENRE;
            } else if ("4".equals(communityTypeId)) {
                return CommunityTypeEnum.CHANNEL;
            } else if ("39".equals(communityTypeId)) {
                return CommunityTypeEnum.CURRENTAFFAIRS;
            } else if ("27".equals(communityTypeId)) {
                return CommunityTypeEnum.JOBS;
            } else if ("29".equals(communityTypeId)) {
                return CommunityTypeEnum.ISSUES;
            } else if ("40".equals(communityTypeId)) {
                return CommunityTypeEnum.DYNAMICTAB;
            } else if ("14".equals(communityTypeId)) {
                return CommunityTypeEnum.TOPIC;
            } else if ("16".equals(communityTypeId)) {
                return CommunityTypeEnum.INDUSTRY;
            } else if ("17".equals(communityTypeId)) {
                return CommunityTypeEnum.COMPANY;
            } else if ("18".equals(communityTypeId)) {
                return CommunityTypeEnum.PRODUCT;
            } else if ("19".equals(communityTypeId)) {
                return CommunityTypeEnum.ASPECT;
            } else if ("9".equals(communityTypeId)) {
                return CommunityTypeEnum.MEMBER;
            }
        }

        return CommunityTypeEnum.OTHER;
    }

    /**
     * Same lookup as the single-argument overload, but an unmapped or empty result is replaced by
     * the caller's default id.
     */
    public static String getCommunityTypeIdForEnum(CommunityTypeEnum communityTypeEnum, String defaultCommunityTypeId) {
        String communityTypeId = getLabelCache().getCommunityTypeInfoMap().get(communityTypeEnum.getName());
        if (!TextUtils.isEmpty(communityTypeId)) {
            return communityTypeId;
        } else {
            return defaultCommunityTypeId;
        }
    }

    /**
     * Builds a fresh CommunityLabelInfo for each followed entry of the same ten types that
     * getAllFollowingMap accepts, keeping the follow record's image. The cached label only
     * supplies the name when it has one, and follows absent from the cache are still kept. Unlike
     * getAllFollowingMap, there is no database fallback and no merging of duplicates.
     */
    public static List<CommunityLabelInfo> getFollowedPreferences() {
        List<CommunityLabelInfo> followedPreferencesList = new ArrayList<CommunityLabelInfo>();
        CommunityTypeEnum communityTypeEnum;
        List<FollowResponse> allFollowingList = getLabelCache().getAllFollowingList();
        for (FollowResponse followResponse : allFollowingList) {

            communityTypeEnum = getCommunityTypeEnumForId(followResponse.getCommunityTypeId());
            if ((communityTypeEnum == CommunityTypeEnum.GENRE ||
                    communityTypeEnum == CommunityTypeEnum.CHANNEL ||
                    communityTypeEnum == CommunityTypeEnum.TOPIC ||
                    communityTypeEnum == CommunityTypeEnum.KEYWORD ||
                    communityTypeEnum == CommunityTypeEnum.STATE ||
                    communityTypeEnum == CommunityTypeEnum.MANDAL ||
                    communityTypeEnum == CommunityTypeEnum.COUNTRY ||
                    communityTypeEnum == CommunityTypeEnum.DISTRICT ||
                    communityTypeEnum == CommunityTypeEnum.CITY ||
                    communityTypeEnum == CommunityTypeEnum.LEVEL2GENRE
            )
            ) {
                CommunityLabelInfo info = new CommunityLabelInfo(followResponse.getRefIds(), followResponse.getCommunityTypeId(), followResponse.getName(), followResponse.getImageUrl());
                CommunityLabelInfo communityinfo = LabelHelper.getCommunityLabel(followResponse.getCommunityTypeId(), followResponse.getRefIds());
                if (communityinfo != null && !TextUtils.isEmpty(communityinfo.getName())) {
                    info.setName(communityinfo.getName());
                }
                followedPreferencesList.add(info);
            }

        }
        return followedPreferencesList;
    }

    /**
     * Keeps follows whose id resolves to exactly this enum; passing OTHER returns every follow
     * whose type id is neither mapped in the cache nor in the fallback table.
     */
    public static List<FollowResponse> getFollowingByType(CommunityTypeEnum communityTypeEnum) {
        List<FollowResponse> followResponseList = new ArrayList<FollowResponse>();
        List<FollowResponse> followingList = getLabelCache().getAllFollowingList();
        for (FollowResponse response : followingList) {
            if (getCommunityTypeEnumForId(response.getCommunityTypeId()) == communityTypeEnum) {
                followResponseList.add(response);
            }
        }
        return followResponseList;
    }

    public static List<FollowResponse> getFollowingChannels() {
        return getFollowingByType(CommunityTypeEnum.CHANNEL);
    }

    /**
     * Without a cache mapping, only these ten types get a fallback id; for any other type
     * communityId stays null and the string overload returns null.
     */
    public static String getFollowingId(String refId, CommunityTypeEnum communityTypeEnum) {
        String communityId = getCommunityTypeIdForEnum(communityTypeEnum);
        if (TextUtils.isEmpty(communityId)) {
            if (communityTypeEnum == CommunityTypeEnum.GENRE) {
                communityId = "3";
            } else if (communityTypeEnum == CommunityTypeEnum.CHANNEL) {
                communityId = "4";
            } else if (communityTypeEnum == CommunityTypeEnum.CURRENTAFFAIRS) {
                communityId = "39";
            } else if (communityTypeEnum == CommunityTypeEnum.JOBS) {
                communityId = "27";
            } else if (communityTypeEnum == CommunityTypeEnum.ISSUES) {
                communityId = "29";
            } else if (communityTypeEnum == CommunityTypeEnum.DYNAMICTAB) {
                communityId = "40";
            } else if (communityTypeEnum == CommunityTypeEnum.TOPIC) {
                communityId = "14";
            } else if (communityTypeEnum == CommunityTypeEnum.INDUSTRY) {
                communityId = "16";
            } else if (communityTypeEnum == CommunityTypeEnum.COMPANY) {
                communityId = "17";
            } else if (communityTypeEnum == CommunityTypeEnum.PRODUCT) {
                communityId = "18";
            }
        }
        return getFollowingId(refId, communityId);
    }

    /**
     * Looks the name up on the handler's thread and hands it to the callback there.
     */
    public static void getGenreName(Handler handler, String genreId, SqlCallback<String> callback) {
        SqlCallback.deliver(handler, () -> getGenreName(genreId), callback);
    }

    /**
     * Reads the genre map straight from LabelCache; null when the map is missing, empty or has no
     * entry for the id.
     */
    public static String getGenreName(String genreId) {
        LabelCache labelCache = LabelCache.getInstance();
        Map<String, GenreObject> genreMap = labelCache.getAllGenres();
        if (genreMap == null || genreMap.size() == 0) {
            return null;
        }
        GenreObject genre = genreMap.get(genreId);
        if (genre != null) {
            return genre.getName();
        }
        return null;
    }

    /**
     * Pairs every cached genre with the level-2 genres whose parent type id and parent id equal
     * that genre's type id and id, keeping genre order. Returns null when either list is empty. A
     * genre with no match still gets an empty sub-list, and the scan costs genres times
     * sub-genres.
     */
    public static List<GroupLabelInfo> getGenresWithSubGenres() {
        List<CommunityLabelInfo> categorizedGenreList = LabelHelper.getAllGenres();
        if (categorizedGenreList == null || categorizedGenreList.size() == 0) {
            return null;
        }
        List<CommunityLabel> subGenreList = getLabelCache().getCommunityLabelMap().get(getCommunityTypeIdForEnum(CommunityTypeEnum.LEVEL2GENRE));
        if (CollectionUtils.isEmpty(subGenreList)) {
            return null;
        }
        // Genres are map keys, so two genres that are equal under CommunityLabelInfo's equals and
        // hashCode share one entry.
        LinkedHashMap<CommunityLabelInfo, List<CommunityLabelInfo>> groupedCommunityLabelMap = new LinkedHashMap<CommunityLabelInfo, List<CommunityLabelInfo>>();

        for (CommunityLabelInfo genre : categorizedGenreList) {
            List<CommunityLabelInfo> subGenresInfoList = groupedCommunityLabelMap.get(genre);
            if (subGenresInfoList == null) {
                subGenresInfoList = new ArrayList<CommunityLabelInfo>();
                groupedCommunityLabelMap.put(genre, subGenresInfoList);

            }
            if (subGenreList != null && subGenreList.size() > 0) {
                for (CommunityLabel subgenre : subGenreList) {
                    if (subgenre.getParentCommunityTypeId().equals(genre.getCommunityTypeId()) && subgenre.getParentId().equals(genre.getId())) {
                        CommunityLabelInfo info = LabelHelper.getCommunityLabel(subgenre.getCommunityTypeId(), subgenre.getId());
                        if (info != null) {
                            subGenresInfoList.add(info);
                        }
                    }

                }
            }
        }
        List<GroupLabelInfo> categorizedGroupLabelList = new ArrayList<GroupLabelInfo>();
        for (CommunityLabelInfo key : groupedCommunityLabelMap.keySet()) {
            categorizedGroupLabelList.add(new GroupLabelInfo(key, groupedCommunityLabelMap.get(key)));
        }

        return categorizedGroupLabelList;
    }

    public static String getGroupName(String groupId) {
        CommunityLabelInfo info = getCommunityLabel(CommunityTypeEnum.GROUP, groupId);
        if (info != null) {
            return info.getName();
        }

        return null;
    }

    /**
     * Reads the database list on each call; the id is compared ignoring case and the first
     * matching entry's label is returned.
     */
    public static String getIssueNameForId(String id) {
        List<CommunityIssuesLabelInfo> communityIssuesLabelInfoList = LabelsDatabase.getInstance().getIssuesLabel2List();
        if (communityIssuesLabelInfoList == null || communityIssuesLabelInfoList.size() == 0 || TextUtils.isEmpty(id)) {
            return null;
        }

        for (CommunityIssuesLabelInfo communityIssuesLabelInfo : communityIssuesLabelInfoList) {
            if (id.equalsIgnoreCase(communityIssuesLabelInfo.getId())) {
                return communityIssuesLabelInfo.getLabel();
            }
        }
        return null;
    }

    /**
     * Every helper here except getGenreName reaches the cache through this accessor.
     */
    private static LabelCache getLabelCache() {
        return LabelCache.getInstance();
    }

    /**
     * Keys use the same "languageId~~communityTypeId~~id" format that getCommunityLabel builds, so
     * the result can be used as a label-info map. Returns null for a null or empty list.
     */
    public static HashMap<String, CommunityLabelInfo> getLabelMapFromList(List<CommunityLabelInfo> labelList) {
        if (CollectionUtils.isEmpty(labelList)) {
            return null;
        }

        HashMap<String, CommunityLabelInfo> labelInfoHashMap = new HashMap<String, CommunityLabelInfo>();

        for (CommunityLabelInfo label : labelList) {
            StringBuilder sb = new StringBuilder();
            sb.append(label.getLanguageId());
            sb.append("~~").append(label.getCommunityTypeId()).append("~~").append(label.getId());
            String key = sb.toString();

            CommunityLabelInfo info = labelInfoHashMap.get(key);
            // On duplicate keys a later entry replaces the stored one only while the stored one
            // has no image: for A (no image), B (image), C (image) in that order, B is kept.
            if (info == null || TextUtils.isEmpty(info.getImageUrl())) {
                labelInfoHashMap.put(key, label);
            }

        }
        return labelInfoHashMap;
    }

    /**
     * Groups labels by parent key exactly as getCommunityGroupsAndSubGroups does, but returns only
     * the resolvable children of one parent, and an empty list when that parent has none.
     */
    public static List<CommunityLabelInfo> getLevel2ForIssues(List<CommunityLabel> communityLabelList) {

        Map<String, List<CommunityLabel>> communityGroupMap = new LinkedHashMap<String, List<CommunityLabel>>();

        for (CommunityLabel label : communityLabelList) {

            String parentCommnityId = label.getParentCommunityTypeId() + "~~" + label.getParentId();
            List<CommunityLabel> communityLabels = communityGroupMap.get(parentCommnityId);
            if (communityLabels == null) {
                communityLabels = new ArrayList<CommunityLabel>();
            }
            communityLabels.add(label);

            communityGroupMap.put(parentCommnityId, communityLabels);
        }

        List<CommunityLabelInfo> childCommunityLabelInfoList = new ArrayList<CommunityLabelInfo>();
        // parent genre type "3" with the issues id "29"
        String key = "3~~29";
        List<CommunityLabel> parentKeyList = communityGroupMap.get(key);
        if (parentKeyList != null && parentKeyList.size() > 0) {
            for (CommunityLabel communityLabel : parentKeyList) {
                if (!TextUtils.isEmpty(communityLabel.getId())) {
                    CommunityLabelInfo info = LabelHelper.getCommunityLabel(communityLabel.getCommunityTypeId(), communityLabel.getId());
                    if (info != null) {
                        childCommunityLabelInfoList.add(info);
                    }
                }
            }
        }

        return childCommunityLabelInfoList;

    }

    /**
     * Null when the level-2 genre type or the id has no cached label.
     */
    public static String getLevel2GenreName(String categoryId) {
        CommunityLabelInfo info = getCommunityLabel(CommunityTypeEnum.LEVEL2GENRE, categoryId);
        if (info != null) {
            return info.getName();
        }

        return null;
    }

    /**
     * Groups cached districts under their state, matching on parent type id and parent id, in
     * state order. Unlike getGenresWithSubGenres, a missing state list gives an empty result
     * rather than null, and a state with no districts still appears with an empty list.
     */
    public static List<GroupLabelInfo> getLocationStatesWithDistricts() {
        List<CommunityLabelInfo> stateList = getAllStates();
        List<CommunityLabel> districtList = getLabelCache().getCommunityLabelMap().get(getCommunityTypeIdForEnum(CommunityTypeEnum.DISTRICT));

        LinkedHashMap<CommunityLabelInfo, List<CommunityLabelInfo>> stateListInfo = new LinkedHashMap<CommunityLabelInfo, List<CommunityLabelInfo>>();

        if (stateList != null) {
            for (CommunityLabelInfo state : stateList) {
                // The entry named "all states" (any case) is left out, so it never becomes a
                // group.
                if ("all states".equalsIgnoreCase(state.getName())) {
                    continue;
                }
                List<CommunityLabelInfo> districtInfoList = stateListInfo.get(state);
                if (districtInfoList == null) {
                    districtInfoList = new ArrayList<CommunityLabelInfo>();
                    stateListInfo.put(state, districtInfoList);
                }
                if (districtList != null && districtList.size() > 0) {
                    for (CommunityLabel district : districtList) {
                        if (district.getParentCommunityTypeId().equals(state.getCommunityTypeId()) && district.getParentId().equals(state.getId())) {
                            CommunityLabelInfo info = LabelHelper.getCommunityLabel(district.getCommunityTypeId(), district.getId());
                            if (info != null) {
                                districtInfoList.add(info);
                            }
                        }

                    }
                }

            }
        }
        List<GroupLabelInfo> groupedDistrictLabel = new ArrayList<GroupLabelInfo>();

        for (CommunityLabelInfo state : stateListInfo.keySet()) {
            groupedDistrictLabel.add(new GroupLabelInfo(state, stateListInfo.get(state)));
        }
        return groupedDistrictLabel;
    }

    /**
     * This fallback table adds CONSTITUENCY, MANDAL, DISTRICT and STATE to the ten types in
     * getFollowingId, so with no cache mapping a STATE follow can be reported here while
     * getFollowingId(String, CommunityTypeEnum) returns null for it.
     */
    public static boolean isFollowing(String refId, CommunityTypeEnum communityTypeEnum) {
        String communityId = getCommunityTypeIdForEnum(communityTypeEnum);
        if (TextUtils.isEmpty(communityId)) {
            if (communityTypeEnum == CommunityTypeEnum.GENRE) {
                communityId = "3";
            } else if (communityTypeEnum == CommunityTypeEnum.CHANNEL) {
                communityId = "4";
            } else if (communityTypeEnum == CommunityTypeEnum.CURRENTAFFAIRS) {
                communityId = "39";
            } else if (communityTypeEnum == CommunityTypeEnum.JOBS) {
                communityId = "27";
            } else if (communityTypeEnum == CommunityTypeEnum.ISSUES) {
                communityId = "29";
            } else if (communityTypeEnum == CommunityTypeEnum.DYNAMICTAB) {
                communityId = "40";
            } else if (communityTypeEnum == CommunityTypeEnum.TOPIC) {
                communityId = "14";
            } else if (communityTypeEnum == CommunityTypeEnum.INDUSTRY) {
                communityId = "16";
            } else if (communityTypeEnum == CommunityTypeEnum.COMPANY) {
                communityId = "17";
            } else if (communityTypeEnum == CommunityTypeEnum.PRODUCT) {
                communityId = "18";
            } else if (communityTypeEnum == CommunityTypeEnum.CONSTITUENCY) {
                communityId = "98";
            } else if (communityTypeEnum == CommunityTypeEnum.MANDAL) {
                communityId = "11";
            } else if (communityTypeEnum == CommunityTypeEnum.DISTRICT) {
                communityId = "10";
            } else if (communityTypeEnum == CommunityTypeEnum.STATE) {
                communityId = "2";
            }
        }

        return isFollowing(refId, communityId);
    }

    /**
     * Null or empty ids count as not blocked.
     */
    public static boolean isMemberBlocked(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }
        return getLabelCache().getBlockedMemberIds().contains(channelId);
    }

    /**
     * True when the id is followed under the channel type id or the member type id; neither lookup
     * uses a fallback, so an unmapped type simply makes its branch false.
     */
    public static boolean isMemberFollowing(String memberTypeId) {
        return isFollowing(memberTypeId, getCommunityTypeIdForEnum(CommunityTypeEnum.CHANNEL)) || isFollowing(memberTypeId, getCommunityTypeIdForEnum(CommunityTypeEnum.MEMBER));
    }

    /**
     * Removes the id from the same blocked collection blockChannel adds to; null or empty ids are
     * ignored.
     */
    public static void unblockChannel(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        getLabelCache().getBlockedMemberIds().remove(channelId);
    }

    /**
     * Core lookup that most methods here depend on. It first tries the app-language key, then the
     * English one: with language 2, type "4" and id "42" it reads "2~~4~~42" and "1~~4~~42".
     */
    public static CommunityLabelInfo getCommunityLabel(String communityTypeId, String id) {

        HashMap<String, CommunityLabelInfo> communityLabelInfoMap = getLabelCache().getCommunityLabelInfoMap();
        if (communityLabelInfoMap == null || CollectionUtils.isEmpty(Collections.singleton(communityLabelInfoMap))) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toString(CountrySharedPreference.getInstance().getAppLanguageId()));
        sb.append("~~").append(communityTypeId).append("~~").append(id);
        String key = sb.toString();

        CommunityLabelInfo info = communityLabelInfoMap.get(key);

        StringBuilder sb2 = new StringBuilder();
        sb2.append("1"); //keeping default language as english
        sb2.append("~~").append(communityTypeId).append("~~").append(id);
        String key2 = sb2.toString();
        CommunityLabelInfo defaultinfo = communityLabelInfoMap.get(key2);
        // When the localized entry is missing or unnamed, a named English entry wins; otherwise
        // the localized result is returned as is, which may be null or unnamed.
        if (info == null || TextUtils.isEmpty(info.getName())) {
            if (defaultinfo != null && !TextUtils.isEmpty(defaultinfo.getName())) {
                return defaultinfo;
            }
        } else {
            // A named localized entry without an image takes the English image; the object comes
            // from the cache map, so the cached entry itself is updated and later lookups see the
            // copied image.
            if (defaultinfo != null && TextUtils.isEmpty(info.getImageUrl())) {
                info.setImageUrl(defaultinfo.getImageUrl());
            }
            return info;
        }

        return info;
    }

    /**
     * Null when the cache has no id for the enum's name; callers such as isFollowing and
     * getFollowingId then apply their own fallback ids.
     */
    public static String getCommunityTypeIdForEnum(CommunityTypeEnum communityTypeEnum) {
        return getLabelCache().getCommunityTypeInfoMap().get(communityTypeEnum.getName());
    }


    /**
     * Groups location rows under their parent, in first-seen order, returning null for a null or
     * empty input.
     */
    public static List<GroupLabelInfo> getCategorizedCommunityLocations(List<CommunityLabel> allLocations) {
        if (CollectionUtils.isEmpty(allLocations)) {
            return null;
        }

        LinkedHashMap<CommunityLabelInfo, List<CommunityLabelInfo>> groupedCommunityLabelMap = new LinkedHashMap<CommunityLabelInfo, List<CommunityLabelInfo>>();

        for (CommunityLabel location : allLocations) {

            //construct parent
            CommunityLabelInfo parentLabelInfo;
            // A parent name carried on the row takes precedence, and the parent is built from the
            // row together with its coordinates; only otherwise is the cached label used.
            if (!TextUtils.isEmpty(location.getParentName())) {
                parentLabelInfo = new CommunityLabelInfo(location.getParentId(), location.getParentCommunityTypeId(), location.getParentName());
                parentLabelInfo.setLatitude(location.getParentLatitude());
                parentLabelInfo.setLongitude(location.getParentLongitude());
            } else {
                parentLabelInfo = LabelHelper.getCommunityLabel(location.getParentCommunityTypeId(), location.getParentId());
            }

            // Rows whose parent can be neither built nor found in the cache are skipped entirely,
            // child included.
            if (parentLabelInfo == null) {
                continue;
            }

            // Freshly built parent objects merge into one group only when they are equal under
            // CommunityLabelInfo's equals and hashCode.
            List<CommunityLabelInfo> communityLabelInfoList = groupedCommunityLabelMap.get(parentLabelInfo);
            if (communityLabelInfoList == null) {
                communityLabelInfoList = new ArrayList<CommunityLabelInfo>();
                groupedCommunityLabelMap.put(parentLabelInfo, communityLabelInfoList);
            }
            CommunityLabelInfo labelInfo;
            // The child follows the same rule as the parent: a name on the row wins, with
            // coordinates, or else the cached label; an unresolvable child is dropped but its
            // parent group remains.
            if (!TextUtils.isEmpty(location.getLocationName())) {
                labelInfo = new CommunityLabelInfo(location.getId(), location.getCommunityTypeId(), location.getLocationName());
                labelInfo.setLatitude(location.getLatitude());
                labelInfo.setLongitude(location.getLongitude());
            } else {
                labelInfo = LabelHelper.getCommunityLabel(location.getCommunityTypeId(), location.getId());
            }


            if (labelInfo != null) {
                communityLabelInfoList.add(labelInfo);
            }

        }

        List<GroupLabelInfo> categorizedGroupLabelList = new ArrayList<GroupLabelInfo>();
        for (CommunityLabelInfo key : groupedCommunityLabelMap.keySet()) {
            categorizedGroupLabelList.add(new GroupLabelInfo(key, groupedCommunityLabelMap.get(key)));
        }

        return categorizedGroupLabelList;
    }

    /**
     * Returns the follow record's own id, not its ref id, for the first follow whose type id and
     * ref id both match ignoring case; null when nothing matches or either argument is empty.
     */
    public static String getFollowingId(String refId, String communityTypeId) {
        List<FollowResponse> followingList = getLabelCache().getAllFollowingList();
        for (FollowResponse follow : followingList) {
            if (!TextUtils.isEmpty(communityTypeId) && !TextUtils.isEmpty(refId) && follow != null && !TextUtils.isEmpty(follow.getCommunityTypeId()) && follow.getCommunityTypeId().equalsIgnoreCase(communityTypeId) && follow.getRefIds().equalsIgnoreCase(refId)) {

                return follow.getId();
            }
        }
        return null;
    }

    /**
     * Empty arguments, a missing list and follows lacking a type id or ref id all lead to false
     * rather than an exception; comparison ignores case.
     */
    public static boolean isFollowing(String refId, String communityTypeId) {
        if (TextUtils.isEmpty(communityTypeId) || TextUtils.isEmpty(refId)) {
            return false;
        }
        List<FollowResponse> followingList = getLabelCache().getAllFollowingList();
        if (followingList == null) {
            return false;
        }
        for (FollowResponse follow : followingList) {
            if (follow == null || TextUtils.isEmpty(follow.getCommunityTypeId()) || TextUtils.isEmpty(follow.getRefIds())) {
                continue;
            }
            if (follow.getCommunityTypeId().equalsIgnoreCase(communityTypeId) && follow.getRefIds().equalsIgnoreCase(refId)) {
                return true;
            }
        }
        return false;
    }
}
