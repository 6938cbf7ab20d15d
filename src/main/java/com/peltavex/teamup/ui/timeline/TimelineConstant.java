package com.peltavex.teamup.ui.timeline;

/**
 * Classes implementing this interface can use these constants unqualified.
 */
public interface TimelineConstant {
  int MODE_TIMELINE = 0;
  int MODE_GROUP = 1;
  int MODE_USER = 2;

  int TOP = 0;
  int BEFORE = 1;
  int AFTER = 2;

  /**
   * 한페이지 당 로드 아이템 수
   */
  int FEED_LOAD_COUNT = 10;

  int REFRESH_DELAY = 1000;

  /**
   * 로드타이밍을 맞출 맨 아래에서의 포지션 수
   */
  int LOAD_BEFORE_POSITION_FROM_BOTTOM = 2;
}
