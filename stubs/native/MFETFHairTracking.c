/*
 * Stand-in for libMFETFHairTracking, the try-on engine's native hair tracker and renderer, which
 * is not available. It binds every native method of com.selverel.hairtracker under its exact name
 * so that the Java engine runs: it hands out non-zero handles, orients camera frames as asked,
 * finds no hair (empty mask, zero points), draws nothing, and gives back the last frame it was
 * handed to render as the capture (input and output alike). Built with gcc against the JDK's JNI
 * headers by the Maven build (pom.xml) into target/native.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define FN(cls, name) Java_com_selverel_hairtracker_##cls##_##name

typedef struct {
    jobject capture;      /* global ref to a direct ByteBuffer holding the captured frame */
    int captureWidth, captureHeight;
    int captureRequested;
    int frameWidth, frameHeight;
} Renderer;

static jint bitmapInt(JNIEnv *env, jobject bitmap, const char *getter) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    return (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, getter, "()I"));
}

static jintArray bitmapPixels(JNIEnv *env, jobject bitmap, jint w, jint h, const char *method) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID m = (*env)->GetMethodID(env, cls, method, "([IIIIIII)V");
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    if (pixels != NULL) (*env)->CallVoidMethod(env, bitmap, m, pixels, 0, w, 0, 0, w, h);
    return pixels;
}

static Renderer *renderer(JNIEnv *env, jobject thiz) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    return (Renderer *) (intptr_t) (*env)->GetLongField(env, thiz, (*env)->GetFieldID(env, cls, "mNativeState", "J"));
}

static void dropCapture(JNIEnv *env, Renderer *r) {
    if (r != NULL && r->capture != NULL) {
        (*env)->DeleteGlobalRef(env, r->capture);
        r->capture = NULL;
    }
}

/* ---- registerNatives: the methods are bound by their exported names ---- */
JNIEXPORT void JNICALL FN(MFEHairTrackerNCNN, registerNatives)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL FN(api_MFEHairView, registerNatives)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL FN(ml_MFERenderer, registerNatives)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL FN(ml_frame_CameraFrameProducer, registerNatives)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL FN(ml_camera_AndroidCameraUtils, registerNatives)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL FN(ml_camera_CameraGLThread, registerNatives)(JNIEnv *env, jclass cls) {}

/* ---- MFEHairView ---- */
JNIEXPORT void JNICALL FN(api_MFEHairView, jniInit)(JNIEnv *env, jobject thiz, jobject assets) {}

/* ---- MFEHairTrackerNCNN ---- */
JNIEXPORT jlong JNICALL FN(MFEHairTrackerNCNN, jniInit)(JNIEnv *env, jobject thiz, jstring pkg, jobject region, jstring path) {
    return (jlong) (intptr_t) calloc(1, sizeof(int));
}

JNIEXPORT void JNICALL FN(MFEHairTrackerNCNN, jniDestroy)(JNIEnv *env, jobject thiz, jlong state) {
    free((void *) (intptr_t) state);
}

JNIEXPORT jboolean JNICALL FN(MFEHairTrackerNCNN, jniDetectHair)(JNIEnv *env, jobject thiz, jobject bitmap, jobject mask,
        jobject pinkMask, jfloatArray p1, jfloatArray p2, jfloatArray p3, jlong state, jboolean getTrackingData) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL FN(MFEHairTrackerNCNN, jniUploadTexture)(JNIEnv *env, jobject thiz, jobject bitmap) {
    static jint lastTexture = 0;
    return ++lastTexture;
}

JNIEXPORT void JNICALL FN(MFEHairTrackerNCNN, jniPreprocessForRootRecoloring)(JNIEnv *env, jobject thiz, jobject bitmap,
        jobject mask, jfloatArray p1, jfloatArray p2, jfloatArray p3, jobject rootMask, jdoubleArray rootPoly,
        jfloatArray scales, jintArray segmentBounds, jfloatArray minCoord) {}

/* ---- MFERenderer ---- */
JNIEXPORT jlong JNICALL FN(ml_MFERenderer, jniInit)(JNIEnv *env, jobject thiz, jstring pkg, jobject region) {
    return (jlong) (intptr_t) calloc(1, sizeof(Renderer));
}

JNIEXPORT void JNICALL FN(ml_MFERenderer, jniDestroy)(JNIEnv *env, jobject thiz) {
    Renderer *r = renderer(env, thiz);
    dropCapture(env, r);
    free(r);
}

