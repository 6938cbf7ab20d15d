package com.peltavex.teamup.ui.timeline;

import com.peltavex.teamup.data.model.FeedInfo;

import java.util.HashSet;

/**
 * Static fan-out of feed edits to every registered listener. All screens share one listener set,
 * and no instance is ever created.
 */
public class FeedChangeHelper {
  /**
   * A HashSet keeps each listener once, so adding the same instance twice still delivers one call
   * per event. Call order is unspecified. A listener stays referenced here until it is removed.
   */
  private static HashSet<FeedChangeListener> mFeedChangeListeners = new HashSet<>();

  public static void addFeedChangeListener(FeedChangeListener feedChangeListener) {
    mFeedChangeListeners.add(feedChangeListener);
  }

  public static void removeFeedChangeListener(FeedChangeListener feedChangeListener) {
    mFeedChangeListeners.remove(feedChangeListener);
  }

  public static void updateFeedContent(FeedInfo noticeInfo) {
    // Callbacks run synchronously on the caller's thread. A callback must not add or remove
    // listeners, because the HashSet iterator fails fast when the set changes during the loop.
    for (FeedChangeListener feedChangeListener : mFeedChangeListeners) feedChangeListener.updateFeedContent(noticeInfo);
  }

  public static void deleteFeed(long feed) {
    for (FeedChangeListener feedChangeListener : mFeedChangeListeners) feedChangeListener.deleteFeed(feed);
  }

  public static void updateFeedLike(FeedInfo feedInfo) {
    for (FeedChangeListener feedChangeListener : mFeedChangeListeners) feedChangeListener.updateFeedLike(feedInfo);
  }

  public static void updateFeedReply(FeedInfo feedInfo) {
    for (FeedChangeListener feedChangeListener : mFeedChangeListeners) feedChangeListener.updateFeedReply(feedInfo);
  }

  public static void updateFeedBookmark(FeedInfo feedInfo) {
    for (FeedChangeListener feedChangeListener : mFeedChangeListeners) feedChangeListener.updateFeedBookmark(feedInfo);
  }

  public static void updateFeedGroupName(long feedgroup, String groupname) {
    for (FeedChangeListener feedChangeListener : mFeedChangeListeners) feedChangeListener.updateFeedGroupName(feedgroup, groupname);
  }

  public interface FeedChangeListener {
    /**
     * 피드를 수정했을 시
     *
     * @param feedInfo 수정한 피드 정보
     */
    void updateFeedContent(FeedInfo feedInfo);

    /**
     * 피드를 삭제했을 시
     *
     * @param feed 삭제한 피드 번호
     */
    void deleteFeed(long feed);

    /**
     * 좋아요 변화가 있을 시
     *
     * @param feedInfo 좋아요 변화가 반영된 피드 정보
     */
    void updateFeedLike(FeedInfo feedInfo);

    /**
     * 댓글 변화가 있을 시
     *
     * @param feedInfo 댓글 변화가 반영된 피드 정보
     */
    void updateFeedReply(FeedInfo feedInfo);

    /**
     * 북마크 변화가 있을 시
     *
     * @param feedInfo 북마크 변화가 반영된 피드 정보
     */
    void updateFeedBookmark(FeedInfo feedInfo);

    /**
     * 소속된 피드그룹 이름이 바뀔 시
     *
     * @param feedgroup 바뀐 이름의 feedgroup 번호
     * @param groupname 바뀐 그룹명
     */
    void updateFeedGroupName(long feedgroup, String groupname);
  }
}
