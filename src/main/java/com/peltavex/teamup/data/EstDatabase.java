package com.peltavex.teamup.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.response.MyProfileInfo;
import com.peltavex.teamup.api.retrofit.response.SimpleDepartmentInfo;
import com.peltavex.teamup.api.retrofit.response.TeamProfileInfo;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.data.database.PcStatusDatabaseKt;
import com.peltavex.teamup.data.database.UserDatabaseKt;
import com.peltavex.teamup.data.memory.DepartmentMemory;
import com.peltavex.teamup.data.memory.UserMemory;
import com.peltavex.teamup.data.migration.EstDatabaseMigration;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.ChatStatusInfo;
import com.peltavex.teamup.data.model.DepartmentInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.NewsInfo;
import com.peltavex.teamup.data.model.OnlineChangeInfo;
import com.peltavex.teamup.data.model.OrganizationParentDerived;
import com.peltavex.teamup.data.model.ParentInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.TeamChildInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.model.TeamLicenseInfo;
import com.peltavex.teamup.data.model.ThumbnailInfo;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras;
import com.peltavex.teamup.data.model.notification.ChatNotification;
import com.peltavex.teamup.data.model.vote.SimpleVote;
import com.peltavex.teamup.data.sqlite.ContentValuesMaker;
import com.peltavex.teamup.data.sqlite.Data;
import com.peltavex.teamup.data.sqlite.QueryBuilder;
import com.peltavex.teamup.domain.model.RoomComponent;
import com.peltavex.teamup.util.JsonParser;
import com.peltavex.teamup.util.KotlinExtensionsKt;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.SecurityHelper;
import com.peltavex.teamup.util.UpdateManager;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.comparator.ChatFileAscComparator;
import com.peltavex.teamup.util.comparator.UserNameAscComparator;
import com.scottyab.aescrypt.AESCrypt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Singleton SQLCipher open helper and the app's data store in one class: the same object creates
 * and upgrades the schema and serves every query, all through the single db handle opened in the
 * constructor.
 */
@Singleton
public class EstDatabase extends SQLiteOpenHelper implements Data {

    /**
     * Team index that the two-argument timestamp methods write and read, so timestamps that belong
     * to no team share one Timestamp row per type under idx 0.
     */
    public static final long STAMP_GLOBAL_TEAM_INDEX = 0;
    /**
     * Lowest stored schema version that onUpgrade will migrate in place; an upgrade from anything
     * older wipes and recreates every table instead, for example 22 to 25 migrates but 18 to 25
     * wipes.
     */
    private static final int NON_MIGRATABLE_VERSION = 20;
    /**
     * Timestamp type for a team's organization data; checkTeamDeleted resets it to -1 for a team
     * that the server reports but the device does not yet hold.
     */
    public static final String TYPE_STAMP_ORGANIZATION = "organization";
    /**
     * Suffix number in the database file name; the constructor deletes the files for every lower
     * number, so raising it moves the app to a fresh, empty file.
     */
    public static final int DATABASE_FILE_VERSION = 5;
    /**
     * Schema version handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on the
     * next open, with the stored version as oldVersion.
     */
    private static final int DATABASE_VERSION = 25;
    private static final String TAG = EstDatabase.class.getSimpleName();

    /**
     * Last constructed instance, set as the constructor's final step; getDatabase returns null
     * until then.
     */
    private static EstDatabase instance = null;
    /**
     * Static cache of TeamInfo by team index, shared by every instance; only team names and
     * license fields are patched in place, so other fields may lag behind the TeamInfo table.
     */
    private static ConcurrentHashMap<Long, TeamInfo> mTeamMaps = new ConcurrentHashMap<>();

    /**
     * The one open handle every method uses; it stays null if opening threw in the constructor,
     * and then every later call that touches it fails.
     */
    SQLiteDatabase db = null;
    Context mContext = null;

