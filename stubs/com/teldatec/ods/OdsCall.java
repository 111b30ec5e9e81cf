// Stand-in for the OdsCall of the maker's in-house HTTP client com.teldatec.ods (not available).
package com.teldatec.ods;

/**
 * A request together with the listener that gets its answer.
 */
public class OdsCall {
    final OdsListener listener;
    final OdsRequest request;

    public OdsCall(OdsListener listener, OdsRequest request) {
        this.listener = listener;
        this.request = request;
    }
}
