/*
 * Holds app version data, and the defaults remain for any value absent from the JSON.
 */
package com.peltavex.teamup.data.model;

public class AppVersionInfo {

  public int     mCurVersionCode = 0;

  public int     mMinVersionCode = 0;

  public String  mCurVersionName = "";

  public String  mUpdateUrl   = "";

  public boolean  mIsAutoUpdate   = false;

}
