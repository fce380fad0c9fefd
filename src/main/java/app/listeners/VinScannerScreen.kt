/*
 * Composes the VIN scanner screen: a full-screen camera preview with a hint drawn over its bottom
 * edge. Camera binding starts once, when the content enters composition. VinScannerRoute wraps the
 * content in the theme and a Scaffold and renders it through VinScannerContentLambda. PreviewView
 * and vinState are remembered across recompositions, while Preview and CameraSelector are rebuilt
 * on each one. The binding effect uses the instances from the composition that launched it.
 */
package app.listeners

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.camera.CameraProviderHolder
import app.resources.StringResources
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
internal fun VinScannerContent(
    modifier: Modifier,
    viewModel: VinScannerViewModel,
    cameraProvider: CameraProviderHolder
) {

    val context = LocalContext.current
    // The lifecycle owner decides when CameraX starts and stops the bound camera.
    val lifecycleOwner = LocalLifecycleOwner.current

    val preview = Preview.Builder().build()
    val previewView =
        remember {
            PreviewView(context)
        }

    // Starts as null and is written by the analyzer through the binding class.
    val vinState = remember { mutableStateOf<String?>(null) }

    // Only the rear lens is accepted, so binding fails on a device that has no back-facing camera.
    val cameraSelector =
        CameraSelector.Builder()
            .requireLensFacing(
                CameraSelector.LENS_FACING_BACK
            )
            .build()

    // A constant key makes the effect run only when the content enters composition, not on
    // recomposition; leaving and re-entering starts a new binding.
    LaunchedEffect(1) {
        CameraBindingCoroutine(
            context = context,
            cameraProvider = cameraProvider,
            lifecycleOwner = lifecycleOwner,
            cameraSelector = cameraSelector,
            preview = preview,
            previewView = previewView,
            viewModel = viewModel,
            vinState = vinState
        ).bind()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            // The factory returns the remembered view, so the view on screen is the same one whose
            // surface provider goes to the preview.
            AndroidView(
                factory = { previewView },
                modifier = Modifier.fillMaxSize()
            )

            // Declared after the preview inside the same Box, so it is drawn above the camera
            // image.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {

                // Padding comes before the background, so the 16dp bottom gap stays outside the
                // rounded background and the box is only as wide as its text.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(bottom = 16.dp)
                        .background(
                            FordTheme.colors.backgroundColor,
                            RoundedCornerShape(8.dp)
                        )
                ) {

                    Text(
                        text = stringResource(
                            StringResources.place_the_vin_on_the_screen
                        ),
                        modifier = Modifier.padding(16.dp),
                        color = FordTheme.colors.textColor,
                        style =
                            MaterialTheme.typography.titleMedium.copy(
                                fontWeight = FontWeight.SemiBold
                            )
                    )
                }
            }
        }
    }
}

/**
 * The view model comes from Hilt unless one is passed in, and the camera provider holder must
 * always be supplied.
 */
@Composable
fun VinScannerRoute(
    viewModel:
    VinScannerViewModel = hiltViewModel(),
    cameraProvider: CameraProviderHolder
) {

    FordTheme(false) {
        // A new content lambda is built and invoked on each recomposition with the Scaffold's
        // padding.
        Scaffold { paddingValues ->
            VinScannerContentLambda(
                viewModel = viewModel,
                cameraProvider = cameraProvider
            )(paddingValues)
        }
    }
}
