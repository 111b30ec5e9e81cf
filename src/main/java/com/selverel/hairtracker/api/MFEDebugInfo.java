/*
 * Collects key/value notes under a tag in two maps, simple and detailed, and prints them in the
 * order they were added.
 */
package com.selverel.hairtracker.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key/value notes collected while a frame is rendered (timings, sizes), for the log.
 */
public class MFEDebugInfo {
    private final String tag;
    /**
     * LinkedHashMap keeps the order keys were added; adding a key again replaces its value without
     * moving it.
     */
    private final Map<String, Object> simple = new LinkedHashMap<>();
    private final Map<String, Object> detailed = new LinkedHashMap<>();

    public MFEDebugInfo(String tag) {
        this.tag = tag;
    }

    public void addSimpleDebugInfo(String key, Object value) {
        simple.put(key, value);
    }

    public void addDetailedDebugInfo(String key, Object value) {
        detailed.put(key, value);
    }

    @Override
    public String toString() {
        return tag + " " + simple + " " + detailed;
    }
}
