/*
 * Returns the mappers of fifteen other modules from collectDependencies while binding no layouts
 * itself. The layout lookups in b and c go through the empty INTERNAL_LAYOUT_ID_LOOKUP, so each id
 * maps to 0 and the tag check is skipped. In every case that does not throw, both methods answer
 * null.
 */
package com.melbevan.weldevex.feature.terms.conditions.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // No layouts of this module have bindings, so the lookup stays empty.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list sized for exactly the fifteen mappers added is returned on every call, so callers
    // do not share one list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.check.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.accessibility.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.user.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.user.browse.vehicles.DataBinderMapperImpl());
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
    // SparseIntArray.get returns 0 for an absent key, and that 0 fails the positive test, so no
    // tag is read and null comes back.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This can only run if the lookup yields a positive index, and then a view without a tag is
      // rejected with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // The length test must come first, since views[0] is read further down; an empty array gives
    // null, and a null array throws on length.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and no binding is ever built from the array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
