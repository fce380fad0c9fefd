/*
 * Map from Option to value that falls back to each option's default when unset, and writes every
 * set value into a disk-cache digest through that option's own updater; equality and hashing
 * follow the map contents.
 */
package app.image;

import consent.ArrayMap2;

import java.security.MessageDigest;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class Options implements CacheKey {
  public final ArrayMap2 values = new ArrayMap2();

  public final Object get(Option key) {
    // A key set to null returns null, not the default, because presence is tested with
    // containsKey.
    return values.containsKey(key) ? values.get(key) : key.value;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option key = (Option) values.keyAt(i);
      Object value = values.valueAt(i);
      CacheKeyUpdater updater = key.updater;
      // The key's bytes are encoded once and kept on the option.
      if (key.encodedKey == null) {
        key.encodedKey = key.key.getBytes(CacheKey.charset);
      }
      updater.updateDiskCacheKey(key.encodedKey, value, messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{"
            + "values=" + values
            + '}';
  }
}
