/*
 * Defines the SQLite schema for the app's local database: CREATE TABLE and CREATE INDEX statements
 * as string constants, plus one nested class per table that names the table and its columns. Each
 * table's UNIQUE clause is built from nested-class constants, but the column definitions are
 * literal text, so renaming a column means changing both. Every table except RoomReadCount
 * declares UNIQUE ... ON CONFLICT REPLACE, so an insert whose key matches an existing row deletes
 * that row and inserts the new one. Table statements use IF NOT EXISTS and can be re-run; index
 * statements do not, so each must run once, after its table exists.
 */
package com.peltavex.teamup.data.sqlite;

import android.provider.BaseColumns;

/**
 * Extending BaseColumns brings in the _ID ("_id") and _COUNT ("_count") names, but RoomReadCount
 * is the only table that declares an _id column. Classes nested in an interface are implicitly
 * public and static, so callers write names like Data.Feed.INDEX. In MyInfo, the primary key on
 * Lock has no conflict clause. A second insert that defaults Lock to 'X' is therefore handled by
 * the statement's own mode: INSERT OR REPLACE overwrites the one row, while a plain INSERT with a
 * new idx fails on the key.
 */
public interface Data extends BaseColumns {
    // Single-row table: the Lock column is always 'X'
    public static final String MY_TABLE = "CREATE TABLE IF NOT EXISTS MyInfo (" +
            "Lock char(1) not null DEFAULT 'X', " +
            "idx INTEGER, " +
            "name TEXT, " +
            "email TEXT, " +
            "account TEXT, " +
            "profile_img TEXT, " +
            "message TEXT, " +
            "mobile TEXT, " +
            "phone TEXT, " +
            "birthday TEXT, " +
            "extra_plain_json TEXT, " +
            "constraint PK_MyInfoT1 PRIMARY KEY (Lock), " +
            "constraint CK_MyInfoT1_Locked CHECK (Lock='X'), " +
            "UNIQUE(" + My.INDEX + ") ON CONFLICT REPLACE);";

    /**
     * The key is (idx, type), so there is one last_updatetime per pair. Writing team 7 with type
     * "feed" twice leaves a single row holding the second time. A REPLACE removes the old row
     * entirely rather than merging it, and the same holds for every table below.
     */
    public static final String TIMESTAMP_TABLE = "CREATE TABLE IF NOT EXISTS Timestamp (" +
            "idx INTEGER, " +
            "type TEXT, " +
            "last_updatetime INTEGER, " +
            "UNIQUE(" + TimeStamp.TEAM_INDEX + ", " + TimeStamp.TYPE + ") ON CONFLICT REPLACE);";

    /**
     * Rows are keyed by (team, feed_group). Because a replace discards the old row, any column the
     * new insert leaves out, such as new_feed_count or star, comes back NULL instead of keeping
     * its earlier value.
     */
    public static final String FEED_GROUP_TABLE = "CREATE TABLE IF NOT EXISTS FeedGroup (" +
            "team INTEGER, " +
            "feed_group INTEGER, " +
            "group_name TEXT, " +
            "user_count INTEGER, " +
            "member_type INTEGER, " +
            "watch_feed INTEGER, " +
            "write INTEGER, " +
            "remove INTEGER, " +
            "reply_write INTEGER, " +
            "reply_remove INTEGER, " +
            "alert_type INTEGER, " +
            "alert_feed INTEGER, " +
            "alert_reply INTEGER, " +
            "star INTEGER, " +
            "writable INTEGER, " +
            "freeze INTEGER, " +
            "invite INTEGER, " +
            "new_feed_count INTEGER, " +
            "UNIQUE(" + FeedGroup.TEAM + ", " + FeedGroup.FEED_GROUP + ") ON CONFLICT REPLACE);";

