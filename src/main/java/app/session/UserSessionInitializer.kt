/*
 * Loads the signed-in user's details, reports user and device settings to analytics, then picks a
 * startup destination from the user's role, assigned vehicle and that vehicle's subscription.
 * initializeSession is the entry point. It fetches the details, sends analytics only on success,
 * syncs logbook status, and then hands the same result to handleUserRole. handleUserRole stores
 * the role and branches, and drivers go on through checkAssignedVehicle and
 * loadVehicleSubscription. An error result at any of these steps comes back as ErrorEvent2 with
 * its state, so callers always get one LoadedUserStatus.
 */
package app.session

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import app.analytics.identity.FleetDataCoordinator
import app.checklist.flow.DriverDataAdapter
import app.config4.ConfigProvider
import app.session.UserPropertiesUseCase as ExportRepository
import app.database.PropertyAndLocationStore
import app.logbook.status.LogbookStatusManager
import app.prefs2.PreferenceDataStoreRepository
import app.telemetry.bridge.Logger2
import app.theme.UserInterfaceStyle
import app.user.details.GetUserDetailsUseCase
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.user.UserDetails
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlin.math.pow
import kotlin.math.sqrt
import vehicle2.VehicleModelTracker

/**
 * Keeps no state of its own beyond the injected collaborators, so each call works only from fresh
 * fetches and stored preferences.
 */
