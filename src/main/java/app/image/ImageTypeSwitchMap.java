/*
 * Lookup array, indexed by Glide ImageType ordinal, that gives WEBP case 1, WEBP_A case 2 and
 * ANIMATED_WEBP case 3; every other type stays 0.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

/** Maps image type ordinals to switch case indices. */
@SuppressWarnings("unused")
public abstract class ImageTypeSwitchMap {
  /**
   * Sized from the enum seen at run time, so every ordinal has a slot.
   */
  public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageType.values().length];

  static {
    // Each put is guarded separately, so one missing constant leaves only its own slot at 0.
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP_A.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.ANIMATED_WEBP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
