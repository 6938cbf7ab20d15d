/*
 * Marker type for the setting values that the presenter's onRequest accepts.
 */
package com.peltavex.teamup.ui.feedgroup.setting.common

interface FeedAdminSettings
