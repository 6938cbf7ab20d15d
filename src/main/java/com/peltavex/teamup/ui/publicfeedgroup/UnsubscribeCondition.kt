package com.peltavex.teamup.ui.publicfeedgroup

/**
 * Conditions that decide how unsubscribing from a feed group proceeds
 */
sealed class UnsubscribeCondition {
  class UnsubscribeWithRemove(val unsubscribe: () -> Unit) : UnsubscribeCondition()
  /**
   * Only this case carries no unsubscribe action to run.
   */
  object NeedNewAdmin : UnsubscribeCondition()
  class UnsubscribeWithGiveUpAdmin(val unsubscribe: () -> Unit) : UnsubscribeCondition()
  class UnsubscribeOk(val unsubscribe: () -> Unit) : UnsubscribeCondition()
}
