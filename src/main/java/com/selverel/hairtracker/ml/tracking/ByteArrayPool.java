/*
 * Process-wide pool that recycles byte arrays by exact length. take removes a cached array of that
 * size or allocates a new one. give stores an array under its length in an LruCache holding at
 * most ten entries, one per length.
 */
package com.selverel.hairtracker.ml.tracking;

import android.util.LruCache;

class ByteArrayPool {
  private static ByteArrayPool instance;

  public static synchronized ByteArrayPool getInstance() {
    if (instance == null) {
      return instance = new ByteArrayPool();
    }
    return instance;
  }

  private class CacheEntry {

    byte[] data;

    public CacheEntry(byte[] data) {
      this.data = data;
    }
  }

  private LruCache<Integer, CacheEntry> cache =
      new LruCache<>(10);

  public byte[] take(int size) {
    CacheEntry e = cache.remove(size);
    if (e != null && e.data != null) {
      // A reused array keeps its previous contents.
      return e.data;
    }

    return new byte[size];
  }

  public void give(byte[] arr) {
    if(arr==null) return;
    cache.put(arr.length, new CacheEntry(arr));
  }

}
