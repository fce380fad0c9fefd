package com.melbevan.weldevex.feature.checklist.report.issue.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.checklist.ui2.ReportIssueRoute
import app.compose.variant3.ComposableSingletons3
import app.resources.StringResources
import app.ui.shownTexts
import app.ui.shownWindows
import com.melbevan.weldevex.feature.checklist.report.issue.model.ReportIssueType
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.settle
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.checklist.ChecklistStore
import app.checklist.flow.DriverDataAdapter
import app.checklist.report.ChecklistIssueReportMapper
import app.checklist.report2.ReportIssueManager
import app.checklist4.IssueChecks
import app.coroutines.CoroutineContexts
import app.database.ChecklistDaoDataSource
import app.database.TaskHost
import app.injection.ImageRepositoryHolder
import app.injection.ImageRepositoryWrapper
import app.injection.ReportIssueRepositoryHolder
import app.issue.ChecklistRepositoryProvider
import app.issue.CreateImageFileUseCase
import app.issue.IssueReporter
import app.issue.StreamToFileWriter
import app.issues.IssueImageSource
import app.navigation5.NavArgsDecoder
import app.notify.NotificationHelper
import app.reportissue.ReportIssueImageAdder
import app.reportissue.ReportIssuesAccessor
import app.reportissue.ReportIssuesBinder
import app.reportissue.ReportIssuesConnector
import app.reportissue.ReportIssuesDelegate
import app.reportissue.ReportIssuesGateway
import app.reportissue.ReportIssuesHolder
import app.reportissue.ReportIssuesRelay
import app.reportissue.ReportIssuesWrapper
import app.telemetry.bridge.Logger2
import app.vehicle4.VehicleUrls
import checklist.api.ChecklistPostService
import checklist.api.ChecklistService
import checklist2.ChecklistPostMapper
import checklist2.IssueStateMapper
import checklist2.ReportIssueConverter
import checklistform.ChecklistFormRepository
import com.melbevan.weldevex.feature.checklist.viewmodel.InMemoryChecklistDatabase
import com.melbevan.weldevex.feature.checklist.viewmodel.imageUploadRepository
import com.melbevan.weldevex.feature.checklist.viewmodel.checklistRepository
import com.melbevan.weldevex.feature.checklist.viewmodel.idleUntil
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import com.melbevan.weldevex.lib.model.navigation.ReportedIssueState
import com.melbevan.weldevex.lib.network.post.ChecklistPost
import com.melbevan.weldevex.lib.network.response.ReportIssueResponse
import com.melbevan.weldevex.lib.network.response.ReportIssueSubmitResponse
import issue.mapping.IssueMapper
import logout.LogoutEvent
import logout.LogoutViewModel
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reportissueerrors.ReportIssueErrorMapper
import retrofit2.Response
import storage.AmplitudeExperiments
import java.io.File
import java.lang.reflect.Proxy

/**
 * A driver reports an issue of the vehicle with one photo: the issue reaches the issue API and the
 * photo follows it. A retried photo of a high-severity issue ends on the warning. The report issue
 * route's shared content lambda shows the screen, and the route keeps the camera's file when the
 * activity is recreated.
 */
@RunWith(RobolectricTestRunner::class)
class ReportIssueViewModelTest {

    private val posts = mutableListOf<ChecklistPost>()
    private val uploads = mutableListOf<String>()

