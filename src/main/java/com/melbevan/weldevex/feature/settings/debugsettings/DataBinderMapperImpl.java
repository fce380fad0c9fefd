/*
 * Resolves bindings for the debug settings module and reports the mappers of the modules it relies
 * on. Each binding method reads the layout type from layoutIdToType, throws if that type is
 * positive and the view has no tag, and otherwise returns null. collectDependencies adds eleven
 * mappers, including the driversettings one, to a freshly built list.
 */
package com.melbevan.weldevex.feature.settings.debugsettings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdToType;

  static {
    final SparseIntArray layouts = new SparseIntArray(0);
    layoutIdToType = layouts;
  }

  @Override
  public final ViewDataBinding b(final View view, final int layoutId) {
    // With no entries in the table, get falls back to 0, so the tag test below is not reached for
    // any id.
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
    // Only the first view's tag is checked; the other views in the array are not looked at.
    View firstView = views[0];
    int tag = layoutIdToType.get(layoutId);
    if (tag > 0 && firstView.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 covers the eleven mappers added below without resizing.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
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
