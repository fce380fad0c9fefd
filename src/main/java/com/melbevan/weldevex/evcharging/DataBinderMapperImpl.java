/*
 * Resolves this package's one bound layout, fragment_wallbox_web_view, to a
 * FragmentWallboxWebViewBinding, and lists ten mappers from other packages. The static table maps
 * that layout id to case 1. b looks the id up, requires the root view's tag to equal the expected
 * string, and then either builds the binding or throws. c only checks that a tag exists and then
 * returns null.
 */
package com.melbevan.weldevex.evcharging;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;
import wallboxbinding.FragmentWallboxWebViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdToType;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIdToType = sparseIntArray;
        // Value 1 selects the single case in b. Unmapped ids read back as 0 and make both methods
        // return null.
        sparseIntArray.put(R.layout.fragment_wallbox_web_view, 1);
    }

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
        // Example: R.layout.fragment_wallbox_web_view gives 1 and proceeds. Any other id gives 0,
        // and the method returns null with the view untouched.
        final int localizedLayoutId = layoutIdToType.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // Only an exact string match builds the binding. A null tag was already
                    // rejected above; any other value, including a non-String object, reaches the
                    // IllegalArgumentException.
                    if ("layout/fragment_wallbox_web_view_0".equals(tag)) {
                        return new FragmentWallboxWebViewBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_wallbox_web_view is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Same ten dependencies, in the same order, as the check.base mapper. The capacity equals
        // the number of adds.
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
}
