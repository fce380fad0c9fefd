package app.animation.composition

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class AnimationCompositionTest {
    @Test
    fun imagesAreRescaledOnceForTheScreensDensity() {
        val composition = AnimationComposition()
        val logo = ImageAsset("logo.png", 300, 150, "images/", "2")
        logo.bitmap = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)
        composition.images = mutableMapOf<String, ImageAsset>(
            "logo" to logo,
            "icon" to ImageAsset("icon.png", 60, 30, "images/", "2"),
        )
        composition.scale = 2f

        val scaled = composition.getScaledImages() as Map<*, *>
        val newLogo = scaled["logo"] as ImageAsset
        assertEquals(200, newLogo.width)
        assertEquals(100, newLogo.height)
        assertEquals("logo.png", newLogo.fileName)
        assertEquals(200, newLogo.bitmap.width)
        val newIcon = scaled["icon"] as ImageAsset
        assertEquals(40, newIcon.width)
        assertNull(newIcon.bitmap)
        assertEquals(3f, composition.scale)

        composition.getScaledImages()
        assertSame(newLogo, (composition.images as Map<*, *>)["logo"])
    }
}
