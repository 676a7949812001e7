/*
 * Stub: the AEPS SDK's configuration and its builder (a bank and fingerprint-device SDK, not rebuilt).
 */
package com.clareinfotech.aepssdk.util.config;

import com.clareinfotech.aepssdk.data.DirectLaunch;
import com.clareinfotech.aepssdk.data.RetailerDetail;

public class AepsConfiguration {

    public boolean rootCheck, testDeviceCheck, versionCheck;
    public SslPinningConfiguration sslPinning;
    public RetailerDetail retailerDetail;
    public DirectLaunch directLaunch;

    public static class Builder {

        public AepsConfiguration configuration = new AepsConfiguration();

        public Builder doRootCheck(boolean check) {
            configuration.rootCheck = check;
            return this;
        }

        public Builder doTestDeviceCheck(boolean check) {
            configuration.testDeviceCheck = check;
            return this;
        }

        public Builder doVersionCheck(boolean check) {
            configuration.versionCheck = check;
            return this;
        }

        public Builder sslPinning(SslPinningConfiguration sslPinning) {
            configuration.sslPinning = sslPinning;
            return this;
        }

        public Builder retailerDetail(RetailerDetail retailerDetail) {
            configuration.retailerDetail = retailerDetail;
            return this;
        }

        public Builder directLaunch(DirectLaunch directLaunch) {
            configuration.directLaunch = directLaunch;
            return this;
        }

        public AepsConfiguration build() {
            return configuration;
        }
    }
}
