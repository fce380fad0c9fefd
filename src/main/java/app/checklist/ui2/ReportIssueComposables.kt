/*
 * Builds the report-issue screen in Compose and connects it to ReportIssueViewModel.
 * ReportIssueRoute handles the Android side: it registers the camera, gallery and permission
 * launchers, keeps the camera's target Uri and File across activity recreation, sends system back
 * to the model, and shows an image-picker bottom sheet while the model's sheet flag is true.
 * ReportIssueScreen collects the model's UiState and shows either an error view or a Scaffold
 * whose body, IssueContent, lays out question inputs, image previews and the confirm and delete
 * controls. Each user action goes back to the model as a call, and the model's state then drives
 * the next composition.
 */
package app.checklist.ui2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.checklist.report.issue.model.DialogType
import com.melbevan.weldevex.feature.checklist.report.issue.state.model.Event
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.typography
import app.resources.AppResources
import loading.LoadingIndicator
import app.report.issues.ReportIssueScreenState
import errorui.ErrorStateComposables.showErrorState
import app.dialogs.ConfirmDialog
import app.util.IssueQuestionInput
import ui.launcher.rememberPermissionRequest as PermissionRequester
import app.battery.status.ScreenContentLambda as BatteryScreenContentLambda
import app.logbook.edit.DispatchLambda
import androidx.compose.runtime.currentComposer
import java.io.File
import kotlinx.coroutines.launch

/**
 * Lists two options in a bottom sheet. A tap first hides the sheet and only then runs the option,
 * so the camera or gallery opens after the sheet's hide has finished. The take-a-photo option
 * stores getUri's result in uri before calling onTakeAPictureSelected, so the caller's launcher
 * reads the new pair. If getUri returns null, uri becomes null.
 */
