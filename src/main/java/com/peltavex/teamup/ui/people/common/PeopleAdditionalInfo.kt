/*
 * Extra data for the People screen, one subclass per calling context, so a `when` over it can
 * cover each case.
 */
package com.peltavex.teamup.ui.people.common

/**
 * PeopleActivityに欲しい追加情報。
 */
sealed class PeopleAdditionalInfo {

    class NotePeopleAdditionalInfo(val noteRetrieved: Boolean) : PeopleAdditionalInfo()

    class FeedGroupPeopleAdditionalInfo(val isMine: Boolean, val isAdmin: Boolean) : PeopleAdditionalInfo()

}
