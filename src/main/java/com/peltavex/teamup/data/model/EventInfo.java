/*
 * Models one real-time event as a type string plus nullable payload fields, and the type decides
 * which payload is read. isSelfEvent tells whether the current user is among the event's users.
 * shouldShowNotification tells whether the event should raise a notification. equals tells whether
 * the event describes the same item as another EventInfo or an FCM push message. Instances come
 * from EventInfo$$JsonObjectMapper, which fills type and whichever payload keys are present, or
 * are built locally as createFeedGroupDetach does.
 */
package com.peltavex.teamup.data.model;

import com.peltavex.teamup.common.TeamUPEvent;
import com.peltavex.teamup.data.model.fcm.FcmChatMessage;
import com.peltavex.teamup.data.model.fcm.FcmFeed;
import com.peltavex.teamup.data.model.fcm.FcmNote;
import com.peltavex.teamup.data.model.fcm.FcmVote;
import com.peltavex.teamup.data.model.schedule.ScheduleBaseEvent;
import com.peltavex.teamup.data.model.todo.TodoBaseEvent;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.chat.ChatPresenter;

public class EventInfo implements TeamUPEvent {

    /**
     * shouldShowNotification and equals compare type against these exact strings; a prefix such as
     * chat, feed or vote names the payload field that carries the data.
     */
    public static final String CHAT_DETACH = "chat.detach";
    public static final String CHAT_JOIN = "chat.join";
    public static final String CHAT_MESSAGE = "chat.message";
    public static final String CHAT_READ = "chat.read";
    public static final String CHAT_RETRIEVE = "chat.retrieve";
    public static final String CHAT_ROOM = "chat.room";
    public static final String FEED_BOOKMARK = "feed.bookmark";
    public static final String FEED_CHANGEFEED = "feed.changefeed";
    public static final String FEED_CHANGEREPLY = "feed.changereply";
    public static final String FEED_FEED = "feed.feed";
    public static final String FEED_LIKE = "feed.like";
    public static final String FEED_LIKEREPLY = "feed.likereply";
    public static final String FEED_REMOVEFEED = "feed.removefeed";
    public static final String FEED_REMOVELIKE = "feed.removelike";
    public static final String FEED_REMOVELIKEREPLY = "feed.removelikereply";
    public static final String FEED_READ = "feed.read";
    public static final String FEED_REMOVEREPLY = "feed.removereply";
    public static final String FEED_REPLY = "feed.reply";
    public static final String FEED_TAGFEED = "feed.tagfeed";
    public static final String FEED_TAGREPLY = "feed.tagreply";
    public static final String FEEDGROUP_AUTO_JOIN = "feedgroup.autojoin";
    public static final String FEEDGROUP_DETACH = "feedgroup.detach";
    public static final String FEEDGROUP_JOIN = "feedgroup.join";
    public static final String FEEDGROUP_PUBLIC_JOIN = "feedgroup.publicjoin";
    public static final String FEEDGROUP_NEW_FEED = "feedgroup.newfeed";
    public static final String FEEDGROUP_CONFIG = "feedgroup.config";
    public static final String FEEDGROUP_ADMIN = "feedgroup.admin";
    public static final String INFORM_REMOVEFEED = "inform_removefeed";
    public static final String INFORM_READFEED = "inform.readfeed";
    public static final String NOTE_NOTE = "note.note";
    public static final String NOTE_REMOVED = "note.removenote";
    public static final String NOTE_REMOVED_ALL = "note.removenoteall";
    public static final String NOTE_READ = "note.read";
    public static final String NOTE_READ_ITSELF = "note.readitself";
    public static final String SCHEDULE_SCHEDULE = "schedule.schedule";
    public static final String SCHEDULE_REMOVE = "schedule.remove";
    public static final String SCHEDULE_REMIND = "schedule.remind";
    public static final String SCHEDULE_EDIT = "schedule.edit";
    public static final String SCHEDULE_INFORMREMOVE = "schedule.informremove";
    public static final String SCHEDULE_INFORMREAD = "schedule.informread";
    public static final String TODO_NEW = "todo.todo";
    public static final String TODO_REMIND = "todo.remind";
    public static final String TODO_EDIT = "todo.edit";
    public static final String TODO_REMOVE = "todo.remove";
    public static final String TODO_INFORMREAD = "todo.informread";
    public static final String TODO_INFORMREMOVE = "todo.informremove";
    public static final String VOTE_JOIN = "vote.join";
    public static final String VOTE_NEW = "vote.vote";
    public static final String VOTE_ITEM_ADD = "vote.itemadd";
    public static final String VOTE_REMIND = "vote.remind";
    public static final String VOTE_PICK = "vote.pick";
    public static final String VOTE_END = "vote.end";
    public static final String VOTE_DETACH = "vote.detach";
    public static final String VOTE_DETACH_ALL = "vote.detachall";
    public static final String UPDATE_ORGANIZATION = "organization.update";
    public static final String USER_APPROVAL = "user.approval";
    public static final String USER_PASSWORD = "user.password";
    public static final String USER_BLOCK = "user.block";
    public static final String USER_DROP = "user.drop";
    public static final String USER_EXIT = "user.exit";
    public static final String CHAT_KICK = "chat.forcedetach";

