package com.selverel.hairtracker.cms;

/**
 * The colour catalogue could not be loaded (server, network or cache).
 */
public class MFEHairCMSException extends Exception {
    public MFEHairCMSException(String message) {
        super(message);
    }

    /**
     * Keeps the network, file or parse error as the cause.
     */
    public MFEHairCMSException(String message, Throwable cause) {
        super(message, cause);
    }
}
