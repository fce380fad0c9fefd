package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads type and orientation information from image headers.
 */
@SuppressWarnings("WeakerAccess")
public interface ImageHeaderParser {
  ImageType getTypeFromStream(InputStream is) throws IOException;

  ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

  /**
   * The orientation readers also take an ArrayPool named arrayPool. All four readers may
   * throw IOException.
   */
  int getOrientationFromStream(InputStream is, ArrayPool arrayPool) throws IOException;

  int getOrientationFromBuffer(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;
}