    /**
     * Compared case-sensitively in shouldShowNotification and in the EventInfo branch of equals,
     * but ignoring case against FCM messages.
     */
    public String type;
    /**
     * JSON parsing sets only the payload fields whose keys appear, so the rest stay null.
     */
    public EventInfoUser user;
    public ScheduleBaseEvent schedule;
    public TodoBaseEvent todo;
    public RoomInfo chat;
    public NoteEvent note;
    public VoteBaseEvent vote;
    public FeedInfo feed;
    public FeedGroupInfo feedgroup;
    public NewsInfo inform;

    /**
     * The JSON mapper neither reads nor writes this flag, so it stays false for parsed events
     * unless code sets it.
     */
    public boolean isLocalEvent = false;

    /**
     * Builds a detach event locally: only type and the feedgroup's team and feedgroup indexes are
     * set, and user stays null, so isSelfEvent returns false for it.
     */
    public static EventInfo createFeedGroupDetach(long teamIndex, long feedgroupIndex){
        EventInfo eventInfo = new EventInfo();
        eventInfo.type = FEEDGROUP_DETACH;
        eventInfo.feedgroup = new FeedGroupInfo();
        eventInfo.feedgroup.team = teamIndex;
        eventInfo.feedgroup.feedgroup = feedgroupIndex;

        return eventInfo;
    }

    public boolean isSelfEvent(long myIndex){
        try {
            // contains boxes myIndex to a Long, and Long.equals compares values, so users [3, 7]
            // with myIndex 7 gives true.
            if(user.users.contains(myIndex)){
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public boolean shouldShowNotification(long myIndex) {
        switch (type) {
            case CHAT_MESSAGE:
                // A chat message notifies only when the payload exists, the sender is not myIndex,
                // and the user is not already viewing that room; with the chat screen showing room
                // 12, a message for room 12 stays silent while one for room 15 notifies.
                return chat != null
                          && !(ChatActivity.isShowing.booleanValue()
                               && ChatPresenter.getCurrentRoomIndex().longValue() == chat.room)
                          && chat.user != myIndex;
            case FEED_FEED:
            case FEED_TAGFEED:
                // A missing feed payload still notifies; otherwise only posts by other users do.
                return feed == null || feed.user != myIndex;
            case FEED_REPLY:
            case FEED_TAGREPLY:
            case FEED_LIKEREPLY:
            case VOTE_END:
            case VOTE_REMIND:
            case TODO_NEW:
            case TODO_REMOVE:
            case TODO_EDIT:
            case TODO_REMIND:
            case SCHEDULE_SCHEDULE:
            case SCHEDULE_REMOVE:
            case SCHEDULE_EDIT:
            case SCHEDULE_REMIND:
                // These types notify unconditionally, even when the current user caused them.
                return true;
            // Suppressed for notes whose userIndex is myIndex, and for a note event with no payload.
            case NOTE_NOTE:
                return note != null && note.userIndex != myIndex;
            default:
                // Every other type never notifies, for example chat reads and joins, feed removals
                // and vote detaches.
                return false;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof EventInfo) {
            EventInfo eventInfo = (EventInfo) object;
            // Two EventInfos match only when both are chat.message events, the other's chat
            // payload is present, and room and message indexes are equal; other types never match
            // through this branch.
            return eventInfo.type.equals(EventInfo.CHAT_MESSAGE)
                       && eventInfo.type.equals(this.type)
                       && eventInfo.chat != null
                       && eventInfo.chat.room == this.chat.room
                       && eventInfo.chat.msg == this.chat.msg;
        } else if (object instanceof FcmChatMessage) {
            FcmChatMessage fcmMessage =
                (FcmChatMessage) object;
            // FCM chat pushes match on the type ignoring case, plus room and message indexes.
            return this.type.equalsIgnoreCase(EventInfo.CHAT_MESSAGE)
                       && fcmMessage.getRoomIndex() == this.chat.room
                       && fcmMessage.getMessageIndex() == this.chat.msg;
        } else if (object instanceof FcmFeed) {
            FcmFeed fcmFeed = (FcmFeed) object;
            // Feed pushes match by type and feed index, but events whose type contains "reply",
            // such as feed.reply or feed.tagreply, are excluded.
            return this.type.equalsIgnoreCase(fcmFeed.type())
                       && !this.type.contains("reply")
                       && this.feed != null
                       && this.feed.feed == fcmFeed.getFeedIndex();
        } else if (object instanceof FcmNote) {
            FcmNote fcmNote = (FcmNote) object;
            // Notes match by type and note index; votes below match by type and vote sequence
            // number.
            return this.type.equalsIgnoreCase(fcmNote.type())
                       && this.note != null
                       && this.note.getNoteIndex() == fcmNote.getNoteIndex();
        } else if (object instanceof FcmVote) {
            FcmVote fcmVote = (FcmVote) object;
            return this.type.equalsIgnoreCase(fcmVote.type())
                       && this.vote != null
                       && this.vote.getSeq() == fcmVote.getVoteSeq();
        } else {
            // Any other object falls back to Object's identity comparison.
            return super.equals(object);
        }
    }

    /**
     * The event is dispatched as it is, with no conversion step.
     */
    @Override public EventInfo dispatchableEvent() {
        return this;
    }

    @Override public String type() {
        return type;
    }
}
