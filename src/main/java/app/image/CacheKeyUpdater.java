package app.image;

import java.security.MessageDigest;

/**
 * Defines how an object updates a {@link MessageDigest} based on a given Value instance.
 */
public interface CacheKeyUpdater {
  /**
   * keyBytes is the option's encoded key; each implementation chooses what reaches the digest.
   */
  void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
