/*
 * BigInteger subclass that keeps the result of its first toString call.
 */
package app.pool;

import java.math.BigInteger;
import java.util.Random;

//BigInteger that computes its decimal string only once
public final class CachedBigInteger extends BigInteger {
  public String cachedString;
 
  @Override public final String toString( ) {
    // The field is unsynchronized, so concurrent first calls may each compute and store an equal
    // string.
    if (this.cachedString == null) {
      this.cachedString = super.toString( );
    }
    return this.cachedString;
  }

  public CachedBigInteger(int bits, Random rnd) {super(bits, rnd);}
  public CachedBigInteger(String value, int radix) {super(value, radix);}
}
