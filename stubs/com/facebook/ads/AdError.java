package com.facebook.ads;

/**
 * Stand-in for a Facebook ad error: a() the code, b() the message.
 */
public class AdError {
    public static final int NO_FILL = 1001;
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