    /**
     * Injected constructor; the order matters: old files go first, loadLibs must run before any
     * SQLCipher call, and mContext must be set before getDBK reads the content resolver.
     */
    @Inject
    public EstDatabase(Context context, UpdateManager updateManager) {
        super(context, getDatabaseName(context, DATABASE_FILE_VERSION), null, DATABASE_VERSION);
        checkMainThread();
        deleteOldDatabaseFiles(context);
        // SQLCipher needs its native libraries loaded before getWritableDatabase can open an
        // encrypted file.
        SQLiteDatabase.loadLibs(context);
        // getDBK reads ANDROID_ID through this context, so it is assigned before the key is built
        // on the next line.
        mContext = context;
        try {
            // Opening here may run onCreate or onUpgrade; an exception is only printed, which
            // leaves db null for the life of the object.
            db = getWritableDatabase(getDBK());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Published only after the open attempt, so getDatabase hands out an object whose handle
        // has already been tried.
        instance = this;
    }

    //ANR 발생 지점 검출
    public void checkMainThread(){
        if(BuildConfig.DEBUG){
            if(Thread.currentThread().getName().equals("main")){
                Logger.d(TAG, "checkMainThread: -------------------------");
                Logger.d(TAG, "checkMainThread: "+Thread.currentThread().getStackTrace()[3]);
                Logger.d(TAG, "checkMainThread: "+Thread.currentThread().getStackTrace()[4]);
                Logger.d(TAG, "checkMainThread: "+Thread.currentThread().getStackTrace()[5]);
                Logger.d(TAG, "checkMainThread: "+Thread.currentThread().getStackTrace()[6]);
                Logger.d(TAG, "checkMainThread: "+Thread.currentThread().getStackTrace()[7]);
            }
        }
    }

    /**
     * Static access to the last constructed instance for code that is not injected; returns null
     * before the injected constructor has run.
     */
    public static EstDatabase getDatabase(){
        return instance;
    }

    /**
     * Deletes the files for every file version below the current one; with DATABASE_FILE_VERSION 5
     * that means versions 0 to 4, that is "<name>.db" and "<name>_v1.db" through "<name>_v4.db",
     * and absent files are skipped.
     */
    private static void deleteOldDatabaseFiles(Context context) {
        for (int i = 0; i < DATABASE_FILE_VERSION; i++) {
            File old = context.getDatabasePath(getDatabaseName(context, i));
            if (old.exists()) {
                old.delete();
            }
        }
    }

    /**
     * Builds the file name from the database_name string resource; version 0 gives "<name>.db" and
     * any positive version n gives "<name>_vn.db", for example 5 gives "<name>_v5.db".
     */
    public static String getDatabaseName(Context context, int fileVersion) {
        String name = context.getString(R.string.database_name);
        if (fileVersion > 0) {
            name += "_v" + fileVersion;
        }
        return name + ".db";
    }

    /**
     * Checks only the current file version's path, so a file left by an older version counts as
     * absent.
     */
    public static boolean isDatabaseFileExist(Context context) {
        File file = context.getDatabasePath(getDatabaseName(context, DATABASE_FILE_VERSION));
        return file.exists();
    }


    private static ConcurrentHashMap<Long, TeamInfo> getTeamMaps() {
        return mTeamMaps;
    }

    /**
     * Empties the static team cache; the TeamInfo table is left as it is.
     */
    public static void clearTeamMaps() {
        getTeamMaps().clear();
    }

    /**
     * A null or empty list leaves the current cache untouched instead of clearing it; otherwise
     * the cache is replaced by the list, and when two entries share an index the later one wins.
     */
    public static void updateTeamMaps(ArrayList<TeamInfo> teamInfos) {
        if (teamInfos == null || teamInfos.isEmpty()) {
            return;
        }

        getTeamMaps().clear();
        for (TeamInfo info : teamInfos) {
            getTeamMaps().put(info.index, info);
        }
    }
    /**
     * Builds the SQLCipher key: a SHA-256 hash of ANDROID_ID, AES-encrypted with that same hash as
     * the password; if encryption throws, the key falls back to the hash followed by the raw
     * ANDROID_ID. An existing file opens only with the key it was created with, so any change to
     * this derivation leaves the current file unreadable.
     */
    private String getDBK(){
        checkMainThread();
        try{
            String dbk =  SecurityHelper.getSHA256(Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ANDROID_ID));
            return AESCrypt.encrypt(dbk, dbk);
        }catch (Exception e){
            e.printStackTrace();
        }
        return SecurityHelper.getSHA256(Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ANDROID_ID)) + Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ANDROID_ID);
    }
    /**
     * Synchronized so concurrent callers do not open two handles at once; an already open handle
     * is returned directly and the password is ignored, otherwise the helper opens the file, which
     * may run onCreate or onUpgrade first.
     */
    @Override
    synchronized public SQLiteDatabase getWritableDatabase(String password) {
        Logger.d(TAG, "[EST DATABASE] getWritableDatabase called");
        if (db != null && db.isOpen()) return db;
        SQLiteDatabase l_db = super.getWritableDatabase(password);
        l_db.execSQL("PRAGMA cipher_memory_security = OFF;");
        return l_db;
    }


    @Override
    public void onCreate(final SQLiteDatabase db) {
        Logger.d(TAG, "[EST DATABASE] onCreate called");
        checkMainThread();
        db.beginTransaction();
        try {
            // UNIQUE ... ON CONFLICT REPLACE here and in most tables below is why plain db.insert
            // works as an upsert elsewhere: inserting a row with an existing key deletes the old
            // row, including columns the new insert does not set.
            db.execSQL("CREATE TABLE IF NOT EXISTS TeamInfo (idx INTEGER NOT NULL, name TEXT, status STATUS, licenseType TEXT, diskSize INTEGER, uploadLimit INTEGER, UNIQUE(idx) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS Timestamp (idx INTEGER, type TEXT, last_updatetime INTEGER, UNIQUE(idx, type) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS DepartmentInfo (team_index INTEGER, idx INTEGER, name TEXT, parent INTEGER, extra_plain_json TEXT, UNIQUE(idx, team_index) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS UserInfo (idx INTEGER, email TEXT, name TEXT, birthday TEXT, profile_image TEXT, message TEXT, status TEXT, mobile TEXT, mobile_numeric TEXT, phone TEXT, phone_numeric TEXT, rank TEXT, job TEXT, team_index INTEGER, parent INTEGER, pc_status TEXT, mobile_status TEXT, is_active INTEGER, user_status TEXT, memo TEXT, extra_plain_json TEXT, account TEXT, organization_index INTEGER, primary_profile INTEGER, label TEXT, label_idx INTEGER, etc_info TEXT, UNIQUE(idx, team_index, organization_index) ON CONFLICT REPLACE);");
            // The primary key on Lock, its default 'X' and the CHECK that Lock equals 'X' allow at
            // most one row, so each profile save replaces the single stored profile.
            db.execSQL("CREATE TABLE IF NOT EXISTS MyInfo (Lock char(1) not null DEFAULT 'X', idx INTEGER, name TEXT, email TEXT, account TEXT, profile_img TEXT, message TEXT, mobile TEXT, phone TEXT, birthday TEXT, extra_plain_json TEXT, constraint PK_MyInfoT1 PRIMARY KEY (Lock), constraint CK_MyInfoT1_Locked CHECK (Lock='X'), UNIQUE(idx) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS TeamProfile (idx INTEGER, name TEXT, status TEXT, roles TEXT, is_profile INTEGER, message TEXT, mobile TEXT, phone TEXT, position TEXT, job_title TEXT, duty TEXT, department_index INTEGER, user_status TEXT, birthday TEXT, visible_mobile INTEGER, visible_email INTEGER, profile_img TEXT, etc_info TEXT, UNIQUE(idx) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS RoomInfo (team INTEGER, roomtype INTEGER, room INTEGER, state INTEGER, alert INTEGER, name TEXT, msgtype INTEGER, msg INTEGER, user INTEGER, len INTEGER, content TEXT, newcount INTEGER, users TEXT, created INTEGER, files TEXT, pinstate INTEGER, pinseq INTEGER, favorite INTEGER, translation INTEGER, UNIQUE(room, team)  ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS MessageInfo (team INTEGER, room INTEGER, msg INTEGER, state INTEGER, user INTEGER, type INTEGER, len INTEGER, content TEXT, tagfeeds TEXT, created INTEGER, files TEXT, filetype INTEGER, users TEXT, extras TEXT, parent_message TEXT, vote TEXT, reactions TEXT, UNIQUE(room, team, msg) ON CONFLICT REPLACE);");
            // The only table without a unique key besides its autoincrement id, so INSERT OR
            // REPLACE always appends; updateChatStatus deletes a room's rows before writing new
            // ones.
            db.execSQL("CREATE TABLE IF NOT EXISTS RoomReadCount (_id INTEGER PRIMARY KEY AUTOINCREMENT,team INTEGER, room INTEGER, cnt INTEGER, msgstart INTEGER, msgend INTEGER);");
            // Uniqueness is on noti_id alone; SQLite treats NULL values as distinct under UNIQUE,
            // so rows written with no noti_id (types 1 and 2 below) are appended rather than
            // replaced.
            db.execSQL("CREATE TABLE IF NOT EXISTS NotiId (type INTEGER, feed INTEGER, noti_id INTEGER, room INTEGER, UNIQUE(noti_id) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS Feed (team INTEGER, feedgroup INTEGER, groupname TEXT, feed_index INTEGER, type INTEGER, user INTEGER, push INTEGER, len INTEGER, content TEXT, removable INTEGER, bookmark INTEGER, liked INTEGER, tagfeeds TEXT, tagusers TEXT, replycount INTEGER, likecount INTEGER, filecount INTEGER, mediacount INTEGER, created INTEGER, readcount INTEGER, inform INTEGER, UNIQUE(team, feed_index) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS News (team_index INTEGER, feedgroup_index INTEGER, group_name TEXT, news_index INTEGER, type TEXT, status INTEGER, user INTEGER, len INTEGER, content TEXT, join_count INTEGER, feed_index INTEGER, push INTEGER, created INTEGER, feed_user INTEGER, reply_index INTEGER, parent_reply_index INTEGER, parent_reply_user_index INTEGER, watch INTEGER, UNIQUE(team_index, news_index) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS FileInfo (id TEXT, feed_index INTEGER, file_type_media TEXT, is_deleted INTEGER, UNIQUE(id, feed_index) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS FileThumb (feed_file_id TEXT, child_path TEXT, host TEXT, UNIQUE(feed_file_id) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS FeedGroup (team INTEGER, feed_group INTEGER, group_name TEXT, user_count INTEGER, member_type INTEGER, watch_feed INTEGER, write INTEGER, remove INTEGER, reply_write INTEGER, reply_remove INTEGER, alert_type INTEGER, alert_feed INTEGER, alert_reply INTEGER, star INTEGER, writable INTEGER, freeze INTEGER, invite INTEGER, new_feed_count INTEGER, UNIQUE(team, feed_group) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS FeedGroupFavorite (team_index INTEGER, feed_group_favorite INTEGER, UNIQUE(feed_group_favorite) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS FixedFeedGroups (fixed_feed_group INTEGER, UNIQUE(fixed_feed_group) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS FeedGroupThumb (feed_group_id INTEGER, team_id INTEGER, child_path TEXT, host TEXT, UNIQUE(feed_group_id, team_id) ON CONFLICT REPLACE);");
            db.execSQL("CREATE TABLE IF NOT EXISTS RoomRemoveCount (room INTEGER, cnt INTEGER, UNIQUE(room) ON CONFLICT REPLACE);");
            // The index arrays run after all CREATE TABLE statements because each index needs its
            // table to exist.
            execSQL(db, DEPARTMENT_TABLE_INDICES);
            execSQL(db, USER_TABLE_INDICES);
            execSQL(db, ROOM_TABLE_INDICES);
            execSQL(db, CHAT_TABLE_INDICES);
            execSQL(db, CHAT_READCOUNT_TABLE_INDICES);
            execSQL(db, NOTI_ID_TABLE_INDICES);
            // Created without IF NOT EXISTS, so running onCreate on a schema that still has this
            // index throws and rolls back the whole creation; clearAllTables and onUpgrade call
            // dropAllTables first, which removes it along with its table.
            db.execSQL("CREATE INDEX RoomRemoveCount_index1 ON RoomRemoveCount(room);");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.d(TAG, e.toString());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs each statement in array order on the given handle; a null handle, null array or empty
     * array is a no-op, and a throwing statement stops the rest and propagates to the caller's
     * transaction.
     */
    private void execSQL(SQLiteDatabase db, String[] sqls) {
        checkMainThread();
        if (db == null || sqls == null || sqls.length == 0) return;
        for (String sql : sqls) {
            db.execSQL(sql);
        }
    }

    // 이전 DB 버전에서 새로운 DB 버전으로 업그레이드하기 위해 호출
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this while opening, inside its own transaction, when the stored
        // version is lower than DATABASE_VERSION.
        checkMainThread();
        Logger.d(TAG, "[EST DATABASE] onUpgrade called " + oldVersion + " -> " + newVersion);

        // Versions from NON_MIGRATABLE_VERSION upward are migrated in place; anything older takes
        // the else branch and loses all local data.
        if ((newVersion > oldVersion) && (oldVersion >= NON_MIGRATABLE_VERSION)) {
            EstDatabaseMigration.INSTANCE.migrate(db, oldVersion);
        } else {
            // Stored login info is removed before the tables are wiped, so the session does not
            // outlive the data that was fetched for it.
            TeamUPApplication.getInstance().removeLoginInfo();
            dropAllTables(db);
            onCreate(db);
        }
    }



    /**
     * Drops the same 19 tables that onCreate creates, each with IF EXISTS, so a table missing from
     * the schema is skipped; a table added to onCreate must be added to this list as well, or a
     * wipe keeps its old rows because CREATE TABLE IF NOT EXISTS leaves it alone.
     */
    public void dropAllTables(SQLiteDatabase db) {
        checkMainThread();
        db.beginTransaction();
        try {
            String[] tables = new String[] { "TeamInfo", "TeamProfile", "Timestamp", "DepartmentInfo", "UserInfo", "MyInfo", "RoomInfo",
                    "MessageInfo", "RoomReadCount", "NotiId", "Feed", "News", "FileInfo", "FileThumb", "FeedGroup",
                    "FeedGroupFavorite", "FeedGroupThumb", "RoomRemoveCount", "FixedFeedGroups"};
            for (String table : tables) {
                String sql = "DROP TABLE IF EXISTS " + table;
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Wipes and recreates the schema on the live handle; the static team cache and
     * DepartmentMemory are not cleared here.
     */
    public void clearAllTables() {
        checkMainThread();
        dropAllTables(db);
        onCreate(db);
    }

    /**
     * Writes the single MyInfo row and one TeamProfile row per team in one transaction, each
     * replacing any row with the same key; TeamProfile rows for teams absent from the list are
     * left in place, and an exception from any step rolls back both tables.
     */
    public void updateMyProfile(MyProfileInfo myProfileInfo) {
        checkMainThread();
        if (myProfileInfo == null) return;
        db.beginTransaction();
        try {
            db.insertWithOnConflict("MyInfo", null, ContentValuesMaker.createMyProfile(myProfileInfo), SQLiteDatabase.CONFLICT_REPLACE);
            for (TeamProfileInfo teamProfileInfo : myProfileInfo.getTeams()) {
                db.insertWithOnConflict("TeamProfile", null, ContentValuesMaker.createTeamProfile(teamProfileInfo), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the idx of the single MyInfo row, or 0 when there is no row or the query throws.
     */
    public long getMyIndex() {
        long index = 0;

        Cursor cursor = null;
        try {
            cursor = QueryBuilder.bind(db).setTable("MyInfo").build();
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    index = cursor.getLong(cursor.getColumnIndex("idx"));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return index;
    }


    /**
     * Rebuilds the stored profile from the single MyInfo row, returning null when there is none;
     * unreadable extras JSON falls back to an empty UserCompanyExtras, and the team list is filled
     * by getMyTeams only after the MyInfo cursor is closed.
     */
    public MyProfileInfo getMyProfile() {
        MyProfileInfo myProfile = null;
        Cursor cur_myProfileInfo = null;
        try {

            cur_myProfileInfo = QueryBuilder.bind(db).setTable("MyInfo").build();
            if (cur_myProfileInfo != null) {
                if (cur_myProfileInfo.moveToNext()) {
                    UserCompanyExtras personExtras = null;
                    try {
                        personExtras = JsonParser.parse(cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("extra_plain_json")), UserCompanyExtras.class);
                    }
                    catch (IOException e) {
                        Log.d("tmpLog", "getMyProfile : " + e);
                    }
                    if (personExtras == null) {
                        personExtras = new UserCompanyExtras();
                    }
                    myProfile = new MyProfileInfo(
                    cur_myProfileInfo.getLong(cur_myProfileInfo.getColumnIndex("idx")),
                    cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("name")),
                    cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("account")),
                    cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("email")),
                    cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("birthday")),
                    cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("message")),
                    cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("mobile")),
                    cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("phone")),
                    new ArrayList<TeamProfileInfo>(),
                            personExtras
                    );
                    myProfile.setProfileImage(cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("profile_img")));
                }
                cur_myProfileInfo.close();
            }
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cur_myProfileInfo != null && !cur_myProfileInfo.isClosed()) {
                cur_myProfileInfo.close();
            }
        }

        if (myProfile != null) {
            myProfile = myProfile.copyWithNewTeams(getMyTeams());
        }
        return myProfile;
    }

    /**
     * Reads every TeamProfile row into teams and collects each row's department_index into the
     * parallel list indices, so indices.get(i) always belongs to teams.get(i); the departments are
     * then fetched with one batched query, for example indices 7, 7, 9 give the set {7, 9}.
     */
    private List<TeamProfileInfo> getMyTeams() {
        List<TeamProfileInfo> teams = new ArrayList<>();
        List<Long> indices = new ArrayList<>();

        Cursor cur_myProfileInfo = null;
        try {
            cur_myProfileInfo = QueryBuilder.bind(db).setTable("TeamProfile").build();
            if (cur_myProfileInfo != null) {
                while (cur_myProfileInfo.moveToNext()) {
                    List<String> roles = null;
                    try {
                        roles = JsonParser.parseList(cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("roles")), String.class);
                    }
                    catch (IOException e) {
                        Log.d("tmpLog", "getMyProfile : " + e);
                    }
                    if (roles == null) {
                        roles = new ArrayList<>();
                    }

                    indices.add(cur_myProfileInfo.getLong(cur_myProfileInfo.getColumnIndex("department_index")));
                    TeamProfileInfo team = new TeamProfileInfo(
                            cur_myProfileInfo.getLong(cur_myProfileInfo.getColumnIndex("idx")),
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("name")),
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("status")),
                            roles,
                            cur_myProfileInfo.getLong(cur_myProfileInfo.getColumnIndex("is_profile")) == 1,
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("message")),
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("mobile")),
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("phone")),
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("position")),
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("job_title")),
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("duty")),
                            null,
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("user_status")),
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("birthday")),
                            cur_myProfileInfo.getLong(cur_myProfileInfo.getColumnIndex("visible_mobile")) == 1,
                            cur_myProfileInfo.getLong(cur_myProfileInfo.getColumnIndex("visible_email")) == 1,
                            cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("etc_info"))
                    );
                    team.setProfileImage(cur_myProfileInfo.getString(cur_myProfileInfo.getColumnIndex("profile_img")));
                    teams.add(team);
                }
                cur_myProfileInfo.close();
            }
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        finally {
            if (cur_myProfileInfo != null && !cur_myProfileInfo.isClosed()) {
                cur_myProfileInfo.close();
            }
        }

        Set<Long> departmentIndices = new HashSet<>(indices);
        // The lookup matches department idx regardless of team, and rows are resolved through
        // DepartmentMemory, so the cached object is used when there is one.
        Map<Long, DepartmentInfo> departments = getDepartmentInfo(departmentIndices);
        List<TeamProfileInfo> resultTeams = new ArrayList<>();
        // A team whose department is not found is returned unchanged, keeping its null department
        // rather than being dropped.
        for (int i = 0; i < teams.size(); i++) {
            DepartmentInfo department = departments.get(indices.get(i));
            if (department != null) {
                SimpleDepartmentInfo lastDepartment = new SimpleDepartmentInfo(
                        department.index,
                        department.name,
                        department.parent,
                        department.getExtras()
                );
                resultTeams.add(teams.get(i).copyWithNewDepartment(lastDepartment));
            } else {
                resultTeams.add(teams.get(i));
            }
        }

        return resultTeams;
    }

    /**
     * Clears only the MyInfo row; TeamProfile rows stay, so getMyProfile returns null while
     * getMyTeams would still find them.
     */
    public void deleteMyProfile() {
        checkMainThread();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM MyInfo");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes the team row, replacing any row with the same idx, and then runs the InsertTeam step
     * inside the same transaction, so an exception from that step rolls back the TeamInfo row too.
     */
    public void insertTeam(TeamInfo teamInfo) {
        checkMainThread();
        if (teamInfo == null) return;

        Logger.d(TAG, "● insertTeam db start " + teamInfo.index);

        db.beginTransaction();
        try {
            db.insert("TeamInfo", null, ContentValuesMaker.createContentValues(teamInfo));
            new InsertTeam().invoke(this, teamInfo);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        Logger.d(TAG, "● insertTeam db finish " + teamInfo.index);
    }

    // 조직도 변경 관련 team 정보 db insert
    public void updateTeamChange(TeamInfo teamInfo) {
        checkMainThread();
        if (teamInfo == null) return;

        Logger.d(TAG, "● updateTeamChange db start " + teamInfo.index);

        try {
            db.insert("TeamInfo", null, ContentValuesMaker.createContentValues(teamInfo));

            if (teamInfo.department != null) {
                // The whole department list goes through insertOrUpdateDepartments, which splits
                // it into rows to insert and rows to update.
                insertOrUpdateDepartments(teamInfo.index, teamInfo.department);
            }

            if (teamInfo.users != null) {
                UserDatabaseKt.insertOrUpdateSimpleUser(this, teamInfo.index, teamInfo.users);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d(TAG, "● updateTeamChange db finish " + teamInfo.index);
    }

    /**
     * Reconciles the stored teams with the server's list. Trace: the device holds {1, 2, 3} and
     * teams is [2, 4]; team 2 has its name updated if it differs and is taken out of the set, team
     * 4 gets its organization timestamp reset to -1 unless it already is -1, and the teams left, 1
     * and 3, are deleted. A null list deletes every stored team.
     */
    public void checkTeamDeleted(List<TeamInfo> teams) {
        checkMainThread();

        Set<Long> indexAtDevice = new HashSet<>();
        Cursor cursor = null;
        try {
            String query = "SELECT idx from TeamInfo";
            cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                indexAtDevice.add(cursor.getLong(cursor.getColumnIndex("idx")));
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if (teams == null) {
            teams = new ArrayList<>();
        }
        for (TeamInfo team : teams) {
            if (indexAtDevice.contains(team.index)) {
                TeamInfo previousTeam = getTeam(team.index);
                // getTeam never returns null but returns an empty TeamInfo for a missing row; here
                // the row is known to exist, because its index came from TeamInfo above.
                if (previousTeam != null && !previousTeam.name.equals(team.name)) {
                    updateTeamName(team.index, team.name);
                }
                indexAtDevice.remove(team.index);
            } else {
                // -1 is also what getTimeStamp returns when no row exists, so the write is skipped
                // when the stamp is already -1 or missing.
                if (getTimeStamp(team.index, TYPE_STAMP_ORGANIZATION) != -1) {
                    insertTimeStamp(team.index, TYPE_STAMP_ORGANIZATION, -1);
                }
            }
        }

        for (Long index : indexAtDevice) {
            deleteTeam(index);
        }
    }

    /**
     * Stores a timestamp that belongs to no team, under STAMP_GLOBAL_TEAM_INDEX.
     */
    public void insertTimeStamp(String type, long timestamp) {
        insertTimeStamp(STAMP_GLOBAL_TEAM_INDEX, type, timestamp);
    }

    /**
     * Insert with replace on (idx, type); an insert that returns -1 is turned into an
     * SQLException, so the transaction rolls back and the failure is only printed.
     */
    public void insertTimeStamp(long team, String type, long timestamp) {
        checkMainThread();
        db.beginTransaction();

        try {
            if (db.insert("Timestamp", null, ContentValuesMaker.createTimeStamp(team, type, timestamp)) == -1) {
                throw new SQLException("[insertTimeStamp] insert Error");
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes a team's rows from seven tables in one transaction, including every Timestamp row
     * with idx equal to the team; Feed, News, FeedGroup, TeamProfile and the static team cache are
     * not touched.
     */
    public void deleteTeam(long team) {
        checkMainThread();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM TeamInfo WHERE idx = " + team);
            db.execSQL("DELETE FROM DepartmentInfo WHERE team_index = " + team);
            db.execSQL("DELETE FROM UserInfo WHERE team_index = " + team);
            db.execSQL("DELETE FROM RoomInfo WHERE team = " + team);
            db.execSQL("DELETE FROM MessageInfo WHERE team = " + team);
            db.execSQL("DELETE FROM RoomReadCount WHERE team = " + team);
            db.execSQL("DELETE FROM Timestamp WHERE idx = " + team);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads a timestamp that belongs to no team.
     */
    public long getTimeStamp(String type) {
    	return getTimeStamp(STAMP_GLOBAL_TEAM_INDEX, type);
    }

    /**
     * Returns last_updatetime for the team and type, or -1 when there is no row or the query
     * fails; the type is matched with LIKE, so it is compared case-insensitively for ASCII
     * letters, and '%' or '_' inside it act as wildcards.
     */
    public long getTimeStamp(long team, String type) {
        checkMainThread();
        long timestamp = -1;
        Cursor cursor = null;
        try {
            String query;
            query = "SELECT last_updatetime FROM Timestamp WHERE idx = " + team + " AND type like '" + type + "'";
            cursor = db.rawQuery(query, null);

            if (cursor.moveToNext()) {
                timestamp = cursor.getLong(cursor.getColumnIndex("last_updatetime"));
                cursor.close();
                return timestamp;
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return timestamp;
    }

    /**
     * 자신의 사내 이름 및 사내 코드 전체 조회
     */
    public ArrayList<TeamInfo> getTeams() {
        checkMainThread();
        ArrayList<TeamInfo> teams = new ArrayList<>();

        Cursor cursor = null;
        try {
            String query = "SELECT * from TeamInfo";
            cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                TeamInfo teamInfo = new TeamInfo();
                teamInfo.index = cursor.getLong(cursor.getColumnIndex("idx"));
                teamInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                teams.add(teamInfo);
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return teams;
    }

    /**
     * Never returns null: when no row matches, the result is a fresh TeamInfo whose fields keep
     * their default values.
     */
    public TeamInfo getTeam(long team) {
        checkMainThread();
        TeamInfo teamInfo = new TeamInfo();
        Cursor cursor = null;

        try {
            String query = "SELECT * from TeamInfo WHERE idx = " + team;
            cursor = db.rawQuery(query, null);

            if (cursor.moveToNext()) {
                teamInfo.index = cursor.getLong(cursor.getColumnIndex("idx"));
                teamInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                teamInfo.license_type = cursor.getString(cursor.getColumnIndex("licenseType"));
                teamInfo.upload_limit = cursor.getLong(cursor.getColumnIndex("uploadLimit"));
                teamInfo.disk_size = cursor.getLong(cursor.getColumnIndex("diskSize"));
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return teamInfo;
    }

    // 팀의 부서에 소속된 유저, 하위 부서 반환
    public TeamChildInfo getTeamChildren(long team, long parent) {
        checkMainThread();
        // Combines the direct sub-departments of parent with the users placed directly under it;
        // neither list reaches deeper levels.
        TeamChildInfo teamChildInfo = new TeamChildInfo();
        teamChildInfo.department = getDepartments(team, parent);
        teamChildInfo.users = UserDatabaseKt.getUsersOfDepartment(this, team, parent);
        return teamChildInfo;
    }

    // 팀의 부서에 소속된 하위 부서 반환
    public ArrayList<DepartmentInfo> getDepartments(long team, long parent) {
        // Each row is pushed into DepartmentMemory and then read back, so the list holds the
        // cached object when the cache has that index; the row object is used only when it does
        // not.
        checkMainThread();
        ArrayList<DepartmentInfo> departmentInfoList = new ArrayList<>();
        Cursor cursor = QueryBuilder.bind(db)
                .setTable("DepartmentInfo")
                .setSelection("team_index = ? AND parent = ?")
                .setSelectionArgs(new String[] {String.valueOf(team), String.valueOf(parent)}).build();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                DepartmentInfo department = new DepartmentInfo(cursor);
                DepartmentMemory.updateDepartment(department);
                if (DepartmentMemory.hasDepartment(department.index)) {
                    departmentInfoList.add(DepartmentMemory.getDepartment(department.index));
                } else {
                    departmentInfoList.add(department);
                }
            }
            cursor.close();
        }

        return departmentInfoList;
    }

    /**
     * Same cache round trip as getDepartments, but for every department of the team and without
     * the main-thread trace.
     */
    public List<DepartmentInfo> getAllDepartments(long teamIndex) {
        ArrayList<DepartmentInfo> departmentInfoList = new ArrayList<>();
        Cursor cursor = QueryBuilder.bind(db)
                .setTable("DepartmentInfo")
                .setSelection("team_index = ?")
                .setSelectionArgs(new String[] {String.valueOf(teamIndex)}).build();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DepartmentInfo info = new DepartmentInfo(cursor);
                DepartmentMemory.updateDepartment(info);
                if (DepartmentMemory.hasDepartment(info.index)) {
                    departmentInfoList.add(DepartmentMemory.getDepartment(info.index));
                } else {
                    departmentInfoList.add(info);
                }
            }
            cursor.close();
        }
        return departmentInfoList;
    }

    /**
     * Returns departments keyed by idx in cursor order, because the HashMap is really a
     * LinkedHashMap; a null or empty set returns an empty map without a query. The IN clause does
     * not filter by team, so when two teams share an idx, the row read later replaces the earlier
     * one in the map.
     */
    public HashMap<Long, DepartmentInfo> getDepartmentInfo(Set<Long> departments) {
        checkMainThread();
        HashMap<Long, DepartmentInfo> departmentInfos = new LinkedHashMap<>();
        if (departments == null || departments.isEmpty()) return departmentInfos;

        Cursor cursor = QueryBuilder.bind(db)
                .setTable("DepartmentInfo")
                .setDistinct(true)
                .setSelection("idx in (" + Utility.makeInClause(new ArrayList<>(departments)) + ")")
                .build();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DepartmentInfo info = new DepartmentInfo(cursor);
                DepartmentMemory.updateDepartment(info);
                if (DepartmentMemory.hasDepartment(info.index)) {
                    departmentInfos.put(info.index, DepartmentMemory.getDepartment(info.index));
                } else {
                    departmentInfos.put(info.index, info);
                }
            }
            cursor.close();
        }

        return departmentInfos;
    }


    /**
     * Debug builds throw on a team index of 0 or less; in release, a team or index of 0 or less
     * returns DepartmentInfo.noDepartment without a query, and DepartmentMemory is checked before
     * the database.
     */
    public DepartmentInfo getDepartmentInfo(long team, long index) {
        checkMainThread();
        if (BuildConfig.DEBUG && team <= 0L) {
            throw new RuntimeException("team index 가 0 이하입니다.");
        }

        if (team <= 0L || index <= 0L) return DepartmentInfo.noDepartment(team, index);

        if (DepartmentMemory.hasDepartment(index)) {
            return DepartmentMemory.getDepartment(index);
        }

        Cursor cursor = QueryBuilder.bind(db)
                .setTable("DepartmentInfo")
                .setSelection("idx = ? AND team_index = ?")
                .setSelectionArgs(new String[] {String.valueOf(index), String.valueOf(team)})
                .build();
        DepartmentInfo result = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                result = new DepartmentInfo(cursor);
            } else {
                // A missing row becomes DepartmentInfo.unknown, and it is cached below, so later
                // lookups of the same index return it from memory until the cache is updated or
                // cleared; null is returned only when the cursor itself is null.
                result = DepartmentInfo.unknown(mContext, team, index);
            }
            DepartmentMemory.updateDepartment(result);
            cursor.close();
        }
        return result;
    }


    // 팀의 소속원 수 반환
    public int getUsersCount(long teamIndex) {
        checkMainThread();
        return UserDatabaseKt.getUserCount(this, teamIndex);
    }

    // 부서에 속해 있는 유저 리스트
    public List<UserInfo> getUsers(long team, long parent) {
        checkMainThread();
        return UserDatabaseKt.getUsersOfDepartment(this, team, parent);
    }

    // 유저 정보
    public UserInfo getUserInfo(long team, long user) {
        checkMainThread();
        return UserDatabaseKt.getPrimaryUser(this, team, user);
    }

    // 채팅방 유저 정보
    public List<UserInfo> getChatUserInfo(long team, List<Long> users) {
        // Resolves each user's primary row in the team, then sorts the list by name in ascending
        // order with UserNameAscComparator.
        checkMainThread();
        List<UserInfo> userInfoList = UserDatabaseKt.getPrimaryUsers(this, team, users);
        Collections.sort(userInfoList, new UserNameAscComparator());
        return userInfoList;
    }

    /**
     * Both this and getUserName call getProfile_image or name directly on the helper's result
     * without a null check.
     */
    public String getUserProfile(long team, long user) {
        checkMainThread();
        return UserDatabaseKt.getPrimaryUser(this, team, user).getProfile_image();
    }

    public String getUserName(long team, long user) {
        checkMainThread();
        return UserDatabaseKt.getPrimaryUser(this, team, user).name;
    }

    /**
     * A team of 0 searches across every team; an empty query returns an empty TeamChildInfo. Users
     * come from the Kotlin search helpers and departments from a LIKE on name with the query
     * wrapped in '%', so '%' or '_' typed by the user act as wildcards.
     */
    public TeamChildInfo searchTeam(long team, String searchStr) {
        checkMainThread();
        if (TextUtils.isEmpty(searchStr)) return new TeamChildInfo();

        TeamChildInfo teamChildInfo = new TeamChildInfo();
        ArrayList<UserInfo> searchUserInfoList = new ArrayList<>();
        Cursor cursor = null;
        if (team == 0) {
            searchUserInfoList.addAll(UserDatabaseKt.getSearchedUsers(this, searchStr));
        } else {
            searchUserInfoList.addAll(UserDatabaseKt.getSearchedUsersOnTeam(this, team, searchStr));
        }

        if (team == 0) {
            cursor = QueryBuilder.bind(db)
                    .setTable("DepartmentInfo")
                    .setSelection("name like ?")
                    .setSelectionArgs(new String[] { "%" + searchStr + "%"})
                    .build();
        } else {
            cursor = QueryBuilder.bind(db)
                    .setTable("DepartmentInfo")
                    .setSelection("team_index = ? AND name like ?")
                    .setSelectionArgs(new String[] { String.valueOf(team), "%" + searchStr + "%"})
                    .build();
        }
        ArrayList<DepartmentInfo> searchDepartmentInfoList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Search results are built with only idx, name, team_index and parent, and they
                // are not routed through DepartmentMemory.
                DepartmentInfo departmentInfo = new DepartmentInfo();
                departmentInfo.index = cursor.getLong(cursor.getColumnIndex("idx"));
                departmentInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                departmentInfo.team_index = cursor.getLong(cursor.getColumnIndex("team_index"));
                departmentInfo.parent = cursor.getLong(cursor.getColumnIndex("parent"));
                searchDepartmentInfoList.add(departmentInfo);
            }
            cursor.close();
        }

        teamChildInfo.users.addAll(searchUserInfoList);
        teamChildInfo.department.addAll(searchDepartmentInfoList);

        return teamChildInfo;
    }


    /**
     * A null license or a team_index of 0 is ignored; otherwise the license columns of TeamInfo
     * are updated and the cached TeamInfo, if present, is patched, including its licenseInfo
     * reference.
     */
    public void updateTeamLicense(TeamLicenseInfo licenseInfo) {
        checkMainThread();
        if (licenseInfo == null || licenseInfo.team_index == 0) {
            return;
        }
        db.beginTransaction();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ");
            sb.append("TeamInfo");
            sb.append(" SET ");
            sb.append("licenseType");
            sb.append("=?, ");
            sb.append("diskSize");
            sb.append("=?, ");
            sb.append("uploadLimit");
            sb.append("=?");
            sb.append(" WHERE ");
            sb.append("idx");
            sb.append("=?;");

            Object[] bindArgs = new Object[] {
                    licenseInfo.license_type,
                    licenseInfo.disk_size,
                    licenseInfo.upload_limit,
                    licenseInfo.team_index
            };

            db.execSQL(sb.toString(), bindArgs);
            // The cache is patched before the transaction commits, so if the commit fails the
            // cache holds the new values while the table keeps the old ones.
            if (getTeamMaps().containsKey(licenseInfo.team_index)) {
                getTeamMaps().get(licenseInfo.team_index).license_type = licenseInfo.license_type;
                getTeamMaps().get(licenseInfo.team_index).disk_size = licenseInfo.disk_size;
                getTeamMaps().get(licenseInfo.team_index).upload_limit = licenseInfo.upload_limit;
                getTeamMaps().get(licenseInfo.team_index).licenseInfo = licenseInfo;
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A team of 0 or an empty name is ignored; name must be non-null, because isEmpty is called
     * before the try block. The cached entry, if any, gets the new name.
     */
    public void updateTeamName(long team, String name) {
        checkMainThread();
        if (team == 0L || name.isEmpty()) {
            return;
        }

        db.beginTransaction();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ");
            sb.append("TeamInfo");
            sb.append(" SET ");
            sb.append("name");
            sb.append("=?");
            sb.append(" WHERE ");
            sb.append("idx");
            sb.append("=?;");

            Object[] bindArgs = new Object[] {
                    name, team
            };

            db.execSQL(sb.toString(), bindArgs);
            if (getTeamMaps().containsKey(team)) {
                getTeamMaps().get(team).name = name;
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Served from the static cache when the team is there, without a query or main-thread trace.
     * Otherwise the name is read from TeamInfo and defaults to the unknown_team string; only real
     * names are cached, and putIfAbsent keeps any entry another thread added first.
     */
    public String getTeamName(long team) {
        if (getTeamMaps().containsKey(team)) {
            return getTeamMaps().get(team).name;
        }

        checkMainThread();
        Cursor cursor = QueryBuilder.bind(db)
                .setTable("TeamInfo")
                .setColumns(new String[] {"name"})
                .setSelection("idx = ?")
                .setSelectionArgs(new String[]{String.valueOf(team)})
                .build();
        String name = mContext.getString(R.string.unknown_team);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex("name"));
            }
            cursor.close();
        }
        // A team whose stored name equals the unknown_team text, ignoring case, is never cached,
        // so each call for it queries again.
        if (!name.equalsIgnoreCase(mContext.getString(R.string.unknown_team))) {
            TeamInfo teamInfo = new TeamInfo();
            teamInfo.index = team;
            teamInfo.name = name;
            getTeamMaps().putIfAbsent(team, teamInfo);
        }
        return name;
    }

    /**
     * Wraps one department in a list so that it follows the same insert-or-update split.
     */
    public void insertOrUpdateDepartment(long team, DepartmentInfo dept) {
        ArrayList<DepartmentInfo> deptInfoList = new ArrayList<>();
        deptInfoList.add(dept);
        insertOrUpdateDepartments(team, deptInfoList);
    }

    /**
     * Checks each department's existence with one query per item, then inserts the new ones and
     * updates the known ones, in that order; see insertDepartments for how a non-empty insert list
     * first clears sibling rows.
     */
    public void insertOrUpdateDepartments(long team, List<DepartmentInfo> deptInfoList) {
        ArrayList<DepartmentInfo> insertList = new ArrayList<>();
        ArrayList<DepartmentInfo> updateList = new ArrayList<>();
        for (DepartmentInfo dept : deptInfoList) {
            if (!existDepartment(team, dept.index)) {
                insertList.add(dept);
            } else {
                updateList.add(dept);
            }
        }

        if (!insertList.isEmpty()) {
            insertDepartments(team, insertList);
        }

        if (!updateList.isEmpty()) {
            updateDepartments(team, updateList);
        }
    }

    /**
     * Counts rows with that idx in that team; the cursor is used without a null check.
     */
    private boolean existDepartment(long team, long deptIdx) {
        checkMainThread();

        Cursor cursor = QueryBuilder.bind(db).setTable("DepartmentInfo")
                .setSelection("idx = ? AND team_index = ?")
                .setSelectionArgs(new String[] {String.valueOf(deptIdx), String.valueOf(team)})
                .build();
        boolean exist = cursor.getCount() > 0;
        cursor.close();

        return exist;
    }

    // 부서 정보 업데이트
    public void updateDepartments(long teamIndex, List<DepartmentInfo> departments) {
        checkMainThread();
        if (departments == null || departments.isEmpty()) return;

        db.beginTransaction();
        try {
            for (int i = 0; i < departments.size(); i++) {
                DepartmentInfo department = departments.get(i);
                department.team_index = teamIndex;

                if (department.is_delete) {
                    // A nested beginTransaction joins this outer transaction, so a failure inside
                    // deleteDepartment also stops the outer one from committing; its cache clear
                    // also drops entries written earlier in this loop.
                    deleteDepartment(department.team_index, department.index);
                } else {
                    String whereClause = "team_index=? AND idx=?;";
                    String[] whereArgs = new String[] {
                            String.valueOf(department.team_index),
                            String.valueOf(department.index)
                    };
                    ContentValues value = ContentValuesMaker.updateDepartment(department);
                    db.update("DepartmentInfo", value, whereClause, whereArgs);
                    DepartmentMemory.updateDepartment(department);
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    // 부서 정보 db insert
    public void insertDepartments(long teamIndex, List<DepartmentInfo> departments) {
        checkMainThread();
        if (departments == null || departments.isEmpty()) return;

        db.beginTransaction();
        try {
            String whereClause = "team_index = ? AND parent = ?";
            String[] whereArgs = new String[] {
                    String.valueOf(teamIndex),
                    String.valueOf(departments.get(0).parent)
            };
            db.delete("DepartmentInfo", whereClause, whereArgs);

            for (int i = 0; i < departments.size(); i++) {
                DepartmentInfo department = departments.get(i);
                department.team_index = teamIndex;
                db.insert("DepartmentInfo", null, ContentValuesMaker.createDepartment(department));
                DepartmentMemory.updateDepartment(department);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    // 부서 정보 삭제
    public void deleteDepartment(long team, long index) {
        checkMainThread();
        db.beginTransaction();
        try {
            String whereClause = "team_index = ? AND idx = ?";
            String[] whereArgs = new String[] {
                    String.valueOf(team),
                    String.valueOf(index)
            };
            db.delete("DepartmentInfo", whereClause, whereArgs);
            // DepartmentMemory has no single-entry removal, so the cache is dropped and later
            // reads fall back to the database, which no longer holds the department.
            DepartmentMemory.clear();
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Collects user indices from a mixed list of users and departments through getChildUsersAll,
     * then drops duplicates, since a user can be reached through more than one entry.
     */
    public List<Long> getChildUsersAllDistinct(ArrayList<Object> childInfoList) {
        checkMainThread();
        List<Long> indexInfoList = getChildUsersAll(childInfoList);
        return KotlinExtensionsKt.distinctMutable(indexInfoList);
    }

    /**
     * Flattens users and departments into user indices: a UserInfo adds its own index; a
     * DepartmentInfo first recurses into its sub-departments and then adds its own primary users.
     * Trace: department 10 holds user u1 and sub-department 11, which holds u2; the result is [u2,
     * u1]. Other object types are skipped.
     */
    private ArrayList<Long> getChildUsersAll(ArrayList<Object> childInfoList) {
        checkMainThread();
        ArrayList<Long> indexInfoList = new ArrayList<>();

        for (Object obj : childInfoList) {
            if (obj instanceof UserInfo) {
                indexInfoList.add(((UserInfo) obj).getIndex());
            } else if (obj instanceof DepartmentInfo) {
                ArrayList<DepartmentInfo> departmentInfoArrayList = getDepartments(((DepartmentInfo) obj).team_index, ((DepartmentInfo) obj).index);
                // The double cast reuses the department list as a list of Object, which works
                // because generic types are erased at run time; recursion depth follows the
                // department tree depth.
                indexInfoList.addAll(getChildUsersAll((ArrayList<Object>) (ArrayList) departmentInfoArrayList));
                List<UserInfo> userList = UserDatabaseKt.getPrimaryUsersOfDepartment(this, ((DepartmentInfo) obj).team_index, ((DepartmentInfo) obj).index);
                for (UserInfo userInfo : userList) {
                    indexInfoList.add(userInfo.getIndex());
                }
            }
        }
        return indexInfoList;
    }


    /**
     * Returns the given department and every department below it as a recursive CTE. The anchor
     * selects idx equal to parent within the team, and each step joins DepartmentInfo rows whose
     * parent is an idx already found, without a team filter. Trace: 11 under 10 and 12 under 11
     * give [10, 11, 12]; a parent that is not stored in the team gives an empty list.
     */
    public List<Long> getAllDepartmentRecursively(long team, long parent) {
        checkMainThread();
        ArrayList<Long> indexInfoList = new ArrayList<>();
        Cursor cursor = null;

        String tmpTable = "department_tree";
        String dpt = "dpt";
        String tmpTb = "dpt_tree";

        StringBuilder sb = new StringBuilder();
        sb.append("WITH RECURSIVE ").append(tmpTable).append(" AS (");
            sb.append("SELECT ").append("idx").append(", ").append("name").append(" ");
                sb.append("FROM ").append("DepartmentInfo").append(" ");
                    sb.append("WHERE ").append("team_index").append("=").append(team).append(" ");
                    sb.append("AND ").append("idx").append("=").append(parent).append(" ");
                sb.append("UNION ALL").append(" ");
            sb.append("SELECT ").append(dpt).append(".").append("idx").append(", ").append(dpt).append(".").append("name").append(" ");
                sb.append("FROM ").append("DepartmentInfo").append(" ").append(dpt).append(", ").append(tmpTable).append(" ").append(tmpTb).append(" ");
                    sb.append("WHERE ").append(dpt).append(".").append("parent").append("=").append(tmpTb).append(".").append("idx");
                sb.append(") ");
        sb.append("SELECT * FROM ").append(tmpTable);

        try {
            cursor = db.rawQuery(sb.toString(), null);
            while (cursor.moveToNext()) {
                // Column 0 is idx, the first column selected by both parts of the CTE.
                indexInfoList.add(cursor.getLong(0));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return indexInfoList;
    }

    /**
     * Same flattening as getChildUsersAll for one department: users of every sub-department, then
     * the department's own primary users, with no duplicate removal.
     */
    public ArrayList<Long> getChildUsers(long team, long parent) {
        checkMainThread();
        ArrayList<Long> indexInfoList = new ArrayList<>();
        ArrayList<DepartmentInfo> infos = getDepartments(team, parent);
        indexInfoList.addAll(getChildUsersAll((ArrayList<Object>) (ArrayList) infos));
        List<UserInfo> userList = UserDatabaseKt.getPrimaryUsersOfDepartment(this, team, parent);
        for (UserInfo userInfo : userList) {
            indexInfoList.add(userInfo.getIndex());
        }
        return indexInfoList;
    }

	public void updateUserStatus(long team, final ArrayList<Long> users, final String status) {
		checkMainThread();
		UserDatabaseKt.updateUserStatus(this, team, users, status);
	}

    public void updateUserOnlineStatus(OnlineChangeInfo onlineChangeInfo) {
        checkMainThread();
        // This overload only adds the main-thread trace before passing the team and the two status
        // maps to the overload below.
        updateUserOnlineStatus(onlineChangeInfo.getTeam_index(), onlineChangeInfo.getUsers(), onlineChangeInfo.getUsersMobile());
    }

    public void updateUserOnlineStatus(long team, Map<String, String> users, Map<String, String> usersMobile) {
        PcStatusDatabaseKt.updateOnlineStatus(this, team, users, usersMobile);
    }

    // 프로필 변경시 업데이트
    public void updateUserProfile(long team, long user, String profileImage, String birthday, String message, String mobile, String phone, String status) {
        checkMainThread();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            if (profileImage != null) {
                contentValues.put("profile_image", profileImage);
            }
            if (birthday != null) {
                contentValues.put("birthday", birthday);
            }
            if (message != null) {
                contentValues.put("message", message);
            }
            if (mobile != null) {
                contentValues.put("mobile", mobile);
            }
            if (phone != null) {
                contentValues.put("phone", phone);
            }
            if (status != null) {
                contentValues.put("user_status", status);
            }
            db.update("UserInfo", contentValues, "idx = ? AND team_index = ?", new String[] {String.valueOf(user), String.valueOf(team)});
            db.setTransactionSuccessful();

            UserMemory.updateProfile(user, team, profileImage, birthday, message, mobile, phone, status);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    // 부서 정보 검색 시 parent 값만 반환
    public long getParentDepartmentIndex(long teamIndex, long index) {
        checkMainThread();
        long parent = -1L;
        Cursor cursor = QueryBuilder.bind(db).setTable("DepartmentInfo")
                .setColumns(new String[] {"parent"})
                .setSelection("team_index = ? AND idx = ?")
                .setSelectionArgs(new String[] {String.valueOf(teamIndex), String.valueOf(index)})
                .build();
        if (cursor != null) {
            if (cursor.moveToNext()) {
                parent = cursor.getLong(cursor.getColumnIndex("parent"));
            }
            cursor.close();
        }
        return parent;
    }

    /**
     * Three cases by parent: -1 gives the app name and leaves derived unset; 0 gives the team's
     * name with derived ROOT; any other value is looked up by idx alone across all teams and gets
     * derived NORMAL even when no row is found, in which case name stays unset.
     */
    public ParentInfo getParentDepartment(long teamIndex, long parent) {
        checkMainThread();
        ParentInfo parentInfo = new ParentInfo();
        parentInfo.team_index = teamIndex;
        parentInfo.index = parent;
        // -1인 경우 최상위 부서 이전 단계.
        if (parent == -1) {
            parentInfo.name = mContext.getString(R.string.app_name);
        } else if (parent == 0) {
            // 0인 경우 최상위 부서 단계.
            parentInfo.name = getTeamName(teamIndex);
            parentInfo.derived = OrganizationParentDerived.ROOT;
        } else {
            Cursor cursor = QueryBuilder.bind(db).setTable("DepartmentInfo")
                    .setColumns(new String[] {"name", "parent"})
                    .setSelection("idx = ?")
                    .setSelectionArgs(new String[] { String.valueOf(parent) })
                    .build();
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    parentInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                    parentInfo.parent = cursor.getLong(cursor.getColumnIndex("parent"));
                }
                cursor.close();
                parentInfo.derived = OrganizationParentDerived.NORMAL;
            }
        }

        return parentInfo;
    }

    /**
     * Resolves the team name through the cache or TeamInfo first and then builds the same path as
     * the overload below.
     */
    public String getCurrentDepartmentPath(long team, long currentIndex) {
        return getCurrentDepartmentPath(getTeamName(team), currentIndex);
    }

    /**
     * Walks parent links upward from currentIndex until it reaches 0 or a missing row, collecting
     * names leaf first, then joins them top down after teamName. Trace: 12 "Dev" with parent 11,
     * and 11 "R&D" with parent 0, give "T > R&D > Dev" for team "T". Both -1 and 0 return teamName
     * alone; lookups use idx only, without a team filter.
     */
    public String getCurrentDepartmentPath(String teamName, long currentIndex) {
        checkMainThread();
        if (currentIndex == -1L) {
            return teamName;
        }

        ArrayList<String> stringList = new ArrayList<>();
        DepartmentInfo currentInfo = new DepartmentInfo();

        while (currentIndex != 0L) {
            Cursor cursor = QueryBuilder.bind(db).setTable("DepartmentInfo")
                    .setColumns(new String[]{"name", "parent"})
                    .setSelection("idx = " + currentIndex).build();
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    currentInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                    stringList.add(currentInfo.name);
                    currentIndex = cursor.getLong(cursor.getColumnIndex("parent"));
                } else {
                    cursor.close();
                    break;
                }
                cursor.close();
            }
        }

        String path = teamName;
        for (int i = stringList.size() - 1 ; i >= 0 ; i--) {
            // An empty teamName takes the else branch, so the first name is appended without a
            // leading " > ", for example "R&D > Dev".
            if (!path.equals("") && path != null) {
                path = path + " > " + stringList.get(i);
            } else {
                path = path + stringList.get(i);
            }
        }
        return path;
    }

    /**
     * Summarizes a path by walking up from currentIndex: parentPath ends as the name of the
     * topmost department reached and count is the number of rows read. Trace: currentName "Dev"
     * with 11 "R&D" under 0 gives "R&D>Dev"; with 12 under 11 under 0 it gives "R&D>...>Dev"; -1
     * returns an empty string and 0 returns currentName.
     */
    @Deprecated
    public String getSummarizedDepartmentPath(String currentName, long currentIndex) {
        checkMainThread();
        if (currentIndex == -1L) {
            return "";
        } else if (currentIndex == 0L) {
            return currentName;
        }

        String parentPath = null;
        int count = 0;

        while (currentIndex != 0L) {
            Cursor cursor = QueryBuilder.bind(db).setTable("DepartmentInfo")
                    .setColumns(new String[] {"name", "parent"})
                    .setSelection("idx = " + currentIndex).build();
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    count += 1;
                    parentPath = cursor.getString(cursor.getColumnIndex("name"));
                    currentIndex = cursor.getLong(cursor.getColumnIndex("parent"));
                } else {
                    cursor.close();
                    break;
                }
                cursor.close();
            }
        }

        if (count == 0) {
            return currentName;
        } else if (count == 1) {
            return parentPath + ">" + currentName;
        } else {
            return parentPath + ">...>" + currentName;
        }
    }

    /**
     * Same upward walk as the deprecated overload, but returns the topmost department name with
     * the number of levels walked; -1 and 0 return null, and a first lookup that misses returns a
     * Pair of null and 0.
     */
    public Pair<String, Integer> getSummarizedDepartmentPath(long currentIndex) {
        checkMainThread();
        if (currentIndex == -1L) {
            return null;
        } else if (currentIndex == 0L) {
            return null;
        }

        String parentPath = null;
        int count = 0;

        while (currentIndex != 0L) {
            Cursor cursor = QueryBuilder.bind(db).setTable("DepartmentInfo")
                    .setColumns(new String[] {"name", "parent"})
                    .setSelection("idx = " + currentIndex).build();
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    count += 1;
                    parentPath = cursor.getString(cursor.getColumnIndex("name"));
                    currentIndex = cursor.getLong(cursor.getColumnIndex("parent"));
                } else {
                    cursor.close();
                    break;
                }
                cursor.close();
            }
        }

        return new Pair<String, Integer>(parentPath, count);
    }

    /**
     * Records the room of the last message notification as a type 2 row in NotiId; noti_id is left
     * NULL, so repeated calls add rows instead of replacing one.
     */
    public void setLastMessageNoti(long room) {
        checkMainThread();
        Logger.d("set Last Message Noti : " + room);
        db.beginTransaction();

        try {
            String sql = "INSERT OR REPLACE INTO NotiId(type,room) VALUES(?,?)";

            Object[] bindArgs = new Object[] {
                    2, room
            };
            db.execSQL(sql, bindArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rooms are recorded only for notifications that carry roomInfo; others are ignored.
     */
    public void setLastMessageNoti(ChatNotification chat) {
        checkMainThread();

        if (chat.roomInfo != null) {
            setLastMessageNoti(chat.roomInfo.room);
        }
    }

    /**
     * Scans every type 2 row and keeps the room of the last one the cursor visits; returns 0 when
     * there are none.
     */
    public long getLastMessageRoom() {
        checkMainThread();
        long result = 0L;

        Cursor cursor = QueryBuilder.bind(db).setTable("NotiId").setColumns(new String[] {"room"}).setSelection("type = 2").build();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result = cursor.getLong(cursor.getColumnIndex("room"));
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Deletes every type 2 row, which also clears any rows that repeated setLastMessageNoti calls
     * have stacked up.
     */
    public void removeLastMessageNoti() {
        checkMainThread();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM NotiId WHERE type = 2");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same last-row-wins scan as getLastMessageRoom, over type 1 rows, but returns -1 when none
     * exist.
     */
    public long getLastFeedNoti() {
        checkMainThread();
        long result = -1L;

        Cursor cursor = QueryBuilder.bind(db).setTable("NotiId").setColumns(new String[] {"feed"}).setSelection("type = 1").build();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result = cursor.getLong(cursor.getColumnIndex("feed"));
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Records a feed as a type 1 row with NULL noti_id, so each call appends another row.
     */
    public void setLastFeedNoti(long feed) {
        checkMainThread();
        db.beginTransaction();
        try {
            String sql = "INSERT OR REPLACE INTO NotiId(type,feed) VALUES(?,?)";
            Object[] bindArgs = new Object[]{
                    1, feed
            };
            db.execSQL(sql, bindArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every type 1 row.
     */
    public void removeLastFeedNoti() {
        checkMainThread();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM NotiId WHERE type = 1");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the noti_id values of the type 3 rows for the feed, in cursor order.
     */
    public ArrayList<Integer> getWatchFeedNoti(long feed) {
        checkMainThread();
        ArrayList<Integer> result = new ArrayList<>();
        Cursor cursor = QueryBuilder.bind(db).setTable("NotiId").setColumns(new String[]{ "noti_id" })
                                     .setSelection("type = 3 AND feed = " + feed).build();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(cursor.getColumnIndex("noti_id")));
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Because noti_id is unique, setting an id that is already stored replaces that row; for
     * example, noti 7 moved from feed 100 to feed 200 leaves only the row for 200.
     */
    public void setWatchFeedNoti(long feed, int noti) {
        checkMainThread();
        db.beginTransaction();
        try {
            String sql = "INSERT OR REPLACE INTO NotiId(type,feed,noti_id) VALUES(?,?,?)";
            Object[] bindArgs = new Object[]{
                    3, feed, noti
            };
            db.execSQL(sql, bindArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the type 3 rows of one feed.
     */
    public void removeWatchFeedNoti(long feed) {
        checkMainThread();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM NotiId WHERE type = 3 AND feed = " + feed);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the noti_id values of type 3 rows for every feed.
     */
    public ArrayList<Integer> getAllWatchFeedNoti() {
        checkMainThread();
        ArrayList<Integer> result = new ArrayList<>();
        Cursor cursor = QueryBuilder.bind(db).setTable("NotiId").setColumns(new String[]{ "noti_id" }).setSelection("type = 3").build();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(cursor.getColumnIndex("noti_id")));
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Deletes every type 3 row, leaving types 1 and 2 in place.
     */
    public void removeAllWatchFeedNoti() {
        checkMainThread();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM NotiId WHERE type = 3");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upserts a batch of messages keyed by (room, team, msg) in one transaction, so one failing
     * row rolls back the whole batch. team and room come from the arguments, not from each
     * ChatInfo. The ChatInfo objects are changed: a null file becomes an empty FileInfo, a present
     * file gets the message's msg, and null users become an empty list.
     */
    public void updateChats(long team, long room, List<ChatInfo> chats) {
        checkMainThread();
        if (chats == null || chats.isEmpty()) return;
        db.beginTransaction();
        Cursor cursor = null;
        try {
            for (ChatInfo chatInfo : chats) {
                // Seventeen placeholders, bound by position to the bindArgs array below; adding a
                // column means changing the column list, the placeholder count and the array
                // together.
                String sql = "INSERT OR REPLACE INTO MessageInfo (team,room,msg,state,user,type,len,content,tagfeeds,created,files,filetype,users,extras,parent_message,vote,reactions) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
                if (chatInfo.file == null) {
                    chatInfo.file = new FileInfo();
                } else {
                    chatInfo.file.msg = chatInfo.msg;
                }
                if (chatInfo.users == null) {
                    chatInfo.users = new ArrayList<>();
                }

                // List and object fields are stored as JSON strings; getChats reads the row back
                // through the ChatInfo(Cursor) constructor.
                Object[] bindArgs = new Object[] {
                        team,
                        room,
                        chatInfo.msg,
                        chatInfo.state,
                        chatInfo.user,
                        chatInfo.type,
                        chatInfo.len,
                        chatInfo.content,
                        JsonParser.serialize(chatInfo.tagfeedArray),
                        chatInfo.created,
                        JsonParser.serialize(chatInfo.file),
                        // 이미지가 아닌 파일만 2, 나머지는 1
                        chatInfo.file.type != null && !chatInfo.file.isImage() ? 2 : 1,
                        JsonParser.serialize(chatInfo.users),
                        JsonParser.serialize(chatInfo.extras),
                        JsonParser.serialize(chatInfo.parentMessage),
                        JsonParser.serialize(chatInfo.vote),
                        JsonParser.serialize(chatInfo.reactions)
                };

                db.execSQL(sql, bindArgs);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Upserts one message using its own team and room fields; unlike updateChats it does not
     * normalize nulls, and a null file is stored with filetype 1.
     */
    public void updateChat(ChatInfo chatInfo) {
        checkMainThread();
        Logger.d("update Chat extras : " + chatInfo.extras);
        db.beginTransaction();
        Cursor cursor = null;
        try {
            String sql = "INSERT OR REPLACE INTO MessageInfo (team,room,msg,state,user,type,len,content,tagfeeds,created,files,filetype,users,extras,parent_message,vote,reactions) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
            Object[] bindArgs = new Object[] {
                chatInfo.team,
                chatInfo.room,
                chatInfo.msg,
                chatInfo.state,
                chatInfo.user,
                chatInfo.type,
                chatInfo.len,
                chatInfo.content,
                JsonParser.serialize(chatInfo.tagfeedArray),
                chatInfo.created,
                JsonParser.serialize(chatInfo.file),
                // 이미지가 아닌 파일만 2, 나머지는 1
                chatInfo.file != null && chatInfo.file.type != null && !chatInfo.file.isImage() ? 2 : 1,
                JsonParser.serialize(chatInfo.users),
                JsonParser.serialize(chatInfo.extras),
                JsonParser.serialize(chatInfo.parentMessage),
                JsonParser.serialize(chatInfo.vote),
                JsonParser.serialize(chatInfo.reactions)
            };

            db.execSQL(sql, bindArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Updates only the type column of one message identified by (team, room, msg); no row changes
     * if the message is not stored.
     */
    public void updateChatType(long team, long room, long messageIndex, int newType) {
        checkMainThread();
        Logger.d("update Chat type: " + newType);
        db.beginTransaction();
        Cursor cursor = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ");
            sb.append("MessageInfo");
            sb.append(" SET ");
            sb.append("type");
            sb.append("=? ");
            sb.append(" WHERE ");
            sb.append("team");
            sb.append("=?");
            sb.append(" AND ");
            sb.append("room");
            sb.append("=?");
            sb.append(" AND ");
            sb.append("msg");
            sb.append("=?;");

            Object[] bindArgs = new Object[] {
                    newType,
                    team,
                    room,
                    messageIndex
            };

            db.execSQL(sb.toString(), bindArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Replaces the serialized vote of one message; a serialization failure throws IOException
     * before the update, so the transaction rolls back.
     */
    public void updateChatVote(long team, long room, long chatIndex, SimpleVote vote) {
        checkMainThread();
        db.beginTransaction();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ");
            sb.append("MessageInfo");
            sb.append(" SET ");
            sb.append("vote");
            sb.append("=? ");
            sb.append(" WHERE ");
            sb.append("team");
            sb.append("=? ");
            sb.append(" AND ");
            sb.append("room");
            sb.append("=? ");
            sb.append(" AND ");
            sb.append("msg");
            sb.append("=? ");

            Object[] bindArgs = new Object[] {JsonParser.serialize(vote), team, room, chatIndex};
            db.execSQL(sb.toString(), bindArgs);

            db.setTransactionSuccessful();
        } catch (IOException ie) {
            ie.printStackTrace();
        } catch (SQLException se) {
            se.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces a room's read-count ranges in one transaction: rows are deleted by room alone,
     * across every team, and then each status is appended. A null list only clears the room.
     */
    public void updateChatStatus(long team, long room, List<ChatStatusInfo> statusInfoLists) {
        checkMainThread();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            db.delete("RoomReadCount", "room = ?", new String[]{ String.valueOf(room) });

            if (statusInfoLists != null) {
                for (ChatStatusInfo statusInfo : statusInfoLists) {
                    String sql = "INSERT OR REPLACE INTO RoomReadCount (team,room,cnt,msgstart,msgend) values(?,?,?,?,?);";
                    Object[] bindArgs = new Object[]{
                            team,
                            room,
                            statusInfo.cnt,
                            statusInfo.msgstart,
                            statusInfo.msgend
                    };
                    db.execSQL(sql, bindArgs);
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes one message identified by (team, room, msg).
     */
    public void deleteChat(long team, long room, long messageIndex) {
        checkMainThread();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            String needDelete = "team = ? AND room = ? AND msg = ?";
            String[] whereArgs = new String[]{ String.valueOf(team), String.valueOf(room), String.valueOf(messageIndex) };
            db.delete("MessageInfo", needDelete, whereArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Pages through messages of state 4 only, newest first. Way 0 returns the latest count
     * messages; way 1 returns count messages with msg below the given message, for example count
     * 20 and message 500 give up to 20 messages from 499 down. Any other way returns an empty
     * list.
     */
    public List<ChatInfo> getChats(long team, long room, int way, int count, long message) {
        checkMainThread();
        List<ChatInfo> chatInfoList = new ArrayList<>();
        Cursor cursor = null;
        switch (way) {
            case 0:
                Logger.d(TAG, "getChats 최신");
                cursor = QueryBuilder.bind(db).setTable("MessageInfo")
                        .setSelection("room = ? AND team = ? AND state = ?")
                        .setSelectionArgs(new String[]{ String.valueOf(room), String.valueOf(team),
                                String.valueOf(4) })
                        .setOrderBy("msg DESC")
                        .setLimit(String.valueOf(count))
                        .build();
                break;

            case 1:
                Logger.d(TAG, "getChats 이전 : " + message);
                cursor = QueryBuilder.bind(db).setTable("MessageInfo")
                        .setSelection("room = ? AND team = ? AND state = ? AND msg < ?")
                        .setSelectionArgs(new String[]{ String.valueOf(room), String.valueOf(team),
                                String.valueOf(4), String.valueOf(message) })
                        .setOrderBy("msg DESC")
                        .setLimit(String.valueOf(count))
                        .build();
                break;

            default:
                Logger.d(TAG, "getChats default");
                return chatInfoList;
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ChatInfo info = new ChatInfo(cursor);
                // A null reaction list becomes empty so that callers can iterate without a null
                // check.
                if (info.reactions == null) {
                    info.reactions = new ArrayList<>();
                }
                chatInfoList.add(info);
            }
            cursor.close();
        }
        return chatInfoList;
    }

    /**
     * Clears the whole MessageInfo table for every team and room, without a transaction.
     */
    public void removeAllChats() {
        checkMainThread();
        db.delete("MessageInfo", null, null);
    }

    /**
     * Same paging as getChats, but restricted to one filetype and reading only the files column.
     * The limit applies to the newest rows first, and the page is then sorted with
     * ChatFileAscComparator, so the returned order differs from the query order.
     */
    public ArrayList<FileInfo> getChatFiles(long team, long room, int way, int count, long message, int fileType) {
        checkMainThread();
        ArrayList<FileInfo> fileInfoList = new ArrayList<>();
        Cursor cursor = null;
        switch (way) {
            case 0:
                Logger.d(TAG, "getChatFiless 최신");
                cursor = QueryBuilder.bind(db).setTable("MessageInfo")
                                .setColumns(new String[] { "files" })
                                .setSelection("room = ? AND team = ? AND state = ? AND filetype = ?")
                                .setSelectionArgs(new String[]{ String.valueOf(room), String.valueOf(team),
                                        String.valueOf(4), String.valueOf(fileType) })
                                .setOrderBy("msg DESC")
                                .setLimit(String.valueOf(count))
                                .build();
                break;

            case 1:
                Logger.d(TAG, "getChatFiles 이전 : " + message);
                cursor = QueryBuilder.bind(db).setTable("MessageInfo")
                        .setColumns(new String[] { "files" })
                        .setSelection("room = ? AND team = ? AND state = ? AND filetype = ? AND msg < ?")
                        .setSelectionArgs(new String[]{ String.valueOf(room), String.valueOf(team),
                                String.valueOf(4), String.valueOf(fileType), String.valueOf(message) })
                        .setOrderBy("msg DESC")
                        .setLimit(String.valueOf(count))
                        .build();
                break;

            default:
                return fileInfoList;
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {
                    // Each FileInfo is parsed from its message's JSON and tagged with the room; a
                    // row whose JSON fails to parse is skipped.
                    FileInfo fileInfo = JsonParser.parse(cursor.getString(cursor.getColumnIndex("files")), FileInfo.class);
                    fileInfo.room = room;
                    fileInfoList.add(fileInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }

        Collections.sort(fileInfoList, new ChatFileAscComparator());
        return fileInfoList;
    }

    /**
     * Stores a message that is still being sent. Its creation time serves as both the msg key and
     * the created value, so the pending row is keyed by (room, team, created) and can be replaced
     * by later writes with the same key.
     */
    public void updateSendingMessages(RoomComponent.SendingMessage sendingMessage) {
        checkMainThread();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            String sql = "INSERT OR REPLACE INTO MessageInfo (team,room,msg,state,user,type,len,content,tagfeeds,created,files,user,extras) values(?,?,?,?,?,?,?,?,?,?,?,?,?);";
            ArrayList<Long> tags;
            if (sendingMessage.getTaggedFeedIndices() == null) {
                tags = new ArrayList<>();
            } else {
                tags = new ArrayList<>(sendingMessage.getTaggedFeedIndices());
            }
            // Values are bound by position to the thirteen columns listed in the SQL above; the
            // server index fills the column that comes fifth in that list.
            Object[] bindArgs = new Object[] {
                    sendingMessage.getTeamIndex(),
                    sendingMessage.getRoomIndex(),
                    sendingMessage.getCreated(),
                    sendingMessage.getSendingState(),
                    sendingMessage.getServerIndex(),
                    0,
                    0,
                    sendingMessage.getContent(),
                    tags,
                    sendingMessage.getCreated(),
                    JsonParser.serialize(sendingMessage.getFile()),
                    "",
                    JsonParser.serialize(sendingMessage.getExtras())
            };

            db.execSQL(sql, bindArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns every stored read range of the room in the team, in cursor order.
     */
    public ArrayList<ChatStatusInfo> getChatReadCount(long team, long room) {
        checkMainThread();
        ArrayList<ChatStatusInfo> chatReadCountInfoList = new ArrayList<>();

        Cursor cursor = QueryBuilder.bind(db).setTable("RoomReadCount")
                .setSelection("team = ? AND room = ?")
                .setSelectionArgs(new String[]{ String.valueOf(team), String.valueOf(room) })
                .build();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                ChatStatusInfo chatReadCountInfo = new ChatStatusInfo(cursor);
                chatReadCountInfoList.add(chatReadCountInfo);
            }
            cursor.close();
        }
        return chatReadCountInfoList;
    }

    /**
     * Returns the stored removed count of the room, or null when there is none.
     */
    public Integer getChatRemovedCount(long room) {
        checkMainThread();
        Cursor cursor = QueryBuilder.bind(db)
                .setTable("RoomRemoveCount")
                .setSelection("room = ?")
                .setSelectionArgs(new String[] {String.valueOf(room)}).build();
        Integer result = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getInt(cursor.getColumnIndex("cnt"));
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * A second call for the same room replaces the row, because RoomRemoveCount has UNIQUE(room)
     * ON CONFLICT REPLACE.
     */
    public void updateChatRemovedCount(long room, int cnt) {
        checkMainThread();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("room", room);
            contentValues.put("cnt", cnt);
            db.insert("RoomRemoveCount", null, contentValues);
            db.setTransactionSuccessful();
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes every room of every team, without a transaction.
     */
    public void removeAllRooms() {
        checkMainThread();
        db.delete("RoomInfo", null, null);
    }

    /**
     * Upserts rooms through insert plus the UNIQUE(room, team) REPLACE rule; a replaced row loses
     * any column that ContentValuesMaker.createRoom does not set.
     */
    public void updateRooms(List<RoomInfo> roomList) {
        checkMainThread();
        if (roomList == null || roomList.isEmpty()) return;

        db.beginTransaction();
        Cursor cursor = null;

        try {
            for (RoomInfo room : roomList) {
                db.insert("RoomInfo", null, ContentValuesMaker.createRoom(room));
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        }
    }

    // 방 하나에 대한 정보를 업데이트
    public void updateRoom(RoomInfo room) {
        checkMainThread();
        db.beginTransaction();

        Cursor cursor = null;
        try {
            db.insert("RoomInfo", null, ContentValuesMaker.createRoom(room));
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Matches by room alone, across all teams, and leaves newcount untouched.
     */
    public void updateRoomContent(long room, String content, long created) {
        checkMainThread();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", content);
            contentValues.put("created", created);
            db.update("RoomInfo", contentValues, "room = ?", new String[] {String.valueOf(room)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same as the previous overload but also sets newcount to the given value.
     */
    public void updateRoomContent(long room, String content, long newcount, long created) {
        checkMainThread();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", content);
            contentValues.put("newcount", newcount);
            contentValues.put("created", created);
            db.update("RoomInfo", contentValues, "room = ?", new String[] {String.valueOf(room)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads the room inside the same transaction and writes newcount plus one, for example 3
     * becomes 4. When the room does not exist, getRoom returns null and the dereference inside the
     * try throws, so nothing is written.
     */
    public void updateRoomContentWithIncreaseNewCount(long room, String content, long created) {
        checkMainThread();
        db.beginTransaction();
        RoomInfo roomInfo = getRoom(room);
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", content);
            contentValues.put("newcount", roomInfo.newcount + 1);
            contentValues.put("created", created);
            db.update("RoomInfo", contentValues, "room = ?", new String[] {String.valueOf(room)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Resets the unread count of one room, matched by room alone.
     */
    public void updateRoomNewCountToZero(long room) {
        checkMainThread();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("newcount", 0);
            db.update("RoomInfo", contentValues, "room = ?", new String[] {String.valueOf(room)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Resets newcount to 0 on every room whose count is above zero.
     */
    public void updateRoomNewCountToZero() {
        checkMainThread();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("newcount", 0);
            db.update("RoomInfo", contentValues, "newcount > ?", new String[]{ "0" });
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every room of the team; messages and read counts of those rooms remain.
     */
    public void deleteRoomsOfTeam(long team) {
        checkMainThread();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            String needDelete = "team = ?";
            String[] whereArgs = new String[]{ String.valueOf(team) };
            db.delete("RoomInfo", needDelete, whereArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Sets state 0, which getRooms treats as inactive since "active" selects state 1, and clears
     * the unread count.
     */
    public void exitRoom(long room) {
        checkMainThread();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("state", 0);
            contentValues.put("newcount", 0);
            db.update("RoomInfo", contentValues, "room = ?", new String[] {String.valueOf(room)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the room's row in every team where it appears; messages are kept.
     */
    public void deleteRoom(long room) {
        checkMainThread();
        db.beginTransaction();
        try {
            String needDelete = "room = ?";
            String[] whereArgs = new String[]{ String.valueOf(room) };
            db.delete("RoomInfo", needDelete, whereArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * team and room are written back with the same values used in the WHERE clause, so only alert
     * actually changes.
     */
    public void updateRoomAlert(long team, long room, int roomAlertStatus) {
        checkMainThread();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("team", team);
            contentValues.put("room", room);
            contentValues.put("alert", roomAlertStatus);
            db.update("RoomInfo", contentValues, "team = ? AND room = ?", new String[] {String.valueOf(team), String.valueOf(room)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Same pattern as updateRoomAlert, changing only the translation column.
     */
    public void updateRoomLanguage(long team, long room, int translation) {
        checkMainThread();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("team", team);
            contentValues.put("room", room);
            contentValues.put("translation", translation);
            db.update("RoomInfo", contentValues, "team = ? AND room = ?", new String[] {String.valueOf(team), String.valueOf(room)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * True when any UserInfo row whose idx is among users has a name containing text; rows from
     * every team count, and '%' or '_' in text act as wildcards.
     */
    public boolean searchUser(ArrayList<Long> users, String text) {
        checkMainThread();
        boolean exist = false;

        Cursor cursor = QueryBuilder.bind(db).setColumns(new String[] {"idx"}).setTable("UserInfo")
                        .setSelection("name like ? AND idx IN ("
                                + Utility.makeInClause(users) + ")")
                        .setSelectionArgs(new String[] { "%" + text + "%" })
                        .build();

        if (cursor != null) {
            if (cursor.moveToNext()) {
                exist = true;
            }
            cursor.close();
        }
        return exist;
    }

    /**
     * An empty search falls back to the plain overload. type "all" matches any state, "active"
     * matches state 1, and any other value matches state 0, each ignoring case; rooms are ordered
     * by created, newest first.
     */
    public List<RoomInfo> getRooms(long team, String type, String search) {
        checkMainThread();
        if (TextUtils.isEmpty(search)) {
            return getRooms(team, type);
        }
        Cursor cursor = null;
        List<RoomInfo> roomInfoList = new ArrayList<>();

        QueryBuilder queryBuilder = QueryBuilder.bind(db).setTable("RoomInfo").setOrderBy("created DESC");
        String[] searchArgs = new String[] { "%" + search + "%" };

        if (type.equalsIgnoreCase("all")) {
            cursor = queryBuilder.setSelection("name like ? AND team = " + team).setSelectionArgs(searchArgs).build();
        } else if (type.equalsIgnoreCase("active")) {
            cursor = queryBuilder.setSelection("state = 1 AND name like ? AND team = " + team).setSelectionArgs(searchArgs).build();
        } else {
            cursor = queryBuilder.setSelection("state = 0 AND name like ? AND team = " + team).setSelectionArgs(searchArgs).build();
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                RoomInfo roomInfo = new RoomInfo(cursor);
                roomInfoList.add(roomInfo);
            }
            cursor.close();
        }
        return roomInfoList;
    }

    /**
     * Same type mapping and ordering as the search overload, without the name filter.
     */
    public ArrayList<RoomInfo> getRooms(long team, String type) {
        checkMainThread();
        ArrayList<RoomInfo> roomInfoList = new ArrayList<>();
        Cursor cursor = null;

        if (type.equalsIgnoreCase("all")) {
            cursor = QueryBuilder.bind(db).setTable("RoomInfo").setSelection("team = " + team).setOrderBy("created DESC").build();
        } else if (type.equalsIgnoreCase("active")) {
            cursor = QueryBuilder.bind(db).setTable("RoomInfo").setSelection("state = 1 AND team = " + team).setOrderBy("created DESC").build();
        } else {
            cursor = QueryBuilder.bind(db).setTable("RoomInfo").setSelection("state = 0 AND team = " + team).setOrderBy("created DESC").build();
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                RoomInfo roomInfo = new RoomInfo(cursor);
                roomInfoList.add(roomInfo);
            }
            cursor.close();
        }

        return roomInfoList;
    }

    /**
     * Reads the first row with that room number from any team, or returns null; files JSON that
     * fails to parse leaves fileinfo unset, while the other fields are still filled.
     */
    public RoomInfo getRoom(long room) {
        checkMainThread();
        RoomInfo roomInfo = null;
        Cursor cursor = QueryBuilder.bind(db).setTable("RoomInfo").setSelection("room = " + room).build();

        if (cursor != null) {
            if (cursor.moveToNext()) {
                roomInfo = new RoomInfo();
                roomInfo.team = cursor.getLong(cursor.getColumnIndex("team"));
                roomInfo.room = cursor.getLong(cursor.getColumnIndex("room"));
                roomInfo.roomtype = cursor.getInt(cursor.getColumnIndex("roomtype"));
                roomInfo.state = cursor.getInt(cursor.getColumnIndex("state"));
                roomInfo.alert = cursor.getInt(cursor.getColumnIndex("alert"));
                roomInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                roomInfo.msgtype = cursor.getInt(cursor.getColumnIndex("msgtype"));
                roomInfo.msg = cursor.getLong(cursor.getColumnIndex("msg"));
                roomInfo.user = cursor.getLong(cursor.getColumnIndex("user"));
                roomInfo.len = cursor.getInt(cursor.getColumnIndex("len"));
                roomInfo.content = cursor.getString(cursor.getColumnIndex("content"));
                roomInfo.newcount = cursor.getLong(cursor.getColumnIndex("newcount"));
                roomInfo.users = JsonParser.toLongArray(cursor.getString(cursor.getColumnIndex("users")));
                roomInfo.created = cursor.getLong(cursor.getColumnIndex("created"));
                roomInfo.pinState = cursor.getInt(cursor.getColumnIndex("pinstate"));
                roomInfo.pinSeq = cursor.getInt(cursor.getColumnIndex("pinseq"));
                roomInfo.favorite = cursor.getLong(cursor.getColumnIndex("favorite"));
                roomInfo.translation = cursor.getInt(cursor.getColumnIndex("translation"));
                try {
                    roomInfo.fileinfo = JsonParser.parse(cursor.getString(cursor.getColumnIndex("files")), FileInfo.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return roomInfo;
    }

    /**
     * Looks up the 1:1 room with the given user in the user's own team.
     */
    public RoomInfo getRoom(UserInfo user) {
        checkMainThread();
        return getRoom(user.team_index, user.getIndex());
    }

    /**
     * Loads every room of the team in newest-first order and returns the first one whose users,
     * after removing my own index from the loaded list, consist only of the given user. For
     * example users [me, 42] become [42] and match user 42. Only the in-memory copies are changed;
     * null means no such room.
     */
    public RoomInfo getRoom(long team, long user) {
        checkMainThread();
        List<RoomInfo> roomInfoList = getRooms(team, "all");
        long myIndex = getMyIndex();
        for (RoomInfo roomInfo : roomInfoList) {
            roomInfo.users.remove(Long.valueOf(myIndex)); // 自分を抜かして本人単独でも1:1になるようにする
            if (roomInfo.users.size() == 1) {
                if (roomInfo.users.get(0) == user) {
                    return roomInfo;
                }
            }
        }
        return null;
    }

    /**
     * Clears every stored feed of every team.
     */
    public void deleteFeedsAll() {
        checkMainThread();
        db.delete("Feed", null, null);
    }

    /**
     * Upserts feeds in one transaction through Feed's UNIQUE(team, feed_index) REPLACE rule; only
     * SQLException is caught, so any other exception propagates after the finally block ends the
     * transaction.
     */
    public void insertFeeds(Iterable<FeedInfo> feedInfoList) {
        checkMainThread();
        db.beginTransaction();
        try {
            for (FeedInfo feedInfo : feedInfoList) {
                db.insert("Feed", null, ContentValuesMaker.createFeed(feedInfo));
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces the file row with the same (id, feed_index).
     */
    public void insertFeedFile(FileInfo fileInfo) {
        checkMainThread();
        db.beginTransaction();
        try {
            db.insertWithOnConflict("FileInfo", null, ContentValuesMaker.createFileInfo(fileInfo), SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every stored file of the feed in cursor order; the read runs inside a transaction
     * like the writes.
     */
    public List<FileInfo> getFeedFiles(FeedInfo feedInfo) {
        checkMainThread();
        Cursor cursor = null;
        List<FileInfo> fileInfo = new ArrayList<>();
        db.beginTransaction();
        try {
            cursor = QueryBuilder.bind(db).setTable("FileInfo")
                    .setSelection("feed_index = ?")
                    .setSelectionArgs(new String[] { String.valueOf(feedInfo.feed)})
                    .build();

            if (cursor != null && cursor.moveToFirst()) {
                fileInfo.add(new FileInfo(cursor));
                while (cursor.moveToNext()) {
                    fileInfo.add(new FileInfo(cursor));
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return fileInfo;
    }

    /**
     * Replaces any thumbnail stored for the same file id.
     */
    public void insertFileThumb(String id, ThumbnailInfo thumbnailInfo) {
        checkMainThread();
        db.beginTransaction();
        try {
            db.insertWithOnConflict("FileThumb", null, ContentValuesMaker.createFileThumb(id, thumbnailInfo), SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the stored thumbnail for the file id, or null when none exists.
     */
    public ThumbnailInfo getFileThumb(String id) {
        checkMainThread();
        Cursor cursor = null;
        ThumbnailInfo thumbnailInfo = null;
        db.beginTransaction();
        try {
            cursor = QueryBuilder.bind(db)
                    .setTable("FileThumb")
                    .setSelection("feed_file_id = ?")
                    .setSelectionArgs(new String[] { String.valueOf(id)})
                    .build();

            if (cursor != null && cursor.moveToFirst()) {
                thumbnailInfo = ThumbnailInfo.fromCursor(cursor);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return thumbnailInfo;
    }

    /**
     * Single-feed form of insertFeeds.
     */
    public void insertFeed(FeedInfo feedInfo) {
        checkMainThread();
        db.beginTransaction();
        try {
            db.insert("Feed", null, ContentValuesMaker.createFeed(feedInfo));
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Returns up to limit feeds, newest first; a null teamIndex returns feeds from every team.
     */
    public List<FeedInfo> getFeeds(int limit, Long teamIndex) {
        checkMainThread();
        List<FeedInfo> feedInfoList = new ArrayList<>();
        Cursor cursor = null;
        db.beginTransaction();
        try {
            QueryBuilder queryBuilder = QueryBuilder.bind(db).setTable("Feed").setOrderBy("created DESC").setLimit(String.valueOf(limit));
            if (teamIndex != null) {
                queryBuilder.setSelection("team = ?").setSelectionArgs(new String[] { String.valueOf(teamIndex)});
            }
            cursor = queryBuilder.build();
            if (cursor != null && cursor.moveToFirst()) {
                feedInfoList.add(new FeedInfo(cursor));
                while (cursor.moveToNext()) {
                    feedInfoList.add(new FeedInfo(cursor));
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return feedInfoList;
    }

    /**
     * Stores each news item together with the given watch flag, which getNews and deleteNewsAll
     * filter on.
     */
    public void insertNews(int watch, Iterable<NewsInfo> newsInfoList) {
        checkMainThread();
        db.beginTransaction();
        try {
            for (NewsInfo newsInfo : newsInfoList) {
                db.insert("News", null, ContentValuesMaker.createNews(newsInfo, watch));
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns up to limit news items of the team with the given watch flag, newest first.
     */
    public List<NewsInfo> getNews(long teamIndex, int watch, int limit) {
        checkMainThread();
        List<NewsInfo> newsInfoList = new ArrayList<>();
        Cursor cursor = null;
        db.beginTransaction();
        try {
            cursor = QueryBuilder.bind(db).setTable("News")
                    .setSelection("watch = ? AND team_index = ?")
                    .setSelectionArgs(new String[] { String.valueOf(watch), String.valueOf(teamIndex)})
                    .setOrderBy("created DESC")
                    .setLimit(String.valueOf(limit))
                    .build();
            if (cursor != null && cursor.moveToFirst()) {
                newsInfoList.add(new NewsInfo(cursor));
                while (cursor.moveToNext()) {
                    newsInfoList.add(new NewsInfo(cursor));
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return newsInfoList;
    }

    /**
     * Deletes the team's news with the given watch flag, without a transaction.
     */
    public void deleteNewsAll(long teamIndex, int watch) {
    	checkMainThread();
		String whereClause = "watch = ? AND team_index = ?";
		db.delete("News", whereClause, new String[] { String.valueOf(watch), String.valueOf(teamIndex) });
    }

    /**
     * Deletes every feed group of the team; favorites, fixed groups and thumbnails are kept.
     */
    public void removeFeedGroups(long teamIndex) {
        checkMainThread();
        db.beginTransaction();
        try {
            String needDelete = "team = ? ";
            String[] whereArgs = new String[]{ String.valueOf(teamIndex) };
            db.delete("FeedGroup", needDelete, whereArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces groups that have the same (team, feed_group).
     */
    public void insertFeedGroups(List<FeedGroupInfo> feedGroupInfoList) {
        checkMainThread();
        db.beginTransaction();
        try {
            for (FeedGroupInfo feedGroupInfo : feedGroupInfoList) {
                db.insertWithOnConflict("FeedGroup", null, ContentValuesMaker.createFeedGroup(feedGroupInfo), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Matches feed_group alone, so the first row from any team is returned; null when none.
     */
    public FeedGroupInfo getFeedGroup(long feedGroupIndex) {
        FeedGroupInfo feedGroupInfo = null;
        Cursor cursor = null;
        try {
            cursor = QueryBuilder.bind(db).setTable("FeedGroup")
                    .setSelection("feed_group = ? ")
                    .setSelectionArgs(new String[] { String.valueOf(feedGroupIndex) }).build();
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    feedGroupInfo = new FeedGroupInfo(cursor);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return feedGroupInfo;
    }

    /**
     * Returns all feed groups of the team in cursor order.
     */
    public List<FeedGroupInfo> getFeedGroups(long teamIndex) {
        checkMainThread();
        ArrayList<FeedGroupInfo> feedGroupInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = QueryBuilder.bind(db).setTable("FeedGroup")
                    .setSelection("team = ? ")
                    .setSelectionArgs(new String[]{String.valueOf(teamIndex)}).build();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    FeedGroupInfo feedGroupInfo = new FeedGroupInfo(cursor);
                    feedGroupInfoList.add(feedGroupInfo);
                }
                cursor.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return feedGroupInfoList;
    }

    /**
     * Replaces any thumbnail stored for the same (feed_group_id, team_id).
     */
    public void insertFeedGroupThumb(long teamId, long feedGroupId, ThumbnailInfo thumbnailInfo) {
        checkMainThread();
        db.beginTransaction();
        try {
            db.insertWithOnConflict("FeedGroupThumb", null, ContentValuesMaker.createFeedGroupThumb(teamId, feedGroupId, thumbnailInfo), SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the group thumbnail or null; the host value is written through both setters, so both
     * fields hold the same string.
     */
    public ThumbnailInfo getFeedGroupThumb(long teamId, long feedGroupId) {
        checkMainThread();
        Cursor cursor = null;
        ThumbnailInfo thumbnailInfo = null;
        db.beginTransaction();
        try {
            cursor = QueryBuilder.bind(db)
                    .setTable("FeedGroupThumb")
                    .setSelection("team_id = ? AND feed_group_id = ? ")
                    .setSelectionArgs(new String[] { String.valueOf(teamId), String.valueOf(feedGroupId) })
                    .build();

            if (cursor != null && cursor.moveToFirst()) {
                thumbnailInfo = new ThumbnailInfo();
                thumbnailInfo.set_host(cursor.getString(cursor.getColumnIndex("host")));
                thumbnailInfo.setHost(cursor.getString(cursor.getColumnIndex("host")));
                thumbnailInfo.setChildPath(cursor.getString(cursor.getColumnIndex("child_path")));
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return thumbnailInfo;
    }

    /**
     * ROWID order is insertion order, and a REPLACE deletes and reinserts the row with a new
     * ROWID, so inserting an existing favorite again moves it to the end of the list.
     */
    public List<Long> getAllFeedGroupFavorites() {
        checkMainThread();
        ArrayList<Long> feedGroupFavoriteInfoLists = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = QueryBuilder.bind(db).setTable("FeedGroupFavorite").setOrderBy("ROWID ASC").build();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    feedGroupFavoriteInfoLists.add(cursor.getLong(cursor.getColumnIndex("feed_group_favorite")));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return feedGroupFavoriteInfoLists;
    }

    /**
     * Same ROWID ordering as getAllFeedGroupFavorites, limited to the team's rows.
     */
    public List<Long> getFeedGroupFavorites(long team) {
        checkMainThread();
        ArrayList<Long> feedGroupFavoriteInfoLists = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = QueryBuilder.bind(db).setTable("FeedGroupFavorite")
                    .setSelection("team_index = ? ")
                    .setSelectionArgs(new String[]{String.valueOf(team)}).setOrderBy("ROWID ASC").build();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    feedGroupFavoriteInfoLists.add(cursor.getLong(cursor.getColumnIndex("feed_group_favorite")));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return feedGroupFavoriteInfoLists;
    }

    /**
     * Clears favorites of every team.
     */
    public void removeAllFeedGroupFavorites() {
        checkMainThread();
        db.beginTransaction();
        try {
            db.execSQL("delete from FeedGroupFavorite");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes only the team's favorites.
     */
    public void removeFeedGroupFavorites(long teamIdx) {
        checkMainThread();
        db.beginTransaction();
        try {
            String needDelete = "team_index = ? ";
            String[] whereArgs = new String[]{ String.valueOf(teamIdx) };
            db.delete("FeedGroupFavorite", needDelete, whereArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Uses the team-less maker; because uniqueness is on feed_group_favorite alone, a group
     * already stored is replaced and moves to the end of the ROWID order.
     */
    public void insertAllFeedGroupFavorites(List<Long> feedGroupFavorites) {
        checkMainThread();
        db.beginTransaction();
        try {
            for (Long feedGroupFavoriteIdx : feedGroupFavorites) {
                db.insertWithOnConflict("FeedGroupFavorite", null, ContentValuesMaker.createFeedGroupFavorite(feedGroupFavoriteIdx.longValue()), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Tags each favorite with teamIdx; a group already stored under another team is replaced and
     * now belongs to teamIdx.
     */
    public void insertFeedGroupFavorites(long teamIdx, List<Long> feedGroupFavorites) {
        checkMainThread();
        db.beginTransaction();
        try {
            for (Long feedGroupFavoriteIdx : feedGroupFavorites) {
                db.insertWithOnConflict("FeedGroupFavorite", null, ContentValuesMaker.createFeedGroupFavorite(teamIdx, feedGroupFavoriteIdx.longValue()), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns fixed groups in insertion order, using the same ROWID rule as the favorites.
     */
    public List<Long> getAllFixedFeedGroups() {
        checkMainThread();
        List<Long> fixedFeedGroupsInfoLists = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = QueryBuilder.bind(db).setTable("FixedFeedGroups").setOrderBy("ROWID ASC").build();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    fixedFeedGroupsInfoLists.add(cursor.getLong(cursor.getColumnIndex("fixed_feed_group")));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return fixedFeedGroupsInfoLists;
    }

    /**
     * Clears every fixed group.
     */
    public void removeAllFixedFeedGroups() {
        checkMainThread();
        db.beginTransaction();
        try {
            db.execSQL("delete from FixedFeedGroups");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces existing entries, so a fixed group inserted again moves to the end of the ROWID
     * order.
     */
    public void insertAllFixedFeedGroups(List<Long> fixedFeedGroups) {
        checkMainThread();
        db.beginTransaction();
        try {
            for (Long fixedFeedGroup : fixedFeedGroups) {
                db.insertWithOnConflict("FixedFeedGroups", null, ContentValuesMaker.createFixedFeedGroup(fixedFeedGroup), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Exposes the shared handle to code outside this class; it is null when opening failed in the
     * constructor.
     */
    public SQLiteDatabase getDb() {
    	checkMainThread();
        return db;
    }

    /**
     * Returns the context given to the constructor, the same one used for string resources and
     * ANDROID_ID.
     */
    public Context getContext() {
        checkMainThread();
        return mContext;
    }

}