@Composable
fun ImagePickerSheet(
    getUri: () -> Pair<Uri, File>?,
    uri: MutableState<Pair<Uri, File>?>,
    onTakeAPictureSelected: () -> Unit,
    onChooseFromGallerySelected: () -> Unit,
    hideBottomSheet: suspend () -> Unit
) {
    // Hiding the sheet is a suspending call, so the click handler needs this scope to start it.
    val currentCoroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = AppResources.StringResources.choose_an_option),
            color = FordTheme.getColors().textPrimary,
            style = typography.bodyLarge
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            thickness = 1.dp,
            color = FordTheme.getColors().divider
        )

        // Pairs each option's label with its action, and the loop below builds one row per pair.
        listOf(
            stringResource(id = AppResources.StringResources.take_a_photo) to {
                // A fresh target file is prepared before the camera opens
                uri.value = getUri()
                // Runs after uri is set, since the camera launch reads its Uri from that same
                // state.
                onTakeAPictureSelected()
            },
            stringResource(id = AppResources.StringResources.choose_from_gallery) to {
                onChooseFromGallerySelected()
            }
        ).forEach { buttonData ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Close the sheet first, then run the chosen option
                        currentCoroutineScope.launch { hideBottomSheet() }
                            .invokeOnCompletion { buttonData.second() }
                    }
                    .padding(top = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = buttonData.first,
                    color = FordTheme.getColors().textPrimary,
                    style = typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Static hint placed between the question inputs and the image previews.
 */
@Composable
fun AttachPhotoMaxHint() {
    Text(
        text = stringResource(id = AppResources.StringResources.attach_photo_max_5),
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp),
        color = FordTheme.getColors().textPrimary,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Lays out one scrollable column from state.data. It shows an input for each issue question, the
 * photo hint, a horizontal row of image previews when images exist, and the attach and confirm
 * controls. A delete button appears only when the issue is deletable. Every callback is passed
 * through to the caller, and nothing is changed locally.
 */
@Composable
fun IssueContent(
    modifier: Modifier,
    state: UiState<ReportIssueScreenState, ErrorState>,
    onDeleteIssue: () -> Unit,
    onAttachPhotoSelected: () -> Unit,
    onConfirmSelected: () -> Unit,
    askToDeleteImage: (ImageInfo) -> Unit,
    onIssueQuestionInputChanged: (ChecklistStateReportIssue, String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val images = state.data.images
    val questions = state.data.issues
    // True when there are no images; it only decides whether the bottom spacer is added.
    val isInputEmpty = images.isEmpty()
    val isDeletable = state.data.isDeletable
    val enableConfirm = state.data.isConfirmEnabled
    Column(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Tapping outside an input clears the focus
                detectTapGestures {
                    focusManager.clearFocus()
                }
            }
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        if (questions.isNotEmpty()) {
            // Each question is cast to ChecklistStateReportIssue, so an element of any other type
            // throws a ClassCastException. The last argument lets the input clear focus itself.
            questions.forEach { question ->
                IssueQuestionInput(
                    state.data.category,
                    question as ChecklistStateReportIssue,
                    onIssueQuestionInputChanged,
                    { focusManager.clearFocus() }
                )
            }
        }
        AttachPhotoMaxHint()

        if (images.isNotEmpty()) {
            // A horizontal LazyRow can sit inside this vertically scrolling Column, because only
            // lists nested in the same scroll direction need a bounded size.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(images) {
                    // Each preview receives the full state and its own ImageInfo, and it sends
                    // delete requests to askToDeleteImage.
                    getImagePreview(
                        state,
                        it,
                        askToDeleteImage
                    )
                }
            }
            // The gap is added only with the row, so an empty image list leaves no blank space
            // above the controls.
            Spacer(modifier = Modifier.height(32.dp))
        }

        // Whether confirm is enabled comes from the state's flag; the attach action is always
        // passed through.
        AttachPhotoConfirm(
            { onAttachPhotoSelected() },
            // Confirm is handled, then focus leaves any question input.
            DispatchLambda(11, onConfirmSelected, focusManager),
            enableConfirm
        )

        if (isDeletable) {
            DeleteIssueButton(onDeleteIssue)
        }

        // Adds 60dp of room at the bottom only when at least one image is attached.
        if (!isInputEmpty) {
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}

/**
 * Shows a confirm dialog only for DialogType.Dialog. It takes the texts from dialogInfo and the
 * button handlers from the dialog itself; any other type draws nothing.
 */
@Composable
fun IssueDialog(dialog: DialogType) {
    if (dialog != DialogType.NoDialog && dialog is DialogType.Dialog) {
        val dialogInfo = dialog.dialogInfo
        ConfirmDialog(title = dialogInfo.title,
            message = dialogInfo.message,
            confirmButtonText = dialogInfo.confirmButtonText,
            dismissButtonText = dialogInfo.dismissButtonText,
            onDismissClicked = dialog.onDismissClicked,
            onConfirmClicked = dialog.onConfirmClicked)

    }
}

/**
 * Entry composable for the screen. By default it gets the model from Hilt, sets up both photo
 * sources and hosts the picker sheet above ReportIssueScreen. The camera path requests CAMERA,
 * launches TakePicture into the prepared Uri, then reports the file path. The gallery path
 * requests the storage permissions, opens an image chooser, then reports the picked Uri. All
 * launchers are created unconditionally, before any branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportIssueRoute(
    model: ReportIssueViewModel = hiltViewModel()
) {
    // The model's sheet state is taken on first composition; its current value decides whether the
    // sheet shows.
    val shouldShowBottomSheet = remember { mutableStateOf(model.shouldShowBottomSheet) }
    // Resolved here because the chooser title is used inside a permission callback, where
    // stringResource can't be called.
    val addImage = stringResource(id = AppResources.StringResources.add_image)

    // Holds the Uri and File the camera writes into. The take-a-photo option replaces it with a
    // fresh pair; the pair is saved with the activity, so a result that comes back to a recreated
    // activity names the file the camera wrote.
    val imageFile = rememberSaveable(saver = listSaver<MutableState<Pair<Uri, File>?>, Any>(
        save = { listOfNotNull(it.value?.first, it.value?.second?.path) },
        restore = { mutableStateOf<Pair<Uri, File>?>(it[0] as Uri to File(it[1] as String)) }
    )) { mutableStateOf(model.prepareTempFile()) }

    // Camera: the picture is written into the prepared temp file
    val onCameraPermissionDenied = model::onCameraPermissionDenied
    val onImageCaptured = model::imageCaptured
    // Read at composition time. The launcher keeps its latest callback, so a result reports the
    // path that imageFile held at the most recent composition.
    val imagePath = imageFile.value?.second?.path
    var capturedPath: String? = null
    // A result counts only if the camera reports the image saved, a path exists, and the path
    // differs from the last one this callback reported. For example, a second true result for the
    // same path within one composition is ignored.
    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { isSaved ->
        if (isSaved && imagePath != null && imagePath != capturedPath) {
            capturedPath = imagePath
            onImageCaptured(imagePath)
        }
    }
    // Does nothing when no temp pair is held, so a null Uri never reaches the launcher.
    val takePicture: () -> Unit = {
        imageFile.value?.first?.let { takePictureLauncher.launch(it) }
    }

    val onCameraDenied: () -> Unit = { onCameraPermissionDenied() }
    // Runs takePicture once CAMERA is granted, and passes a refusal to the model.
    val requestCamera = PermissionRequester(permission = Manifest.permission.CAMERA,
        onPermissionAccepted = takePicture,
        onPermissionDenied = onCameraDenied)

    // Gallery: pick an image once the storage permissions are granted
    val onGalleryPermissionDenied = model::onGalleryPermissionDenied
    val addImageFromGallery = model::addImageFromGallery
    // The last gallery Uri handled in this composition, so one callback never adds the same image
    // twice.
    var pickedImage: Uri? = null
    val onGalleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val image = result.data?.data
        // Needs RESULT_OK and a data Uri. A cancelled pick fails these checks and is dropped.
        if (result.resultCode == Activity.RESULT_OK && image != null && image != pickedImage) {
            pickedImage = image
            addImageFromGallery(image)
        }
    }

    // The chooser opens only when every requested permission is granted. Because all on an empty
    // map is true, an empty result map also counts as granted.
    val galleryPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            onGalleryLauncher.launch(
                Intent.createChooser(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    addImage
                )
            )
        } else {
            onGalleryPermissionDenied()
        }
    }
    // From API 33 images are read through READ_MEDIA_IMAGES. Older versions ask for both
    // external-storage permissions, so the chooser needs both grants there.
    val permissionString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
    val requestGallery: () -> Unit = {
        galleryPermissionLauncher.launch(permissionString.toTypedArray())
    }

    // System back runs the screen's back logic, as the top bar's back button does.
    BackHandler(true) {
        // The handler is always enabled, so while this screen is composed, system back goes to the
        // model instead of the default handling.
        model.onBackPressed()
    }

    FordTheme(false) {
        ReportIssueScreen(model)
        // The inner value is cast to Boolean, so it must hold one. The sheet is composed only
        // while it is true.
        if (shouldShowBottomSheet.value.value as Boolean) {
            // Remembered inside the branch, so each showing of the sheet starts from a fresh
            // state.
            val sheetState = rememberModalBottomSheetState()
            // A swipe or outside tap goes straight to the model, without the animated hide that
            // the option rows use.
            ModalBottomSheet(
                onDismissRequest = { model.hideBottomSheet() },
                sheetState = sheetState
            ) {
                // getUri lets the take-a-photo option swap in a fresh temp pair. The hide lambda
                // animates the sheet away before telling the model.
                ImagePickerSheet(
                    getUri = model::prepareTempFile,
                    uri = imageFile,
                    onTakeAPictureSelected = { requestCamera() },
                    onChooseFromGallerySelected = requestGallery,
                    hideBottomSheet = {
                        sheetState.hide()
                        model.hideBottomSheet()
                    }
                )
            }
        }
    }
}

/**
 * Collects the model's UiState in a lifecycle-aware way and chooses the view. An Error state shows
 * the shared error view, with connectivity errors routed to onErrorConfirmSelected and
 * authorization errors to logout. Any other state draws the Scaffold with IssueContent, and a
 * Loading state also adds the loading indicator.
 */
@Composable
fun ReportIssueScreen(
    reportIssueViewModel: ReportIssueViewModel
) {
    val state = reportIssueViewModel.uiState.collectAsStateWithLifecycle()
    when (val uiState = state.value) {
        is UiState.Error -> {
            // A null error returns early, so nothing is drawn for this state.
            val error = uiState.error as ErrorState? ?: return
            showErrorState(
                errorState = error,
                onConnectivityErrorAction = reportIssueViewModel::onErrorConfirmSelected,
                onAuthorizationErrorAction = reportIssueViewModel::logout
            )
        }
        else -> {
            // The top bar is built from the model and a fixed argument, then invoked directly with
            // the current composer.
            Scaffold(topBar = { BatteryScreenContentLambda(reportIssueViewModel, 4).invoke(currentComposer, 0) },
                contentColor = FordTheme.getColors().onBackground,
                content = { paddingValues ->
                    IssueContent(
                        modifier = Modifier.padding(paddingValues),
                        state = state.value,
                        onDeleteIssue = reportIssueViewModel::onDeleteIssue,
                        onAttachPhotoSelected = reportIssueViewModel::onAttachPhotoSelected,
                        onConfirmSelected = reportIssueViewModel::onConfirmSelected,
                        askToDeleteImage = reportIssueViewModel::askToDeleteImage,
                        onIssueQuestionInputChanged = reportIssueViewModel::onIssueQuestionInputChanged
                    )
                })
            // Drawn after the Scaffold so it appears on top, while the content already shown stays
            // visible.
            if (state.value is UiState.Loading) LoadingIndicator()
        }
    }
}

/**
 * Shows a long toast for the two permission-denied events, passing a string resource id for Toast
 * to resolve. Other events show nothing. Because show() is called during composition, a toast
 * appears each time this runs with such an event.
 */
@Composable
fun ShowEventToast(event: Event) {
    val context = LocalContext.current
    when (event) {
        is Event.CameraPermissionToast -> Toast.makeText(
            context,
            AppResources.StringResources.you_need_to_grant_camera_permissions_desc,
            Toast.LENGTH_LONG
        ).show()

        is Event.GalleryPermissionToast -> Toast.makeText(
            context,
            AppResources.StringResources.you_need_to_grant_storage_permissions_desc,
            Toast.LENGTH_LONG
        ).show()
        else -> {}
    }
}
