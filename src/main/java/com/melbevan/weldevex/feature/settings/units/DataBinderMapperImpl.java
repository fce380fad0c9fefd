/*
 * Lists the data-binding mappers of eleven other modules through collectDependencies and answers
 * every layout lookup with null, since its own lookup holds no ids. Both b and c first translate
 * the layout id through layoutIds, and only a positive result would lead on to the tag check.
 */
package com.melbevan.weldevex.feature.settings.units;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // No layouts of this module have bindings, so the lookup stays empty.
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, and the capacity of 11 equals the number of mappers added
    // below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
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

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that is not present, so while the lookup is empty
    // every id skips the tag check and reaches return null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array returns null instead of throwing
    // an index exception; a null array is not accepted and fails here.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
