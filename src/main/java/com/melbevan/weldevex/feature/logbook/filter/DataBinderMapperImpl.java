/*
 * Maps the logbook filter module's two layouts, the filter fragment and the filter-category item,
 * to their binding classes, and lists the mappers of the modules this one relies on. A resource id
 * goes through layoutIdLookup, which the static block fills once, to index 1 or 2. b checks the
 * view's tag against the single string expected for that layout, while c never builds a binding.
 */
package com.melbevan.weldevex.feature.logbook.filter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

import logbookfilterbinding.FragmentLogbookFilterBinding;
import logbookfilterbinding.ItemFilterCategoryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binder indices
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(2);

  /**
   * Indices begin at 1 so that the 0 SparseIntArray.get returns for an unregistered id can mean
   * "not this module".
   */
  private static final int LAYOUT_FRAGMENTLOGBOOKFILTER = 1;

  private static final int LAYOUT_ITEMFILTERCATEGORY = 2;

  static {
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.fragment_logbook_filter, LAYOUT_FRAGMENTLOGBOOKFILTER);
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.item_filter_category, LAYOUT_ITEMFILTERCATEGORY);
  }

  @Override
  public final List collectDependencies() {
    // The capacity of 13 matches the thirteen mappers added below, so the list holds them without
    // resizing.
    ArrayList result = new ArrayList(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.logbook.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.paged.adapter.DataBinderMapperImpl());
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

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Example: R.layout.item_filter_category maps to 2, and a view tagged
    // "layout/item_filter_category_0" gives an ItemFilterCategoryBinding. A view carrying the
    // filter fragment's tag throws. An unknown id returns null without calling getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGBOOKFILTER: {
          if("layout/fragment_logbook_filter_0".equals(tag)) {
            return new FragmentLogbookFilterBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_logbook_filter is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFILTERCATEGORY: {
          if("layout/item_filter_category_0".equals(tag)) {
            return new ItemFilterCategoryBinding(view);
          }
          // Passes the received tag to MessageFormatter.format to build the error message.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_filter_category is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] view, int layoutId) {
    if(view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // For a known layout, a null tag on the first view throws; otherwise every path here ends in
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
