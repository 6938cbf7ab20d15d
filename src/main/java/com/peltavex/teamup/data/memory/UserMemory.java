/*
 * Keeps a process-wide, in-memory cache of users keyed by UserCacheKey, built from a user index
 * and a team index, so one user has separate entries per team. Every method is static and
 * synchronized on the class, so the two-step checks and updates run atomically. Index-based
 * overloads only build a key and delegate to the key-based versions.
 */
package com.peltavex.teamup.data.memory;

import com.peltavex.teamup.data.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserMemory {

  /**
   * HashMap lookups rely on UserCacheKey equals and hashCode, so keys built separately from the
   * same indices find the same entry.
   */
  private static final Map< UserCacheKey, UserInfo > users = new HashMap<>();

  /**
   * Changes only the extras of a user that is already cached, and a key that is not present is
   * ignored.
   */
  public synchronized static void updateUserExtra( UserCacheKey cacheKey, UserInfo user )
  {
    if( users.containsKey(cacheKey) )
    {
      users.get(cacheKey).setExtras(user.getExtras());
    }
  }

  public synchronized static UserInfo getUser( long userIndex, long teamIndex )
  {
    final UserCacheKey userCacheKey = new UserCacheKey(userIndex, teamIndex);
    final UserInfo user = users.get(userCacheKey);
    return user;
  }

  public synchronized static UserInfo getUser( UserCacheKey userCacheKey )
  {
    final UserInfo user = users.get(userCacheKey);
    return user;
  }

  public synchronized static void updateUser( long userIndex, long teamIndex,  UserInfo newUserInfo, boolean keepExistingValueIfNullOrBlank )
  {
    final UserCacheKey userCacheKey = new UserCacheKey(userIndex, teamIndex);
    updateUser(userCacheKey, newUserInfo, keepExistingValueIfNullOrBlank);
  }

  /**
   * A cached user is updated in place, so existing references see the new values. Extras are never
   * copied here, so the cached extras survive. A new key stores the given object itself.
   */
  public synchronized static void updateUser( UserCacheKey userTetamPair,  UserInfo newUserInfo, boolean keepExistingValueIfNullOrBlank )
  {
    if( users.containsKey(userTetamPair) )
    {
      UserInfo upd = users.get(userTetamPair);
      upd.name = newUserInfo.name;
      upd.birthday = newUserInfo.birthday;
      upd.email = newUserInfo.email;
      upd.setProfile_image(newUserInfo.getProfile_image());
      upd.message = newUserInfo.message;
      upd.status = newUserInfo.status;
      upd.departmentIndex = newUserInfo.departmentIndex;

      upd.phone = newUserInfo.phone;
      upd.mobile = newUserInfo.mobile;
      upd.job_title = newUserInfo.job_title;
      upd.position = newUserInfo.position;

      // pc_status and mobile_status keep the cached values only when the flag is true and the new
      // value is null. With the flag false they are always overwritten.
      if (!keepExistingValueIfNullOrBlank || newUserInfo.pc_status != null)
      {
        upd.pc_status = newUserInfo.pc_status;
      }

      if ( !keepExistingValueIfNullOrBlank || newUserInfo.mobile_status != null)
      {
        upd.mobile_status = newUserInfo.mobile_status;
      }

      upd.userStatus = newUserInfo.userStatus;
      upd.memo = newUserInfo.memo;
      upd.is_active = newUserInfo.is_active;
    }
    else
    {
      users.put(userTetamPair, newUserInfo);
    }
  }

  /**
   * Changes only a cached user, and each argument overwrites its field only when it is non-null.
   * For example, passing only msg="hi" changes message and leaves the rest as they were.
   */
  public synchronized static void updateProfile( long userIndex, long teamIndex, String image,
                                                 String birthDay, String msg, String mobile,
                                                 String telephone, String userStatusLabel )
  {
    if( hasUser(userIndex, teamIndex) )
    {
      UserInfo userInfo = getUser(userIndex, teamIndex);
      if( userInfo != null )
      {
        if( image != null )
        {
          userInfo.setProfile_image(image);
        }
        if( birthDay != null )
        {
          userInfo.birthday = birthDay;
        }
        if( msg != null )
        {
          userInfo.message = msg;
        }
        if( mobile != null )
        {
          userInfo.mobile = mobile;
        }
        if( telephone != null )
        {
          userInfo.phone = telephone;
        }
        if( userStatusLabel != null )
        {
          userInfo.userStatus = userStatusLabel;
        }
      }
    }
  }

  public synchronized static boolean hasUser( long userIndex, long teamIndex )
  {
    UserCacheKey newUserPair = new UserCacheKey(userIndex, teamIndex);
    return hasUser(newUserPair);
  }

  public synchronized static boolean hasUser( UserCacheKey userPair )
  {
    // A key mapped to a null value counts as absent, as does a missing key.
    return users.get(userPair) != null;
  }

  public synchronized static void clear()
  {
    users.clear();
  }

}
