/*
 * Stub: the AEPS SDK's menu actions (a bank and fingerprint-device SDK, not rebuilt).
 */
package com.clareinfotech.aepssdk.data;

public enum MenuAction {
    AADHAR_PAY
}
