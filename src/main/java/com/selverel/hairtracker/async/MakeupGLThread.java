/*
 * A GLThread whose GL context is obtained from, and released back to, one GLContextManager shared
 * by every instance.
 */
package com.selverel.hairtracker.async;

import android.opengl.EGLContext;

/**
 * GLThread whose GL context is created and destroyed through a shared context manager
 */

public class MakeupGLThread extends GLThread{
    private static final String LOG_TAG = "MFEHair";

    /**
     * Static, so every MakeupGLThread goes through this same manager.
     */
    private static final GLContextManager contextManager = new GLContextManager();

    public MakeupGLThread(String name) {
        this(name, false);
    }

    public MakeupGLThread(String name, boolean isDrawThread) {
        super(name, null, isDrawThread);
    }

    @Override
    protected void createGLContext(EGLContext shareContext) {
        // The manager supplies the share context, so a caller-given one is rejected.
        if (shareContext != null) {
            throw new IllegalArgumentException("cannot create GL context with a user specified share context in MFEMakeupGLThread");
        }
        super.createGLContext(MakeupGLThread.contextManager.createContext(this));
    }

    @Override
    protected void destroyGLContext() {
        // The base context is torn down first, and only then is the manager told.
        super.destroyGLContext();
        MakeupGLThread.contextManager.destroyContext(this);
    }
}
