package com.peltavex.teamup.util.activityresult
