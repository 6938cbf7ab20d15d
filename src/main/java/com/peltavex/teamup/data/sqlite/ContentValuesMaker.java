/*
 * Turns model and response objects into ContentValues column maps, with one static method per row
 * shape. Each method fills a freshly built ContentValues under the table's column names. Numbers
 * are boxed with Long.valueOf or Integer.valueOf to match the ContentValues.put overloads. No
 * state is shared between calls, and no method touches the database itself. The methods that
 * serialize nested lists, or that delegate to a model's own conversion, declare IOException.
 */
package com.peltavex.teamup.data.sqlite;

import android.content.ContentValues;

import com.peltavex.teamup.api.retrofit.response.MyProfileInfo;
import com.peltavex.teamup.api.retrofit.response.TeamProfileInfo;
import com.peltavex.teamup.data.model.DepartmentInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.NewsInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.model.ThumbnailInfo;
import com.peltavex.teamup.util.JsonParser;

import java.io.IOException;

public class ContentValuesMaker {
  /**
   * Builds a three-column row that pairs an index and a type string with a last_updatetime value
   * supplied by the caller.
   */
  public static ContentValues createTimeStamp(long idx, String type, long timestamp) {
    ContentValues values = new ContentValues();
    values.put("idx", Long.valueOf(idx));
    values.put("type", type);
    values.put("last_updatetime", Long.valueOf(timestamp));
    return values;
  }

  /**
   * Stores the team's index under idx and maps its snake_case fields to camelCase columns such as
   * diskSize and uploadLimit.
   */
  public static ContentValues createContentValues(TeamInfo team) {
    ContentValues values = new ContentValues();
    values.put("idx", Long.valueOf(team.index));
    values.put("name", team.name);
    values.put("status", team.status);
    values.put("diskSize", Long.valueOf(team.disk_size));
    values.put("licenseType", team.license_type);
    values.put("uploadLimit", Long.valueOf(team.upload_limit));
    return values;
  }

  public static ContentValues createDepartment(DepartmentInfo department) {
    ContentValues values = new ContentValues();
    values.put("team_index", Long.valueOf(department.team_index));
    values.put("idx", Long.valueOf(department.index));
    values.put("name", department.name);
    values.put("parent", Long.valueOf(department.parent));
    // extra_plain_json is written only when extras exist. For a department without extras the
    // column is left out of the map rather than set to null.
    if (department.getExtras() != null) {
      values.put("extra_plain_json", department.getExtras().getJson());
    }
    return values;
  }

  /**
   * Update variant. It leaves out team_index and idx, so an update keeps the row's identity
   * columns and changes only name, parent and, when extras exist, extra_plain_json. With no
   * extras, the stored JSON is left as it was.
   */
  public static ContentValues updateDepartment(DepartmentInfo department) {
    ContentValues values = new ContentValues();
    values.put("name", department.name);
    values.put("parent", Long.valueOf(department.parent));

    if (department.getExtras() != null) {
      values.put("extra_plain_json", department.getExtras().getJson());
    }
    return values;
  }

  /**
   * Delegates entirely to the response object's own toContentValues and passes its IOException
   * through.
   */
  public static ContentValues createMyProfile(MyProfileInfo myProfileInfo) throws IOException {
    return myProfileInfo.toContentValues();
  }


  /**
   * Same delegation as createMyProfile, for team profiles.
   */
  public static ContentValues createTeamProfile(TeamProfileInfo teamProfileInfo)
      throws IOException {
    return teamProfileInfo.toContentValues();
  }

