/*
 * Binds the fragment_standalone_issue_category layout to FragmentStandaloneIssueCategoryBinding
 * and names eleven dependent mappers in collectDependencies. A layout id passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which the static block fills once, to a local index, and b switches
 * on that index after checking the view's tag. Unknown ids give index 0 and a null result, and c
 * never builds a binding.
 */
package com.melbevan.weldevex.feature.standalone.issue.category;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import issuecategorybinding.FragmentStandaloneIssueCategoryBinding;
import util.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This is kept positive because the value 0 from SparseIntArray.get already means that a layout
   * is not mapped.
   */
  private static final int LAYOUT_FRAGMENTSTANDALONEISSUECATEGORY = 1;

  // Maps layout resource ids to this module's binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standalone_issue_category, LAYOUT_FRAGMENTSTANDALONEISSUECATEGORY);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial size of 11 is exactly the count of mappers added, so no resize happens.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.checklist.base.DataBinderMapperImpl());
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
    // An id missing from the lookup gives 0, which skips the whole block, so the view is only
    // dereferenced for the one mapped layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSTANDALONEISSUECATEGORY: {
          // Only the exact string layout/fragment_standalone_issue_category_0 is accepted, and a
          // non-String tag can never equal it. The matching view is wrapped in a new binding
          // object on each call.
          if ("layout/fragment_standalone_issue_category_0".equals(tag)) {
            return new FragmentStandaloneIssueCategoryBinding(view);
          }
          // Reached for the mapped layout when the tag is non-null but differs, with the received
          // tag handed to MessageFormatter.concat to build the message.
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_standalone_issue_category is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null at once, before views[0] could be indexed out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is tested, and whichever branch runs, c ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