JNIEXPORT void JNICALL FN(ml_MFERenderer, jniDestroyRenderer)(JNIEnv *env, jobject thiz) {}
JNIEXPORT void JNICALL FN(ml_MFERenderer, jniClearTargetLook)(JNIEnv *env, jobject thiz) {}
JNIEXPORT void JNICALL FN(ml_MFERenderer, jniSetSplitRatio)(JNIEnv *env, jobject thiz, jfloat ratio) {}
JNIEXPORT void JNICALL FN(ml_MFERenderer, jniSetLooks)(JNIEnv *env, jobject thiz, jobjectArray looks) {}
JNIEXPORT void JNICALL FN(ml_MFERenderer, jniSetSkinSmoothingIntensity)(JNIEnv *env, jobject thiz, jfloat amount) {}
JNIEXPORT void JNICALL FN(ml_MFERenderer, jniSetEnableRootRecoloring)(JNIEnv *env, jobject thiz, jboolean enable) {}

JNIEXPORT void JNICALL FN(ml_MFERenderer, jniEnableCapture)(JNIEnv *env, jobject thiz) {
    Renderer *r = renderer(env, thiz);
    if (r != NULL) r->captureRequested = 1;
}

/* Draws nothing; keeps the frame's size, and a copy of its pixels when a capture was asked for. */
JNIEXPORT jint JNICALL FN(ml_MFERenderer, jniRenderFrame)(JNIEnv *env, jobject thiz, jobject frame, jobject mask,
        jfloatArray p1, jfloatArray p2, jfloatArray p3, jint textureId, jlong backendState, jint outWidth, jint outHeight,
        jboolean useRecognition, jboolean recognized, jobject histSource, jobject histTarget, jdoubleArray hsva,
        jfloat strength, jintArray bbox, jfloatArray anchor, jfloat offsetX, jfloat offsetY) {
    Renderer *r = renderer(env, thiz);
    if (r == NULL || frame == NULL) return 0;
    r->frameWidth = bitmapInt(env, frame, "getWidth");
    r->frameHeight = bitmapInt(env, frame, "getHeight");
    if (r->captureRequested) {
        jclass bufferClass = (*env)->FindClass(env, "java/nio/ByteBuffer");
        jobject buffer = (*env)->CallStaticObjectMethod(env, bufferClass,
                (*env)->GetStaticMethodID(env, bufferClass, "allocateDirect", "(I)Ljava/nio/ByteBuffer;"),
                bitmapInt(env, frame, "getByteCount"));
        jclass bitmapClass = (*env)->GetObjectClass(env, frame);
        (*env)->CallVoidMethod(env, frame, (*env)->GetMethodID(env, bitmapClass, "copyPixelsToBuffer", "(Ljava/nio/Buffer;)V"), buffer);
        if ((*env)->ExceptionCheck(env)) return 0;
        dropCapture(env, r);
        r->capture = (*env)->NewGlobalRef(env, buffer);
        r->captureWidth = r->frameWidth;
        r->captureHeight = r->frameHeight;
        r->captureRequested = 0;
    }
    return 0;
}

static jobject rewound(JNIEnv *env, jobject buffer) {
    jclass byteBuffer = (*env)->FindClass(env, "java/nio/ByteBuffer");
    jclass plainBuffer = (*env)->FindClass(env, "java/nio/Buffer");
    jobject copy = (*env)->CallObjectMethod(env, buffer, (*env)->GetMethodID(env, byteBuffer, "duplicate", "()Ljava/nio/ByteBuffer;"));
    (*env)->CallObjectMethod(env, copy, (*env)->GetMethodID(env, plainBuffer, "rewind", "()Ljava/nio/Buffer;"));
    return copy;
}

JNIEXPORT jobjectArray JNICALL FN(ml_MFERenderer, jniRetrieveCapture)(JNIEnv *env, jobject thiz, jintArray dimensions) {
    Renderer *r = renderer(env, thiz);
    if (r == NULL || r->capture == NULL) return NULL;
    jint dims[2] = {r->captureWidth, r->captureHeight};
    (*env)->SetIntArrayRegion(env, dimensions, 0, 2, dims);
    jobjectArray frames = (*env)->NewObjectArray(env, 2, (*env)->FindClass(env, "java/nio/ByteBuffer"), NULL);
    (*env)->SetObjectArrayElement(env, frames, 0, rewound(env, r->capture));
    (*env)->SetObjectArrayElement(env, frames, 1, rewound(env, r->capture));
    return frames;
}

