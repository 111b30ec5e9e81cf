package com.selverel.hairtracker.async;

import android.opengl.EGL14;
import android.opengl.EGLContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the GL threads that share one group of contexts: each new thread's context is shared with
 * a live member's.
 */
public class GLContextManager {
    private final List<GLThread> members = new ArrayList<>();

    /** Registers the thread and gives the context its own must share (none for the first). */
    public synchronized EGLContext createContext(GLThread thread) {
        EGLContext share = EGL14.EGL_NO_CONTEXT;
        for (GLThread member : members) {
            EGLContext context = member.getEGLContext();
            // A member whose context failed or was destroyed is skipped; the first live one is
            // shared.
            if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                share = context;
                break;
            }
        }
        // Added after the search, so a thread is never offered itself.
        members.add(thread);
        return share;
    }

    public synchronized void destroyContext(GLThread thread) {
        members.remove(thread);
    }
}
