/*
 * Stub: the AEPS SDK's direct launch of one menu action (a bank and fingerprint-device SDK, not rebuilt).
 */
package com.clareinfotech.aepssdk.data;

public class DirectLaunch {

    public boolean enabled;
    public MenuAction action;

    public DirectLaunch(boolean enabled, MenuAction action) {
        this.enabled = enabled;
        this.action = action;
    }
}
