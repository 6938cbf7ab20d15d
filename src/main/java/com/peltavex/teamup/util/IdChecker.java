/*
 * Accepts a login id only if it is a valid email when BuildConfigUtil.Company.isTeamup() is true;
 * otherwise any id passes, null included.
 */
package com.peltavex.teamup.util;

import com.peltavex.teamup.common.BuildConfigUtil;

public class IdChecker {

    public static boolean isValid(final String id) {
        if (BuildConfigUtil.Company.isTeamup()) {
            return Utility.isValidEmail(id);
        } else {
            return true;
        }
    }

}
