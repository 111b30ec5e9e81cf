package com.selverel.hairtracker.ml.frame;

/**
 * Base for frame sources; each one delivers to a single consumer fixed at construction.
 */
public abstract class FrameProducer {
    protected final FrameConsumer mFrameConsumer;

    public FrameProducer(FrameConsumer handler) {
        mFrameConsumer = handler;
    }

    /**
     * Start the frame producer. Consumers wait for onFrameProducerStarted
     */
    public abstract void start(int requestedWidth, int requestedHeight);

    /**
     * Stop the producer.
     */
    public abstract void stop();

}
