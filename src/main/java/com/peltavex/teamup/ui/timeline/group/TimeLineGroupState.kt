package com.peltavex.teamup.ui.timeline.group

/**
 * {@link TimeLineGroup}의 상태(구독 전,구독, 비공개) 모음 enum class
 */
enum class TimeLineGroupState {
    /**
     * Being private takes precedence over subscription when deciding a group's state.
     */
    PRIVATE,
    NON_SUBSCRIBE,
    SUBSCRIPTION
}
