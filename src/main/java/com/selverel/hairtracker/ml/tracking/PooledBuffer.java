/*
 * Wraps a byte array borrowed from the shared ByteArrayPool. release, or finalization if release
 * was never called, returns the array once and then sets data to null.
 */
package com.selverel.hairtracker.ml.tracking;

public class PooledBuffer {

  public byte[] data;

  public PooledBuffer(int size) {
    data = ByteArrayPool.getInstance().take(size);
  }

  public static PooledBuffer copyFrom(byte[] data) {
    if (data != null) {
      PooledBuffer result = new PooledBuffer(data.length);
      System.arraycopy(data, 0, result.data, 0, result.data.length);
      return result;
    }
    return null;
  }

  public synchronized void release() {
    if (data != null) {
      ByteArrayPool.getInstance().give(data);
      data = null;
    }
  }

  @Override
  protected void finalize() throws Throwable {
    release();
    super.finalize();
  }
}
