/*
 * Binds the one item_report_issue_image_summary layout to ItemReportIssueImageSummaryBinding and
 * lists the mappers this module relies on. b translates the layout id to the local constant 1. It
 * rejects a null tag with RuntimeException and a tag other than
 * "layout/item_report_issue_image_summary_0" with IllegalArgumentException, and it returns null
 * for ids it does not know. c applies only the empty-array and null-tag checks and otherwise
 * returns null.
 */
package com.melbevan.weldevex.feature.checklist.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import checklistbasebinding.ItemReportIssueImageSummaryBinding;
import util.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMREPORTISSUEIMAGESUMMARY = 1;

  /**
   * Holds one entry, put in the static block; any other layout id reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_issue_image_summary, LAYOUT_ITEMREPORTISSUEIMAGESUMMARY);
  }

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // Because the only value stored is 1, localizedLayoutId is either 0 or 1 here, and the switch
    // has exactly one case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMREPORTISSUEIMAGESUMMARY: {
          if ("layout/item_report_issue_image_summary_0".equals(tag)) {
            return new ItemReportIssueImageSummaryBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_report_issue_image_summary is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // This empty check keeps the later read of views[0] in bounds.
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
    // Ten mappers are added, matching the capacity; unlike the checklist module's list, this one
    // leaves out feature.checklist.base.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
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