    /**
     * The key is (team, feed_index) and leaves feedgroup out. Re-inserting feed 40 of team 1 under
     * another group therefore overwrites the existing row instead of adding a second one.
     */
    public static final String FEED_TABLE = "CREATE TABLE IF NOT EXISTS Feed (" +
            "team INTEGER, " +
            "feedgroup INTEGER, " +
            "groupname TEXT, " +
            "feed_index INTEGER, " +
            "type INTEGER, " +
            "user INTEGER, " +
            "push INTEGER, " +
            "len INTEGER, " +
            "content TEXT, " +
            "removable INTEGER, " +
            "bookmark INTEGER, " +
            "liked INTEGER, " +
            "tagfeeds TEXT, " +
            "tagusers TEXT, " +
            "replycount INTEGER, " +
            "likecount INTEGER, " +
            "filecount INTEGER, " +
            "mediacount INTEGER, " +
            "created INTEGER, " +
            "readcount INTEGER, " +
            "inform INTEGER, " +
            "UNIQUE(" + Feed.TEAM_INDEX + ", " + Feed.INDEX + ") ON CONFLICT REPLACE);";

    /**
     * The team column here is team_index, whereas Feed, Room and MessageInfo call it team. Queries
     * joining these tables must use each table's own constant. The key is (team_index,
     * news_index).
     */
    public static final String NEWS_TABLE = "CREATE TABLE IF NOT EXISTS News (" +
            "team_index INTEGER, " +
            "feedgroup_index INTEGER, " +
            "group_name TEXT, " +
            "news_index INTEGER, " +
            "type TEXT, " +
            "status INTEGER, " +
            "user INTEGER, " +
            "len INTEGER, " +
            "content TEXT, " +
            "join_count INTEGER, " +
            "feed_index INTEGER, " +
            "push INTEGER, " +
            "created INTEGER, " +
            "feed_user INTEGER, " +
            "reply_index INTEGER, " +
            "parent_reply_index INTEGER, " +
            "parent_reply_user_index INTEGER, " +
            "watch INTEGER, " +
            "UNIQUE(" + News.TEAM_INDEX + ", " + News.INDEX + ") " +
            "ON CONFLICT REPLACE);";

    /**
     * idx is NOT NULL, so every TeamInfo row has a comparable key and a second insert for the same
     * idx always replaces the first. In keys that allow NULL, such as UserInfo's, that guarantee
     * does not hold.
     */
    public static final String TEAM_TABLE = "CREATE TABLE IF NOT EXISTS TeamInfo (" +
            "idx INTEGER NOT NULL, " +
            "name TEXT, " +
            "status STATUS, " +
            "licenseType TEXT, " +
            "diskSize INTEGER, " +
            "uploadLimit INTEGER, " +
            "UNIQUE(" + Team.INDEX + ") ON CONFLICT REPLACE);";

    /**
     * Departments are keyed by (idx, team_index), so the same idx can exist once in each team. The
     * parent column holds another department's idx, which links rows into a tree within a team.
     */
    public static final String DEPARTMENT_TABLE = "CREATE TABLE IF NOT EXISTS DepartmentInfo (" +
            "team_index INTEGER, " +
            "idx INTEGER, " +
            "name TEXT, " +
            "parent INTEGER, " +
            "extra_plain_json TEXT, " +
            "UNIQUE(" + Department.INDEX + ", " + Department.TEAM_INDEX + ") ON CONFLICT REPLACE);";
    /**
     * Leads with team_index and then parent, so listing the children of one parent inside one team
     * can use this index. A lookup by parent alone cannot use it.
     */
    public static final String[] DEPARTMENT_TABLE_INDICES = {"CREATE INDEX DepartmentInfo_index1 ON DepartmentInfo(team_index,parent);"};

