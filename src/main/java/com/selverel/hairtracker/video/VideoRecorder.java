/*
 * Records by pairing a MediaCodec H.264 encoder, configured for surface input, with a MediaMuxer
 * that writes an MPEG-4 file. startRecording builds both and points the SurfaceRenderer at the
 * encoder's input surface, and a drain thread then moves encoded samples into the muxer.
 * getTimestamp supplies presentation times counted from its first call. stopRecording detaches the
 * renderer, ends the stream, waits for the drain thread and releases everything.
 */
package com.selverel.hairtracker.video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGLContext;
import android.util.Log;
import android.view.Surface;

import com.selverel.hairtracker.SurfaceRenderer;

import java.io.File;

/**
 * Records the rendered frames to an MP4 file: an H.264 encoder whose input surface the
 * SurfaceRenderer draws into (on its own GL thread sharing the renderer's context), and a muxer
 * fed by a drain thread. Sound is not recorded.
 */
public class VideoRecorder {
    private static final String TAG = "MFEHair";
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;

    public File outputFile;
    public boolean hasContent = false;
    public long startTime;
    public long endTime;

    private final SurfaceRenderer surfaceRenderer;
    private MediaCodec encoder;
    private Surface inputSurface;
    private MediaMuxer muxer;
    private Thread drainThread;
    /**
     * Stays -1 until getTimestamp first runs; that call becomes time zero.
     */
    private long firstFrameNanos = -1;

    public VideoRecorder(EGLContext sharedContext, File outputFile, boolean withAudio) {
        this.outputFile = outputFile;
        surfaceRenderer = new SurfaceRenderer(true, sharedContext) {
        };
    }

    public SurfaceRenderer getSurfaceRenderer() {
        return surfaceRenderer;
    }

    /** The presentation time of the next frame, in nanoseconds since recording started; null when not recording. */
    public Long getTimestamp() {
        if (encoder == null) return null;
        long now = System.nanoTime();
        if (firstFrameNanos < 0) firstFrameNanos = now;
        // A first call returns 0, and one made 33 ms later returns about 33,000,000.
        return now - firstFrameNanos;
    }

    public void startRecording(int width, int height) {
        // Sizes are rounded down to even values, so 721x1281 becomes 720x1280.
        width -= width % 2;
        height -= height % 2;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // For 720x1280 this gives 3,686,400 bits per second.
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            // 30 fps with a key frame every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType(MIME);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface has to be created between configure and start.
            inputSurface = encoder.createInputSurface();
            encoder.start();
            // The drain thread starts the muxer later, once the encoder reports its output format.
            muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            surfaceRenderer.setSurface(inputSurface, width, height);
            startTime = System.currentTimeMillis();
            drainThread = new Thread(this::drain, "MFEVideoDrain");
            drainThread.start();
        } catch (Exception e) {
            Log.e(TAG, "video recorder failed to start", e);
            // On any failure the encoder is cleared, so getTimestamp returns null and
            // stopRecording returns early.
            releaseEncoder();
        }
    }

    /** Ends the stream, waits until every frame is in the file, and closes it. */
    public void stopRecording() {
        endTime = System.currentTimeMillis();
        if (encoder == null) return;
        // The renderer lets go of the input surface before the encoder and the surface are
        // released.
        surfaceRenderer.setSurface(null, 0, 0);
        try {
            // The end-of-stream flag lets the drain thread finish, and join waits for it at most 5
            // seconds.
            encoder.signalEndOfInputStream();
            drainThread.join(5000);
        } catch (Exception e) {
            Log.e(TAG, "video recorder failed to stop", e);
        }
        releaseEncoder();
    }

    private void drain() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int track = -1;
        try {
            while (true) {
                // Waits up to 10 ms (10,000 microseconds); other negative results, such as a
                // timeout, simply loop again.
                int index = encoder.dequeueOutputBuffer(info, 10_000);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // This arrives once, before any data, and is the first point at which a track
                    // can be added.
                    track = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                } else if (index >= 0) {
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    // Config buffers are skipped because the output format passed to addTrack
                    // already carries them.
                    if (!config && info.size > 0 && track >= 0) {
                        muxer.writeSampleData(track, encoder.getOutputBuffer(index), info);
                        hasContent = true;
                    }
                    encoder.releaseOutputBuffer(index, false);
                    // Only the end-of-stream buffer, or an exception, ends the loop.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "video encoding failed", e);
        }
    }

    private void releaseEncoder() {
        try {
            if (encoder != null) {
                encoder.stop();
                encoder.release();
            }
            if (inputSurface != null) inputSurface.release();
            // stop is called only when samples were written, which also means the muxer was
            // started.
            if (muxer != null && hasContent) muxer.stop();
            if (muxer != null) muxer.release();
        } catch (Exception e) {
            Log.e(TAG, "video recorder release failed", e);
        }
        // The fields are cleared even when a release step throws, so nothing is released twice.
        encoder = null;
        inputSurface = null;
        muxer = null;
    }
}
