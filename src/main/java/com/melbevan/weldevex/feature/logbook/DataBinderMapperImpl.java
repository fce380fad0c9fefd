/*
 * Turns the tagged root views of the eight logbook layouts (the fragment, list items, filter chips
 * and two bottom sheets) into their binding classes. layoutIds is filled once in the static block,
 * mapping each layout resource id to a case number from 1 to 8. b reads that number, insists that
 * the view's tag equals the layout's "_0" tag string, and then builds the matching binding.
 * collectDependencies returns fifteen freshly built mappers, including the driversettings one, and
 * c only validates multi-view input without building a binding.
 */
package com.melbevan.weldevex.feature.logbook;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

import logbookbinding.FragmentLogbookBinding;
import logbookbinding.ItemCategoryBinding;
import logbookbinding.ItemCategoryHeaderBinding;
import logbookbinding.ItemEntryBinding;
import logbookbinding.ItemFilterChipBinding;
import logbookbinding.ItemFilterClearAllBinding;
import logbookbinding.LayoutBottomSheetCategorizeTripBinding;
import logbookbinding.LayoutBottomSheetMenuBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 8 matches the eight puts below. The case numbers must stay unique and positive
     * because b treats any value of 0 or less as a layout it does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.fragment_logbook, 1);
        layoutIds.put(R.layout.item_category, 2);
        layoutIds.put(R.layout.item_category_header, 3);
        layoutIds.put(R.layout.item_entry, 4);
        layoutIds.put(R.layout.item_filter_chip, 5);
        layoutIds.put(R.layout.item_filter_clear_all, 6);
        layoutIds.put(R.layout.layout_bottom_sheet_categorize_trip, 7);
        layoutIds.put(R.layout.layout_bottom_sheet_menu, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list holds fifteen entries, so the initial capacity equals the final size; each call
        // allocates new mapper instances rather than reusing earlier ones.
        ArrayList arrayList = new ArrayList(15);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.check.base.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.logbook.base.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.logbook.filter.DataBinderMapperImpl());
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
        // Example: a view inflated from R.layout.item_filter_chip gives 5, which leads to case 5
        // and an ItemFilterChipBinding if its tag is "layout/item_filter_chip_0".
        int mappedId = layoutIds.get(i);
        if (mappedId <= 0) {
            return null;
        }
        // The tag is checked only after the layout is known to be one of the eight, so a missing
        // tag is an error here but does not matter for unknown layouts, which have already
        // returned null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (mappedId) {
            case 1:
                // Each case compares the tag with the layout name plus "_0". A wrong string, or a
                // tag that is not a String, throws an IllegalArgumentException built by
                // MessageFormatter from the received tag instead of returning null.
                if ("layout/fragment_logbook_0".equals(tag)) {
                    return new FragmentLogbookBinding(view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_logbook is invalid. Received: ", tag));
            case 2:
                if ("layout/item_category_0".equals(tag)) {
                    return new ItemCategoryBinding(view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for item_category is invalid. Received: ", tag));
            case 3:
                if ("layout/item_category_header_0".equals(tag)) {
                    return new ItemCategoryHeaderBinding(view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for item_category_header is invalid. Received: ", tag));
            case 4:
                if ("layout/item_entry_0".equals(tag)) {
                    return new ItemEntryBinding(view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for item_entry is invalid. Received: ", tag));
            case 5:
                if ("layout/item_filter_chip_0".equals(tag)) {
                    return new ItemFilterChipBinding(view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for item_filter_chip is invalid. Received: ", tag));
            case 6:
                if ("layout/item_filter_clear_all_0".equals(tag)) {
                    return new ItemFilterClearAllBinding(view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for item_filter_clear_all is invalid. Received: ", tag));
            case 7:
                if ("layout/layout_bottom_sheet_categorize_trip_0".equals(tag)) {
                    return new LayoutBottomSheetCategorizeTripBinding(view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bottom_sheet_categorize_trip is invalid. Received: ", tag));
            case 8:
                if ("layout/layout_bottom_sheet_menu_0".equals(tag)) {
                    return new LayoutBottomSheetMenuBinding(view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bottom_sheet_menu is invalid. Received: ", tag));
            // Only a positive number with no case reaches this line, so a layout added to the
            // static block needs its own case here or it silently yields null.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding c(View[] viewArr, int i) {
        // The array form never builds a binding: it returns null for an empty array or an unknown
        // layout, and it throws only when the first view of a known layout lacks a tag.
        if (viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