    // Corresponding filed should be added when update this table .
    public static final String TEAM_PROFILE_TABLE = "CREATE TABLE IF NOT EXISTS TeamProfile (" +
            "idx INTEGER, " +
            "name TEXT, " +
            "status TEXT, " +
            "roles TEXT, " +
            "is_profile INTEGER, " +
            "message TEXT, " +
            "mobile TEXT, " +
            "phone TEXT, " +
            "position TEXT, " +
            "job_title TEXT, " +
            "duty TEXT, " +
            "department_index INTEGER, " +
            "user_status TEXT, " +
            "birthday TEXT, " +
            "visible_mobile INTEGER, " +
            "visible_email INTEGER, " +
            "profile_img TEXT, " +
            "etc_info TEXT, " +
            "UNIQUE(" + TeamProfile.INDEX + ") ON CONFLICT REPLACE);";

    /**
     * SQLite treats NULLs as distinct in UNIQUE constraints. Inserting (idx 5, team_index 1,
     * organization_index NULL) twice leaves two rows, while (5, 1, 3) inserted twice leaves one.
     * Only rows whose three key columns are all non-NULL get replaced.
     */
    public static final String USER_TABLE = "CREATE TABLE IF NOT EXISTS UserInfo (" +
            "idx INTEGER, " +
            "email TEXT, " +
            "name TEXT, " +
            "birthday TEXT, " +
            "profile_image TEXT, " +
            "message TEXT, " +
            "status TEXT, " +
            "mobile TEXT, " +
            "mobile_numeric TEXT, " +
            "phone TEXT, " +
            "phone_numeric TEXT, " +
            "rank TEXT, " +
            "job TEXT, " +
            "team_index INTEGER, " +
            "parent INTEGER, " +
            "pc_status TEXT, " +
            "mobile_status TEXT, " +
            "is_active INTEGER, " +
            "user_status TEXT, " +
            "memo TEXT, " +
            "extra_plain_json TEXT, " +
            "account TEXT, " +
            "organization_index INTEGER, " +
            "primary_profile INTEGER, " +
            "label TEXT, " +
            "label_idx INTEGER, " +
            "etc_info TEXT, " +
            "UNIQUE(" + User.INDEX + ", " + User.TEAM_INDEX + ", " + User.ORGANIZATION_INDEX + ") ON CONFLICT REPLACE);";
    /**
     * The first two indexes start with team_index, so a query must fix team_index to use them; the
     * second narrows further by parent and status. The third starts with name and then idx, which
     * serves lookups or ordering by name without a team filter.
     */
    public static final String[] USER_TABLE_INDICES = {"CREATE INDEX UserInfo_index1 ON UserInfo(team_index,status);",
            "CREATE INDEX UserInfo_index2 ON UserInfo(team_index,parent,status);",
            "CREATE INDEX UserInfo_index3 ON UserInfo(name,idx);"};

    /**
     * A room row is keyed by (room, team), so the same room number can exist in several teams.
     * Replacing a room row also resets pinstate, pinseq and favorite unless the new insert
     * supplies them.
     */
    public static final String ROOM_TABLE = "CREATE TABLE IF NOT EXISTS RoomInfo (" +
            "team INTEGER, " +
            "roomtype INTEGER, " +
            "room INTEGER, " +
            "state INTEGER, " +
            "alert INTEGER, " +
            "name TEXT, " +
            "msgtype INTEGER, " +
            "msg INTEGER, " +
            "user INTEGER, " +
            "len INTEGER, " +
            "content TEXT, " +
            "newcount INTEGER, " +
            "users TEXT, " +
            "created INTEGER, " +
            "files TEXT, " +
            "pinstate INTEGER, " +
            "pinseq INTEGER, " +
            "favorite INTEGER, " +
            "translation INTEGER, " +
            "UNIQUE(" + Room.ROOM + ", " + Room.TEAM_INDEX + ")  " +
            "ON CONFLICT REPLACE);";
    /**
     * The first index matches a filter on state, optionally with name. The second covers name
     * alone, which the first cannot serve because state is its leading column.
     */
    public static final String[] ROOM_TABLE_INDICES = {"CREATE INDEX RoomInfo_index1 ON RoomInfo(state,name);",
            "CREATE INDEX RoomInfo_index2 ON RoomInfo(name);"};

