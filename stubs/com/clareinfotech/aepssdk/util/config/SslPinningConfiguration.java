/*
 * Stub: the AEPS SDK's SSL pinning settings (a bank and fingerprint-device SDK, not rebuilt).
 */
package com.clareinfotech.aepssdk.util.config;

import java.util.List;

public class SslPinningConfiguration {

    public boolean enabled;
    public String host;
    public List<String> pins;

    public SslPinningConfiguration(boolean enabled, String host, List<String> pins) {
        this.enabled = enabled;
        this.host = host;
        this.pins = pins;
    }
}
