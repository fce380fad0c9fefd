/*
 * Resolves seven checklist layouts, a fragment screen and its item rows, to their generated
 * binding classes and declares the mappers this module depends on. Each layout resource id is
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 7, which b switches
 * on. In each case the root view's tag must equal "layout/<name>_0", or an
 * IllegalArgumentException names the layout and the received tag. c applies the same lookup and
 * null-tag check to a view array but returns null whenever it does not throw. collectDependencies
 * builds a fresh list on each call.
 */
package com.melbevan.weldevex.feature.checklist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

import checklistbinding.FragmentChecklistBinding;
import checklistbinding.ItemAddAnotherIssueBinding;
import checklistbinding.ItemChecklistBinding;
import checklistbinding.ItemChecklistSectionBinding;
import checklistbinding.ItemChecklistSectionHeaderBinding;
import checklistbinding.ItemIssueBinding;
import checklistbinding.ItemReportAnotherOtherBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 and are distinct because SparseIntArray.get returns 0 for an
   * absent key, and b treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_FRAGMENTCHECKLIST = 1;

  private static final int LAYOUT_ITEMADDANOTHERISSUE = 2;

  private static final int LAYOUT_ITEMCHECKLIST = 3;

  private static final int LAYOUT_ITEMCHECKLISTSECTION = 4;

  private static final int LAYOUT_ITEMCHECKLISTSECTIONHEADER = 5;

  private static final int LAYOUT_ITEMISSUE = 6;

  private static final int LAYOUT_ITEMREPORTANOTHEROTHER = 7;

  /**
   * Sized for the seven entries put in the static block; it is filled once when the class
   * initializes and is only read afterwards in the shown code.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist, LAYOUT_FRAGMENTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_another_issue, LAYOUT_ITEMADDANOTHERISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist, LAYOUT_ITEMCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist_section, LAYOUT_ITEMCHECKLISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist_section_header, LAYOUT_ITEMCHECKLISTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue, LAYOUT_ITEMISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_another_other, LAYOUT_ITEMREPORTANOTHEROTHER);
  }

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // For example, R.layout.item_issue maps to 6 and reaches the LAYOUT_ITEMISSUE case, while an
    // id from another module maps to 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a layout found in the table is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHECKLIST: {
          // Each case compares the whole tag string, the _0 suffix included, so a tag for the
          // right layout with a different suffix is still rejected.
          if ("layout/fragment_checklist_0".equals(tag)) {
            return new FragmentChecklistBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_checklist is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADDANOTHERISSUE: {
          if ("layout/item_add_another_issue_0".equals(tag)) {
            return new ItemAddAnotherIssueBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_add_another_issue is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCHECKLIST: {
          if ("layout/item_checklist_0".equals(tag)) {
            return new ItemChecklistBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_checklist is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCHECKLISTSECTION: {
          if ("layout/item_checklist_section_0".equals(tag)) {
            return new ItemChecklistSectionBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_checklist_section is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCHECKLISTSECTIONHEADER: {
          if ("layout/item_checklist_section_header_0".equals(tag)) {
            return new ItemChecklistSectionHeaderBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_checklist_section_header is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMISSUE: {
          if ("layout/item_issue_0".equals(tag)) {
            return new ItemIssueBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_issue is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMREPORTANOTHEROTHER: {
          if ("layout/item_report_another_other_0".equals(tag)) {
            return new ItemReportAnotherOtherBinding(view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_report_another_other is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is absent from the table.
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven mappers added below, including feature.base and
    // feature.checklist.base.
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
}
