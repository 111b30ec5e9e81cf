/*
 * Holds one GL program that samples a texture at interpolated coordinates and writes the colour
 * unchanged. init must run on the GL thread with a current context before render, and
 * isInitialized reports whether linking succeeded. release deletes the program on that same
 * context.
 */
package com.selverel.hairtracker.render;

import android.opengl.GLES20;
import android.util.Log;

import com.selverel.hairtracker.api.MFEDebugInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture as a quad (triangle strip) into the current framebuffer, on the GL thread that
 * owns the context.
 */
public class NativeRenderer {
    private static final String TAG = "MFEHair";
    private static final String VERTEX_SHADER =
            "attribute vec2 aPosition;\nattribute vec2 aTexCoord;\nvarying vec2 vTexCoord;\n"
                    + "void main() {\n  gl_Position = vec4(aPosition, 0.0, 1.0);\n  vTexCoord = aTexCoord;\n}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\nvarying vec2 vTexCoord;\nuniform sampler2D uTexture;\n"
                    + "void main() {\n  gl_FragColor = texture2D(uTexture, vTexCoord);\n}\n";

    /**
     * Zero means there is no program: before init, after a failed link, or after release.
     */
    private int program = 0;
    private int positionHandle;
    private int texCoordHandle;
    private int textureHandle;

    public boolean isInitialized() {
        return program != 0;
    }

    public void init() {
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int linked = GLES20.glCreateProgram();
        GLES20.glAttachShader(linked, vertexShader);
        GLES20.glAttachShader(linked, fragmentShader);
        GLES20.glLinkProgram(linked);
        // The attached shaders stay alive until the program is deleted, so flagging them here
        // frees them along with it.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(linked, GLES20.GL_LINK_STATUS, status, 0);
        // A shader that did not compile makes the link fail, so this one check covers both steps.
        if (status[0] == 0) {
            Log.e(TAG, "NativeRenderer: program link failed: " + GLES20.glGetProgramInfoLog(linked));
            GLES20.glDeleteProgram(linked);
            // program stays 0, so isInitialized is false and init may be called again.
            return;
        }
        program = linked;
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
    }

    /**
     * Expects two floats per vertex and four vertices in strip order (8 floats per array), with
     * positions in clip space from -1 to 1.
     */
    public void render(int textureId, float[] vertices, float[] texCoords, MFEDebugInfo debugInfo) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler reads texture unit 0, where the texture was just bound.
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, buffer(vertices));
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, buffer(texCoords));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabled again so later drawing in the shared context does not read these client arrays.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        if (debugInfo != null) debugInfo.addDetailedDebugInfo("texture", textureId);
    }

    public void release() {
        // Needs the same context to be current; zeroing the field makes a repeat call do nothing.
        if (program != 0) GLES20.glDeleteProgram(program);
        program = 0;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer buffer(float[] values) {
        // The buffer is direct and in native byte order, as GL requires, at 4 bytes per float, so
        // 8 values take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds to 0 so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }
}
