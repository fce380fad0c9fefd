package issue.mapping

import app.model.entities.QuestionIssuesEntity
import checklist2.IssueStateMapper
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.checklist.IssueState
import org.junit.Assert.assertEquals
import org.junit.Test

class IssueMapperTest {

    private val mapper = IssueMapper(IssueStateMapper)

    private fun row(issueState: Boolean?, images: List<ImageInfo>) = QuestionIssuesEntity(
        questionId = 4,
        responseOption = false,
        parentQuestionId = 4,
        issueQuestionId = 4,
        issueId = 11,
        existingIssueId = null,
        issueResponseOption = "Cracked",
        issueResponseText = null,
        issueState = issueState,
        images = images,
        clientReference = "ref-1"
    )

    @Test
    fun storedRowBecomesAnIssueWithItsImagesAndState() {
        val images = listOf(ImageInfo("file:///pictures/a.jpg"), ImageInfo("https://host/b.jpg", 7))

        val issue = mapper.toIssue(row(false, images))

        assertEquals(11, issue.issueId)
        assertEquals(0, issue.existingIssueId)
        assertEquals(4, issue.questionId)
        assertEquals("Cracked", issue.responseOption)
        assertEquals("", issue.responseText)
        assertEquals(IssueState.Unresolved, issue.issueState)
        assertEquals(images, issue.images)
        assertEquals("ref-1", issue.clientReference)
    }

    @Test
    fun nullStateIsUnknownAndTrueIsResolved() {
        assertEquals(IssueState.Unknown, mapper.toIssue(row(null, emptyList())).issueState)
        assertEquals(IssueState.Resolved, mapper.toIssue(row(true, emptyList())).issueState)
    }
}