JNIEXPORT void JNICALL FN(ml_MFERenderer, jniGetOriginalHairColor)(JNIEnv *env, jobject thiz, jintArray color) {}

JNIEXPORT void JNICALL FN(ml_MFERenderer, jniGetFramebufferWidthHeight)(JNIEnv *env, jobject thiz, jintArray size) {
    Renderer *r = renderer(env, thiz);
    jint dims[2] = {r != NULL ? r->frameWidth : 0, r != NULL ? r->frameHeight : 0};
    (*env)->SetIntArrayRegion(env, size, 0, 2, dims);
}

/* ---- CameraFrameProducer ---- */
/*
 * Copies the camera frame into the destination turned as the index says: -1 as is, 0 mirrored,
 * 1/3/5 turned 90/180/270 degrees clockwise, 2/4/6 mirrored then turned.
 */
JNIEXPORT void JNICALL FN(ml_frame_CameraFrameProducer, jniOrient)(JNIEnv *env, jobject thiz, jobject source,
        jobject destination, jint orientation) {
    jint w = bitmapInt(env, source, "getWidth"), h = bitmapInt(env, source, "getHeight");
    jint dw = bitmapInt(env, destination, "getWidth"), dh = bitmapInt(env, destination, "getHeight");
    int flip = orientation == 0 || orientation == 2 || orientation == 4 || orientation == 6;
    int turns = orientation <= 0 ? 0 : (orientation + 1) / 2;
    jintArray in = bitmapPixels(env, source, w, h, "getPixels");
    jintArray out = (*env)->NewIntArray(env, dw * dh);
    if (in == NULL || out == NULL) return;
    jint *src = (*env)->GetIntArrayElements(env, in, NULL);
    jint *dst = (*env)->GetIntArrayElements(env, out, NULL);
    for (jint y = 0; y < h; y++) {
        for (jint x = 0; x < w; x++) {
            jint sx = flip ? w - 1 - x : x, tx, ty;
            switch (turns) {
                case 1: tx = h - 1 - y; ty = sx; break;
                case 2: tx = w - 1 - sx; ty = h - 1 - y; break;
                case 3: tx = y; ty = w - 1 - sx; break;
                default: tx = sx; ty = y; break;
            }
            if (tx < dw && ty < dh) dst[ty * dw + tx] = src[y * w + x];
        }
    }
    (*env)->ReleaseIntArrayElements(env, in, src, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, out, dst, 0);
    jclass cls = (*env)->GetObjectClass(env, destination);
    (*env)->CallVoidMethod(env, destination, (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V"), out, 0, dw, 0, 0, dw, dh);
}

/* ---- AndroidCameraUtils ---- */
JNIEXPORT void JNICALL FN(ml_camera_AndroidCameraUtils, jniConvertCameraToRGBFrame)(JNIEnv *env, jclass cls, jint w, jint h,
        jbyteArray y, jbyteArray u, jbyteArray v, jint strideY, jint strideU, jint strideV, jbyteArray out) {}

/* ---- CameraGLThread: a handle, and no camera drawing ---- */
JNIEXPORT jlong JNICALL FN(ml_camera_CameraGLThread, jniInit)(JNIEnv *env, jobject thiz) {
    return (jlong) (intptr_t) calloc(1, sizeof(int));
}

JNIEXPORT void JNICALL FN(ml_camera_CameraGLThread, jniDestroy)(JNIEnv *env, jobject thiz) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    free((void *) (intptr_t) (*env)->GetLongField(env, thiz, (*env)->GetFieldID(env, cls, "mNativeState", "J")));
}
JNIEXPORT void JNICALL FN(ml_camera_CameraGLThread, jniDrawCameraData)(JNIEnv *env, jobject thiz, jint tex, jint w, jint h, jint o) {}
JNIEXPORT jint JNICALL FN(ml_camera_CameraGLThread, jniGetAndInvalidateCameraDrawnTextureId)(JNIEnv *env, jobject thiz) { return -1; }
JNIEXPORT void JNICALL FN(ml_camera_CameraGLThread, jniReleasePreviousOutputFramebufferBeforeTextureId)(JNIEnv *env, jobject thiz, jint tex) {}
JNIEXPORT void JNICALL FN(ml_camera_CameraGLThread, jniReleaseAllPreviiousOutputFramebuffers)(JNIEnv *env, jobject thiz) {}
JNIEXPORT void JNICALL FN(ml_camera_CameraGLThread, jniReleaseOutputFramebuffer)(JNIEnv *env, jobject thiz) {}
