/*
 * Stub: the AEPS SDK's retailer (a bank and fingerprint-device SDK, not rebuilt).
 */
package com.clareinfotech.aepssdk.data;

public class RetailerDetail {

    public String retailerCode;

    public RetailerDetail(String retailerCode) {
        this.retailerCode = retailerCode;
    }
}
