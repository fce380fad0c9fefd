/*
 * Maps the single item_adapter layout resource to its generated ItemAdapterBinding and lists the
 * mappers of the modules this one depends on. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local constant. b then checks the root view's tag against the
 * expected string before constructing the binding. c only checks that the tag is not null and then
 * returns null.
 */
package com.melbevan.weldevex.feature.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import basebinding.ItemAdapterBinding;
import util.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMADAPTER = 1;

  /**
   * Keys are layout resource ids and values are the local constants from 1 up; a missing key reads
   * as 0, which is how unknown layouts are told apart.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter, LAYOUT_ITEMADAPTER);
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
        case  LAYOUT_ITEMADAPTER: {
          // The tag must be exactly "layout/item_adapter_0". Any other non-null tag raises
          // IllegalArgumentException instead of returning null, so a mismatched view fails at
          // once.
          if ("layout/item_adapter_0".equals(tag)) {
            return new ItemAdapterBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_adapter is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids that are not in the table.
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array yields null before the table is read, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.analytics.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.auth.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.core.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.database.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.driver.settings.preferences.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.models.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.network.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.pushnotifications.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.ui.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.lib.user.data.DataBinderMapperImpl());
    return result;
  }
}
