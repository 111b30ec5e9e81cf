/*
 * Runs camera drawing on a dedicated GL thread built with the given EGL context. The thread owns
 * the SurfaceTexture the camera writes frames into and a native state handle created on that
 * thread. Callers obtain the SurfaceTexture, then for each frame latch the image with
 * updateTextureImageSync, have native code render it with drawCameraData, and fetch the result
 * with getAndInvalidateCameraDrawnTextureIdSync, later releasing older output framebuffers by
 * texture id. Work that touches GL or native state is posted to the GL thread, and each native
 * call is skipped while the handle is 0. onPause and onResume toggle a flag that makes queued
 * draws return early.
 */
package com.selverel.hairtracker.ml.camera;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.util.Log;

import com.selverel.hairtracker.async.GLThread;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraGLThread extends GLThread {
    static {
        System.loadLibrary("MFETFHairTracking");
        registerNatives();
    }

    /**
     * Handle returned by jniInit. Zero means not yet initialized or already destroyed, and it is
     * checked before each native call.
     */
    private long mNativeState;

    protected SurfaceTexture mSurfaceTexture = null;
    /**
     * One-element array used as the out parameter of glGenTextures; -1 marks that no texture
     * exists.
     */
    protected int[] surfaceTextures = {-1};
    /**
     * Set by onPause and cleared by onResume, both on the GL thread, so draws queued while paused
     * do nothing.
     */
    private AtomicBoolean mPreventDraw = new AtomicBoolean(false);

    public CameraGLThread(final EGLContext context) {
        super("CameraGLHandlerThread", context, false);
        // jniInit is posted to the GL thread's handler so it runs on that thread. If EGL setup
        // failed, the handle stays 0 and all later native calls are skipped.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mEglSetupSuccessful) {
                    mNativeState = jniInit();
                } else
                    Log.e("Test", "camera gl thread egl setup not successful");
            }
        });



    }

    @Override
    public void close() {
        // Teardown runs synchronously on the GL thread in this order: output framebuffers are
        // released while native state still exists, then the SurfaceTexture and its GL texture,
        // then the native state. Only after that does the superclass close the thread.
        runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniReleaseAllPreviiousOutputFramebuffers();
                }
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.release();
                    mSurfaceTexture = null;
                }
                if (surfaceTextures[0] != -1) {
                    GLES20.glDeleteTextures(1, surfaceTextures, 0);
                    surfaceTextures[0] = -1;
                }
                if (mNativeState != 0) {
                    jniDestroy();
                    mNativeState = 0;
                }
            }
        });
        super.close();
    }

    public SurfaceTexture getSurfaceTexture() {
        // Each call replaces any earlier SurfaceTexture with a new one on a freshly generated GL
        // texture. A SurfaceTexture returned before is released here.
        runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.release();
                    mSurfaceTexture = null;
                }
                if (surfaceTextures[0] != -1) {
                    GLES20.glDeleteTextures(1, surfaceTextures, 0);
                    surfaceTextures[0] = -1;
                }
                GLES20.glGenTextures(1, surfaceTextures, 0);
                mSurfaceTexture = new SurfaceTexture(surfaceTextures[0]);
            }
        });
        return mSurfaceTexture;
    }

    /**
     * Performs the same teardown as the start of getSurfaceTexture, but directly on the calling
     * thread rather than posted to the GL thread.
     */
    public void destroySurfaceTexture() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (surfaceTextures[0] != -1) {
            GLES20.glDeleteTextures(1, surfaceTextures, 0);
            surfaceTextures[0] = -1;
        }
    }


    public void updateTextureImageSync() {
        runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                // updateTexImage latches the newest camera frame into the GL texture, which is why
                // this runs synchronously on the GL thread.
                if (mSurfaceTexture != null)
                    mSurfaceTexture.updateTexImage();
            }
        });
    }

    public void releasePreviousOutputFramebufferBeforeTextureId(final int textureId) {
        // Negative ids, such as the -1 returned when no drawn texture was available, are ignored.
        if (textureId < 0)
            return;
        runOnGLThreadAsync(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniReleasePreviousOutputFramebufferBeforeTextureId(textureId);
                }
            }
        });

    }


    @Override
    public void onPause () {
        runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                // Like close, this checks mNativeState before calling native code.
                if (mNativeState != 0) {
                    // Releases both the earlier output framebuffers and the current one before
                    // draws are blocked.
                    jniReleaseAllPreviiousOutputFramebuffers();
                    jniReleaseOutputFramebuffer();
                }
                mPreventDraw.set(true);
            }
        });
    }

    public void onResume () {
        runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                mPreventDraw.set(false);
            }
        });
    }

    public void drawCameraData(final int cameraPreviewWidth,
                               final int cameraPreviewHeight,
                               final CameraOrientation cameraOrientation) {


        // The task is queued asynchronously, so the pause flag and native handle are checked when
        // the task runs, not when it is queued.
        runOnGLThreadAsync(new Runnable() {
            @Override
            public void run() {
                if (mPreventDraw.get())
                    return;
                if (mNativeState != 0) {
                    jniDrawCameraData(surfaceTextures[0], cameraPreviewWidth, cameraPreviewHeight,
                            cameraOrientation.getValue());
                }
            }
        });

    }

    public int getAndInvalidateCameraDrawnTextureIdSync() {
        TextureIdRequest textureIdRequest = new TextureIdRequest();


        // Blocks until the GL thread has run the request, so textureId is set before it is read.
        // It stays -1 when the native state is 0.
        runOnGLThreadSync(textureIdRequest);
        return textureIdRequest.textureId;
    }

    private class TextureIdRequest implements Runnable {
        public int textureId = -1;

        @Override
        public void run() {
            if (mNativeState != 0) {
                textureId = jniGetAndInvalidateCameraDrawnTextureId();
            }

        }
    }

    @Override
    public void finalize() {
        // Runs close before the superclass finalizer. The checks on the handle and on the -1
        // texture sentinel make the GL-side teardown do nothing if close already ran.
        close();
        super.finalize();
    }

    public long getNativeState() {
        return mNativeState;
    }


    public static native void registerNatives();
    private native long jniInit();
    private native void jniDestroy();

    private native void jniDrawCameraData(int textureId, int cameraPreviewWidth, int cameraPreviewHeight, int cameraOrientationInt);
    private native int jniGetAndInvalidateCameraDrawnTextureId();

    private native void jniReleasePreviousOutputFramebufferBeforeTextureId(int textureId);

    private native void jniReleaseAllPreviiousOutputFramebuffers();

    private native void jniReleaseOutputFramebuffer();


}
