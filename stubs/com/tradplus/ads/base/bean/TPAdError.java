package com.tradplus.ads.base.bean;

/** Stand-in for the TradPlus ad error (not served here): a code and a message. */
public class TPAdError {

    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
