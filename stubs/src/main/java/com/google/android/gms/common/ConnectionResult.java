package com.google.android.gms.common;

/**
 * Stand-in for a Play services connection result (not rebuilt): a() tells whether it has a
 * resolution, c() is the error code.
 */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean a() {
        return false;
    }

    public int c() {
        return errorCode;
    }
}