class UserSessionInitializer(
    val getCurrentlyAssignedVehicleUseCase: VehicleModelTracker,
    val userProfileUseCase: DriverDataAdapter,
    val configProvider: ConfigProvider,
    val saveLogbookStatusUseCase: LogbookStatusManager,
    val userPropertiesUseCase: ExportRepository,
    val vehicleSubscriptionRepository: PropertyAndLocationStore,
    val amplitudeExperiments: FleetDataCoordinator,
    val preferenceDataStoreRepository: PreferenceDataStoreRepository,
) {

    /**
     * An error returns before saveUserRole runs, so a failed fetch leaves the stored role
     * unchanged. On success the role is saved before branching, even when it is UNKNOWN.
     */
    suspend fun handleUserRole(result: ResultType<UserDetails>): LoadedUserStatus {
        when (result) {
            is ResultType.Error -> return ErrorEvent2(result.state)
            is ResultType.Success -> {
                val userDetails = result.data
                val role = userDetails.userRole
                saveUserRole(role)
                return when (role) {
                    UserRole.DRIVER -> checkAssignedVehicle()
                    UserRole.FLEET_MANAGER -> FleetManagerState
                    UserRole.UNKNOWN -> UnknownRoleState
                }
            }
        }
    }

    /**
     * A successful lookup with a null vehicle yields NoVehicleState, and only a present vehicle
     * reaches the subscription fetch.
     */
    suspend fun checkAssignedVehicle(): LoadedUserStatus {
        when (val assignedResult = getCurrentlyAssignedVehicleUseCase.trackVehicleModel()) {
            is ResultType.Error -> return ErrorEvent2(assignedResult.state)
            is ResultType.Success -> {
                val assigned = assignedResult.data
                val vehicle = assigned.vehicle
                return if (vehicle != null) {
                    loadVehicleSubscription(vehicle)
                } else {
                    NoVehicleState
                }
            }
        }
    }

    suspend fun loadVehicleSubscription(vehicle: Vehicle): LoadedUserStatus {
        when (val subscResult = vehicleSubscriptionRepository.fetch(vehicle.id)) {
            is ResultType.Error -> return ErrorEvent2(subscResult.state)
            is ResultType.Success -> {
                val subscription = subscResult.data
                val isProductivityEnabled = configProvider.isInspectionsDriverEnabled()
                // A null subscription or a null type counts as FTE, so hasInspections is true only
                // for FT. For example, FT with the config flag on gives
                // NavigateToProductivity(FT), FT with the flag off gives
                // NavigateToVehicleDetails(FT), and null gives NavigateToVehicleDetails(FTE).
                val hasInspections =
                    (subscription?.subscriptionType ?: SubscriptionType.FTE) == SubscriptionType.FT
                return if (hasInspections && isProductivityEnabled) {
                    NavigateToProductivity(subscription?.subscriptionType ?: SubscriptionType.FTE)
                } else {
                    NavigateToVehicleDetails(subscription?.subscriptionType ?: SubscriptionType.FTE)
                }
            }
        }
    }

    suspend fun initializeSession(): LoadedUserStatus {
        // The adapter's delegate must be a GetUserDetailsUseCase, otherwise this cast throws
        // ClassCastException.
        val result = (userProfileUseCase.delegate as GetUserDetailsUseCase).getUserDetails()
        when (result) {
            is ResultType.Success -> {
                val userDetails = result.data
                initializeAnalytics(userDetails)
            }

            is ResultType.Error -> {
                // Without user details nothing is sent to analytics; an error is logged instead.
                Logger2.errorAll()
            }
        }
        // Runs whether or not the details loaded, and always before routing.
        saveLogbookStatusUseCase.syncLogbookStatus()
        return handleUserRole(result)
    }

    /**
     * Reads font scale, screen reader state, night mode, display zoom and screen diagonal, and
     * sends them with company and role fields as user properties.
     */
    private suspend fun initializeAnalytics(userDetails: UserDetails) {
        val settingsContext = userPropertiesUseCase.deviceSettingsProvider.context
        val fontScale = settingsContext.applicationContext.resources.configuration.fontScale
        val accessibilityManager =
            settingsContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val spokenServices =
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        // The screen reader counts as enabled when any spoken-feedback service is enabled; a null
        // or empty list counts as disabled.
        val screenReaderEnabled = !spokenServices.isNullOrEmpty()
        val nightMode =
            settingsContext.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only the night bits of uiMode are compared, so an undefined night mode maps to Unknown.
        val userInterfaceStyle = when (nightMode) {
            Configuration.UI_MODE_NIGHT_NO -> UserInterfaceStyle.Light
            Configuration.UI_MODE_NIGHT_YES -> UserInterfaceStyle.Dark
            else -> UserInterfaceStyle.Unknown
        }
        val displayMetrics = settingsContext.applicationContext.resources.displayMetrics
        // The ratio of current density to the device's stable density; for example, 480 over 420
        // gives about 1.14, meaning the display is enlarged.
        val zoom = displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE

        // Diagonal screen size in inches
        val displayContext = userPropertiesUseCase.displayProvider.context
        val windowManager = displayContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above the current window bounds are measured, while older versions read
        // the full display's real metrics. For example, 1080 by 2400 pixels at 400 dpi gives
        // sqrt(2.7² + 6.0²) ≈ 6.58, formatted as "6.6".
        val deviceSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val metrics = displayContext.resources.displayMetrics
            val diagonal = sqrt((height / metrics.ydpi).toDouble().pow(2.0) + (width / metrics.xdpi).toDouble().pow(2.0))
            // String.format uses the default locale, so the decimal separator can be a comma.
            String.format("%.1f", diagonal)
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)
            val diagonal = sqrt(
                (metrics.heightPixels / metrics.ydpi).toDouble().pow(2.0) +
                    (metrics.widthPixels / metrics.xdpi).toDouble().pow(2.0)
            )
            String.format("%.1f", diagonal)
        }

        val analyticsProperties = mapOf(
            "companyId" to userDetails.companyId,
            "companyName" to userDetails.companyName,
            "companyCountry" to userDetails.countryCode,
            "userType" to userDetails.userRole.toString(),
            "fontSize" to fontScale,
            "screenReaderEnabled" to screenReaderEnabled,
            "userInterfaceStyle" to userInterfaceStyle.toString(),
            "zoomDisplayData" to zoom.toString(),
            "deviceSize" to deviceSize,
        )
        userPropertiesUseCase.analyticsTracker.setUserProperties(analyticsProperties)
        // Experiments start after the user properties are set, using the same details.
        amplitudeExperiments.initializeExperiments(userDetails)
    }

    /**
     * Writes the role name and a separate flag that is true only for FLEET_MANAGER.
     */
    suspend fun saveUserRole(role: UserRole) {
        preferenceDataStoreRepository.putValue(PreferenceDataStoreRepository.userRoleKey, role.name)
        preferenceDataStoreRepository.putValue(
            PreferenceDataStoreRepository.fleetManagerKey,
            role == UserRole.FLEET_MANAGER,
        )
    }
}
