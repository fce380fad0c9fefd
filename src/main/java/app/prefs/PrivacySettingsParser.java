package app.prefs;

import com.datadog.android.api.context.UserInfo;
import com.google.gson.JsonObject;

/**
 * Reads the stored user info back from its JSON form.
 */
public final class PrivacySettingsParser {

    private PrivacySettingsParser() {
    }

    public static UserInfo parse(JsonObject jsonObject) {
        return UserInfo.fromJsonObject(jsonObject);
    }
}
