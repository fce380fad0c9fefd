/*
 * Binds views inflated from fragment_vin_scanner to their generated binding class and names the
 * mappers of the modules this one depends on. The static block fills layoutIds at class load,
 * before b can read it. b turns the layout id into a local index, checks the view's tag, then
 * builds the binding. Ids not in the table give null, so another mapper can take them.
 */
package com.melbevan.weldevex.feature.association.vin.scanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

import vinscannerbinding.FragmentVinScannerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because get returns 0 for a missing key, which b treats as not
     * owned here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.fragment_vin_scanner, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.association.DataBinderMapperImpl());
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
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // A layout owned here on an untagged view throws instead of returning null.
            throw new RuntimeException("view must have a tag");
        } else if (i2 != 1) {
            return null;
        } else {
            // Only this exact tag builds FragmentVinScannerBindingImpl; any other tag throws and
            // passes the received value into the message.
            if ("layout/fragment_vin_scanner_0".equals(tag)) {
                return new FragmentVinScannerBindingImpl(view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_vin_scanner is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding c(View[] viewArr, int i) {
        // Arrays never produce a binding: the only outcome other than null is an exception, when
        // fragment_vin_scanner's first view has no tag.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
