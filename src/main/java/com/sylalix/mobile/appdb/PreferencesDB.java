package com.sylalix.mobile.appdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;

import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.messages.ConversationsModel;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PreferencesDB {

    /**
     * Handle that every instance query and write goes through; none of these methods open or close
     * it, so its lifetime belongs to whoever supplied it.
     */
    private SQLiteDatabase db;
    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static PreferencesDB preferencesDB;


    /**
     * Binds the new instance to whatever NesDistillDB.getDB() returns at this moment; the
     * constructor is public, so instances made directly are separate from the one getInstance
     * hands out.
     */
    public PreferencesDB() {
        this.db = NesDistillDB.getDB(); // sqlite object
    }

    /**
     * The first call builds the instance and later calls return that same object, so a handle set
     * through setDatabase on it is seen by every later getInstance caller.
     */
    public static PreferencesDB getInstance() {
        if (preferencesDB == null) {
            preferencesDB = new PreferencesDB();
        }
        return preferencesDB;
    }

    /**
     * Replaces the handle for all later calls on this instance only; other instances keep their
     * own.
     */
    public void setDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Static so it can run against a database passed in before any instance exists. Each statement
     * uses IF NOT EXISTS, so calling it again is harmless, but it also means a column added here
     * never reaches a table that already exists on a device.
     */
    public static void createDetailedTable(SQLiteDatabase db) {
        // uid is the primary key, which is what lets storeNotifiInfo replace a notification that
        // arrives again with the same uid; repushCount starts at 0 for each inserted row that does
        // not set it.
        db.execSQL("CREATE TABLE IF NOT EXISTS notifications ( contenttitle varchar," +
                "isseen int," +
                "id bigint ,time bigint," +
                "image varchar," +
                "type varchar," +
                "contenttext varchar," +
                "language varchar," +
                "data text," +
                "groupid varchar," +
                "newstypeid varchar," +
                "notificationChannel varchar," +
                "notificationChannelId varchar," +
                "notificationCustomSound varchar," +
                "richNotificationDescription varchar," +
                "richNotificationTitle varchar," +
                "uid varchar primary key," +
                "createdTs bigint," +
                "repushCount int default 0)");

        // The composite key allows the same label id under different communities but rejects a
        // second row for the same pair; the order table below is keyed by the same pair, and reads
        // join the two on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS personalpreferences ( pref_labelId int," +
                "pref_communityId int," +
                "name varchar," +
                "imageUri varchar," +
                "primary key(pref_labelId,pref_communityId))");
        //Below table is for personal preference Reorder
        db.execSQL("CREATE TABLE IF NOT EXISTS personalpreferencesReorder ( pref_labelId bigint," +
                "pref_communityId int," +
                "orderkey int," +
                "primary key(pref_labelId,pref_communityId))");
    }

    /********************************
     **Store Personal Preferences Selected Items or Community Selected Items
     ***********************************/


    private ContentValues storeContentValuesPesronalPreferences(CommunityLabelInfo communityLabelInfo) {
        // Turns a label into a row for personalpreferences; both ids are parsed from strings to
        // integers because the columns are int.
        ContentValues values = new ContentValues();
        // If either id is not a number, the NumberFormatException is only printed and the values
        // built so far are returned, for example none at all when getId fails, so the caller's
        // insert gets an incomplete row.
        try {
            values.put("pref_labelId", Integer.parseInt(communityLabelInfo.getId()));
            values.put("pref_communityId", Integer.parseInt(communityLabelInfo.getCommunityTypeId()));
            values.put("name", communityLabelInfo.getName());
            values.put("imageUri", communityLabelInfo.getImageUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }


    /**************
     ** get the List of personal preferences selected items
     *********************/

    public List<CommunityLabelInfo> getSelectedPesonalPreferences() {

        // Every selected label is returned, including labels with no order row, because the outer
        // join keeps unmatched personalpreferences rows.
        List<CommunityLabelInfo> personalList = new ArrayList<CommunityLabelInfo>();
        // In an ascending ORDER BY, SQLite puts NULLs first, so labels with no order row come
        // before the ordered ones, which then follow by orderkey.
        Cursor cursor = db.rawQuery(" SELECT * FROM personalpreferences p "
                        + "LEFT OUTER JOIN personalpreferencesReorder po ON " + " po. pref_labelId = p. pref_labelId "
                        + "AND " + " po. pref_communityId = p. pref_communityId "
                        + "ORDER BY " + " po. orderkey ASC ",
                null);

        try {
            while (cursor.moveToNext()) {
                CommunityLabelInfo info = new CommunityLabelInfo();
                // Ids are stored as integers and turned back into decimal strings, so an id saved
                // as "007" comes back as "7".
                String labelId = String.valueOf(cursor.getInt(cursor.getColumnIndex("pref_labelId")));
                String communityId = String.valueOf(cursor.getInt(cursor.getColumnIndex("pref_communityId")));

                String name = cursor.getString(cursor.getColumnIndex("name"));
                String imageUri = cursor.getString(cursor.getColumnIndex("imageUri"));

                info.setId(labelId);
                info.setCommunityTypeId(communityId);
                info.setName(name);
                info.setImageUrl(imageUri);

                personalList.add(info);
            }
        } finally {
            cursor.close();
        }
        return personalList;
    }


    /***************************************
     **store Personal_Preference Order
     ****************************************/

    public void storePersonal_PreferenceOrderFromList(List<CommunityLabelInfo> list) {
        try {
            // Writes each list position as the order key of its label, in one transaction. Plain
            // insert is used, so a pair that already has an order row is left unchanged: insert
            // reports the key conflict by returning -1 rather than throwing.
            db.beginTransaction();

            // The order key is the list index, so the first label gets 0, the second 1, and so on;
            // a null entry is skipped but still uses up its index.
            for (int i = 0; i < list.size(); i++) {
                ContentValues values = new ContentValues();
                CommunityLabelInfo lists = list.get(i);
                if (lists != null) {
                    // Long.parseLong throws for a non-numeric id, and the catch below then ends
                    // the loop at that label.
                    values.put("pref_labelId", Long.parseLong(lists.getId()));
                    values.put("pref_communityId", Integer.parseInt(lists.getCommunityTypeId()));
                    values.put("orderkey", i);
                    db.insert("personalpreferencesReorder", null, values);
                }
            }
        } catch (Exception e) {

        } finally {
            // The transaction is marked successful in finally, so rows inserted before a parse
            // failure are kept and the labels after it are never attempted.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }


    /**
     * Inserts every label in one transaction; a label whose pair is already stored is left as it
     * is, because insert returns -1 on the key conflict.
     */
    public void storePesronalPreferencesFromList(List<CommunityLabelInfo> list) {
        try {
            db.beginTransaction();

            for (int i = 0; i < list.size(); i++) {
                ContentValues values = storeContentValuesPesronalPreferences(list.get(i));
                db.insert("personalpreferences", null, values);
            }
        } catch (Exception e) {

        } finally {
            // Committing in finally keeps every row inserted before an exception; a null list, for
            // instance, throws on size() and the method ends with nothing written.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Single-label form of the method above, with the same keep-existing behaviour when the pair
     * is already stored.
     */
    public void storePesronalPreferencesFromList(CommunityLabelInfo communityLabelInfo) {
        try {
            db.beginTransaction();
            ContentValues values = storeContentValuesPesronalPreferences(communityLabelInfo);
            db.insert("personalpreferences", null, values);
        } catch (Exception e) {

        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Counts rows of personalpreferencesReorder, the order table, not of personalpreferences; the
     * two counts differ when labels were stored without an order row.
     */
    public int personalPreferencesSize() {
        Cursor cursor = db.query("personalpreferencesReorder", null, null, null, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /*****************************************************************
     ** Store CreatedNew Preference_order in PersonalPreferencesOrder Table
     ****************************************************************/

    public long storeCreatedNewPreference_order(List<CommunityLabelInfo> list) {
        // Appends each label after the current highest order key, one at a time. It returns the
        // row id from the last insert: 0 when the list is empty, or -1 if that last insert hit an
        // existing pair.
        long lastRowId = 0;
        Integer count = 0;
        Cursor cursor = null;
        db.beginTransaction();
        try {
        for (int i = 0; i < list.size(); i++) {
            CommunityLabelInfo lists = list.get(i);
            // The maximum is read again on every pass, inside the same transaction, so it already
            // includes the row inserted on the previous pass.
            cursor = db.rawQuery(" SELECT MAX(orderkey ) max1 FROM personalpreferencesReorder", null);
            try {

                // MAX over an empty table still returns one row, holding NULL, so moveToFirst
                // succeeds even then.
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("max1"));
                    if (count == null) {
                        count = 0;
                    }
                } else {
                    count = 0;
                }

            } catch (Exception e) {
                // Any failure reading the maximum falls back to 0, which gives this label order
                // key 1.
                count = 0;
            }

            ContentValues values = new ContentValues();
            // A non-numeric id throws here, and this loop has no catch, so the exception leaves
            // the method; endTransaction then runs without success being marked, and every insert
            // of this call is rolled back.
            values.put("pref_labelId", Long.parseLong(lists.getId()));
            values.put("pref_communityId", Integer.parseInt(lists.getCommunityTypeId()));
            // Example: with existing keys 0 to 4 the maximum is 4, so the list's first label gets
            // 5, and the next, after the maximum is re-read, gets 6.
            values.put("orderkey", count + 1);
            // Plain insert returns -1 instead of throwing when the pair already has an order row,
            // and that row keeps its old key.
            lastRowId = db.insert("personalpreferencesReorder", null, values);
            cursor.close();

        }
        // Reached only when every label was processed; marking success here is what makes the
        // inserts permanent at endTransaction.
        db.setTransactionSuccessful();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
        }
        return lastRowId;
    }


   /*****************************************************
    ** update prefrence order from PersonalPreferencesOrder
    ******************************************************/

    public void ChangePreferenceOrder(List<CommunityLabelInfo> list) {

        // Renumbers the order table to match the list: labels that already have an order row take
        // their list index, and labels without one are added after the end of the list. A null
        // list does nothing, and the whole renumbering is one transaction that is rolled back if
        // any id fails to parse.
        if (list == null) {
            return;
        }

        db.beginTransaction();
        try {
        String whereClause = "pref_labelId=? AND pref_communityId=?";
        String whereArgs[] = null;
        // Starts at the last index, so the first label missing from the table gets list.size(),
        // the next gets list.size()+1, and so on.
        int count = list.size() - 1;
        for (int i = 0; i < list.size(); i++) {
            whereArgs = new String[]{list.get(i).getId(), list.get(i).getCommunityTypeId()};
            // Looks up the pair to choose between renumbering and appending; the string arguments
            // are compared against integer columns, which SQLite converts to numbers before
            // comparing.
            Cursor cursor = db.query("personalpreferencesReorder", null, whereClause, whereArgs, null, null, null);

            try {
                ContentValues values = new ContentValues();
                // Example with list [A, B, C] where only A and C have order rows: A gets 0, C gets
                // 2, and B, found missing, gets 3.
                if (cursor.moveToFirst()) {
                    values.put("pref_labelId", Integer.parseInt(list.get(i).getId()));
                    values.put("pref_communityId", Integer.parseInt(list.get(i).getCommunityTypeId()));
                    values.put("orderkey", i);
                } else {
                    count++;
                    values.put("pref_labelId", Integer.parseInt(list.get(i).getId()));
                    values.put("pref_communityId", Integer.parseInt(list.get(i).getCommunityTypeId()));
                    values.put("orderkey", count);
                }

                // replace deletes any row with the same pair before inserting, so existing rows
                // take the new key and missing ones are created.
                db.replace("personalpreferencesReorder", null, values);
            } finally {
                cursor.close();
            }
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**************************************************
     *** delete the preferences from preferences table
     **************************************************/

    public int delAllPreferences() {
        // Clears the preferences table, the one getIsNotifyPref reads, and returns how many rows
        // were removed.
        return db.delete("preferences", null, null);
    }

    /**************************************************
     **delete all the personal preferences selected items
     ***************************************************/

    public int delAllPersonalPreferences() {
        // Removes only the selected labels; their rows in personalpreferencesReorder stay, so
        // personalPreferencesSize still counts them afterwards.
        return db.delete("personalpreferences", null, null);
    }


    /**
     * Deletes each given pair from both tables. There is no transaction, so a failure part way
     * leaves the earlier pairs deleted.
     */
    public void delPersonalPreferences(List<List<String>> list) {
        if ((list != null) && (list.size() != 0)) {
            int i;
            for (i = 0; i < list.size(); ++i) {
                // Only inner lists of exactly two elements are used, read as label id then
                // community id; others, such as ["12"] or ["12","3","x"], are skipped silently.
                if ((list.get(i) != null) && (list.get(i).size() != 0) && (list.get(i).size() == 2)) {
                    String whereClause = "pref_labelId=? AND pref_communityId=?";
                    String labelId = String.valueOf(list.get(i).get(0));
                    String communityId = String.valueOf(list.get(i).get(1));
                    String[] whereArgs = new String[]{labelId, communityId};
                    SQLiteDatabase database = db;
                    // Deleting a pair that is not stored removes nothing and is not an error.
                    database.delete("personalpreferences", whereClause, whereArgs);
                    whereClause = "pref_labelId=? AND pref_communityId=?";
                    labelId = String.valueOf(list.get(i).get(0));
                    whereArgs = new String[]{labelId, String.valueOf(list.get(i).get(1))};
                    SQLiteDatabase reorderDatabase = db;
                    // The order row goes with the same pair, so a later join does not keep a
                    // position for a label that is gone.
                    reorderDatabase.delete("personalpreferencesReorder", whereClause, whereArgs);
                }
            }
        }
    }

    public void delPersonalPreferences(String personal_prefrenceId, String personal_communityId) {
        // Nothing is deleted when either id is null or empty.
        if (!TextUtils.isEmpty(personal_prefrenceId) && !TextUtils.isEmpty(personal_communityId)) {
            String whereClause = "pref_labelId=? AND pref_communityId=?";
            String whereArgs[] = new String[]{personal_prefrenceId, personal_communityId};
            // The same where clause and arguments serve both tables, because both are keyed by the
            // label and community pair.
            db.delete("personalpreferences", whereClause, whereArgs);
            db.delete("personalpreferencesReorder", whereClause, whereArgs);
        }
    }


    /*************************************************
     *Fetch Notifications details from notifications Table
     **************************************************/

    public List<NotificationObj> getNotifications() {
        NotificationObj row;
        // This list type lets callers iterate while another thread adds or removes entries, at the
        // cost of a copy on every add.
        List<NotificationObj> notiList = new CopyOnWriteArrayList<NotificationObj>();
        String sortOrder = "createdTs DESC";
        // Only the 200 newest rows by creation time are read; older rows stay in the table.
        String limit = "200";
        Cursor cursor = db.query("notifications", null, null, null, null,
                null, sortOrder, limit);
        String data;
        long time;
        String title;
        String type;
        String contntext;
        String image;
        String langId;
        int isSeen;
        long id;
        long createdTs;
        String groupId;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;
        String customSound;
        String richNotificationDescription;
        String richNotificationTitle;
        try {


            while (cursor.moveToNext()) {
                row = new NotificationObj();
                data = cursor.getString(cursor.getColumnIndex("data"));
                title = cursor.getString(cursor.getColumnIndex("contenttitle"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                contntext = cursor.getString(cursor.getColumnIndex("contenttext"));
                image = cursor.getString(cursor.getColumnIndex("image"));
                langId = cursor.getString(cursor.getColumnIndex("language"));
                groupId = cursor.getString(cursor.getColumnIndex("groupid"));
                time = cursor.getLong(cursor.getColumnIndex("time"));
                isSeen = cursor.getInt(cursor.getColumnIndex("isseen"));
                id = cursor.getLong(cursor.getColumnIndex("id"));
                createdTs = cursor.getLong(cursor.getColumnIndex("createdTs"));
                // createdTs is stored as epoch milliseconds and is turned back into the UTC string
                // form that storeNotifiInfo parsed on the way in.
                DateTime dt = new DateTime(createdTs, DateTimeZone.UTC);
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));
                customSound = cursor.getString(cursor.getColumnIndex("notificationCustomSound"));
                richNotificationDescription = cursor.getString(cursor.getColumnIndex("richNotificationDescription"));
                richNotificationTitle = cursor.getString(cursor.getColumnIndex("richNotificationTitle"));
                // Because dt is in UTC, this string matches the text toDate parsed, so a round
                // trip through storeNotifiInfo and this method keeps the same value to the second.
                String newsDate = toFormat(dt, "yyyy-MM-dd HH:mm:ss");
                row.setObj(data);
                row.setTime(time);
                row.setTitle(title);
                row.setType(type);
                row.setText(contntext);
                row.setIsSeen(isSeen);
                row.setId(id);
                row.setImage(image);
                row.setLangId(langId);
                row.setGroupId(groupId);
                row.setCreatedTs(newsDate);
                row.setUid(uid);
                row.setNewsTypeId(newsType);
                row.setNotificationChannel(notiChannel);
                row.setNotificationChannelId(notiChannelId);
                row.setCustomSoundUri(customSound);
                row.setRichNotificationDescription(richNotificationDescription);
                row.setRichNotificationTitle(richNotificationTitle);
                notiList.add(row);
            }
        } finally {
            cursor.close();

        }
        return notiList;
    }

    /**************************************************
     *count the unseen notifications in notifications table
     ***************************************************/

    public int getIsSeenCount() {
        Cursor cursor = null;
        try {
            // Counts unseen rows. The argument "0" is compared against the int column as a number,
            // and storeNotifiInfo writes isseen as "0" or "1", which that column also keeps as
            // numbers.
            cursor = db.query("notifications", new String[]{"uid"}, "isseen=?", new String[]{"0"}, null, null, null);
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**************************************************
     *get the newest createdTs of the notifications table, formatted in UTC
     ***************************************************/

    public String getLatestTS() {
        Cursor cursor = db.rawQuery("SELECT createdTs FROM notifications ORDER BY createdTs DESC LIMIT 1", null);
        // Stays empty when the table has no rows or the read fails, so callers get "" rather than
        // null.
        String latestTs = "";
        try {
            // The query's LIMIT 1 means this loop runs at most once.
            while (cursor.moveToNext()) {
                long createdTs = cursor.getLong(cursor.getColumnIndex("createdTs"));
                latestTs = toFormat(new DateTime(createdTs, DateTimeZone.UTC), "yyyy-MM-dd HH:mm:ss");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return latestTs;
    }


    /*************************************************
     *Fetch Notifications details from notifications Table
     **************************************************/

    public List<NotificationObj> getOfflineNotifications() {
        NotificationObj row;
        List<NotificationObj> notiList = new CopyOnWriteArrayList<NotificationObj>();
        String sortOrder = "createdTs DESC";
        String limit = "100";
        // Only these seven types count here; the loop turns them into a quoted, comma-joined list.
        String[] types = {"indirect_postid", "vibe_post", "vibe_member", "vibe_info", "wow_tab", "tag","webview"};
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("type IN ");
        whereClause.append("(");
        for (int i = 0; i < types.length; i++) {
            whereClause.append("'");
            whereClause.append(types[i]);
            whereClause.append("'");
            whereClause.append(",");
        }
        // The loop leaves a trailing comma after the last type; removing it gives type IN
        // ('indirect_postid', ..., 'webview').
        whereClause.deleteCharAt(whereClause.lastIndexOf(","));
        whereClause.append(")");

        // Returns at most the 100 newest matching rows; unlike getNotifications, rows here carry
        // no group id or createdTs.
        Cursor cursor = db.query("notifications", null, whereClause.toString(), null, null,
                null, sortOrder, limit);
        String data;
        long time;
        String title;
        String type;
        String contntext;
        String image;
        String langId;
        int isSeen;
        long id;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;
        String customSound;
        String richNotificationDescription;
        String richNotificationTitle;
        try {
            while (cursor.moveToNext()) {
                row = new NotificationObj();
                data = cursor.getString(cursor.getColumnIndex("data"));
                title = cursor.getString(cursor.getColumnIndex("contenttitle"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                contntext = cursor.getString(cursor.getColumnIndex("contenttext"));
                image = cursor.getString(cursor.getColumnIndex("image"));
                langId = cursor.getString(cursor.getColumnIndex("language"));
                time = cursor.getLong(cursor.getColumnIndex("time"));
                isSeen = cursor.getInt(cursor.getColumnIndex("isseen"));
                id = cursor.getLong(cursor.getColumnIndex("id"));
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));
                customSound = cursor.getString(cursor.getColumnIndex("notificationCustomSound"));
                richNotificationDescription = cursor.getString(cursor.getColumnIndex("richNotificationDescription"));
                richNotificationTitle = cursor.getString(cursor.getColumnIndex("richNotificationTitle"));
                row.setObj(data);
                row.setTime(time);
                row.setTitle(title);
                row.setType(type);
                row.setText(contntext);
                row.setIsSeen(isSeen);
                row.setId(id);
                row.setImage(image);
                row.setLangId(langId);
                row.setUid(uid);
                row.setNewsTypeId(newsType);
                row.setNotificationChannel(notiChannel);
                row.setNotificationChannelId(notiChannelId);
                row.setCustomSoundUri(customSound);
                row.setRichNotificationDescription(richNotificationDescription);
                row.setRichNotificationTitle(richNotificationTitle);
                notiList.add(row);
            }
        } finally {
            cursor.close();
        }
        return notiList;
    }

    /** Load Vibe Notifications for offline i.e from notification table */
    public List<NotificationObj> getOfflineVibeNotifications() {
        NotificationObj row;
        List<NotificationObj> notiList = new CopyOnWriteArrayList<NotificationObj>();
        String sortOrder = "createdTs DESC";
        String limit = "200";

        // Builds groupid IN (2). groupid is a varchar column, so SQLite compares the literal as
        // text and rows stored with group "2" match.
        String whereClause =
                "groupid" +
                        " IN " +
                        "(" +
                        "2" +
                        ")";

        // At most 200 newest rows; the custom sound and rich notification fields are not copied
        // onto these rows.
        Cursor cursor = db.query("notifications", null, whereClause, null, null,
                null, sortOrder, limit);
        String data;
        long time;
        String title;
        String type;
        String contntext;
        String image;
        String langId;
        int isSeen;
        long id;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;

        try {
            while (cursor.moveToNext()) {
                row = new NotificationObj();
                data = cursor.getString(cursor.getColumnIndex("data"));
                title = cursor.getString(cursor.getColumnIndex("contenttitle"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                contntext = cursor.getString(cursor.getColumnIndex("contenttext"));
                image = cursor.getString(cursor.getColumnIndex("image"));
                langId = cursor.getString(cursor.getColumnIndex("language"));
                time = cursor.getLong(cursor.getColumnIndex("time"));
                isSeen = cursor.getInt(cursor.getColumnIndex("isseen"));
                id = cursor.getLong(cursor.getColumnIndex("id"));
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));

                row.setObj(data);
                row.setTime(time);
                row.setTitle(title);
                row.setType(type);
                row.setText(contntext);
                row.setIsSeen(isSeen);
                row.setId(id);
                row.setImage(image);
                row.setLangId(langId);
                row.setUid(uid);
                row.setNewsTypeId(newsType);
                row.setNotificationChannel(notiChannel);
                row.setNotificationChannelId(notiChannelId);
                notiList.add(row);
            }
        } finally {
            cursor.close();
        }
        return notiList;
    }

    /** Load News Notifications for offline i.e from notification table */
    public List<NotificationObj> getOfflineNewsNotifications() {
        NotificationObj row;
        List<NotificationObj> notiList = new CopyOnWriteArrayList<NotificationObj>();
        String sortOrder = "createdTs DESC";
        String limit = "20";

        // Complement of the vibe query by group, except that rows with a NULL groupid match
        // neither, since NULL NOT IN (2) is not true.
        String whereClause =
                "groupid" +
                        " NOT IN " +
                        "(" +
                        "2" +
                        ")";

        // Only 20 rows are returned, newest first.
        Cursor cursor = db.query("notifications", null, whereClause, null, null,
                null, sortOrder, limit);
        String data;
        long time;
        String title;
        String type;
        String contntext;
        String image;
        String langId;
        int isSeen;
        long id;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;

        try {
            while (cursor.moveToNext()) {
                row = new NotificationObj();
                data = cursor.getString(cursor.getColumnIndex("data"));
                title = cursor.getString(cursor.getColumnIndex("contenttitle"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                contntext = cursor.getString(cursor.getColumnIndex("contenttext"));
                image = cursor.getString(cursor.getColumnIndex("image"));
                langId = cursor.getString(cursor.getColumnIndex("language"));
                time = cursor.getLong(cursor.getColumnIndex("time"));
                isSeen = cursor.getInt(cursor.getColumnIndex("isseen"));
                id = cursor.getLong(cursor.getColumnIndex("id"));
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));

                row.setObj(data);
                row.setTime(time);
                row.setTitle(title);
                row.setType(type);
                row.setText(contntext);
                row.setIsSeen(isSeen);
                row.setId(id);
                row.setImage(image);
                row.setLangId(langId);
                row.setUid(uid);
                row.setNewsTypeId(newsType);
                row.setNotificationChannel(notiChannel);
                row.setNotificationChannelId(notiChannelId);
                notiList.add(row);
            }
        } finally {
            cursor.close();
        }
        return notiList;
    }


    /** Load conversations for offline i.e from conversation table */
    public List<ConversationsModel> getOfflineConversations() {
        String title;
        List<ConversationsModel> conversationList = new CopyOnWriteArrayList<ConversationsModel>();
        String sortOrder = "null DESC";
        String limit = "200";
        String latestTs;
        String authorName;

        Cursor cursor = db.query("conversation", null, null, null, null, null,
                sortOrder, limit);

        try {
            while (cursor.moveToNext()) {
                ConversationsModel row = new ConversationsModel();
                authorName = cursor.getString(cursor.getColumnIndex("conversation.authorName"));
                title = cursor.getString(cursor.getColumnIndex("conversation.title"));
                latestTs = cursor.getString(cursor.getColumnIndex("conversation.latestTS"));

                conversationList.add(row);
            }
        } finally {
            cursor.close();
        }
        return conversationList;
    }

    /**
     * Selects by type rather than by group; together with getNewsNotifications it splits rows on
     * the two vibe types, and rows with a NULL type appear in neither list.
     */
    public List<NotificationObj> getVibeNotifications() {
        NotificationObj row;
        List<NotificationObj> notiList = new CopyOnWriteArrayList<NotificationObj>();
        String sortOrder = "createdTs DESC";
        String limit = "200";
        String[] whereArgs = new String[]{"vibe_member", "vibe_post"};
        String whereClause = "type=?" +
                " OR " +
                "type=?";

        // Up to 200 rows, newest first; the two types are bound as arguments rather than pasted
        // into the SQL.
        Cursor cursor = db.query("notifications", null, whereClause, whereArgs, null, null,
                sortOrder, limit);
        String data;
        long time;
        String title;
        String type;
        String contntext;
        String image;
        String langId;
        int isSeen;
        long id;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;
        try {

            while (cursor.moveToNext()) {
                row = new NotificationObj();
                data = cursor.getString(cursor.getColumnIndex("data"));
                title = cursor.getString(cursor.getColumnIndex("contenttitle"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                contntext = cursor.getString(cursor.getColumnIndex("contenttext"));
                image = cursor.getString(cursor.getColumnIndex("image"));
                langId = cursor.getString(cursor.getColumnIndex("language"));
                time = cursor.getLong(cursor.getColumnIndex("time"));
                isSeen = cursor.getInt(cursor.getColumnIndex("isseen"));
                id = cursor.getLong(cursor.getColumnIndex("id"));
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));

                row.setObj(data);
                row.setTime(time);
                row.setTitle(title);
                row.setType(type);
                row.setText(contntext);
                row.setIsSeen(isSeen);
                row.setId(id);
                row.setImage(image);
                row.setLangId(langId);
                row.setUid(uid);
                row.setNewsTypeId(newsType);
                row.setNotificationChannel(notiChannel);
                row.setNotificationChannelId(notiChannelId);
                notiList.add(row);
            }
        } finally {
            cursor.close();
        }
        return notiList;
    }


    /**************************************************
     *fetch notification details info from notifications  table
     ***************************************************/

    public NotificationObj getNotificationById(NotificationObj value) {
        // Looks up a notification by the uid of the given object. When no row matches, the fresh
        // empty object is returned rather than null, so callers must check its fields.
        NotificationObj obj = new NotificationObj();
        String whereClause = "uid=?";
        String data;
        long time;
        String title;
        String type;
        String contntext;
        String image;
        String langId;
        int isSeen;
        long id;
        String groupId;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;
        String customSound;
        String richNotificationDescription;
        String richNotificationTitle;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT ");
        sqlBuilder.append(" * ");
        sqlBuilder.append("  FROM ");
        sqlBuilder.append("notifications");
        sqlBuilder.append(" WHERE ");
        sqlBuilder.append(whereClause);
        // String.valueOf turns a null uid into the text "null", which is then looked up like any
        // other uid.
        Cursor cursor = db.rawQuery(sqlBuilder.toString(), new String[]{String.valueOf(value.getUid())});
        try {

            // uid is the primary key, so at most one row matches and the loop fills obj at most
            // once; createdTs is not copied onto it.
            while (cursor.moveToNext()) {
                data = cursor.getString(cursor.getColumnIndex("data"));
                title = cursor.getString(cursor.getColumnIndex("contenttitle"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                contntext = cursor.getString(cursor.getColumnIndex("contenttext"));
                image = cursor.getString(cursor.getColumnIndex("image"));
                langId = cursor.getString(cursor.getColumnIndex("language"));
                groupId = cursor.getString(cursor.getColumnIndex("groupid"));
                time = cursor.getLong(cursor.getColumnIndex("time"));
                isSeen = cursor.getInt(cursor.getColumnIndex("isseen"));
                id = cursor.getLong(cursor.getColumnIndex("id"));
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));
                customSound = cursor.getString(cursor.getColumnIndex("notificationCustomSound"));
                richNotificationDescription = cursor.getString(cursor.getColumnIndex("richNotificationDescription"));
                richNotificationTitle = cursor.getString(cursor.getColumnIndex("richNotificationTitle"));

                obj.setObj(data);
                obj.setTime(time);
                obj.setTitle(title);
                obj.setType(type);
                obj.setText(contntext);
                obj.setIsSeen(isSeen);
                obj.setId(id);
                obj.setImage(image);
                obj.setLangId(langId);
                obj.setGroupId(groupId);
                obj.setUid(uid);
                obj.setNewsTypeId(newsType);
                obj.setNotificationChannel(notiChannel);
                obj.setNotificationChannelId(notiChannelId);
                obj.setCustomSoundUri(customSound);
                obj.setRichNotificationDescription(richNotificationDescription);
                obj.setRichNotificationTitle(richNotificationTitle);
            }
        } finally {
            cursor.close();

        }
        return obj;
    }


    /**************************************************
     *check whether the articles enable or disable notification info from preferences table
     ***************************************************/

    public int getIsNotifyPref(String id) {
        // Reads the isNotificationEnabled value of the preferences row with this id and returns it
        // as a number, or 0 when there is no row.
        Cursor cursor = db.query("preferences", new String[]{"isNotificationEnabled"},
                "id=?", new String[]{id}, null, null, null);
        String name = null;
        try {
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex("isNotificationEnabled"));
                // A null, empty or literal "null" value returns 0 at once.
                if (name == null || name.isEmpty() || name.trim().equals("null"))
                    return 0;
            }
        } finally {
            cursor.close();
        }
        // Otherwise the value of the last row read is parsed, so "1" gives 1, while non-numeric
        // text throws NumberFormatException to the caller.
        return name == null ? 0 : Integer.parseInt(name);
    }

    /**************************************************
     *Store notitication Info from notifications and update table
     ***************************************************/


    public void storeNotifiInfo(NotificationObj obj) {
        // Maps the object onto a row and writes it; any exception, including a createdTs in the
        // wrong shape, is only printed, and then nothing is stored.
        try {
            ContentValues values = new ContentValues();
            values.put("data", obj.getObj());
            // time records when this device stored the row, not when the notification was created;
            // deleteWeekRecords, deletepastNotificaons, getTime and lastReceivedNotificationsCount
            // all read this column.
            values.put("time", Util.getCurrentTimeInMillis());
            values.put("id", obj.getId());
            values.put("contenttitle", obj.getTitle());
            values.put("type", obj.getType());
            values.put("contenttext", obj.getText());
            values.put("image", obj.getImage());
            // The language is taken from the current setting, not from the object.
            values.put("language", CountrySharedPreference.getInstance().getLanguageId());
            // Rows of type indirect_magazine are stored already seen, so they do not count toward
            // getIsSeenCount or the unseen group queries.
            values.put("isseen", "indirect_magazine".equals(obj.getType()) ? "1" : "0");
            values.put("groupid", obj.getGroupId());
            values.put("uid", obj.getUid());
            // createdTs must be "yyyy-MM-dd HH:mm:ss"; it is read as UTC and stored as epoch
            // milliseconds, and a string in another shape makes Joda throw, so the catch drops the
            // whole row.
            values.put("createdTs", toDate(obj.getCreatedTs(), "yyyy-MM-dd HH:mm:ss").toDate().getTime());
            values.put("newstypeid", obj.getNewsTypeId());
            values.put("notificationCustomSound", obj.getCustomSoundUri());
            values.put("notificationChannel", obj.getNotificationChannel());
            values.put("notificationChannelId", obj.getNotificationChannelId());
            values.put("richNotificationDescription", obj.getRichNotificationDescription());
            values.put("richNotificationTitle", obj.getRichNotificationTitle());
            // With CONFLICT_REPLACE, a row with the same uid is deleted and written again, so a
            // repeat resets isseen by the rule above and repushCount to its default 0.
            long insertvalue = db.insertWithOnConflict("notifications", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            int rescode = insertvalue < 0 ? -1 : (insertvalue == 0 ? 0 : 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses in UTC regardless of the device zone, so the same string gives the same instant on
     * every device; a string that does not fit the pattern throws IllegalArgumentException.
     */
    public static DateTime toDate(String date, String format) {
        DateTimeZone dateTimeZone = DateTimeZone.UTC;
        DateTimeFormatter dateTimeFormat = DateTimeFormat.forPattern(format).withZone(dateTimeZone);
        // The formatter already returns a UTC DateTime, so the trailing withZone leaves the
        // instant and zone as they are.
        return dateTimeFormat.parseDateTime(date).withZone(DateTimeZone.UTC);
    }

    /**
     * Prints in the DateTime's own zone, so callers pass UTC values to get UTC text; a null date
     * gives null.
     */
    public static String toFormat(DateTime date, String format) {
        if (date == null)
            return null;
        DateTimeFormatter dateTimeFormat = DateTimeFormat.forPattern(format);
        return dateTimeFormat.print(date);
    }

    /**************************************************
     *update the notification through id from notifications table
     ***************************************************/

    public int updateNotifIsseen(String uid) {

        ContentValues values = new ContentValues();
        values.put("isseen", 1);
        String whereClause = "uid=?";
        // The uid is parsed and printed again, so "007" matches a row whose uid is "7", and text
        // that is not a number throws NumberFormatException before any update. Returns the number
        // of rows changed, 0 or 1 since uid is unique.
        return db.update("notifications", values, whereClause, new String[]{String.valueOf(Long.parseLong(uid))});
    }

    /**
     * Marks every unseen notification as seen and returns how many changed; rows already seen are
     * not touched.
     */
    public int updateNotifIsseen() {

        ContentValues values = new ContentValues();
        values.put("isseen", 1);
        String whereClause = "isseen=?";
        return db.update("notifications", values, whereClause, new String[]{String.valueOf(0)});
    }

    /**
     * Same as the string form, but matches the uid column against the number's decimal text, with
     * no parsing step.
     */
    public int updateNotifIsseen(long id) {

        ContentValues values = new ContentValues();
        values.put("isseen", 1);
        String whereClause = "uid=?";
        return db.update("notifications", values, whereClause, new String[]{String.valueOf(id)});
    }


    /**************************************************
     *get the stored time of a notification through uid from notifications table
     ***************************************************/

    public long getTime(long id) {

        // Returns the stored time (see storeNotifiInfo) of the notification whose uid equals id,
        // or 0 when there is none.
        long time = 0;
        // The number is pasted into the SQL; against the varchar uid column SQLite compares it as
        // text, so id 42 matches uid "42".
        String whereClause = "uid" + "=" + id;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT ");
        sqlBuilder.append(" * ");
        sqlBuilder.append("  FROM ");
        sqlBuilder.append("notifications");
        sqlBuilder.append(" WHERE ");
        sqlBuilder.append(whereClause);
        Cursor cursor = db.rawQuery(sqlBuilder.toString(), null);
        try {

            if (cursor != null) {

                // Anything other than exactly one row leaves time at 0; with uid unique, that
                // means no match.
                if (cursor.getCount() == 1) {
                    cursor.moveToFirst();
                    time = cursor.getLong(cursor.getColumnIndex("time"));
                }

            } else {
                return time;
            }
        } finally {
            cursor.close();
        }
        return time;
    }

    /**************************************************
     *count the notifications received on the given channels within the last hours
     ***************************************************/

    public int lastReceivedNotificationsCount(String notificationChananels, int hours) {

        // Cutoff in milliseconds before now: 24 hours subtracts 86,400,000 and 1 hour subtracts
        // 3,600,000.
        long time = System.currentTimeMillis() - hours * 60 * 60 * 1000;

        // notificationChananels is pasted inside the parentheses as SQL, so the caller must pass a
        // comma-separated list of values already written as SQL literals; only rows stored at or
        // after the cutoff are counted.
        String selectQuery = "SELECT " + "id" + "  FROM " + "notifications" + " WHERE " + "notificationChannelId" + " in (" + notificationChananels + ")" + " AND " + "time" + " >= " + time;

        Cursor cursor = db.rawQuery(selectQuery, null);
        int notiCount;
        try {
            // Only the row count is needed, so the selected id column is never read.
            notiCount = cursor.getCount();
        } finally {
            cursor.close();
        }

        return notiCount;
    }

    /**************************************************
     * get the notifications through groupId  from notifications table
     ***************************************************/

    public List<NotificationObj> getNotificationsByGroup(int groupId) {
        NotificationObj obj;
        // A plain ArrayList here, unlike the copy-on-write lists of the other notification
        // readers.
        List<NotificationObj> notiList = new ArrayList<NotificationObj>();

        String selectQuery = "";

        // A negative groupId drops the group filter and returns the newest unseen rows of every
        // group; either way the result is at most 20 rows, newest first. The int is pasted into
        // the SQL and compared as text against the varchar groupid column.
        if (groupId >= 0)
            selectQuery = "SELECT " + " * " + "  FROM " + " notifications" + " WHERE " + " groupid" + "=" + groupId + " and isseen=0 ORDER BY createdTs DESC LIMIT 20";
        else
            selectQuery = "SELECT " + " * " + "  FROM " + " notifications" + " WHERE " + " isseen" + "=0 ORDER BY createdTs DESC LIMIT 20";

        // Unlike the other readers, this one also carries createdTs and repushCount onto each
        // object.
        Cursor cursor = db.rawQuery(selectQuery, null);
        String data;
        long time;
        String title;
        String type;
        String text;
        String image;
        String langId;
        int isSeen = 0;
        long id;
        long createdTs;
        String rowGroupId;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;
        String customSound;
        String richNotificationDescription;
        String richNotificationTitle;
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {

                    obj = new NotificationObj();
                    data = cursor.getString(cursor.getColumnIndex("data"));
                    title = cursor.getString(cursor
                            .getColumnIndex("contenttitle"));
                    type = cursor.getString(cursor.getColumnIndex("type"));
                    text = cursor
                            .getString(cursor.getColumnIndex("contenttext"));
                    image = cursor.getString(cursor.getColumnIndex("image"));
                    langId = cursor.getString(cursor.getColumnIndex("language"));
                    rowGroupId = cursor.getString(cursor.getColumnIndex("groupid"));
                    time = cursor.getLong(cursor.getColumnIndex("time"));
                    isSeen = cursor
                            .getInt(cursor.getColumnIndex("isseen"));
                    id = cursor.getLong(cursor.getColumnIndex("id"));
                    createdTs = cursor.getLong(cursor.getColumnIndex("createdTs"));
                    uid = cursor.getString(cursor.getColumnIndex("uid"));
                    newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                    notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                    notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));
                    customSound = cursor.getString(cursor.getColumnIndex("notificationCustomSound"));
                    richNotificationDescription = cursor.getString(cursor.getColumnIndex("richNotificationDescription"));
                    richNotificationTitle = cursor.getString(cursor.getColumnIndex("richNotificationTitle"));

                    DateTime dt = new DateTime(createdTs, DateTimeZone.UTC);
                    String strDate = toFormat(dt, "yyyy-MM-dd HH:mm:ss");
                    obj.setObj(data);
                    obj.setTime(time);
                    obj.setTitle(title);
                    obj.setType(type);
                    obj.setText(text);
                    obj.setIsSeen(isSeen);
                    obj.setId(id);
                    obj.setImage(image);
                    obj.setLangId(langId);
                    obj.setGroupId(rowGroupId);
                    obj.setCreatedTs(strDate);
                    obj.setUid(uid);
                    obj.setNewsTypeId(newsType);
                    obj.setNotificationChannel(notiChannel);
                    obj.setNotificationChannelId(notiChannelId);
                    obj.setCustomSoundUri(customSound);
                    obj.setRichNotificationDescription(richNotificationDescription);
                    obj.setRichNotificationTitle(richNotificationTitle);
                    // repushCount is the value last written by updateNotificationRepushCount, or 0
                    // for a row never repushed.
                    obj.setRepushCount(cursor.getInt(cursor.getColumnIndex("repushCount")));
                    notiList.add(obj);
                }
            }
        } catch (Exception e) {
            // A failure while reading a row is printed, and the rows read before it are still
            // returned.
            e.printStackTrace();

        } finally {
            cursor.close();
        }
        return notiList;
    }


    /**************************************************
     * delet the 7 days records from notification table
     **************************************************/

    public void deleteWeekRecords() {
        // Deletes rows whose device-side time is below the value from
        // Utils.getPastSevendaysDelete; the value is quoted, and SQLite converts numeric text
        // before comparing it with the bigint column.
        String sqlQuery = "time<'" + Utils.getPastSevendaysDelete() + "'";

        db.delete("notifications", sqlQuery, null);
    }

    /**************************************************
     * delet the pastNotification from notification table
     **************************************************/

    public void deletepastNotificaons() {
        Cursor cursor = null;
        // Does nothing when the handle is null or closed.
        if (db != null && db.isOpen()) {
            // Takes whichever row SQLite returns first, with no ordering, and uses its time as the
            // reference point.
            cursor = db.rawQuery("SELECT * FROM  notifications  LIMIT 1", null);
            try {

                if (cursor != null) {

                    if (cursor.getCount() == 1) {
                        cursor.moveToFirst();
                        long notificationTs = cursor.getLong(cursor.getColumnIndex("time"));
                        // Fourteen days in milliseconds is 1,209,600,000, which fits in an int, so
                        // the product does not overflow; a reference time of 2,000,000,000,000
                        // gives a cutoff of 1,998,790,400,000.
                        long last2weekTs = notificationTs - (14 * 24 * 60 * 60 * 1000);
                        StringBuilder sqlQuery = new StringBuilder();
                        sqlQuery.append("delete from ");
                        sqlQuery.append("notifications");
                        sqlQuery.append(" where ");
                        sqlQuery.append("time");
                        sqlQuery.append("<");
                        sqlQuery.append(last2weekTs);

                        // Removes every row stored more than fourteen days before the reference
                        // row; any error here is swallowed by the empty catch.
                        db.execSQL(sqlQuery.toString());
                    }

                } else {
                    return;
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**************************************************
     * Load Notifications details from notifications table based on group i.e based on News/Vibe notification type
     **************************************************/

    public List<NotificationObj> getNotificationByGroupAndUnSeen(String groupIdd) {
        NotificationObj row;
        List<NotificationObj> notiList = new CopyOnWriteArrayList<NotificationObj>();
        String sortOrder = "createdTs DESC";
        int isSeen = 0;
        String limit = "20";

        // Both values are bound, so groupIdd is compared as text against the varchar column and
        // isseen as 0.
        String whereClause = "groupid" + "=?" + " AND " + "isseen" + "=?";

        // isSeen starts as the filter value 0, and the loop then reuses the variable for each
        // row's value.
        String whereArgs[] = new String[]{groupIdd, "" + isSeen};

        // At most 20 unseen rows of the group, newest first; createdTs and repushCount are not
        // copied.
        Cursor cursor = db.query("notifications", null, whereClause, whereArgs, null,
                null, sortOrder, limit);
        String data;
        long time;
        String title;
        String type;
        String contntext;
        String image;
        String langId;
        long id;
        String groupId;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;
        String customSound;
        String richNotificationDescription;
        String richNotificationTitle;
        try {

            while (cursor.moveToNext()) {
                row = new NotificationObj();
                data = cursor.getString(cursor.getColumnIndex("data"));
                title = cursor.getString(cursor.getColumnIndex("contenttitle"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                contntext = cursor.getString(cursor.getColumnIndex("contenttext"));
                image = cursor.getString(cursor.getColumnIndex("image"));
                langId = cursor.getString(cursor.getColumnIndex("language"));
                groupId = cursor.getString(cursor.getColumnIndex("groupid"));
                time = cursor.getLong(cursor.getColumnIndex("time"));
                isSeen = cursor.getInt(cursor.getColumnIndex("isseen"));
                id = cursor.getLong(cursor.getColumnIndex("id"));
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));
                customSound = cursor.getString(cursor.getColumnIndex("notificationCustomSound"));
                richNotificationDescription = cursor.getString(cursor.getColumnIndex("richNotificationDescription"));
                richNotificationTitle = cursor.getString(cursor.getColumnIndex("richNotificationTitle"));
                row.setObj(data);
                row.setTime(time);
                row.setTitle(title);
                row.setType(type);
                row.setText(contntext);
                row.setIsSeen(isSeen);
                row.setId(id);
                row.setImage(image);
                row.setLangId(langId);
                row.setGroupId(groupId);
                row.setUid(uid);
                row.setNewsTypeId(newsType);
                row.setNotificationChannel(notiChannel);
                row.setNotificationChannelId(notiChannelId);
                row.setCustomSoundUri(customSound);
                row.setRichNotificationDescription(richNotificationDescription);
                row.setRichNotificationTitle(richNotificationTitle);
                notiList.add(row);
            }
        } finally {
            cursor.close();
        }
        return notiList;

    }

    /*************************************************
     *Return the List of NotificationInfo
     *************************************************/

    public List<NotificationObj> getNewsNotifications() {
        NotificationObj row;
        List<NotificationObj> notiList = new CopyOnWriteArrayList<NotificationObj>();
        String sortOrder = "createdTs DESC";
        String limit = "200";

        String[] whereArgs = new String[]{"vibe_member", "vibe_post"};
        // Expands to type NOT IN (?, ?) with the two vibe types, the exact complement of
        // getVibeNotifications for rows whose type is not NULL.
        String whereClause = "type NOT IN " + "(?" +
                ", " +
                "?" +
                ")";

        // Up to 200 rows, newest first, without the custom sound and rich fields.
        Cursor cursor = db.query("notifications", null, whereClause, whereArgs, null,
                null, sortOrder, limit);
        String data;
        long time;
        String title;
        String type;
        String contntext;
        String image;
        String langId;
        int isSeen;
        long id;
        String uid;
        String newsType;
        String notiChannel;
        String notiChannelId;

        try {

            while (cursor.moveToNext()) {
                row = new NotificationObj();

                data = cursor.getString(cursor.getColumnIndex("data"));
                title = cursor.getString(cursor.getColumnIndex("contenttitle"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                contntext = cursor.getString(cursor.getColumnIndex("contenttext"));
                image = cursor.getString(cursor.getColumnIndex("image"));
                langId = cursor.getString(cursor.getColumnIndex("language"));
                time = cursor.getLong(cursor.getColumnIndex("time"));
                isSeen = cursor.getInt(cursor.getColumnIndex("isseen"));
                id = cursor.getLong(cursor.getColumnIndex("id"));
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                newsType = cursor.getString(cursor.getColumnIndex("newstypeid"));
                notiChannel = cursor.getString(cursor.getColumnIndex("notificationChannel"));
                notiChannelId = cursor.getString(cursor.getColumnIndex("notificationChannelId"));

                row.setObj(data);
                row.setTime(time);
                row.setTitle(title);
                row.setType(type);
                row.setText(contntext);
                row.setIsSeen(isSeen);
                row.setId(id);
                row.setImage(image);
                row.setLangId(langId);
                row.setUid(uid);
                row.setNewsTypeId(newsType);
                row.setNotificationChannel(notiChannel);
                row.setNotificationChannelId(notiChannelId);
                notiList.add(row);
            }
        } finally {
            cursor.close();
        }
        return notiList;
    }

    /**
     * Empties the notifications table, with no filter.
     */
    public void clearAllNotifications() {
        db.delete("notifications", null, null);
    }


    public void clearVibeNotifications() {
        String[] vibeTypes = {"vibe_member", "vibe_post"};
        // Deletes the same rows that getVibeNotifications selects, with no limit.
        String typeClause = "type=? OR type=?";
        db.delete("notifications", typeClause, vibeTypes);
    }

    public void clearNewsNotifications() {
        String[] vibeTypes = {"vibe_member", "vibe_post"};
        // Deletes the rows that getNewsNotifications selects; rows with a NULL type are left by
        // both clear methods.
        String typeClause = "type NOT IN (?,?)";
        db.delete("notifications", typeClause, vibeTypes);
    }

    /**
     * Records how many times the notification with this id has been posted again.
     */
    public int updateNotificationRepushCount(long id, int repushCount) {
        ContentValues values = new ContentValues();
        values.put("repushCount", repushCount);
        // Matches on the id column, not uid; id is not a key, so every row sharing this id is
        // updated, and the return value is how many were.
        return db.update("notifications", values, "id=?", new String[]{String.valueOf(id)});
    }

    // Callback forms: each runs its plain form on the handler's thread (at once without a handler)
    // and hands the result to the callback, if any.

    public void getIsSeenCount(SqlCallback<Integer> callback) {
        // No handler is passed, so this form takes the run-at-once path.
        SqlCallback.deliver(null, this::getIsSeenCount, callback);
    }

    public void getLatestTS(Handler handler, SqlCallback<String> callback) {
        SqlCallback.deliver(handler, this::getLatestTS, callback);
    }

    public void getNotificationById(Handler handler, NotificationObj value, SqlCallback<NotificationObj> callback) {
        // value is captured by reference, so changes made to it before the lookup runs are seen by
        // it.
        SqlCallback.deliver(handler, () -> getNotificationById(value), callback);
    }

    public void getNotificationsByGroup(int groupId, Handler handler, SqlCallback<List<NotificationObj>> callback) {
        // groupId is captured as is, so a negative value again means all groups (see
        // getNotificationsByGroup).
        SqlCallback.deliver(handler, () -> getNotificationsByGroup(groupId), callback);
    }

    public void getNotificationByGroupAndUnSeen(String groupId, Handler handler, SqlCallback<List<NotificationObj>> callback) {
        SqlCallback.deliver(handler, () -> getNotificationByGroupAndUnSeen(groupId), callback);
    }

    /**
     * Gives 1 while the channel is within both limits (counts over the two windows, compared
     * strictly greater as the direct checks do), else 0.
     */
    public void getLastReceivedNotificationsCountWithInDayAndHourlyLimits(Handler handler, String notificationChannelId,
                                                                        int dayHours, int dayLimit,
                                                                        int hourHours, int hourLimit,
                                                                        SqlCallback<Integer> callback) {
        // The hourly count is queried only when the day count is within its limit, because ||
        // stops early. Example: dayLimit 10 with 11 rows in the day window gives 0 without the
        // second query; 5 rows in the day and 3 in the hour window with hourLimit 2 also give 0; 5
        // and 2 give 1.
        SqlCallback.deliver(handler, () ->
                lastReceivedNotificationsCount(notificationChannelId, dayHours) > dayLimit
                        || lastReceivedNotificationsCount(notificationChannelId, hourHours) > hourLimit ? 0 : 1, callback);
    }

    public void deleteWeekRecords(Handler handler, SqlCallback<Integer> callback) {
        // The plain method returns nothing, so the callback is handed 0 rather than a count of
        // deleted rows.
        SqlCallback.deliver(handler, () -> {
            deleteWeekRecords();
            return 0;
        }, callback);
    }

    public void deletepastNotificaons(Handler handler, SqlCallback<Integer> callback) {
        // As above, 0 is reported whether or not any rows were deleted.
        SqlCallback.deliver(handler, () -> {
            deletepastNotificaons();
            return 0;
        }, callback);
    }

    public void delAllPersonalPreferences(Handler handler, SqlCallback<Integer> callback) {
        // The count covers personalpreferences only; rows in the order table are left as they are.
        SqlCallback.deliver(handler, this::delAllPersonalPreferences, callback);
    }

    public void personalPreferencesSize(Handler handler, SqlCallback<Integer> callback) {
        // Reports the row count of the order table, not of the selected labels.
        SqlCallback.deliver(handler, this::personalPreferencesSize, callback);
    }

    public void storeCreatedNewPreference_order(List<CommunityLabelInfo> list, SqlCallback<Long> callback) {
        // Runs with no handler; the callback receives the last row id, or -1 or 0 as explained on
        // the plain method.
        SqlCallback.deliver(null, () -> storeCreatedNewPreference_order(list), callback);
    }
}
