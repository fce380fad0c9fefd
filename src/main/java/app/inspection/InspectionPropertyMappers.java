/*
 * Static helpers that register named view properties with an Android PropertyMapper, plus two
 * small platform calls. Each mapping helper passes a fixed property name and the caller's
 * attribute id, and returns the integer id the mapper assigns. An inspection companion keeps that
 * id to write the value later. The mapping calls must happen in the companion's mapping phase,
 * before any property values are read.
 */
package app.inspection;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class InspectionPropertyMappers {

    /**
     * Returns the exception an inspection companion throws when property values are read before
     * the properties have been mapped.
     */
    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void disableStatusBarContrast(Window window) {
        // Turns off the system's contrast scrim behind the status bar for this window.
        // Window.setStatusBarContrastEnforced exists only from API 29.
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        // Unlike the other helpers, this one takes no id and passes the framework's own
        // baselineAligned attribute.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int id) {
        // The returned id must be kept by the caller; reading the value later with a different id
        // would attach it to the wrong property.
        return propertyMapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("autoSizeMinTextSize", id);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("autoSizeStepGranularity", id);
    }

    public static int mapAutoSizeTextType(
            PropertyMapper propertyMapper,
            int id,
            IntFunction intFunction
    ) {
        // intFunction turns the stored int into a display name, so inspection shows a readable
        // value instead of a raw number.
        return propertyMapper.mapIntEnum("autoSizeTextType", id, intFunction);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int id) {
        // The tint and tint-mode properties below are all mapped as plain objects. Each pair
        // follows the same pattern of a fixed name plus the caller's id.
        return propertyMapper.mapObject("backgroundTint", id);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("backgroundTintMode", id);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("buttonTint", id);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("buttonTintMode", id);
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("checkMarkTint", id);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("checkMarkTintMode", id);
    }

    public static int mapTint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("tint", id);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("tintMode", id);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("drawableTint", id);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("drawableTintMode", id);
    }
}
