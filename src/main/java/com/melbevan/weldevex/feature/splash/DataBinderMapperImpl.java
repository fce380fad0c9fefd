/*
 * Maps the fragment_splash layout to FragmentSplashBinding and lists fifteen other modules'
 * mappers through collectDependencies. The static block fills INTERNAL_LAYOUT_ID_LOOKUP once at
 * class load, before b or c can read it. Both methods use it to turn a layout resource id into a
 * local index, where 0 means the id is not handled here. Only b builds a binding, and only after
 * the view's tag matches the expected layout string.
 */
package com.melbevan.weldevex.feature.splash;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;
import splashbinding.FragmentSplashBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This must stay above zero, because the lookup returns 0 for unknown ids and b and c treat only
   * positive indices as mapped.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 1;

  // Maps layout resource ids to this module's binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 matches the fifteen mappers added, and a fresh list is returned on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.check.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.driversettings.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.login.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.terms.conditions.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.analytics.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.auth.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.core.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.database.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.driver.settings.preferences.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.models.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.network.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.pushnotifications.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSPLASH: {
          // The literal is the receiver of equals, so a tag of any other value or type is unequal
          // and falls through to the exception. For example, id R.layout.fragment_splash maps to
          // 1, and a view tagged layout/fragment_splash_0 gets a new FragmentSplashBinding.
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBinding(view);
          }
          // A mapped layout with the wrong tag is an error rather than a null result, and the
          // received tag is passed to MessageFormatter.concat for the message.
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_splash is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case here builds a binding from several
      // views, so every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
