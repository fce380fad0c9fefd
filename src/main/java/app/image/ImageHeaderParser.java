package app.image;

import app.image.options.ImageTypeOptions;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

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
   * The orientation readers also take an ImageTypeOptions named arrayPool. All four readers may
   * throw IOException.
   */
  int getOrientationFromStream(InputStream is, ImageTypeOptions arrayPool) throws IOException;

  int getOrientationFromBuffer(ByteBuffer buffer, ImageTypeOptions arrayPool) throws IOException;
}
