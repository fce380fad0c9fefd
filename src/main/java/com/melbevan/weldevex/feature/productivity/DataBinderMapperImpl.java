/*
 * Maps layout ids to view bindings for this module and supplies the binding mappers of the modules
 * it depends on. Both binding methods look the layout id up in layoutIdToType, throw when the
 * entry is positive but the view carries no tag, and otherwise return null. collectDependencies
 * builds a new list of twelve mapper instances on every call.
 */
package com.melbevan.weldevex.feature.productivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout-id-to-type table shared by both binding methods; it is created with zero capacity and
   * nothing in this class puts entries into it.
   */
  public static final SparseIntArray layoutIdToType;

  static {
    final SparseIntArray layouts = new SparseIntArray(0);
    layoutIdToType = layouts;
  }

  @Override
  public final ViewDataBinding b(final View view, final int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so while the table is empty the tag check is
    // skipped and the method returns null.
    int tag = layoutIdToType.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(final View[] views, final int layoutId) {
    if (views.length == 0) {
      return null;
    }
    View firstView = views[0];
    int tag = layoutIdToType.get(layoutId);
    if (tag > 0 && firstView.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of adds below, so the list never has to grow while it
    // is filled.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.check.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.checklist.base.DataBinderMapperImpl());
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
