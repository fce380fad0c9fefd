package app.database;

import android.content.Context;
import android.net.Network;

import androidx.room.RoomDatabase;

import app.startup.PrivacyAnalyticsSettings;
import app.telemetry.bridge.Logger2;

import statement.SharedStatement;
import storage.AmplitudeExperiments;

/**
 * DAO of the Question table; ChecklistDatabase_Impl fills its fields after construction. As the
 * analytics settings source, the app graph sets the settings cache, the Datadog analytics and the
 * application context instead.
 */
public final class ConfigDao implements PrivacyAnalyticsSettings {
  public RoomDatabase database;
  public RecordInsertionAdapter insertionAdapter;
  public SharedStatement statement;
  public AmplitudeExperiments cache;
  public Logger2 dataDogAnalytics;
  public Context context;

  /** As the analytics settings source, the consent flags live in the settings cache. */
  @Override
  public AmplitudeExperiments getPreferences() {
    return cache;
  }

  /**
   * A network's connectivity change handed to the analytics settings source by its network
   * callback; the source keeps no network state, so nothing of it changes.
   */
  public static void handleNetworkChange(ConfigDao dao, Network network, boolean available) {
  }
}
