/*
 * Mapper whose layout table stays empty, so c and b return null for every layout id without
 * inspecting views. collectDependencies is its only productive method. It returns eleven mappers:
 * the ten that check.base lists, plus the driversettings mapper in third position.
 */
package com.melbevan.weldevex.feature.accessibility;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdToType;

    /**
     * The tag-null exception can fire only for a mapped id, and none exist here, so this always
     * returns null.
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
        // get returns 0 for every id because the table is empty, so the tag branch is skipped.
        final int localizedLayoutId = layoutIdToType.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Eleven adds fill the capacity of 11 exactly. Order follows the list below, and every
        // call allocates new mapper instances.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.analytics.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.auth.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.core.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.database.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.driver.settings.preferences.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.models.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.network.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.lib.ui.DataBinderMapperImpl());
        return result;
    }

    static {
        // Initial capacity 0 and no entries. This block runs once when the class is initialized,
        // before any method above executes.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        layoutIdToType = sparseIntArray;
    }
}
