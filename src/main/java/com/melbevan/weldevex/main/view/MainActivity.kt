/*
 * Hosts the app's main screen, either as Compose content or as a data-bound layout with a bottom
 * navigation bar, chosen by a config flag in onCreate. onCreate also builds the shared update
 * component once per process. It then passes handlers to the view model's role, update state,
 * bottom-bar and navigation-event fields, so those values drive tab selection, update checks, bar
 * visibility and wallbox deep links. Deep links from the launch intent and from later intents both
 * go to handleDeepLink. onStart restarts the whole process when the language changed since the
 * last start. onResume and checkForAppUpdate register a listener on the update task in the same
 * way.
 */
package com.melbevan.weldevex.main.view

import adapters.ListenerAdapter
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.x_2
import androidx.databinding.DataBindingUtil
import app.main.ActivityContentLambda
import appupdate.AppUpdateHolder
import bs.b_2
import builder.UpdateComponentBuilder
import com.bumptech.glide.f_2
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.base.extensions.ActionHandler
import com.melbevan.weldevex.feature.base.extensions.UpdateFailure
import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import config.ConfigProvider
import java.util.ArrayDeque
import kotlin.system.exitProcess
import listenerqueue.ListenerQueue
import locale.LanguageManager
import mainui.BaseActivity
import mainui.NavTarget
import mainvm.MainViewModel
import mainvm.RoleUpdateJob
import process.AppProcess
import provider.UpdateManagerProvider
import scope.ViewModelScopes
import taskqueue.SuccessListenerEntry
import taskqueue.TaskExecutors
import update.UpdateState
import updatemodule.UpdateContextModule
import viewbinding.MainActivityBinding
import z3.c0

class MainActivity : BaseActivity() {

    /**
     * Only assigned in the non-Compose branch of onCreate, so setBottomNavigationVisible and
     * openWallboxCharging check ::binding.isInitialized first; reading it in Compose mode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBinding

    /**
     * Declared as the MainViewModel interface but created as MainViewModelImpl; the private vm
     * getter casts back to reach the impl's fields.
     */
    val viewModel: MainViewModel by viewModels<MainViewModelImpl>()

    lateinit var language: LanguageManager

    lateinit var appProcess: AppProcess

    lateinit var appUpdateManager: b_2

    /**
     * Read at the start of onCreate, so it must be assigned before then or the lateinit read
     * throws.
     */
    lateinit var configProvider : ConfigProvider

    lateinit var appNavigator: app.navigation5.AppNavigator

    internal lateinit var loginWebViewClient: app.ixnerix.CookieWebViewClient

    lateinit var setAppThemeUseCase: app.theme.ThemeApplier

    lateinit var preferenceDataStoreRepository: app.prefs2.PreferenceKeysHolder

    lateinit var intentHandler: app.messages.mapping2.NotificationIntentHandler

    val mainViewModel: Lazy<com.melbevan.weldevex.viewmodel.MainViewModel> = viewModels()

    val backgroundViewModel: Lazy<com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel> = viewModels()

    companion object{
        // Kept in the companion so it outlives this activity instance within the process; it
        // starts empty, so the first onStart of a process only records the current language.
        var lastLanguage : String = ""

    }

    /**
     * onActivityResult compares against this; a result for this code that is not RESULT_OK reruns
     * the update check.
     */
    internal val requestCodeForAppUpdate = 99

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Compose content (the routes of app/main) shows while the flag is on; the data-bound
        // layout with the fragment nav graph otherwise.
        if (configProvider.isComposeNavigationEnabled()) {
            setContent { ActivityContentLambda(this, 0, 0)() }
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
            binding.lifecycleOwner = this

            // A role emission that changes the role reselects the bottom tab through navTargetFor.
            var lastRole: UserRole? = null
            vm.userRole.e(this, ActionHandler(2) { role: UserRole ->
                if (role != lastRole) {
                    lastRole = role
                    binding.mainBottomNav.selectedItemId = navTargetFor(role).graphId
                }
            })
        }

