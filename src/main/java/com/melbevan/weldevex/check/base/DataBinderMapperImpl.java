/*
 * Mapper with an empty layout table: layoutIdToType receives no entries, so SparseIntArray.get
 * returns 0 for every id. As a result, c and b return null without reading any view's tag. Only
 * collectDependencies yields content: a list of ten mappers from other packages.
 */
package com.melbevan.weldevex.check.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdToType;

    /**
     * No id maps to a positive value, so the tag check is never reached and null comes back for
     * every input.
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
        // The capacity of 10 matches the ten adds below, so the list fills without growing. Each
        // call builds new mapper objects in this fixed order.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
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
        // Sized 0 with no put afterwards. The static initializer runs at class initialization,
        // before c or b can be called, even though it sits after them in the source.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        layoutIdToType = sparseIntArray;
    }
}