    /**
     * Messages are keyed by (room, team, msg), so a message number identifies one row only within
     * a room of a team. Re-inserting a message replaces its reactions, vote and files along with
     * the rest of the row.
     */
    public static final String CHAT_TABLE = "CREATE TABLE IF NOT EXISTS MessageInfo (" +
            "team INTEGER, " +
            "room INTEGER, " +
            "msg INTEGER, " +
            "state INTEGER, " +
            "user INTEGER, " +
            "type INTEGER, " +
            "len INTEGER, " +
            "content TEXT, " +
            "tagfeeds TEXT, " +
            "created INTEGER, " +
            "files TEXT, " +
            "filetype INTEGER, " +
            "users TEXT, " +
            "extras TEXT, " +
            "parent_message TEXT, " +
            "vote TEXT, " +
            "reactions TEXT, " +
            "UNIQUE(" + Chat.ROOM + ", " + Chat.TEAM_INDEX + ", " + Chat.MSG + ") ON CONFLICT REPLACE);";
    /**
     * Both indexes fix room, team and state first. The second then adds filetype, so a query
     * limited to one file type can still range over or order by msg through the index.
     */
    public static final String[] CHAT_TABLE_INDICES = {"CREATE INDEX MessageInfo_index1 ON MessageInfo(room,team,state,msg);",
            "CREATE INDEX MessageInfo_index2 ON MessageInfo(room,team,state,filetype,msg);"};

    /**
     * The key is room alone, with no team column, so one removal count is kept per room number
     * across all teams.
     */
    public static final String CHAT_REMOVED_COUNT_TABLE = "CREATE TABLE IF NOT EXISTS RoomRemoveCount (" +
            "room INTEGER, " +
            "cnt INTEGER, " +
            "UNIQUE(" + ChatRemovedCount.ROOM + ") ON CONFLICT REPLACE);";
    /**
     * Unlike the other *_INDICES constants, this is a single statement rather than an array, so
     * code that loops over index arrays cannot take it directly.
     */
    public static final String CHAT_REMOVED_TABLE_INDICES = "CREATE INDEX RoomRemoveCount_index1 ON RoomRemoveCount(room);";

    /**
     * This is the only table with no UNIQUE clause; its _id comes from AUTOINCREMENT. One (team,
     * room) can hold many rows, each recording a cnt for the msgstart..msgend range. Inserting
     * never replaces a row, so duplicate or overlapping ranges stay until deleted.
     */
    public static final String CHAT_READCOUNT_TABLE = "CREATE TABLE IF NOT EXISTS RoomReadCount (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "team INTEGER, " +
            "room INTEGER, " +
            "cnt INTEGER, " +
            "msgstart INTEGER, " +
            "msgend INTEGER);";
    /**
     * Indexes (team, room) so the several rows of one room can be found without scanning the
     * table, since it has no key to look them up by.
     */
    public static final String[] CHAT_READCOUNT_TABLE_INDICES = {"CREATE INDEX RoomReadCount_index1 ON RoomReadCount(team,room);"};

    /**
     * Only noti_id is unique. A new row with a noti_id already in use replaces the old row, even
     * if its type, feed or room differ.
     */
    public static final String NOTI_ID_TABLE = "CREATE TABLE IF NOT EXISTS NotiId (" +
            "type INTEGER, " +
            "feed INTEGER, " +
            "noti_id INTEGER, " +
            "room INTEGER, " +
            "UNIQUE(" + NotiId.NOTIID + ") ON CONFLICT REPLACE);";
    /**
     * The three type codes are distinct integers, 1 for feed, 2 for message and 3 for watch, which
     * keeps rows of different kinds apart when filtered by type.
     */
    public static final int NOTI_TYPE_MESSAGE = 2;
    public static final int NOTI_TYPE_FEED = 1;
    public static final int NOTI_TYPE_WATCH = 3;
    /**
     * Leads with type and then feed, so finding the notification rows for one feed of one type can
     * use this index.
     */
    public static final String[] NOTI_ID_TABLE_INDICES = {"CREATE INDEX NotiId_index1 ON NotiId(type,feed);"};