    private val issueApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChecklistPostService::class.java)) { _, _, args ->
        posts += args[1] as ChecklistPost
        Response.success(ReportIssueSubmitResponse(listOf(ReportIssueResponse(77, null))))
    } as ChecklistPostService

    private val checklistApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChecklistService::class.java)) { _, method, args ->
        check(method.name == "uploadChecklistPart") { method.name }
        uploads += "${args[0]} ${(args[2] as MultipartBody.Part).body.contentType()}"
        Response.success(Unit)
    } as ChecklistService

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "hashCode") 0 else null
        } as T

    private fun idleUntil(done: () -> Boolean) = idleUntil({ "posts $posts, uploads $uploads" }, done)

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, InMemoryChecklistDatabase::class.java).build()

    @After
    fun closeDatabase() = database.close()

    /** The view model of the category screen's standalone report, its one question loaded. */
    private fun reportIssueViewModel(): ReportIssueViewModel {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO VehicleDetails VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("V1", "AB-123", "VIN1", "Van", "Transit", "2020", 0, 0, "", "", "")
        )
        val cache = AmplitudeExperiments(context.getSharedPreferences("pref.vehicle_health_cache_preference", Context.MODE_PRIVATE), 3)
        val checklistDao = ChecklistDaoDataSource(database.checklistDao(), database.checklistItemDao(), database.issueDao())
        // Joined as the app component joins them (its report issue manager, branch 20), over the fake APIs.
        val checklistRepository = database.checklistRepository(checklistApi, cache)
        val issueRepository = ChecklistFormRepository(
            checklistDao, Logger2(database.vehicleDetailsDao()), IssueImageSource(issueApi),
            ChecklistPostMapper(IssueStateMapper, 1), IssueMapper(IssueStateMapper), NotificationHelper(27), cache
        )
        val manager = ReportIssueManager(
            ChecklistStore(), TaskHost(16), ChecklistIssueReportMapper(ReportIssueConverter, NotificationHelper(10)),
            ChecklistRepositoryProvider(checklistRepository, 1), ChecklistRepositoryProvider(checklistRepository, 0),
            ReportIssueRepositoryHolder(issueRepository), ReportIssueConverter, cache
        )
        val images = database.imageUploadRepository(checklistApi)
        val imageFiles = CreateImageFileUseCase(context, NotificationHelper(7), fake())
        // As the view-model factory's branch 42 builds it.
        val viewModel = ReportIssueViewModel(
            DriverDataAdapter(25), CoroutineContexts(), ReportIssuesHolder(manager), ReportIssuesDelegate(manager),
            ReportIssuesBinder(manager), ReportIssuesWrapper(manager), ReportIssuesGateway(manager), ReportIssuesConnector(manager),
            imageFiles, StreamToFileWriter(context, imageFiles), ReportIssueImageAdder(manager), ReportIssuesRelay(manager),
            IssueChecks, ImageRepositoryWrapper(images), ImageRepositoryHolder(images), IssueReporter(manager, fake()),
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() = Unit
            },
            ReportIssuesAccessor(manager), fake(), fake(), ReportIssueErrorMapper(), VehicleUrls, fake(),
            SavedStateHandle(), NavArgsDecoder()
        )
        // The standalone report of the category screen: question 11, one text question to answer.
        viewModel.initState(ReportIssueArgs(
            ReportIssueOrigin.STANDALONE_ISSUE, 5, 11, "Exterior", 0, 0,
            listOf(ReportedIssueState(5, 21, 1, "What is wrong?", "text", "", emptyList())), "V1"
        ))
        idleUntil { viewModel.uiState.value.data.issues.isNotEmpty() }
        return viewModel
    }

    @Test
    fun issueWithOnePhotoReachesTheIssueApi() {
        val viewModel = reportIssueViewModel()
        viewModel.onIssueQuestionInputChanged(viewModel.uiState.value.data.issues.first() as ChecklistStateReportIssue, "Cracked lens")
        val photo = File(context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        viewModel.imageCaptured(photo.path)
        idleUntil { viewModel.uiState.value.data.images.size == 1 }

        viewModel.onConfirmSelected()
        idleUntil { uploads.isNotEmpty() }

        val sent = posts.single()
        assertEquals("V1", sent.vehicleId)
        assertEquals(listOf("Cracked lens"), sent.checklistResponses.flatMap { it.failExtraResponses.orEmpty() }.map { it.textResponse })
        assertEquals(listOf("V1 image/jpeg"), uploads)
    }

    /** A high-severity issue whose photo failed: the retried upload ends on the warning that the vehicle is not fit, and back then skips the confirmation. */
    @Test
    fun retriedPhotoOfAHighSeverityIssueEndsOnTheWarning() {
        val viewModel = reportIssueViewModel()
        val photo = File(context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // The upload error overlay's "Try again".
        viewModel.retryImagesUpload("77", listOf(ImageInfo(photo.path)), true)
        idleUntil { uploads.isNotEmpty() }
        settle()

        assertEquals(listOf("V1 image/jpeg"), uploads)
        val shown = viewModel.uiState.value
        assertTrue(shown.toString(), shown is UiState.Error)
        assertEquals(StringResources.it_seems_that_your_vehicle_is_not_fit_desc, (shown.error as APIError.APIErrorOverlay).overlayErrorInfo.body)
        assertEquals(ReportIssueType.SKIP_CONFIRMATION, viewModel.showAlertOnBack.value)
    }

    /**
     * The view model names its file provider by a hidden authority (empty here): the manifest's
     * file provider is registered under it, so the route can prepare the camera's file.
     */
    private fun fileProviderUnderTheViewModelsAuthority() {
        // Each test has its own files folder: the provider's folders of an earlier test go.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val provider = context.packageManager.resolveContentProvider("com.melbevan.weldevex.provider", PackageManager.GET_META_DATA)!!
        shadowOf(context.packageManager).addOrUpdateProvider(ProviderInfo(provider).apply { authority = "" })
    }

    /** The report issue route's shared content lambda, composed by a NavHost, shows the report issue screen. */
    @Test
    fun sharedRouteLambdaShowsTheReportIssueScreen() {
        MainActivityTest.resetComposeDispatcher()
        fileProviderUnderTheViewModelsAuthority()
        val viewModel = reportIssueViewModel()
        // The screen's hiltViewModel() finds its view model in the owner's store (the test's activity is no Hilt one).
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        })[ReportIssueViewModel::class.java]
        val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = ComposableSingletons3.lambda.unchecked()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            NavHost(rememberNavController(), "report") {
                composable("report") { entry ->
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content(entry) }
                }
            }
        }
        settle()

        val texts = shownTexts(controller.get().window.decorView)
        assertTrue(texts.toString(), "Attach photo max 5" in texts)
        controller.pause().stop().destroy()
    }

    /** A photo taken while the activity is recreated behind the camera (a rotation) is reported as the file the camera wrote. */
    @Test
    fun photoTakenAcrossARecreatedActivityIsTheCamerasFile() {
        MainActivityTest.resetComposeDispatcher()
        fileProviderUnderTheViewModelsAuthority()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val viewModel = reportIssueViewModel()
        // One content for both activities, as the app's: the route's saved state is keyed by its place in it.
        val route: @Composable () -> Unit = { ReportIssueRoute(viewModel) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent(content = route)
        settle()

        // Attach photo, then the sheet's "Take a photo": the camera opens on the file prepared for it.
        viewModel.onAttachPhotoSelected()
        settle()
        shownWindows().mapNotNull { composeRoot(it) }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "Take a photo" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val written = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
        written.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        controller.recreate()
        controller.get().setContent(content = route)
        settle()
        controller.get().activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, null)
        idleUntil { viewModel.uiState.value.data.images.isNotEmpty() }

        assertEquals(listOf(written.path), viewModel.uiState.value.data.images.map { (it as ImageInfo).url })
        controller.pause().stop().destroy()
    }
}

/** A composable lambda as the function type that its caller takes (a checked cast to a composable function type fails its arity check). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T
