package app.media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a media extractor or a metadata retriever at a source of type T. */
interface MediaSourceProvider<T> {
    fun createSource(): Any

    fun setExtractorSource(extractor: MediaExtractor, buffer: T)

    fun setRetrieverSource(retriever: MediaMetadataRetriever, buffer: T)
}
