// Stand-in for the OdsListener of the maker's in-house HTTP client com.teldatec.ods (not available).
package com.teldatec.ods;

/**
 * Told on the main thread how a call ended. On errors the response is never null: its data is null.
 */
public interface OdsListener {
    void onRequestSuccess(OdsResponse odsResponse, int requestId);

    void onRequestError(OdsError odsError, OdsResponse odsResponse, int requestId);
}
