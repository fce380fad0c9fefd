package app.image;

import java.io.File;
import java.security.MessageDigest;

import support.ContentWriter;

/**
 * A disk cache of files by key: get gives the cached file of a key or null, put stores what the
 * writer writes under the key.
 */
public interface DiskCacheStore {
  File get(CacheKey key);

  void put(CacheKey key, ContentWriter writer);

  /**
   * Adds an option's encoded key and value to the digest of a disk cache key.
   */
  void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
