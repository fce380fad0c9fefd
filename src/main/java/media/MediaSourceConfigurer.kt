package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a media extractor or a metadata retriever at the data of a source. */
interface MediaSourceConfigurer {
    fun configureExtractor(extractor: MediaExtractor, source: Any)

    fun configureRetriever(retriever: MediaMetadataRetriever, source: Any)
}
