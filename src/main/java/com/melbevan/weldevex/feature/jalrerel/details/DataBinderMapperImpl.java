/*
 * Builds the generated binding for views of fragment_jalrerel_details and lists the dependency
 * mappers, including the driver settings and vehicle health base mappers. The static block fills
 * layoutIds at class load. b reads it to find the local index, demands a tag on the view, and
 * compares that tag with one exact string before constructing FragmentJalrerelDetailsBindingImpl.
 */
package com.melbevan.weldevex.feature.jalrerel.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import adbluebinding.FragmentJalrerelDetailsBindingImpl;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

/**
 * Maps the one layout this module owns, fragment_jalrerel_details, to its generated binding. Layouts
 * it does not own get null instead of an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Index 1 is the only value stored; the 0 returned for a missing key marks ids this mapper
     * does not own.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.fragment_jalrerel_details, 1);
    }

    @Override
    public final List collectDependencies() {
        // Twelve new mapper instances go into a new list on every call, matching the initial
        // capacity.
        ArrayList arrayList = new ArrayList(12);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.vehicle.health.base.DataBinderMapperImpl());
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
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // An owned layout with a null tag throws, so such a view never reaches the tag comparison.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i2 != 1) {
            return null;
        } else {
            // The comparison calls equals on the string constant, so a tag that is not a String is
            // simply unequal and leads to the IllegalArgumentException carrying the received tag.
            if ("layout/fragment_jalrerel_details_0".equals(tag)) {
                return new FragmentJalrerelDetailsBindingImpl(view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_jalrerel_details is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding c(View[] viewArr, int i) {
        // The empty check comes first, so viewArr[0] is read only when present. Otherwise arrays
        // give null, or throw when an owned layout's first view has no tag.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
