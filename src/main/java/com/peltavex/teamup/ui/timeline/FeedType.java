package com.peltavex.teamup.ui.timeline;

/**
 * 전체 피드의 어느 섹션에 속하는지 표기하는 enum
 */
public enum FeedType {
  /**
   * 최신피드
   */
  RECENT,
  /**
   * 내가 작성한 피드
   */
  WRITING,
  /**
   * 북마크된 피드
   */
  BOOKMARK
}
