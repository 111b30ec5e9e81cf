/*
 * Draws a texture onto a window surface, doing all GL work on a dedicated GLThread created with an
 * optional shared EGL context. setSurface hands the window to that thread and records its size in
 * atomics. render then runs on the thread: it skips everything while either dimension is 0, lazily
 * initializes the NativeRenderer, draws with quad and texture coordinates from two overridable
 * factory methods, and swaps buffers. Debug information is gathered on each render and handed to
 * an optional callback. That callback and the frame listener are held weakly, so they stop being
 * called once collected.
 */
package com.selverel.hairtracker;

import android.opengl.EGLContext;
import android.opengl.GLES20;

import androidx.annotation.Nullable;

import com.selverel.hairtracker.api.MFEDebugInfo;
import com.selverel.hairtracker.async.ElapsedTimer;
import com.selverel.hairtracker.async.GLThread;
import com.selverel.hairtracker.render.NativeRenderer;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SurfaceRenderer {
    private static final String DEBUG_TAG = "Surface";
    /**
     * Shared across instances so each GL thread gets a distinct name: MFESurfGL0 first, then
     * MFESurfGL1, and so on.
     */
    private static AtomicLong NAME_COUNTER = new AtomicLong(0);
    private final NativeRenderer glRenderer = new NativeRenderer();
    private GLThread glThread;
    /**
     * These are atomic because render reads them inside a Runnable on the GL thread, while the
     * setters write them from the calling thread.
     */
    private AtomicBoolean renderPending = new AtomicBoolean(false);
    private AtomicInteger surfaceWidth = new AtomicInteger(0);
    private AtomicInteger surfaceHeight = new AtomicInteger(0);
    /**
     * Weak references mean the renderer never keeps a callback or listener alive; passing null
     * clears it.
     */
    private WeakReference<DebugInfoCallback> debugInfoCallback = new WeakReference<DebugInfoCallback>(null);
    private WeakReference<RenderListener> frameListener = new WeakReference<RenderListener>(null);

    private static String generateName() {
        return "MFESurfGL" + NAME_COUNTER.getAndIncrement();
    }

    /**
     * Protected constructor
     * @param sharedContext the EGL context shared with the GL thread.
     */
    protected SurfaceRenderer(final boolean customDebugInfo, EGLContext sharedContext) {
        glThread = new GLThread(generateName(), sharedContext, customDebugInfo);

        // Note: Native initialization is lazy and happens on the GL thread.
    }

    protected SurfaceRenderer(final EGLContext sharedContext) {
        this(false, sharedContext);
    }

    void setFrameListener(@Nullable RenderListener listener) {
        this.frameListener = new WeakReference<>(listener);
    }

    /**
     * Must be called to free any resources on the native side
     */
    public void releaseNative() {
        // Release goes through the GL thread, the same thread on which render initializes the
        // renderer.
        glThread.runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                glRenderer.release();
            }
        });
    }

    /**
     * Renders the given texture id to the surface.
     */
    public void render(final int framebufferWidth, final int framebufferHeight, final int framebufferTextureId, final Long presentationTime) {
        glThread.runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                ElapsedTimer elapsedTime = new ElapsedTimer();
                // The pending flag is only reported in the debug info; it does not gate drawing
                // here.
                final boolean renderPending = SurfaceRenderer.this.renderPending.get();
                DebugInfoCallback debugInfoCallback = SurfaceRenderer.this.debugInfoCallback.get();
                // A callback may supply its own MFEDebugInfo; otherwise a fresh one tagged Surface
                // is used.
                MFEDebugInfo debugInfo = debugInfoCallback != null ? debugInfoCallback.getDebugInfo() : null;
                if (debugInfo == null) {
                    // No custom debug info
                    debugInfo = new MFEDebugInfo(DEBUG_TAG);
                }
                debugInfo.addSimpleDebugInfo("render before", renderPending);
                final int surfaceWidth = SurfaceRenderer.this.surfaceWidth.get();
                final int surfaceHeight = SurfaceRenderer.this.surfaceHeight.get();
                debugInfo.addDetailedDebugInfo("surface width", surfaceWidth);
                debugInfo.addDetailedDebugInfo("surface height", surfaceHeight);
                // A cleared surface has size 0, 0, so after clearSurface render draws nothing,
                // swaps nothing and fires no callback.
                if (surfaceWidth > 0 && surfaceHeight > 0) {
                    GLES20.glFlush();
                    // Binding framebuffer 0 targets the window surface. The viewport then covers
                    // the whole surface, which is cleared to opaque black before drawing.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0); // Render to display
                    GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
                    GLES20.glClearColor(0, 0, 0, 1);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    debugInfo.addDetailedDebugInfo("framebuffer width", framebufferWidth);
                    debugInfo.addDetailedDebugInfo("framebuffer height", framebufferHeight);
                    final float[] vertices = createVertexCoordinates(framebufferWidth, framebufferHeight, surfaceWidth, surfaceHeight);
                    final float[] textureCoordinates = createTextureCoordinates(framebufferWidth, framebufferHeight, surfaceWidth, surfaceHeight);
                    // Subclasses may override the coordinate factories. Anything other than two
                    // arrays of eight floats, meaning four x, y pairs, skips drawing, swapping and
                    // the callback.
                    if(vertices != null && vertices.length == 8 && textureCoordinates != null && textureCoordinates.length == 8){
                        debugInfo.addDetailedDebugInfo("vertices", Arrays.toString(vertices));
                        debugInfo.addDetailedDebugInfo("texture coordinates", Arrays.toString(textureCoordinates));
                        // Init is deferred to the first render with a valid surface so that it
                        // happens on the GL thread. The second isInitialized check skips drawing
                        // if init did not succeed, but the buffer swap still happens.
                        if (!glRenderer.isInitialized()) {
                            long time = elapsedTime.elapsedMs();
                            glRenderer.init();
                            debugInfo.addDetailedDebugInfo("native initialization", true);
                            debugInfo.addDetailedDebugInfo("native initialization time (ms)", elapsedTime.elapsedMs() - time);
                        }
                        if (glRenderer.isInitialized()) {
                            long time = elapsedTime.elapsedMs();
                            glRenderer.render(framebufferTextureId, vertices, textureCoordinates, debugInfo);
                            debugInfo.addDetailedDebugInfo("native render surface time (ms)", elapsedTime.elapsedMs() - time);
                        }
                        long time = elapsedTime.elapsedMs();
                        // Presentation time is applied only when given, and before swapBuffer
                        // presents the frame.
                        if (presentationTime != null) {
                            glThread.setPresentationTime(presentationTime);
                        }
                        glThread.swapBuffer();
                        debugInfo.addDetailedDebugInfo("native render surface to display time (ms)", elapsedTime.elapsedMs() - time);
                        debugInfo.addSimpleDebugInfo("total render surface time (ms)", elapsedTime.elapsedMs());
                        // onDebugInfoReady therefore runs on the GL thread, and only after a frame
                        // was swapped.
                        if (debugInfoCallback != null) {
                            debugInfoCallback.onDebugInfoReady(debugInfo);
                        }
                    }
                }
            }
        });
    }

    public void setRenderPending(boolean renderPending) {
        this.renderPending.set(renderPending);
    }

    public interface DebugInfoCallback {
        MFEDebugInfo getDebugInfo();
        // onDebugInfoReady() runs on the gl thread.
        void onDebugInfoReady(MFEDebugInfo debugInfo);
    }

    public void setDebugInfoCallback(DebugInfoCallback cb) {
        this.debugInfoCallback = new WeakReference<DebugInfoCallback>(cb);
    }

    /**
     * Set the surface
     * @param nativeWindow the surface to render to
     * @param screenWidth the width of the surface.
     * @param screenHeight the height of the surface.
     */
    public void setSurface(final Object nativeWindow, final int screenWidth, final int screenHeight) {
        // The listener is fetched before the surface changes and is notified even when the surface
        // is being cleared.
        RenderListener listener = this.frameListener.get();
        glThread.setSurface(nativeWindow);
        surfaceWidth.set(screenWidth);
        surfaceHeight.set(screenHeight);
        if (listener != null) {
            listener.onFrameRendered(this);
        }
    }

    /**
     * Clears the surface.
     */
    public void clearSurface() {
        // A null window and a zero size make render skip drawing until a new surface is set.
        setSurface(null, 0, 0);

    }


    interface RenderListener {
        void onFrameRendered(SurfaceRenderer surfaceRenderer);
    }

    /**
     * Create the vertex coordinates.
     *
     * @param framebufferWidth the width of the framebuffer
     * @param framebufferHeight the height of the framebuffer
     * @param screenWidth the width of the surface
     * @param screenHeight the height of the surface
     * @return the vertex coordinates
     */
    protected float[] createVertexCoordinates(final int framebufferWidth, final int framebufferHeight,
                                              final int screenWidth, final int screenHeight) {
        // The quad spans the full normalized device range, ordered bottom-left, bottom-right,
        // top-left, top-right. The sizes are ignored, so the framebuffer fills the whole surface
        // regardless of aspect.
        final float right = 1;
        final float left = -1;
        final float top = 1;
        final float bottom = -1;
        return new float[] {
                left, bottom,
                right, bottom,
                left, top,
                right, top
        };
    }

    /**
     * Create the texture coordinates.
     *
     * @param framebufferWidth the width of the framebuffer
     * @param framebufferHeight the height of the framebuffer
     * @param screenWidth the width of the surface
     * @param screenHeight the height of the surface
     * @return the texture coordinates
     */
    protected float[] createTextureCoordinates(final int framebufferWidth, final int framebufferHeight,
                                               final int screenWidth, final int screenHeight) {
        // Texture v runs opposite to the vertex y: bottom vertices sample v=1 and top ones v=0,
        // which flips the image vertically when drawn.
        final float left = 0;
        final float right = 1;
        final float top = 1;
        final float bottom = 0;

        return new float[] {
                left, top,
                right, top,
                left, bottom,
                right, bottom
        };
    }
}
