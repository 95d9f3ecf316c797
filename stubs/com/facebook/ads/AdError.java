/*
 * Holds the code and message given at construction.
 */
package com.facebook.ads;

/**
 * Stand-in for a Facebook ad error.
 */
public class AdError {
    public static final int NO_FILL = 1001;
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
