/*
 * Maps the resource ids of two layouts to binding objects built from an inflated root view, and
 * lists the mappers of thirteen other modules. A static table turns each registered resource id
 * into a small local code. b looks up that code, requires a tag on the view, and builds the
 * binding only when the tag equals the layout's expected string. Ids missing from the table give
 * null from both b and c, and c never builds a binding.
 */
package com.melbevan.weldevex.feature.logbook.merge;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import mergebinding.FragmentLogbookMergeBinding;
import mergebinding.ItemMergeEntryBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unregistered layout.
   */
  private static final int LAYOUT_FRAGMENTLOGBOOKMERGE = 1;

  private static final int LAYOUT_ITEMMERGEENTRY = 2;

  /**
   * Filled once in the static block below, and its capacity of 2 matches the two entries put
   * there.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_logbook_merge, LAYOUT_FRAGMENTLOGBOOKMERGE);
    layoutIds.put(R.layout.item_merge_entry, LAYOUT_ITEMMERGEENTRY);
  }

  // Creates the binding for a single tagged root view of one of this module's layouts.
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // For example, R.layout.item_merge_entry gives 2 and reaches the LAYOUT_ITEMMERGEENTRY case,
    // while an id from any other module gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGBOOKMERGE: {
          // The tag must equal this exact string. A tag from another layout throws
          // IllegalArgumentException instead of producing a binding for the wrong layout.
          if ("layout/fragment_logbook_merge_0".equals(tag)) {
            return new FragmentLogbookMergeBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_logbook_merge is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMERGEENTRY: {
          if ("layout/item_merge_entry_0".equals(tag)) {
            return new ItemMergeEntryBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_merge_entry is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  // Multi-root layouts: only checks that the first view is tagged.
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns here before views[0] is read, so it never causes an index error.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a registered layout whose first view is tagged gets null here, because nothing is
    // built.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 13 equals the number of mappers added below. Each call builds a new list holding
    // new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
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
}
