/*
 * Holds one notification entry, built either from JSON by its mapper or from a local database
 * cursor row. Predicates sort entries by the type string and joincount into feed notices and
 * feed-group notices, and flag reply types. compareTo orders entries newest first by noti.
 */
package com.peltavex.teamup.data.model;

import android.database.Cursor;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class NewsInfo implements Comparable<NewsInfo> {
	public static final int NOT_READ = 0;
	public static final int CONFIRM = 1;
	public static final int READ = 2;

	/**
	 * The type strings that the predicates below compare against the type field.
	 */
	public static final String FEED = "feed";
	public static final String TAGFEED = "tagfeed";
	public static final String REPLY = "reply";
	public static final String TAGREPLY = "tagreply";

	public static final String LIKE = "like";
	public static final String LIKEREPLY = "likereply";
	public static final String JOIN = "join";
	public static final String AUTO_JOIN = "autojoin";
	public static final String EXIT = "exit";
	public static final String ADMIN = "admin";
	public static final String RENAME = "rename";
	public static final String WATCH = "watch";

	@JsonField
	public String type;
	@JsonField(name = "feed")
	public long feed;
	@JsonField(name = "feedgroup")
	public long feedgroup;
	@JsonField
	public String groupname;
	@JsonField
	public long user;
	@JsonField(name = "feeduser")
	public long feeduser;
	@JsonField
	public long team;
	@JsonField
	public String content;
	@JsonField(name = "reply")
	public long replyIndex;
	@JsonField(name = "parent")
	public long parentReplyIndex;
	@JsonField(name = "replyuser")
	public long parentReplyUserIndex;//댓글의 부모 글쓴이
	@JsonField
	public long len;
	@JsonField
	public long noti;
	@JsonField
	public long created;//등록시간
	@JsonField
	public int push;
	@JsonField
	public int status;
	@JsonField
	public int joincount;

	public NewsInfo() {
	}


	/**
	 * Reads columns by position, so the query must return them in exactly this order: team,
	 * feedgroup, groupname, noti, type, status, user, len, content, joincount, feed, push,
	 * created, feeduser, reply, parent, replyuser. The cursor must already be positioned on a row.
	 */
	public NewsInfo(Cursor cursor) {
		int col = 0;
		team = cursor.getLong(col++);
		feedgroup = cursor.getLong(col++);
		groupname = cursor.getString(col++);
		noti = cursor.getLong(col++);
		type = cursor.getString(col++);
		status = cursor.getInt(col++);
		user = cursor.getLong(col++);
		// len is read as an int and widened to long, so the column must fit in int range.
		len = cursor.getInt(col++);
		content = cursor.getString(col++);
		joincount = cursor.getInt(col++);
		feed = cursor.getLong(col++);
		push = cursor.getInt(col++);
		created = cursor.getLong(col++);
		feeduser = cursor.getLong(col++);
		replyIndex = cursor.getLong(col++);
		parentReplyIndex = cursor.getLong(col++);
		parentReplyUserIndex = cursor.getLong(col);
	}

	//현재 알림이 '알림피드'인지 판별
	public boolean isFeedNotice() {
		// type must be non-null. A FEED or TAGFEED with joincount 1 counts here; a FEED with
		// joincount 2 counts as a group notice instead, while a TAGFEED with joincount 2 matches
		// neither predicate.
		return (type.equals(FEED) && joincount <= 1) ||
				(type.equals(TAGFEED) && joincount <= 1) ||
				type.equals(WATCH) ||
				type.equals(REPLY) ||
				type.equals(TAGREPLY) ||
				type.equals(LIKE) ||
				type.equals(LIKEREPLY);
	}

	public boolean isFeedGroupNotice() {
		// Only plain FEED splits on joincount; the membership types JOIN, AUTO_JOIN, EXIT, ADMIN
		// and RENAME always match.
		return (type.equals(FEED) && joincount > 1) ||
				type.equals(JOIN) ||
				type.equals(AUTO_JOIN) ||
				type.equals(EXIT) ||
				type.equals(ADMIN) ||
				type.equals(RENAME);
	}


	//시간순으로 따라 가는데에 있어, 바로 보기 위해 get할 필요 있는지 판별
	public boolean isChildReply() {
		// For example, reply 7 with parent 3 gives true, while reply 3 with parent 3 gives false.
		return type.equals(REPLY) && replyIndex != parentReplyIndex;
	}

	public boolean showReply() {
		// True for REPLY, TAGREPLY and LIKEREPLY, including top-level replies that isChildReply
		// rejects.
		return type.equals(REPLY) || type.equals(TAGREPLY) || type.equals(LIKEREPLY);
	}

	/**
	 * A noti of 200 against 100 returns -1, so 200 sorts first; equal values return 0.
	 */
	@Override
	public int compareTo(NewsInfo another) {
		// 내림차순
		long diff = noti - another.noti;
		if (diff > 0)
			return -1;
		else if (diff == 0)
			return 0;
		else
			return 1;
	}
}