  /**
   * Most room fields are copied one to one. users and fileinfo are turned into JSON text by
   * JsonParser.serialize, which is where the IOException comes from, and pinState and pinSeq go to
   * the lowercase columns pinstate and pinseq.
   */
  public static ContentValues createRoom(RoomInfo roomInfo) throws IOException {
    ContentValues values = new ContentValues();
    values.put("team", Long.valueOf(roomInfo.team));
    values.put("roomtype", Integer.valueOf(roomInfo.roomtype));
    values.put("room", Long.valueOf(roomInfo.room));
    values.put("state", Integer.valueOf(roomInfo.state));
    values.put("alert", Integer.valueOf(roomInfo.alert));
    values.put("name", roomInfo.name);
    values.put("msgtype", Integer.valueOf(roomInfo.msgtype));
    values.put("msg", Long.valueOf(roomInfo.msg));
    values.put("user", Long.valueOf(roomInfo.user));
    values.put("len", Long.valueOf(roomInfo.len));
    values.put("content", roomInfo.content);
    values.put("newcount", Long.valueOf(roomInfo.newcount));
    values.put("users", JsonParser.serialize(roomInfo.users));
    values.put("created", Long.valueOf(roomInfo.created));
    values.put("files", JsonParser.serialize(roomInfo.fileinfo));
    values.put("pinstate", Integer.valueOf(roomInfo.pinState));
    values.put("pinseq", Integer.valueOf(roomInfo.pinSeq));
    values.put("favorite", Long.valueOf(roomInfo.favorite));

    return values;
  }

  public static ContentValues createFeed(FeedInfo feedInfo) {
    ContentValues values = new ContentValues();

    values.put("team", Long.valueOf(feedInfo.team));
    values.put("feedgroup", Long.valueOf(feedInfo.feedgroup));
    values.put("groupname", feedInfo.groupname);
    // The model's feed field goes under feed_index, the same column name createFileInfo and
    // createNews use for their feed reference.
    values.put("feed_index", Long.valueOf(feedInfo.feed));
    values.put("type", Integer.valueOf(feedInfo.type));
    values.put("user", Long.valueOf(feedInfo.user));
    values.put("push", Integer.valueOf(feedInfo.push));
    values.put("len", Integer.valueOf(feedInfo.len));
    values.put("content", feedInfo.content);
    values.put("removable", Integer.valueOf(feedInfo.removable));
    values.put("bookmark", Long.valueOf(feedInfo.bookmark));
    values.put("liked", Integer.valueOf(feedInfo.liked));
    // tagfeeds and tagusers are put directly, with no serialization, unlike the users and files
    // lists in createRoom.
    values.put("tagfeeds", feedInfo.tagfeeds);
    values.put("tagusers", feedInfo.tagusers);
    values.put("replycount", Integer.valueOf(feedInfo.replycount));
    values.put("likecount", Integer.valueOf(feedInfo.likecount));
    values.put("filecount", Integer.valueOf(feedInfo.filecount));
    values.put("mediacount", Integer.valueOf(feedInfo.mediacount));
    values.put("created", Long.valueOf(feedInfo.created));
    values.put("readcount", Long.valueOf(feedInfo.readcount));
    values.put("inform", Integer.valueOf(feedInfo.inform));

    return values;
  }

  public static ContentValues createFileInfo(FileInfo fileInfo) {
    ContentValues values = new ContentValues();

    values.put("id", fileInfo.id);
    values.put("feed_index", Long.valueOf(fileInfo.feed));
    values.put("file_type_media", fileInfo.type);
    values.put("is_deleted", Long.valueOf(fileInfo.owner));

    return values;
  }

  /**
   * Thumbnail row keyed by the caller's feed file id, with host and child path held in separate
   * columns.
   */
  public static ContentValues createFileThumb(String feedFileId, ThumbnailInfo thumb) {
    ContentValues values = new ContentValues();

    values.put("feed_file_id", feedFileId);
    values.put("host", thumb.getHost());
    values.put("child_path", thumb.getChildPath());

    return values;
  }

