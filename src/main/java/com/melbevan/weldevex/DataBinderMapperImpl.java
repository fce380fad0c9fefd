/*
 * Maps a layout resource id and its root view to a data-binding object for this module's one bound
 * layout, activity_main, and lists fifty-four mappers from other packages through
 * collectDependencies. The static block fills layoutIdToType when the class is initialized, before
 * b or c can run. Both methods read that table and treat a result of 0 as "not this module's
 * layout". For a known layout, b requires the root view's tag to be exactly the expected string
 * and then builds an ActivityMainBinding; otherwise it throws.
 */
package com.melbevan.weldevex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import mainbinding.ActivityMainBinding;
import util.MessageFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id; the value is a case number for the switch in b. Every stored
     * value is positive, because SparseIntArray.get yields 0 for a missing key and both lookups
     * read 0 as absent.
     */
    public static final SparseIntArray layoutIdToType;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIdToType = sparseIntArray;
        // This is the only entry, so the switch in b has one branch. A new layout needs a put here
        // with the next positive number and a matching case there.
        sparseIntArray.put(R.layout.activity_main, 1);
    }

    /**
     * Returns null in every case. For a mapped id and a nonempty array, its only effect is to
     * throw when the first view carries no tag. An empty array or an unmapped id skips the tag
     * read.
     */
    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        if (views.length != 0 && layoutIdToType.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        // For R.layout.activity_main this yields 1. Any other id gets the default 0, so the branch
        // is skipped and null is returned without touching the view.
        final int localizedLayoutId = layoutIdToType.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root view has no tag is a hard error rather than a miss, so
            // the caller gets an exception instead of null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // The literal is the receiver of equals, so a differing string such as
                    // "layout/activity_main_1", or a tag that is not a String, falls through to
                    // the throw. Only the exact string yields the binding.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(view);
                    }
                    // MessageFormatter.concat receives a fixed prefix and the offending tag to
                    // form the exception message.
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_main is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 54 equals the number of adds that follow, so the list never grows. Each
        // call builds fresh mapper objects in this fixed order.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(54);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.check.base.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.evcharging.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.accessibility.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.jalrerel.details.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.association.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.association.vehiclehistory.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.association.vin.scanner.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.association.vinassociation.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.association.vinlocation.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.checklist.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.checklist.base.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.checklist.report.issue.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.existing.issues.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.fleet.manager.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.logbook.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.logbook.base.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.logbook.details.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.logbook.export.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.logbook.filter.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.logbook.merge.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.login.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.notifications.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.oil.life.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.paged.adapter.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.privacy.consent.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.productivity.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.settings.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.settings.debugsettings.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.settings.notifications.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.settings.privacysettings.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.settings.terms.privacy.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.settings.units.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.splash.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.standalone.issue.category.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.terms.conditions.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.terms.conditions.base.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.tyre.pressure.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.user.base.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.user.browse.vehicles.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.vehicle.health.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.vehicle.health.base.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.analytics.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.auth.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.core.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.database.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.driver.settings.preferences.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.experiments.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.models.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.network.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.pushnotifications.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.ui.DataBinderMapperImpl());
        return result;
    }
}
