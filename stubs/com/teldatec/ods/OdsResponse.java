// Stand-in for the OdsResponse of the maker's in-house HTTP client com.teldatec.ods (not available).
package com.teldatec.ods;

/**
 * data is the parsed answer (org.json JSONArray or JSONObject), or null after an error.
 */
public class OdsResponse {
    private final Object data;

    OdsResponse(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
