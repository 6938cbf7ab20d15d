package com.peltavex.teamup.data.model;

/**
 * The state of the server, asked before a login. A non-empty checkMessage (a maintenance notice,
 * for example) stops the login and is shown to the user.
 */
public class ServerInfo {
    public String checkMessage = "";

    public String getCheckMessage() {
        return checkMessage;
    }
}
