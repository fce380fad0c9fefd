/*
 * Maps the export module's two layouts, the export fragment and the export-options bottom sheet,
 * to their binding classes by checking each inflated view's tag. It also lists the mappers of the
 * modules this one relies on. layoutIdLookup, filled once in the static block, turns a resource id
 * into index 1 or 2. b switches on that index, while c only checks that a tag is present before
 * returning null.
 */
package com.melbevan.weldevex.feature.logbook.export;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import logbookexportbinding.FragmentExportLogbookBinding;
import logbookexportbinding.LayoutBottomSheetExportOptionsBinding;

import util.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binder indices
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(2);

  /**
   * Indices 1 and 2 sit above 0 because SparseIntArray.get returns 0 for a missing key, the value
   * b and c read as "not registered here".
   */
  private static final int LAYOUT_FRAGMENTEXPORTLOGBOOK = 1;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETEXPORTOPTIONS = 2;

  static {
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.fragment_export_logbook, LAYOUT_FRAGMENTEXPORTLOGBOOK);
    layoutIdLookup.put(com.melbevan.weldevex.R.layout.layout_bottom_sheet_export_options, LAYOUT_LAYOUTBOTTOMSHEETEXPORTOPTIONS);
  }

  @Override
  public final List collectDependencies() {
    // The capacity of 14 matches the fourteen mappers added below. Among these logbook modules'
    // lists, only this one also includes the check base mapper.
    ArrayList result = new ArrayList(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.check.base.DataBinderMapperImpl());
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
    // Example: R.layout.layout_bottom_sheet_export_options gives index 2, and a view tagged
    // "layout/layout_bottom_sheet_export_options_0" becomes a
    // LayoutBottomSheetExportOptionsBinding. Any other tag throws IllegalArgumentException, and a
    // null tag throws RuntimeException first.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEXPORTLOGBOOK: {
          if("layout/fragment_export_logbook_0".equals(tag)) {
            return new FragmentExportLogbookBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_export_logbook is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETEXPORTOPTIONS: {
          if("layout/layout_bottom_sheet_export_options_0".equals(tag)) {
            return new LayoutBottomSheetExportOptionsBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bottom_sheet_export_options is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] view, int layoutId) {
    // An empty array returns null before any lookup; for a non-empty one, only the first view's
    // tag is checked.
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
