/*
 * Binds the fragment_tyre_pressure layout to FragmentPelsaVoBinding and lists twelve module
 * mappers in collectDependencies. The static block puts that layout's resource id into
 * INTERNAL_LAYOUT_ID_LOOKUP at class load, and b then needs a positive index, a non-null tag and
 * the exact tag string, in that order, to return a binding. Other ids give null, and c only checks
 * the first view's tag before returning null.
 */
package com.melbevan.weldevex.feature.tyre.pressure;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;
import tyrepressurebinding.FragmentPelsaVoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A local index that has to remain above zero, because the lookup reports unknown ids as 0 and b
   * and c test for a value greater than 0.
   */
  private static final int LAYOUT_FRAGMENTTYREPRESSURE = 1;

  // Maps layout resource ids to this module's binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tyre_pressure, LAYOUT_FRAGMENTTYREPRESSURE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.vehicle.health.base.DataBinderMapperImpl());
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
    // For example, R.layout.fragment_tyre_pressure gives 1 and enters the switch, while any other
    // id gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTYREPRESSURE: {
          // Calling equals on the literal makes any other tag, including one of a non-String type,
          // unequal, so it reaches the exception below.
          if ("layout/fragment_tyre_pressure_0".equals(tag)) {
            return new FragmentPelsaVoBinding(view);
          }
          // A tagged view for the mapped layout with an unexpected tag throws instead of returning
          // null, passing the received tag to MessageFormatter.concat for the message.
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_tyre_pressure is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // Returning here keeps views[0] below from being read on an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected, and the method returns null whenever it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
