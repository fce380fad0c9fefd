/*
 * Injects MainActivity's dependencies the first time a context becomes available to it. It reads
 * the singleton AppComponent from the activity's generated component, copies provided objects into
 * the activity's fields and builds the rest by hand. It ends with a NotificationIntentHandler
 * assembled from the navigator, a RumEventMapper and an AppDataHelper that wraps a
 * DateFormatterWrapper with three date formats.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.config4.ConfigProvider;
import app.datasource.AppDataHelper;
import app.datetime.VehicleDateFormatter;
import app.di.AppComponent;
import app.di.ViewModelRegistry;
import app.evtalia.DateFormatterWrapper;
import app.messages.mapping2.NotificationIntentHandler;
import app.navigation5.AppNavigator;
import app.notify.NotificationHelper;
import app.notify.RumEventMapper;
import app.preferences.DataStorePreferences;
import app.prefs2.PreferenceDataStoreRepository;
import app.theme.ThemeApplier;
import app.ixnerix.CookieWebViewClient;

import com.melbevan.weldevex.main.view.MainActivity;

import dagger.internal.Preconditions;
import locale.LanguageManager;
import resources.ResourceProvider;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class InjectOnContextAvailableListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public InjectOnContextAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        // The flag is set before any work, so later callbacks skip injection. A failure partway
        // leaves the activity marked injected, and injection is not retried.
        if (!activity.injected) {
            activity.injected = true;
            ViewModelSource provider = (ViewModelSource) activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) activity;
            AppComponent component = ((ViewModelRegistry) provider).singletonComponent;
            mainActivity.appNavigator = (AppNavigator) component.associationServiceProvider.get();
            mainActivity.configProvider = (config.ConfigProvider) component.configProvider.get();
            mainActivity.loginWebViewClient = new CookieWebViewClient((ConfigProvider) component.configProvider.get());
            PreferenceDataStoreRepository repository = component.providePreferenceDataStoreRepository();
            DataStorePreferences prefs = new DataStorePreferences(repository);
            mainActivity.setAppThemeUseCase = new ThemeApplier(prefs);
            // The preference repository is requested a second time here: one result goes into
            // DataStorePreferences for the theme applier, and the other is stored directly.
            mainActivity.preferenceDataStoreRepository = component.providePreferenceDataStoreRepository();
            // The component provides no language manager: the activity gets a new one.
            mainActivity.language = new LanguageManager();
            AppNavigator appNavigator = (AppNavigator) component.associationServiceProvider.get();
            RumEventMapper rumEventMapper = new RumEventMapper(20);
            VehicleDateFormatter helper = component.provideContextHelper();
            // Each format captures Locale.getDefault at injection time, so a later change of the
            // default locale does not reach these formatters.
            Locale locale = Locale.getDefault();
            // The pattern stops at the seconds: parsing ignores the server's six-digit fraction,
            // which SimpleDateFormat would read as milliseconds, and its 'Z'.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
            Locale locale2 = Locale.getDefault();
            // Shows the abbreviated weekday, unpadded day, abbreviated month and four-digit year,
            // then 24-hour time; format3 keeps only the 24-hour hours and minutes.
            SimpleDateFormat format2 = new SimpleDateFormat("E d MMM yyyy, HH:mm", locale2);
            Locale locale3 = Locale.getDefault();
            SimpleDateFormat format3 = new SimpleDateFormat("HH:mm", locale3);
            Context context2 = component.appContextHolder.getContext();
            // checkNotNull throws NullPointerException if the component's context holder returns
            // null. The context is fetched again below, so each ResourceProvider is built
            // separately.
            Preconditions.checkNotNull(context2);
            ResourceProvider provider2 = new ResourceProvider(context2);
            DateFormatterWrapper wrapper = new DateFormatterWrapper(helper, format, format2, format3, provider2);
            NotificationHelper notificationHelper = new NotificationHelper(13);
            Context context3 = component.appContextHolder.getContext();
            Preconditions.checkNotNull(context3);
            ResourceProvider provider3 = new ResourceProvider(context3);
            AppDataHelper appDataHelper = new AppDataHelper(wrapper, notificationHelper, provider3);
            NotificationHelper notificationHelper2 = new NotificationHelper(20);
            mainActivity.intentHandler = new NotificationIntentHandler(appNavigator, rumEventMapper, appDataHelper, notificationHelper2);
        }
    }
}
