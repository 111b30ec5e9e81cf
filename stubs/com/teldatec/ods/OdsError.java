// Stand-in for the OdsError of the maker's in-house HTTP client com.teldatec.ods (not available).
package com.teldatec.ods;

/**
 * Why a call failed: no base URL set, no connection, an HTTP error status or an answer that is not JSON.
 */
public class OdsError {
    private final String message;

    OdsError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
