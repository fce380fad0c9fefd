package app.image;

import java.io.File;

import support.ContentWriter;

/**
 * A disk cache of files by key: get gives the cached file of a key or null, put stores what the
 * writer writes under the key.
 */
public interface DiskCacheStore extends CacheKeyUpdater {
  File get(CacheKey key);

  void put(CacheKey key, ContentWriter writer);
}
