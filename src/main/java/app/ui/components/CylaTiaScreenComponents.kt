/*
 * Renders one of a fixed set of UI samples chosen by an integer index: bottom-sheet handles,
 * images, top bars, a scaffold, headers, search icons and bars, camera and back icons, a divider
 * and tab rows. The companion holds one shared instance for each index from 0 to 21. Calling an
 * instance inside composition dispatches on its index to the matching composable call.
 */
package app.ui.components

import androidx.camera.camera2.internal.Y_2
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battery.status.ScreenContentLambda
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.BottomSheetData2 as ImageState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

// Each instance renders the single preview selected by previewIndex.
class CylaTiaScreenComponents(val previewIndex: Int) {

    /**
     * Each index from 0 to 21 has exactly one preset. An instance built with any other value,
     * including a negative one, falls to the else branch and draws the same tab row as
     * defaultTabsPreview.
     */
    companion object {
        @JvmField val emptyPreview = CylaTiaScreenComponents(0)
        @JvmField val dragHandlePreview = CylaTiaScreenComponents(1)
        @JvmField val imagePreview = CylaTiaScreenComponents(2)
        @JvmField val secondImagePreview = CylaTiaScreenComponents(3)
        @JvmField val titlePreview = CylaTiaScreenComponents(4)
        @JvmField val scaffoldPreview = CylaTiaScreenComponents(5)
        @JvmField val blankPreview = CylaTiaScreenComponents(6)
        @JvmField val placeholderPreview = CylaTiaScreenComponents(7)
        @JvmField val spacerPreview = CylaTiaScreenComponents(8)
        @JvmField val productivityPreview = CylaTiaScreenComponents(9)
        @JvmField val headerPreview = CylaTiaScreenComponents(10)
        @JvmField val secondHeaderPreview = CylaTiaScreenComponents(11)
        @JvmField val searchPreview = CylaTiaScreenComponents(12)
        @JvmField val cameraIconPreview = CylaTiaScreenComponents(13)
        @JvmField val backArrowPreview = CylaTiaScreenComponents(14)
        @JvmField val searchBarPreview = CylaTiaScreenComponents(15)
        @JvmField val vinSearchPreview = CylaTiaScreenComponents(16)
        @JvmField val secondSearchBarPreview = CylaTiaScreenComponents(17)
        @JvmField val enterVinPreview = CylaTiaScreenComponents(18)
        @JvmField val dividerPreview = CylaTiaScreenComponents(19)
        @JvmField val tabsPreview = CylaTiaScreenComponents(20)
        @JvmField val defaultTabsPreview = CylaTiaScreenComponents(21)
    }

    /**
     * Must be called from a composable context because it emits UI directly. It returns nothing
     * and keeps no state of its own between recompositions.
     */
    @Composable
    operator fun invoke() {
        when (previewIndex) {
            // Indices 0, 6, 7 and 8 emit nothing, so those presets render as empty content.
            0 -> {}
            1 -> BottomSheetDefaults.DragHandle()
            // Both image cases build the state with the same argument order. They differ in the
            // icon, the content slot and the last boolean, which is false here and true for index
            // 3.
            2 -> com.bumptech.glide.c_2.a(
                ImageState(ImageSingletons.icon, true, ButtonDimens.imageContent, false)
            )
            3 -> com.bumptech.glide.c_2.a(
                ImageState(ImageSingletons.secondIcon, true, ButtonDimens.secondImageContent, true)
            )
            // The title is a hard-coded string rather than a string resource, unlike the search
            // cases below.
            4 -> com.bumptech.glide.d.b(
                title = "Title",
                actions = ScaffoldSingletons.titleActions
            )
            5 -> Scaffold(
                topBar = ScaffoldSingletons.topBar,
                content = ScaffoldSingletons.content
            )
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> RehearsalForButtonsButtonsAndTabs.HeaderSearchJ3d(
                title = "Productivity",
                showBackButton = false,
                actions = HeaderSingletons.productivityActions
            )
            10 -> SearchIcon()
            11 -> SearchIconButton()
            // Y_2.l receives the localized search string and a fixed English suffix, and its
            // result becomes the bar's text.
            12 -> SearchBar(
                text = Y_2.l(stringResource(StringResources.search_for_vehicle), " with a long translation"),
                onClick = SearchSingletons.searchAction,
                endIcon = ButtonDimens.searchContent
            )
            13 -> {
                // The camera icon passes null as its content description, while the back arrow
                // below passes an empty string. Both icons take their tint from the theme's
                // colors.
                Icon(
                    painterResource(Drawables.ic_camera),
                    null,
                    tint = FordTheme.colors.iconTint
                )
            }
            14 -> {
                Icon(
                    painterResource(Drawables.arrow_back),
                    "",
                    tint = FordTheme.colors.backIconTint
                )
            }
            15 -> SearchActionButton()
            // Index 16 shows a long filled query with no placeholder. Index 18 shows an empty
            // query with a localized placeholder.
            16 -> SearchTopBar(
                query = "thevinornameIhavesearched",
                navigationContent = SearchFieldSingletons.vinContent
            )
            17 -> CameraIcon()
            18 -> SearchTopBar(
                query = "",
                placeholder = stringResource(StringResources.enter_vin_or_vehicle_name),
                navigationContent = SearchFieldSingletons.enterVinContent
            )
            19 -> HorizontalDivider(color = FordTheme.colors.dividerColor)
            20 -> {
                val list = listOf("Tab1", "Tab2")
                // Tab 0 is selected. ScreenContentLambda is constructed with the two labels and 7,
                // then invoked immediately with currentComposer and 0, so its content renders
                // inside this composition.
                TabRowWithTabs(0) {
                    ScreenContentLambda(list, 7)(currentComposer, 0)
                }
            }
            else -> {
                val list = listOf("Tab 1", "Tab 2")
                // Selects the second tab (index 1) and forwards each selected index to
                // SheetCallbacks.unitIntCallback. These labels contain spaces, unlike the list
                // used for index 20.
                TabRow(
                    modifier = Modifier,
                    selectedIndex = 1,
                    onSelect = { SheetCallbacks.unitIntCallback(it) },
                    tabs = list
                )
            }
        }
    }
}