        // Creates the update manager once per process and reuses it afterwards
        val component = synchronized(AppUpdateHolder::class.java) {
            if (AppUpdateHolder.component == null) {
                val componentBuilder = UpdateComponentBuilder(23, 0)
                // Falls back to the activity as context when applicationContext is null.
                val module = UpdateContextModule(applicationContext ?: this)
                componentBuilder.module = module
                AppUpdateHolder.component = x_2(module)
            }
            AppUpdateHolder.component
        }
        // The casts throw ClassCastException if the provider or its result has another type.
        appUpdateManager = (component.f as UpdateManagerProvider).get() as b_2


        vm.updateState.e(this, ActionHandler(2) { state: UpdateState -> checkForAppUpdate(appUpdateManager, state) })

        vm.bottomNavVisible.e(this, ActionHandler(2) { visible: Boolean ->
            setBottomNavigationVisible(visible)
        })

        vm.navigationEvent.e(this, ActionHandler(2) { params: WallBoxChargingArgs ->
            openWallboxCharging(params)
        })

        // The launch intent's deep link is handled here; onNewIntent does the same for intents
        // delivered to this running activity.
        vm.handleDeepLink(intent?.data, intent?.extras)
    }

    /**
     * Checked in order, so the fleet-manager-only flag wins over any role. Example: role
     * FLEET_MANAGER with role selection off falls through to vehicle health, and a null role gives
     * vehicle health unless fleet-manager-only is set.
     */
    fun navTargetFor(role: UserRole?): NavTarget {
        return if (configProvider.isFleetManagerOnly()) {
            NavTarget(R.id.fleet_manager_fragment, R.id.fleet_manager_nav_graph)
        } else if (configProvider.isRoleSelectionEnabled() && role == UserRole.FLEET_MANAGER) {
            NavTarget(R.id.vehicle_details_fragment, R.id.vehicle_details_nav_graph)
        } else {
            NavTarget(R.id.vehicle_health_fragment, R.id.vehicle_health_nav_graph)
        }
    }

    /**
     * The cast holds because the viewModels delegate above creates MainViewModelImpl.
     */
    private val vm get() = viewModel as MainViewModelImpl

    /**
     * Returns null when no fragment with the id main_nav_host_fragment is attached.
     */
    fun navController(): c0? {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
        return if (fragment != null) AppUpdateHolder.findNavController(fragment) else null
    }

    override fun onResume() {
        super.onResume()

        // Same registration as in checkForAppUpdate: the entry is added to the task's listener
        // queue under the queue lock, creating the deque on first use, and only then is completion
        // read under the task lock.
        val task = appUpdateManager.a()
        val listener = ListenerAdapter(10) { _: Any? -> }
        val queue = task.listenerQueue as ListenerQueue
        val entry = SuccessListenerEntry(TaskExecutors.mainThread, listener)
        synchronized(queue.lock) {
            if (queue.entries == null) {
                queue.entries = ArrayDeque()
            }
            queue.entries.add(entry)
        }
        synchronized(task.lock) {
            // An unfinished task keeps the entry queued and returns; a finished one has its queue
            // flushed right away, so an entry added after completion is not left waiting.
            if (!task.isComplete) {
                return
            }
        }
        (task.listenerQueue as ListenerQueue).flush(task)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        vm.handleDeepLink(intent?.data, intent?.extras)
    }

    /** An unsupported app version runs the same update check as an update state emission. */
    internal fun handleAppUpdate(appUpdateManager: b_2) = checkForAppUpdate(appUpdateManager, update.UpdateCheckDue)

    /**
     * Starting ForceUpdateActivity does not end this method: the listener registration below runs
     * whether the force-update flag is on or off.
     */
    private fun checkForAppUpdate(appUpdateManager: b_2, state: UpdateState) {
        if (configProvider.isForceUpdateEnabled()) { //This is to check if the force update feature flag is enabled or not
            this.startActivity(
                Intent(
                    applicationContext,
                    ForceUpdateActivity::class.java
                )
            )
        }
        val task = appUpdateManager.a()
        val listener = ListenerAdapter(11) { _: Any? -> }
        val queue = task.listenerQueue as ListenerQueue
        val entry = SuccessListenerEntry(TaskExecutors.mainThread, listener)
        synchronized(queue.lock) {
            if (queue.entries == null) {
                queue.entries = ArrayDeque()
            }
            queue.entries.add(entry)
        }
        synchronized(task.lock) {
            if (!task.isComplete) {
                return
            }
        }
        (task.listenerQueue as ListenerQueue).flush(task)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for requestCodeForAppUpdate count; RESULT_OK and other request codes fall
        // through with no action.
        if (requestCode == requestCodeForAppUpdate && resultCode != RESULT_OK) {
            checkForAppUpdate(appUpdateManager, UpdateFailure)
        }
    }

    override fun onStart() {
        super.onStart()
        val locale: String = language.currentLanguage()
        // Example: lastLanguage "en" and current "de" schedules a relaunch and ends the process;
        // the new process starts with lastLanguage empty, records "de" and does not loop.
        if(lastLanguage.isNotEmpty() && lastLanguage!=locale) {
            // Restarts the app so the new language is applied
            val mStartActivity = Intent(this, MainActivity::class.java)
            val mPendingIntentId = 123456
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent under the same request code,
            // and Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
            val mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The index assignment calls AlarmManager.set with RTC, which fires about 100 ms later
            // without waking the device.
            mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = mPendingIntent
            // Ends the process at once, so the assignment to lastLanguage below never runs on this
            // path.
            exitProcess(0)
        }
        lastLanguage = locale

    }

    public override fun setBottomNavigationVisible(showNavView: Boolean) {
        // GONE also removes the view from layout, so the content can take the freed space. The
        // Compose content has no bound layout: its bar follows its own state.
        if (::binding.isInitialized) binding.mainBottomNav.visibility = if (showNavView) View.VISIBLE else View.GONE
        // Showing the bar also refreshes the role: a RoleUpdateJob on the main dispatcher when
        // role selection is on, otherwise DRIVER handed straight to userRole.i. Hiding the bar
        // leaves the role untouched.
        if (showNavView) {
            val impl = vm
            if (impl.configProvider.isRoleSelectionEnabled()) {
                f_2.K0(ViewModelScopes.of(impl), impl.coroutineDispatchers.main(), 0, RoleUpdateJob(impl, null), 2)
            } else {
                impl.userRole.i(UserRole.DRIVER)
            }
        }
    }

    public override fun openWallboxCharging(params: WallBoxChargingArgs) {
        // Selects the home tab before the bundle is prepared; in Compose mode there is no bound
        // bar to select.
        if (::binding.isInitialized) binding.mainBottomNav.selectedItemId = R.id.home_nav_graph

        val bundle = Bundle()
        bundle.putParcelable(Constants.KEY_WALLBOX_DEEP_LINK_LAUNCH_PARAMS, params)

        // The bundle is put into this activity's intent from inside a role handler, not at once,
        // and only on the first role emission after this call.
        var applied = false
        // Each call adds another handler; after its first run it stays in place but does nothing
        // more.
        vm.userRole.e(this, ActionHandler(2) { _: UserRole ->
            if (!applied) {
                applied = true
                intent.putExtras(bundle)
            }
        })
    }

    /**
     * Holds the key under which openWallboxCharging puts the charging arguments into the intent
     * extras; any reader of those extras needs this same key.
     */
    object Constants {
        val KEY_WALLBOX_DEEP_LINK_LAUNCH_PARAMS = "keyWallboxDeepLinkLaunchParams"
    }


}
