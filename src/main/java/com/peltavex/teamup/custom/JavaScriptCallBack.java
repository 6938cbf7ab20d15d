package com.peltavex.teamup.custom;

/**
 * Callback that receives the integer id of a clicked text target.
 */
public interface JavaScriptCallBack {
    void onClickText(int targetID);
}