  /**
   * watch comes from the caller rather than from newsInfo, so the same news item can be stored
   * with different watch values; the model's noti field becomes news_index.
   */
  public static ContentValues createNews(NewsInfo newsInfo, int watch) {
    ContentValues values = new ContentValues();
    values.put("team_index", Long.valueOf(newsInfo.team));
    values.put("feedgroup_index", Long.valueOf(newsInfo.feedgroup));
    values.put("group_name", newsInfo.groupname);
    values.put("news_index", Long.valueOf(newsInfo.noti));
    values.put("type", newsInfo.type);
    values.put("status", Integer.valueOf(newsInfo.status));
    values.put("user", Long.valueOf(newsInfo.user));
    values.put("len", Long.valueOf(newsInfo.len));
    values.put("content", newsInfo.content);
    values.put("join_count", Integer.valueOf(newsInfo.joincount));
    values.put("feed_index", Long.valueOf(newsInfo.feed));
    values.put("push", Integer.valueOf(newsInfo.push));
    values.put("created", Long.valueOf(newsInfo.created));
    values.put("feed_user", Long.valueOf(newsInfo.feeduser));
    values.put("reply_index", Long.valueOf(newsInfo.replyIndex));
    values.put("parent_reply_index", Long.valueOf(newsInfo.parentReplyIndex));
    values.put("parent_reply_user_index", Long.valueOf(newsInfo.parentReplyUserIndex));
    values.put("watch", Integer.valueOf(watch));

    return values;
  }

  /**
   * Copies the group's permission and alert fields as integer columns; newFeed is stored as
   * new_feed_count.
   */
  public static ContentValues createFeedGroup(FeedGroupInfo feedGroupInfo) {
    ContentValues values = new ContentValues();
    values.put("team", Long.valueOf(feedGroupInfo.team));
    values.put("feed_group", Long.valueOf(feedGroupInfo.feedgroup));
    values.put("group_name", feedGroupInfo.groupname);
    values.put("user_count", Integer.valueOf(feedGroupInfo.usercount));
    values.put("member_type", Integer.valueOf(feedGroupInfo.membertype));
    values.put("watch_feed", Integer.valueOf(feedGroupInfo.watchfeed));
    values.put("write", Integer.valueOf(feedGroupInfo.write));
    values.put("remove", Integer.valueOf(feedGroupInfo.remove));
    values.put("reply_write", Integer.valueOf(feedGroupInfo.replywrite));
    values.put("reply_remove", Integer.valueOf(feedGroupInfo.replyremove));
    values.put("alert_type", Integer.valueOf(feedGroupInfo.alerttype));
    values.put("alert_feed", Integer.valueOf(feedGroupInfo.alertfeed));
    values.put("alert_reply", Integer.valueOf(feedGroupInfo.alertreply));
    values.put("star", Integer.valueOf(feedGroupInfo.star));
    values.put("writable", Integer.valueOf(feedGroupInfo.writable));
    values.put("freeze", Integer.valueOf(feedGroupInfo.freeze));
    values.put("new_feed_count", Integer.valueOf(feedGroupInfo.newFeed));
    return values;
  }

  /**
   * Single-column map that carries only the favorite value; the overload below also carries
   * team_index.
   */
  public static ContentValues createFeedGroupFavorite(long feedGroupFavorite){
    ContentValues values = new ContentValues();
    values.put("feed_group_favorite", Long.valueOf(feedGroupFavorite));
    return values;
  }

  public static ContentValues createFeedGroupFavorite(long teamIndex, long feedGroupFavorite){
    ContentValues values = new ContentValues();
    values.put("team_index", Long.valueOf(teamIndex));
    values.put("feed_group_favorite", Long.valueOf(feedGroupFavorite));
    return values;
  }

  /**
   * groupIdx goes to feed_group_id and teamIdx to team_id, even though teamIdx comes first in the
   * signature.
   */
  public static ContentValues createFeedGroupThumb(long teamIdx, long groupIdx, ThumbnailInfo thumb) {
    ContentValues values = new ContentValues();

    values.put("feed_group_id", Long.valueOf(groupIdx));
    values.put("team_id", Long.valueOf(teamIdx));
    values.put("host", thumb.getHost());
    values.put("child_path", thumb.getChildPath());

    return values;
  }

  /**
   * Single-column map that holds only fixed_feed_group, for writing that one value.
   */
  public static ContentValues createFixedFeedGroup(long fixedFeedGroup){
    ContentValues values = new ContentValues();
    values.put("fixed_feed_group", Long.valueOf(fixedFeedGroup));
    return values;
  }

}
