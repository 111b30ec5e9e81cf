/*
 * Runs GL work on one HandlerThread that owns an EGL context, created synchronously in the
 * constructor and optionally shared with another context. Work is posted to the thread's Handler,
 * and runOnGLThreadSync also waits for it to finish. The context is current on a 1x1 pbuffer until
 * setSurface gives it a window surface; makeCurrent picks the window whenever one exists. onPause
 * frees the context, onResume rebuilds it, and close frees it after queued work and then stops the
 * looper.
 */
package com.selverel.hairtracker.async;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.FutureTask;

/**
 * A thread with its own EGL context, shared with the given one, on which GL work runs in order.
 * The context is current on a small pbuffer, or on a window surface once one is set.
 */
public class GLThread {
    private static final String TAG = "MFEHair";
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private final HandlerThread thread;
    private final Handler handler;
    /** A thread that draws to a window (a screen or a video encoder's input surface). */
    private final boolean isDrawThread;

    protected boolean mEglSetupSuccessful = false;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLConfig config;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLSurface pbuffer = EGL14.EGL_NO_SURFACE;
    private EGLSurface windowSurface = EGL14.EGL_NO_SURFACE;

    public GLThread(String name, final EGLContext shareContext, boolean isDrawThread) {
        this.isDrawThread = isDrawThread;
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
        // Runs synchronously, so by the time the constructor returns the context either exists or
        // setup has failed.
        runOnGLThreadSync(() -> createGLContext(shareContext));
    }

    public Handler getHandler() {
        return handler;
    }

    public void runAsync(Runnable task) {
        handler.post(task);
    }

    public void runOnGLThreadAsync(Runnable task) {
        handler.post(task);
    }

    /** Runs the task on this thread and waits for it; a task posted after close is dropped. */
    public void runOnGLThreadSync(Runnable task) {
        // On the GL thread itself the task runs inline, because posting and then waiting there
        // would block the looper on its own queue forever.
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
            return;
        }
        FutureTask<Void> future = new FutureTask<>(task, null);
        // post refuses the task once quitSafely has run, and the call then returns at once instead
        // of waiting on a future that would never complete.
        if (!handler.post(future)) return;
        try {
            future.get();
        } catch (Exception e) {
            // get rethrows a failure in the task wrapped in an ExecutionException, which reaches
            // the caller wrapped again in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /** Draws to the given window (Surface or SurfaceTexture) from now on; null goes back to the pbuffer. */
    public void setSurface(final Object nativeWindow) {
        runOnGLThreadSync(() -> {
            // With no working context there is nothing to attach a surface to.
            if (!mEglSetupSuccessful) return;
            // The previous window surface is destroyed first, so at most one exists at a time.
            releaseWindowSurface();
            if (nativeWindow != null) {
                windowSurface = EGL14.eglCreateWindowSurface(display, config, nativeWindow, new int[]{EGL14.EGL_NONE}, 0);
            }
            makeCurrent();
        });
    }

    public void setPresentationTime(long nanoseconds) {
        if (windowSurface != EGL14.EGL_NO_SURFACE) {
            EGLExt.eglPresentationTimeANDROID(display, windowSurface, nanoseconds);
        }
    }

    public void swapBuffer() {
        EGL14.eglSwapBuffers(display, windowSurface != EGL14.EGL_NO_SURFACE ? windowSurface : pbuffer);
    }

    /** Frees the context once the tasks already queued have run, then ends the thread. */
    public void close() {
        handler.post(this::destroyGLContext);
        // quitSafely still runs the messages already queued, including the destroy posted just
        // above, before the looper ends.
        thread.quitSafely();
    }

    public void onPause() {
        runOnGLThreadSync(this::destroyGLContext);
    }

    public void onResume(final EGLContext shareContext) {
        runOnGLThreadSync(() -> {
            // Destroying first keeps resume correct whether or not onPause ran; a second destroy
            // returns early because the display handle was reset.
            destroyGLContext();
            createGLContext(shareContext);
        });
    }

    @Override
    public void finalize() {
        close();
    }

    protected void createGLContext(EGLContext shareContext) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version to version[0] and the minor version to
        // version[1].
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            Log.e(TAG, "GLThread: no EGL display");
            return;
        }
        // Asks for RGBA 8888 and ES 2. Draw threads also need window surfaces and
        // EGL_RECORDABLE_ANDROID set to 1; other threads put EGL_NONE in that slot, which ends the
        // list there.
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT | (isDrawThread ? EGL14.EGL_WINDOW_BIT : 0),
                isDrawThread ? EGL_RECORDABLE_ANDROID : EGL14.EGL_NONE, 1,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            Log.e(TAG, "GLThread: no EGL config");
            return;
        }
        config = configs[0];
        // A null share context is treated as no sharing.
        context = EGL14.eglCreateContext(display, config, shareContext != null ? shareContext : EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // The 1x1 pbuffer lets the context be made current before any window exists.
        pbuffer = EGL14.eglCreatePbufferSurface(display, config, new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        // Setup counts as successful only when the context exists and could be made current; a
        // failure at an earlier step returns with the flag still false.
        mEglSetupSuccessful = context != null && context != EGL14.EGL_NO_CONTEXT && makeCurrent();
    }

    protected void destroyGLContext() {
        if (display == EGL14.EGL_NO_DISPLAY) return;
        // Unbinding first means the surfaces and the context are no longer current when they are
        // destroyed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        releaseWindowSurface();
        if (pbuffer != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, pbuffer);
        if (context != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(display, context);
        // Resetting the handles makes a second call return at the display check.
        pbuffer = EGL14.EGL_NO_SURFACE;
        context = EGL14.EGL_NO_CONTEXT;
        display = EGL14.EGL_NO_DISPLAY;
        mEglSetupSuccessful = false;
    }

    /** This thread's context, for a manager that shares it with others. */
    EGLContext getEGLContext() {
        return context;
    }

    private boolean makeCurrent() {
        EGLSurface surface = windowSurface != EGL14.EGL_NO_SURFACE ? windowSurface : pbuffer;
        return EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    private void releaseWindowSurface() {
        if (windowSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(display, windowSurface);
            windowSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