    /**
     * Keyed by (id, feed_index), so one file id may appear once for each feed that refers to it.
     */
    public static final String FEED_FILE_TABLE = "CREATE TABLE IF NOT EXISTS FileInfo (" +
            "id TEXT, " +
            "feed_index INTEGER, " +
            "file_type_media TEXT, " +
            "is_deleted INTEGER, " +
            "UNIQUE(" + FeedFile.ID + ", " + FeedFile.FEED_INDEX + ") ON CONFLICT REPLACE);";

    /**
     * Keyed by feed_file_id alone, so each file id has at most one thumbnail row; storing a new
     * child_path and host replaces the old pair.
     */
    public static final String FILE_THUMB_TABLE = "CREATE TABLE IF NOT EXISTS FileThumb (" +
            "feed_file_id TEXT, " +
            "child_path TEXT, " +
            "host TEXT, " +
            "UNIQUE(" + FileThumb.FEED_FILE_ID + ") ON CONFLICT REPLACE);";

    /**
     * Keyed by (feed_group_id, team_id), so each group of each team has at most one thumbnail row.
     */
    public static final String FEEDGROUP_THUMB_TABLE = "CREATE TABLE IF NOT EXISTS FeedGroupThumb (" +
            "feed_group_id INTEGER, " +
            "team_id INTEGER, " +
            "child_path TEXT, " +
            "host TEXT, " +
            "UNIQUE(" + FeedGroupThumb.FEED_GROUP_ID + ", " + FeedGroupThumb.TEAM_ID + ") ON CONFLICT REPLACE);";

    /**
     * The key is fixed_feed_group alone. Inserting a value already present replaces that row,
     * leaving one row per value.
     */
    public static final String FIXED_FEED_GROUPS_TABLE = "CREATE TABLE IF NOT EXISTS FixedFeedGroups (" +
            "fixed_feed_group INTEGER, " +
            "UNIQUE(" + FixedFeedGroups.FIXED_FEED_GROUP + ") ON CONFLICT REPLACE);";

    /**
     * team_index is not part of the key. A second row with the same feed_group_favorite but
     * another team_index replaces the first one instead of sitting beside it.
     */
    public static final String FEED_GROUP_FAVORITES_TABLE = "CREATE TABLE IF NOT EXISTS FeedGroupFavorite (" +
            "team_index INTEGER, " +
            "feed_group_favorite INTEGER, " +
            "UNIQUE(" + FeedGroupFavorite.FEED_GROUP_FAVORITE + ") ON CONFLICT REPLACE);";

    /**
     * Column names for MyInfo. There is no constant for the Lock column, which is left to its
     * default of 'X'.
     */
    class My {
        public static final String TABLE_NAME = "MyInfo";

        public static final String INDEX = "idx";
        public static final String NAME = "name";
        public static final String EMAIL = "email";
        public static final String ACCOUNT = "account";
        public static final String PROFILE_IMG = "profile_img";
        public static final String MESSAGE = "message";
        public static final String MOBILE = "mobile";
        public static final String PHONE = "phone";
        public static final String BIRTHDAY = "birthday";
        public static final String EXTRA_JSON = "extra_plain_json";
        public static final String TRANSLATION = "translation";
    }

    /**
     * TEAM_INDEX names the idx column, which together with type forms this table's key.
     */
    class TimeStamp {
        public static final String TABLE_NAME = "Timestamp";

        public static final String TEAM_INDEX = "idx";
        public static final String TYPE = "type";
        public static final String LAST_UPDATETIME = "last_updatetime";
    }

    /**
     * Column names for FeedGroup. TEAM and FEED_GROUP make up the key used in the CREATE
     * statement.
     */
    class FeedGroup {
        public static final String TABLE_NAME = "FeedGroup";

