// Stand-in for Play services' Status: the code and message of a finished API call.
package com.google.android.gms.common.api;

public final class Status {
    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // isSuccess: codes up to 0 are successes.
    public boolean a() {
        return code <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + ", resolution=null, message=" + message + "}";
    }
}
