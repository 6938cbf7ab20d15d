/*
 * Lets an exception supply text for the user, localized through a Context.
 */
package com.peltavex.teamup.api.retrofit;

import android.content.Context;

public interface UserMessageException {
    String getUserMessage(Context context);
}