        public static final String TEAM = "team";
        public static final String FEED_GROUP = "feed_group";
        public static final String GROUP_NAME = "group_name";
        public static final String USER_COUNT = "user_count";
        public static final String MEMBER_TYPE = "member_type";
        public static final String WATCH_FEED = "watch_feed";
        public static final String WRITE = "write";
        public static final String REMOVE = "remove";
        public static final String REPLY_WRITE = "reply_write";
        public static final String REPLY_REMOVE = "reply_remove";
        public static final String ALERT_TYPE = "alert_type";
        public static final String ALERT_FEED = "alert_feed";
        public static final String ALERT_REPLY = "alert_reply";
        public static final String STAR = "star";
        public static final String WRITABLE = "writable";
        public static final String FREEZE = "freeze";
        public static final String INVITE = "invite";
        public static final String NEW_FEED_COUNT = "new_feed_count";
    }

    /**
     * These column names are camelCase (licenseType, diskSize, uploadLimit), unlike the snake_case
     * of most other tables. Use the constants rather than retyping them.
     */
    class Team {
        public static final String TABLE_NAME = "TeamInfo";

        public static final String INDEX = "idx";
        public static final String NAME = "name";
        public static final String STATUS = "status";
        public static final String LICENSE_TYPE = "licenseType";
        public static final String DISK_SIZE = "diskSize";
        public static final String UPLOAD_LIMIT = "uploadLimit";
    }

    /**
     * TEAM_INDEX and INDEX make up the DepartmentInfo key. PARENT refers to another department's
     * INDEX in the same team.
     */
    class Department {
        public static final String TABLE_NAME = "DepartmentInfo";

        public static final String TEAM_INDEX = "team_index";
        public static final String INDEX = "idx";
        public static final String NAME = "name";
        public static final String PARENT = "parent";
        public static final String EXTRA_JSON = "extra_plain_json";
    }

    /**
     * Column names for TeamProfile. Only INDEX takes part in the key.
     */
    class TeamProfile {
        public static final String TABLE_NAME = "TeamProfile";

        public static final String INDEX = "idx";
        public static final String NAME = "name";
        public static final String STATUS = "status";
        public static final String ROLES = "roles";
        public static final String IS_PROFILE = "is_profile";
        public static final String MESSAGE = "message";
        public static final String MOBILE = "mobile";
        public static final String PHONE = "phone";
        public static final String POSITION = "position";
        public static final String JOB_TITLE = "job_title";
        public static final String DUTY = "duty";
        public static final String DEPARTMENT_INDEX = "department_index";
        public static final String USER_STATUS = "user_status";
        public static final String BIRTHDAY = "birthday";
        public static final String VISIBLE_MOBILE = "visible_mobile";
        public static final String VISIBLE_EMAIL = "visible_email";
        public static final String PROFILE_IMG = "profile_img";
        public static final String ETC = "etc_info";
    }

    /**
     * DEPARTMENT_INDEX names the column "parent", which is what UserInfo_index2 covers. INDEX,
     * TEAM_INDEX and ORGANIZATION_INDEX are the three key columns.
     */
    class User {
        public static final String TABLE_NAME = "UserInfo";

        public static final String INDEX = "idx";
        public static final String EMAIL = "email";
        public static final String NAME = "name";
        public static final String BIRTHDAY = "birthday";
        public static final String PROFILE_IMAGE = "profile_image";
        public static final String MESSAGE = "message";
        public static final String STATUS = "status";
        public static final String MOBILE = "mobile";
        public static final String MOBILE_NUMERIC = "mobile_numeric";
        public static final String PHONE = "phone";
        public static final String PHONE_NUMERIC = "phone_numeric";
        public static final String RANK = "rank";
        public static final String JOB = "job";
        public static final String TEAM_INDEX = "team_index";
        public static final String DEPARTMENT_INDEX = "parent";
        public static final String PC_STATUS = "pc_status";
        public static final String MOBILE_STATUS = "mobile_status";
        public static final String IS_ACTIVE = "is_active";
        public static final String USER_STATUS = "user_status";
        public static final String MEMO = "memo";
        public static final String EXTRA_JSON = "extra_plain_json";
        public static final String ACCOUNT = "account";
        public static final String ORGANIZATION_INDEX = "organization_index";
        public static final String PRIMARY_PROFILE = "primary_profile";
        public static final String LABEL = "label";
        public static final String LABEL_INDEX = "label_idx";
        public static final String ETC = "etc_info";
    }

