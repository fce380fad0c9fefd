/*
 * Binds one layout, fragment_oil_life, and lists the twelve module mappers it relies on. Its
 * static table maps R.layout.fragment_oil_life to local code 1. b looks up that code, requires the
 * root view's tag to equal the layout's expected string, and then constructs a
 * FragmentMimeDexBinding from the view. Any other resource id maps to 0 and gives null, and c
 * never builds a binding.
 */
package com.melbevan.weldevex.feature.oil.life;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import oilbinding.FragmentMimeDexBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Set to 1, not 0, because 0 is what SparseIntArray.get returns for an absent key.
   */
  private static final int LAYOUT_FRAGMENTOILLIFE = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_oil_life, LAYOUT_FRAGMENTOILLIFE);
  }

  // Creates the binding for a single tagged root view of one of this module's layouts.
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Worked case: R.layout.fragment_oil_life gives 1 and enters the switch, and a view tagged
    // layout/fragment_oil_life_0 yields the binding. An untagged view throws RuntimeException
    // before the switch.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTOILLIFE: {
          if ("layout/fragment_oil_life_0".equals(tag)) {
            return new FragmentMimeDexBinding(view);
          }
          // A tag that is present but different, for instance one from another layout, ends here
          // with an exception instead of returning null.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_oil_life is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  // Multi-root layouts: only checks that the first view is tagged.
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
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
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 12 equals the count of mappers added below. The list includes the vehicle health
    // base mapper, which the login list does not have.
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
}
