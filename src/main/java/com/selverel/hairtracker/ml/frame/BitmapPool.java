/*
 * Keeps a fixed number of idle bitmaps for reuse: acquire removes and returns a stored bitmap with
 * matching config and size, or allocates one, and release fills a free slot or, when full,
 * overwrites slots in rotation.
 */
package com.selverel.hairtracker.ml.frame;

import android.graphics.Bitmap;

public class BitmapPool {
    Bitmap[] bitmaps;
    int writeIndex = 0;

    public BitmapPool(int size) {
        bitmaps = new Bitmap[size];
    }

    public synchronized Bitmap acquire(Bitmap.Config config, int width, int height) {
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] == null)
                continue;

            if (bitmaps[i].getWidth() == width && bitmaps[i].getHeight() == height && config == bitmaps[i].getConfig()) {
                Bitmap bitmap = bitmaps[i];

                bitmaps[i] = null;

                return bitmap;
            }
        }

        // allocate new bitmap
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public synchronized void release(Bitmap bitmap) {
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] == null) {
                bitmaps[i] = bitmap;
                return;
            }
        }

        // When every slot is full, writeIndex cycles through 0..size-1, so with size 5 the sixth
        // overflow overwrites slot 0 again.
        bitmaps[this.writeIndex] = bitmap;

        // increment write index
        this.writeIndex++;
        this.writeIndex %= bitmaps.length;
    }
}