    /**
     * INDEX maps to feed_index and TEAM_INDEX to team; these two form Feed's key. USER_INDEX names
     * the user column.
     */
    class Feed {
        public static final String TABLE_NAME = "Feed";

        public static final String TEAM_INDEX = "team";
        public static final String FEED_GROUP_INDEX = "feedgroup";
        public static final String GROUP_NAME = "groupname";
        public static final String INDEX = "feed_index";
        public static final String TYPE = "type";
        public static final String USER_INDEX = "user";
        public static final String PUSH = "push";
        public static final String LENGTH = "len";
        public static final String CONTENT = "content";
        public static final String REMOVABLE = "removable";
        public static final String BOOKMARK = "bookmark";
        public static final String LIKED = "liked";
        public static final String TAG_FEEDS = "tagfeeds";
        public static final String TAG_USERS = "tagusers";
        public static final String REPLY_COUNT = "replycount";
        public static final String LIKE_COUNT = "likecount";
        public static final String MEDIA_COUNT = "mediacount";
        public static final String FILE_COUNT = "filecount";
        public static final String CREATED = "created";
        public static final String READ_COUNT = "readcount";
        public static final String INFORM = "inform";
    }

    /**
     * INDEX maps to news_index and TEAM_INDEX to team_index; these two form News' key.
     */
    class News {
        public static final String TABLE_NAME = "News";

        public static final String TEAM_INDEX = "team_index";
        public static final String FEEDGROUP_INDEX = "feedgroup_index";
        public static final String GROUP_NAME = "group_name";
        public static final String INDEX = "news_index";
        public static final String TYPE = "type";
        public static final String STATUS = "status";
        public static final String USER_INDEX = "user";
        public static final String LENGTH = "len";
        public static final String CONTENT = "content";
        public static final String JOIN_COUNT = "join_count";
        public static final String FEED_INDEX = "feed_index";
        public static final String PUSH = "push";
        public static final String CREATED = "created";
        public static final String FEED_USER = "feed_user";
        public static final String REPLY_INDEX = "reply_index";
        public static final String PARENT_REPLY_INDEX = "parent_reply_index";
        public static final String PARENT_REPLY_USER_INDEX = "parent_reply_user_index";
        public static final String WATCH = "watch";
    }

    /**
     * TEAM_INDEX maps to team. ROOM, TEAM_INDEX and MSG together are the MessageInfo key, and
     * STATE and FILETYPE appear in its indexes.
     */
    class Chat {
        public static final String TABLE_NAME = "MessageInfo";

        public static final String TEAM_INDEX = "team";
        public static final String ROOM = "room";
        public static final String MSG = "msg";
        public static final String STATE = "state";
        public static final String USER = "user";
        public static final String TYPE = "type";
        public static final String LEN = "len";
        public static final String CONTENT = "content";
        public static final String TAGFEEDS = "tagfeeds";
        public static final String CREATED = "created";
        public static final String FILES = "files";
        public static final String USERS = "users";
        public static final String FILETYPE = "filetype";
        public static final String EXTRAS = "extras";
        public static final String PARENT_MESSAGE = "parent_message";
        public static final String VOTE = "vote";
        public static final String REACTIONS = "reactions";
    }

