// Stand-in for the OdsRequest of the maker's in-house HTTP client com.teldatec.ods (not available).
package com.teldatec.ods;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What to ask the server: the target path (e.g. "/loreal/storesByCoord"), named string parameters
 * and a list of string maps (e.g. the selected filters).
 */
public class OdsRequest {
    private String target;
    final Map<String, String> map = new LinkedHashMap<>();
    private List<Map<String, String>> listOfMap = new ArrayList<>();

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void addToMap(String key, String value) {
        map.put(key, value);
    }

    public List<Map<String, String>> getListOfMap() {
        return listOfMap;
    }

    public void setListOfMap(List<Map<String, String>> listOfMap) {
        this.listOfMap = listOfMap;
    }
}
