/*
 * Key contract: equals, hashCode, and writing its identity into a MessageDigest, with a shared
 * UTF-8 charset for string bytes.
 */
package app.image;

import java.nio.charset.Charset;
import java.security.MessageDigest;

@SuppressWarnings("unused")
public interface CacheKey {
  Charset charset = Charset.forName("UTF-8");

  @Override boolean equals(Object o);
  @Override int hashCode();
  void updateDiskCacheKey(MessageDigest messageDigest);
}
