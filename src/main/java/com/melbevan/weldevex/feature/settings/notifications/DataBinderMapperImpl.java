/*
 * Binding mapper for the notification settings module. Both lookup methods consult layoutIdToType,
 * demand a tagged view when the stored type is positive, and otherwise yield null.
 * collectDependencies returns a new twelve-entry list that includes the driversettings and
 * notifications mappers.
 */
package com.melbevan.weldevex.feature.settings.notifications;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Shared lookup table created empty; a positive value for a layout id is what makes the binding
   * methods require a view tag.
   */
  public static final SparseIntArray layoutIdToType;

  static {
    final SparseIntArray layouts = new SparseIntArray(0);
    layoutIdToType = layouts;
  }

  @Override
  public final ViewDataBinding b(final View view, final int layoutId) {
    // get returns 0 when the id is absent, so the check only fires once an entry greater than zero
    // exists.
    int tag = layoutIdToType.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(final View[] views, final int layoutId) {
    // Returning early on an empty array keeps views[0] from throwing.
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
    // The capacity of 12 matches the twelve adds, so filling the list needs no reallocation.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.notifications.DataBinderMapperImpl());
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
