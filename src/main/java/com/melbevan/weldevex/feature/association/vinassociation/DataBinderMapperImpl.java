/*
 * Binds the four layouts registered in layoutIds to their generated bindings and lists twelve
 * dependency mappers. The static block must fill the table before b is called. b looks up the
 * local index, rejects an untagged view, then branches on the index to check the exact tag and
 * build the binding. Ids missing from the table yield null.
 */
package com.melbevan.weldevex.feature.association.vinassociation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

import vinassociationbinding.FragmentVehicleSearchBindingImpl;
import vinassociationbinding.ItemLoadingBindingImpl;
import vinassociationbinding.ItemSearchResultBindingImpl;
import vinassociationbinding.LayoutSelectVehicleBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds pairs of R.layout id and local index. The indexes 1 to 4 are the values b branches on,
     * so a new layout needs both an entry here and a branch there.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.fragment_vehicle_search, 1);
        layoutIds.put(R.layout.item_loading, 2);
        layoutIds.put(R.layout.item_search_result, 3);
        layoutIds.put(R.layout.layout_select_vehicle, 4);
    }

    @Override
    public final List collectDependencies() {
        // Builds twelve new mapper instances per call, matching the capacity; of the lists in this
        // document, only this one includes the paged adapter module.
        ArrayList arrayList = new ArrayList(12);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.association.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.paged.adapter.DataBinderMapperImpl());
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
        // Owned layouts require a tag; a null tag throws rather than falling through to another
        // mapper.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i2 == 1) {
            if ("layout/fragment_vehicle_search_0".equals(tag)) {
                return new FragmentVehicleSearchBindingImpl(view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_vehicle_search is invalid. Received: ", tag));
        } else if (i2 == 2) {
            if ("layout/item_loading_0".equals(tag)) {
                return new ItemLoadingBindingImpl(view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_loading is invalid. Received: ", tag));
        } else if (i2 == 3) {
            // For example, an id registered as item_search_result gives index 3, and a view tagged
            // layout/item_search_result_0 yields an ItemSearchResultBindingImpl; a different tag
            // throws with the received value.
            if ("layout/item_search_result_0".equals(tag)) {
                return new ItemSearchResultBindingImpl(view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_search_result is invalid. Received: ", tag));
        } else if (i2 != 4) {
            return null;
        } else {
            if ("layout/layout_select_vehicle_0".equals(tag)) {
                return new LayoutSelectVehicleBindingImpl(view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for layout_select_vehicle is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding c(View[] viewArr, int i) {
        // No binding is built from an array; the only case that throws is an owned layout whose
        // first view has no tag.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
