/*
 * Registers a data binding mapper for a module that maps none of its own layouts. Its layout table
 * stays empty, so both binding methods return null for every layout id and leave the binding to
 * other mappers. collectDependencies names the mappers of the modules this one builds on.
 */
package com.melbevan.weldevex.feature.association;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        // Each call builds a new list of new mapper instances; the capacity of 10 equals the
        // number of entries added.
        ArrayList arrayList = new ArrayList(10);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.analytics.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.auth.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.core.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.database.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.driver.settings.preferences.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.models.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.network.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int i) {
        // With the table empty, get returns 0 for every id, so this test always passes and the tag
        // is never read.
        if (layoutIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding c(View[] viewArr, int i) {
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
