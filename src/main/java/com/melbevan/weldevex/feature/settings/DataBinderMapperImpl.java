/*
 * Binding mapper for the settings module: layout ids are looked up in a shared table, and a
 * positive entry requires the view to carry a tag. Otherwise both lookup methods return null.
 * collectDependencies returns a new list of ten mapper instances, one per dependent module.
 */
package com.melbevan.weldevex.feature.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Static table read by both binding methods; it starts empty with capacity 0, and no code here
   * adds to it.
   */
  public static final SparseIntArray layoutIdToType;

  static {
    final SparseIntArray layouts = new SparseIntArray(0);
    layoutIdToType = layouts;
  }

  @Override
  public final ViewDataBinding b(final View view, final int layoutId) {
    int tag = layoutIdToType.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(final View[] views, final int layoutId) {
    // An empty array returns null before views[0] is read, so indexing cannot go out of bounds.
    if (views.length == 0) {
      return null;
    }
    View firstView = views[0];
    // A missing key yields 0, which fails the tag > 0 test, so an unknown layout id never throws
    // here.
    int tag = layoutIdToType.get(layoutId);
    if (tag > 0 && firstView.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten adds that follow.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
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
