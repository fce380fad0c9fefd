/*
 * Encoder that also reports an integer encode strategy for given Options.
 */
package app.image;

@SuppressWarnings("unused")
public interface ResourceEncoder extends ImageEncoder {
  int getEncodeStrategy(Options options);
}