    /**
     * ROOM and TEAM_INDEX form the RoomInfo key. STATE and NAME are the columns covered by
     * RoomInfo_index1.
     */
    class Room {
        public static final String TABLE_NAME = "RoomInfo";

        public static final String TEAM_INDEX = "team";
        public static final String ROOM_TYPE = "roomtype";
        public static final String ROOM = "room";
        public static final String STATE = "state";
        public static final String ALERT = "alert";
        public static final String NAME = "name";
        public static final String MSGTYPE = "msgtype";
        public static final String MSG = "msg";
        public static final String USER = "user";
        public static final String LEN = "len";
        public static final String CONTENT = "content";
        public static final String NEWCOUNT = "newcount";
        public static final String USERS = "users";
        public static final String CREATED = "created";
        public static final String FILES = "files";
        public static final String PIN_STATE = "pinstate";
        public static final String PIN_SEQ = "pinseq";
        public static final String FAVORITE = "favorite";
        public static final String TRANSLATION = "translation";
    }

    /**
     * REMOVED_COUNT maps to the cnt column, and ROOM is the table's only key.
     */
    class ChatRemovedCount {
        public static final String TABLE_NAME = "RoomRemoveCount";

        public static final String ROOM = "room";
        public static final String REMOVED_COUNT = "cnt";
    }

    /**
     * No constant names the _id column. Code refers to it through BaseColumns._ID, which Data
     * inherits.
     */
    class ChatReadcount {
        public static final String TABLE_NAME = "RoomReadCount";

        public static final String TEAM_INDEX = "team";
        public static final String ROOM = "room";
        public static final String CNT = "cnt";
        public static final String MSGSTART = "msgstart";
        public static final String MSGEND = "msgend";
    }

    /**
     * Column names for NotiId. NOTIID is the single key column, and TYPE with FEED are the indexed
     * pair.
     */
    class NotiId {
        public static final String TABLE_NAME = "NotiId";

        public static final String TYPE = "type";
        public static final String FEED = "feed";
        public static final String NOTIID = "noti_id";
        public static final String ROOM = "room";
    }

    /**
     * FILE_TYPE maps to file_type_media and OWNER maps to is_deleted. ID and FEED_INDEX form the
     * key.
     */
    class FeedFile {
        public static final String TABLE_NAME = "FileInfo";

        public static final String ID = "id";
        public static final String FEED_INDEX = "feed_index";
        public static final String FILE_TYPE = "file_type_media";
        public static final String OWNER = "is_deleted";
    }

    /**
     * FEED_FILE_ID is the key column. CHILD_PATH and HOST are stored together for that file.
     */
    class FileThumb {
        public static final String TABLE_NAME = "FileThumb";

        public static final String FEED_FILE_ID = "feed_file_id";
        public static final String CHILD_PATH = "child_path";
        public static final String HOST = "host";
    }

    /**
     * FEED_GROUP_ID and TEAM_ID form the key. CHILD_PATH and HOST hold the stored thumbnail
     * location parts.
     */
    class FeedGroupThumb {
        public static final String TABLE_NAME = "FeedGroupThumb";

        public static final String FEED_GROUP_ID = "feed_group_id";
        public static final String TEAM_ID = "team_id";
        public static final String CHILD_PATH = "child_path";
        public static final String HOST = "host";
    }

    /**
     * FIXED_FEED_GROUP is the table's only key column.
     */
    class FixedFeedGroups {
        public static final String TABLE_NAME = "FixedFeedGroups";

        public static final String FIXED_FEED_GROUP = "fixed_feed_group";
        public static final String TEAM_INDEX = "team_index";
    }

    /**
     * Only FEED_GROUP_FAVORITE is in the key. TEAM_INDEX is stored alongside it but does not
     * separate rows.
     */
    class FeedGroupFavorite {
        public static final String TABLE_NAME = "FeedGroupFavorite";

        public static final String TEAM_INDEX = "team_index";
        public static final String FEED_GROUP_FAVORITE = "feed_group_favorite";
    }
}
