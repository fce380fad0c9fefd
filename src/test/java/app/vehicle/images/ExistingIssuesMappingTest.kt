package app.vehicle.images

import app.vehicle4.VehicleUrls
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ImageResponse
import com.melbevan.weldevex.lib.model.checklist.IssueResponse
import com.melbevan.weldevex.lib.model.checklist.UnresolvedIssue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class ExistingIssuesMappingTest {

    private fun issue(element: String, questionId: Int, issueId: Int, text: String, url: String) =
        UnresolvedIssue(
            1, "Exterior", questionId, "Question $questionId", element, issueId, false,
            listOf(IssueResponse(questionId, "q", "Damaged", ""), IssueResponse(questionId, "q", "", text)),
            listOf(ImageResponse(url, 7)),
        )

    @Test
    fun unresolvedAndPreviousIssuesAreGroupedByElementWithVehicleImageUrls() {
        val checklist = Checklist(
            1, "Daily", 1, emptyList(),
            listOf(issue("Tyres", 10, 100, "Flat", "http://img/1.png"), issue("Lights", 11, 101, "Broken", "file.png")),
            listOf(issue("Tyres", 12, 102, "Worn", "https://img/2.png?vehicleId=V9")),
            "V1",
        )
        val mapper = VehicleImagesProvider(ResourceProvider(RuntimeEnvironment.getApplication()), VehicleUrls)

        val items = mapper.map(checklist)

        assertEquals(listOf("Tyres", "Lights"), items.keys.toList())
        val tyres = items.getValue("Tyres")
        assertEquals(listOf(100, 102), tyres.map { it.existingIssueId })
        assertEquals(listOf("Flat", "Worn"), tyres.map { it.textResponse })
        assertEquals("http://img/1.png?vehicleId=V1", tyres[0].images.single().url)
        assertEquals("https://img/2.png?vehicleId=V9", tyres[1].images.single().url)
        assertEquals("file.png", items.getValue("Lights").single().images.single().url)
        assertEquals(11, items.getValue("Lights").single().questionId)
    }

    @Test
    fun anImageUrlWithAQueryGetsTheVehicleIdAsAFurtherParameter() {
        val checklist = Checklist(
            1, "Daily", 1, emptyList(),
            listOf(issue("Tyres", 10, 100, "Flat", "https://img/1.png?size=large")),
            emptyList(),
            "V1",
        )
        val mapper = VehicleImagesProvider(ResourceProvider(RuntimeEnvironment.getApplication()), VehicleUrls)

        val url = mapper.map(checklist).getValue("Tyres").single().images.single().url

        assertEquals("https://img/1.png?size=large&vehicleId=V1", url)
    }
}
