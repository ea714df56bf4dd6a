package com.miribex.photoframe.mag.res.mag;

/**
 * An immutable pair of strings, e.g. a watermark image path and its mask path.
 */
public class KeyValuePair {
    private final String key;
    private final String value;

    /**
     * Both values are fixed at construction.
     */
    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
