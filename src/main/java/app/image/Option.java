/*
 * Named setting with a default value and a digest updater. Equality and hashing use only the key
 * string, so options that share a key but differ in default or updater are equal.
 */
package app.image;

import android.text.TextUtils;

import app.notify.RumEventMapper;

@SuppressWarnings("unused")
public final class Option {
  public static final RumEventMapper NO_OP_UPDATER = new RumEventMapper(22);
  public final String key;
  public final Object value;
  public final CacheKeyUpdater updater;
  public volatile byte[] encodedKey;

  /**
   * The arguments run value then key, the reverse of the constructor's order.
   */
  public static Option of(Object value, String key) {
    return new Option(key, value, NO_OP_UPDATER);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{"
            + "key='" + key + '\''
            + '}';
  }

  public Option(String key, Object value, CacheKeyUpdater updater) {
    // TextUtils.isEmpty rejects both null and empty keys; a key made of spaces still passes.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }
}
