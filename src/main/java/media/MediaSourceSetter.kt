/*
 * Configures a MediaExtractor or MediaMetadataRetriever from a source whose descriptor type is
 * chosen by imageFactoryId. It also maps a fetched ChecklistResponse into the Checklist model, and
 * picks a sorting comparator for a SortingOrder. The remaining interface members do nothing or
 * return null. invoke builds the nested sections and questions directly, and passes each issue
 * through toUnresolvedIssue.
 */
package media

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import androidx.camera.camera2.internal.Y_2
import app.memory.CacheKey
import app.memory.CacheValue
import app.memory.ImageTarget
import battery.sort.ComparatorFactory
import battery.sort.SortingComparators
import com.datadog.android.rum.tracking.InteractionPredicate
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ChecklistSection
import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestion
import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestionFailExtraQuestionSet
import com.melbevan.weldevex.lib.model.checklist.ImageResponse
import com.melbevan.weldevex.lib.model.checklist.IssueResponse
import com.melbevan.weldevex.lib.model.checklist.UnresolvedIssue
import com.melbevan.weldevex.lib.network.response.ChecklistResponse
import com.melbevan.weldevex.lib.network.response.UnresolvedIssueResponse
import java.io.IOException

/**
 * imageFactoryId is fixed at construction and decides which descriptor type both configure methods
 * cast the source to.
 */
class MediaSourceSetter(val imageFactoryId: Int) :
    MediaSourceConfigurer, ImageTarget, ComparatorFactory, InteractionPredicate {
    // 0 reads from an AssetFileDescriptor, any other id from a ParcelFileDescriptor.
    @Throws(IOException::class)
    override fun configureExtractor(extractor: MediaExtractor, source: Any) {
        // If source is not the matching descriptor type, the cast throws ClassCastException.
        // startOffset and length limit reading to the asset's range within its file.
        when (imageFactoryId) {
            0 ->
                (source as AssetFileDescriptor).let {
                    extractor.setDataSource(
                        it.fileDescriptor,
                        it.startOffset,
                        it.length,
                    )
                }

            else -> extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Uses the same dispatch on imageFactoryId as configureExtractor, this time for the metadata
     * retriever.
     */
    override fun configureRetriever(retriever: MediaMetadataRetriever, source: Any) {
        when (imageFactoryId) {
            0 ->
                (source as AssetFileDescriptor).let {
                    retriever.setDataSource(
                        it.fileDescriptor,
                        it.startOffset,
                        it.length,
                    )
                }

            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * No-op; progress updates are ignored.
     */
    override fun onProgressChanged(progress: Int) {}

    /**
     * Lookups always miss, so callers never get a cached value from here.
     */
    override fun lookup(request: CacheKey): CacheValue? = null

    override fun comparatorFor(
        sortingOrder: SortingOrder,
    ): Comparator<*> = if (sortingOrder == SortingOrder.LOW_TO_HIGH) {
        SortingComparators.rangeAscending
    } else {
        SortingComparators.rangeDescending
    }

    /**
     * No-op; bitmaps handed here are not stored.
     */
    override fun putBitmap(key: CacheKey, value: Bitmap, entry: Map<Any?, Any?>, size: Int) {}

    /**
     * Always returns null.
     */
    override fun getTargetName(target: Any): String? = null

    /**
     * Maps a fetched checklist response to the checklist model. Missing issue and extra question
     * lists become empty lists; issue image urls are kept as the server sent them.
     */
    operator fun invoke(response: ChecklistResponse): Checklist = Checklist(
        templateID = response.templateID,
        name = response.name,
        version = response.version,
        sections = response.sections.map { section ->
            ChecklistSection(
                section.sectionID,
                section.position,
                section.sectionTitle,
                section.sectionQuestions.map { question ->
                    ChecklistSectionQuestion(
                        questionID = question.questionID,
                        position = question.position,
                        questionText = question.questionText,
                        answerType = question.answerType,
                        mandatory = question.mandatory,
                        vehicleItem = question.vehicleItem,
                        failExtraQuestionSet = question.failExtraQuestionSet.orEmpty().map {
                            // Each extra question is copied field by field; a null list from the
                            // server becomes an empty one.
                            ChecklistSectionQuestionFailExtraQuestionSet(
                                questionID = it.questionID,
                                position = it.position,
                                questionText = it.questionText,
                                answerType = it.answerType,
                                mandatory = it.mandatory,
                                questionCategory = it.questionCategory,
                            )
                        },
                        questionCategory = question.questionCategory,
                    )
                },
            )
        },
        unresolvedIssues = response.unresolvedIssues.orEmpty().map { toUnresolvedIssue(it, "") },
        previousIssues = response.previousIssues.orEmpty().map { toUnresolvedIssue(it, "") },
        vehicleId = response.vehicleId,
    )

    companion object {
        // JvmStatic lets Java callers use this as a static method on MediaSourceSetter.
        @JvmStatic
        fun toUnresolvedIssue(
            response: UnresolvedIssueResponse,
            baseUrl: String,
        ): UnresolvedIssue {
            // The server's booleanResponse becomes responseOption. failExtraResponses and images
            // are mapped as given, with no null fallback.
            return UnresolvedIssue(
                templateId = response.templateId,
                sectionTitle = response.sectionTitle,
                questionId = response.questionId,
                questionText = response.questionText,
                vehicleElement = response.vehicleElement,
                issueId = response.issueId,
                responseOption = response.booleanResponse,
                issueResponses = response.failExtraResponses.map {
                    // A missing option or text response becomes an empty string, so IssueResponse
                    // never holds null for them.
                    IssueResponse(
                        questionId = it.questionId,
                        questionText = it.questionText,
                        optionResponse = it.optionResponse ?: "",
                        textResponse = it.textResponse ?: "",
                    )
                },
                images = response.images.map {
                    // Each image url is the result of Y_2.l applied to baseUrl and the url from
                    // the response.
                    ImageResponse(
                        url = Y_2.l(baseUrl, it.url),
                        id = it.id,
                    )
                },
            )
        }
    }
}
