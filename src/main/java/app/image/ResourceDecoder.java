/*
 * handles reports whether a source is supported under the options; decode turns it into a
 * Resource2 at the given size.
 */
package app.image;

import resource.Resource2;

import java.io.IOException;

@SuppressWarnings("unused")
public interface ResourceDecoder {
  boolean handles(Object source, Options options) throws IOException;

  Resource2 decode(Object source, int width, int height, Options options) throws IOException;
}
