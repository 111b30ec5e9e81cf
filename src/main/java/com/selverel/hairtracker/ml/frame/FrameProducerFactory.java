/*
 * Declares no members, so implementing it requires no methods.
 */
package com.selverel.hairtracker.ml.frame;

public interface FrameProducerFactory {
}
