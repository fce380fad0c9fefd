/*
 * Maps the five layouts of the logbook details module (the details fragment and the end, input,
 * start and stop items) to their binding classes, and lists the mappers of the other modules this
 * one relies on. A layout resource id is first translated through layoutIdLookup, which the static
 * block fills once, into a local index from 1 to 5. b then switches on that index and accepts the
 * view only if its tag equals the one string expected for that layout. c builds no binding and
 * only rejects a missing tag.
 */
package com.melbevan.weldevex.feature.logbook.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

import logbookdetailsbinding.FragmentLogbookDetailsBinding;
import logbookdetailsbinding.ItemEndBinding;
import logbookdetailsbinding.ItemInputBinding;
import logbookdetailsbinding.ItemStartBinding;
import logbookdetailsbinding.ItemStopBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binder indices
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(5);

  /**
   * The five indices must stay distinct and above 0, since SparseIntArray.get returns 0 for an
   * unknown key and the lookups below treat 0 as "not ours".
   */
  private static final int LAYOUT_FRAGMENTLOGBOOKDETAILS = 1;

  private static final int LAYOUT_ITEMEND = 2;

  private static final int LAYOUT_ITEMINPUT = 3;

  private static final int LAYOUT_ITEMSTART = 4;

  private static final int LAYOUT_ITEMSTOP = 5;

  static {
    // Each put here needs a matching constant and a switch case in b; an index with no case falls
    // out of the switch and returns null.
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.fragment_logbook_details, LAYOUT_FRAGMENTLOGBOOKDETAILS);
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.item_end, LAYOUT_ITEMEND);
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.item_input, LAYOUT_ITEMINPUT);
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.item_start, LAYOUT_ITEMSTART);
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.item_stop, LAYOUT_ITEMSTOP);
  }

  @Override
  public final List collectDependencies() {
    // The capacity of 13 matches the thirteen mappers added below. That is one more than the
    // logbook base module's list, because the logbook base mapper itself is included.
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
    // Example: R.layout.item_input maps to 3, and a view tagged "layout/item_input_0" yields an
    // ItemInputBinding. The same view tagged for another layout throws. An id absent from the
    // lookup returns null without reading the view at all.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a null tag throws before any case is chosen, so an untagged view never
      // gets a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGBOOKDETAILS: {
          if("layout/fragment_logbook_details_0".equals(tag)) {
            return new FragmentLogbookDetailsBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_logbook_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMEND: {
          if("layout/item_end_0".equals(tag)) {
            return new ItemEndBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_end is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMINPUT: {
          if("layout/item_input_0".equals(tag)) {
            return new ItemInputBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_input is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSTART: {
          if("layout/item_start_0".equals(tag)) {
            return new ItemStartBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_start is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSTOP: {
          if("layout/item_stop_0".equals(tag)) {
            return new ItemStopBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_stop is invalid. Received: ", tag));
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
    // The empty-array check above runs first, so view[0] exists here. A known layout with a tagged
    // first view still ends in null.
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
