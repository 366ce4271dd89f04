package com.sk.Ad.Utility;

public class Utility {

    /**
     * Hands its argument back unchanged: nothing is decoded here, so the Remote Config key is the
     * string as the caller wrote it.
     */
    public static String dafecaca(String value) {
        return value;
    }
}
