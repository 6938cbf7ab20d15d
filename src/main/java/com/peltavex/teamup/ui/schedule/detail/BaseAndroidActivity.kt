package com.peltavex.teamup.ui.schedule.detail

import com.peltavex.teamup.common.TeamUPActivity

/**
 * Base of the schedule detail screen: the app's common activity behaviour.
 */
abstract class BaseAndroidActivity : TeamUPActivity()
