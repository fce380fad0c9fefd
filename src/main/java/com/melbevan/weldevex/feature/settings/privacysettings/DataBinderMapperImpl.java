/*
 * Serves binding lookups for the privacy settings module and lists the mappers of its
 * dependencies. A layout id is resolved through layoutIdToType; a positive type with an untagged
 * view raises a RuntimeException, and every other path returns null. collectDependencies creates
 * eleven mapper instances in a new list on each call.
 */
package com.melbevan.weldevex.feature.settings.privacysettings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdToType;

  static {
    // The table is built with capacity 0 and left empty, so every lookup in this class falls back
    // to get's default.
    final SparseIntArray layouts = new SparseIntArray(0);
    layoutIdToType = layouts;
  }

  @Override
  public final ViewDataBinding b(final View view, final int layoutId) {
    // For an absent id the default of 0 fails the tag > 0 test, and null is returned without
    // touching the view's tag.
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
    // The multi-view variant bases its tag check on the first view alone.
    View firstView = views[0];
    int tag = layoutIdToType.get(layoutId);
    if (tag > 0 && firstView.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the eleven adds below.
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
