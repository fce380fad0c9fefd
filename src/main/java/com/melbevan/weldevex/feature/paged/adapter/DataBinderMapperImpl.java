/*
 * Builds bindings for two layouts, item_error and item_loading, and names nine other module
 * mappers. The static table maps each resource id to local code 1 or 2. b switches on that code
 * after confirming the view is tagged, and returns the matching binding only when the tag equals
 * the layout's expected string. Unregistered ids give null, and so does every call to c.
 */
package com.melbevan.weldevex.feature.paged.adapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import pagedbinding.ItemErrorBinding;
import pagedbinding.ItemLoadingBinding;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes begin at 1 so they never collide with the 0 that SparseIntArray.get returns for ids
   * missing from the table.
   */
  private static final int LAYOUT_ITEMERROR = 1;

  private static final int LAYOUT_ITEMLOADING = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.item_error, LAYOUT_ITEMERROR);
    layoutIds.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
  }

  // Creates the binding for a single tagged root view of one of this module's layouts.
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // Example: R.layout.item_loading gives 2 and selects the LAYOUT_ITEMLOADING case, while an id
    // from another module gives 0 and skips straight to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMERROR: {
          // The tag must match this string exactly. Any other tag, such as the other layout's
          // string, throws IllegalArgumentException, and the received tag is passed to
          // MessageFormatter.format for the message.
          if ("layout/item_error_0".equals(tag)) {
            return new ItemErrorBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_error is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_loading is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  // Multi-root layouts: only checks that the first view is tagged.
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // Returns before views[0] is touched, so an empty array never throws.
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
    // Capacity 9 equals the nine additions. Unlike the other lists in this document, this one has
    // no database mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.analytics.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.auth.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.core.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.driver.settings.preferences.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.models.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.network.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.ui.DataBinderMapperImpl());
    return result;
  }
}
