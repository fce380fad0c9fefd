/*
 * Turns an inflated view of the item_date_separator layout into its binding by checking the view's
 * tag, and lists the mappers of the other modules this one relies on. The static block fills
 * layoutIdLookup once, when the class loads. Both b and c read that lookup first, so any layout id
 * not registered here gives null rather than an exception.
 */
package com.melbevan.weldevex.feature.logbook.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import logbookbasebinding.ItemDateSeparatorBinding;

import util.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binder indices
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0 checks
   * below rely on that.
   */
  private static final int LAYOUT_ITEMDATESEPARATOR = 1;

  static {
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.item_date_separator, LAYOUT_ITEMDATESEPARATOR);
  }

  @Override
  public final List collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below, so the list never resizes.
    ArrayList result = new ArrayList(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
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
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMDATESEPARATOR: {
          // Only this exact tag string gives a binding; any other non-null tag throws instead of
          // returning null.
          if("layout/item_date_separator_0".equals(tag)) {
            return new ItemDateSeparatorBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_date_separator is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] view, int layoutId) {
    // Only the first view's tag is checked. Even a known layout with a tag returns null, because
    // no layout here has a case for several views.
    if(view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
