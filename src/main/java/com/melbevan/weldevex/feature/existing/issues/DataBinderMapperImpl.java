/*
 * Maps the four existing-issues layouts to their binding classes by checking the tag that a
 * laid-out view carries. The static block fills layoutIds once, at class load, with each layout
 * resource id mapped to a case number from 1 to 4. b looks up that number, requires the view's tag
 * to equal the matching layout string, and then constructs the binding. collectDependencies lists
 * eleven other mappers, freshly constructed on each call, and c never builds a binding; it only
 * rejects an untagged first view.
 */
package com.melbevan.weldevex.feature.existing.issues;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melbevan.weldevex.R;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

import issuebinding.FragmentEvmeTecBinding;
import issuebinding.ItemExistingIssueBinding;
import issuebinding.ItemExistingIssueHeaderBinding;
import issuebinding.ItemExistingIssueSectionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are case numbers starting at 1, so a lookup miss,
     * which returns 0, means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.fragment_existing_issues, 1);
        layoutIds.put(R.layout.item_existing_issue, 2);
        layoutIds.put(R.layout.item_existing_issue_header, 3);
        layoutIds.put(R.layout.item_existing_issue_section, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.base.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.feature.checklist.base.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.analytics.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.auth.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.core.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.database.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.driver.settings.preferences.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.models.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.network.DataBinderMapperImpl());
        arrayList.add(new com.melbevan.weldevex.lib.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int i) {
        // For example, R.layout.item_existing_issue yields 2 and selects the item_existing_issue
        // branch; an unknown id yields 0 and leads to the null return.
        int mappedId = layoutIds.get(i);
        if (mappedId <= 0) {
            return null;
        }
        // The tag is read only after the layout is known to belong here, so an untagged view from
        // another layout still gets a plain null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (mappedId == 1) {
            // String.equals returns false for a tag that is not a String, so a tag of any other
            // type also ends in the IllegalArgumentException.
            if ("layout/fragment_existing_issues_0".equals(tag)) {
                return new FragmentEvmeTecBinding(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_existing_issues is invalid. Received: ", tag));
        } else if (mappedId == 2) {
            if ("layout/item_existing_issue_0".equals(tag)) {
                return new ItemExistingIssueBinding(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_existing_issue is invalid. Received: ", tag));
        } else if (mappedId == 3) {
            if ("layout/item_existing_issue_header_0".equals(tag)) {
                return new ItemExistingIssueHeaderBinding(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_existing_issue_header is invalid. Received: ", tag));
        } else if (mappedId != 4) {
            return null;
        } else {
            if ("layout/item_existing_issue_section_0".equals(tag)) {
                return new ItemExistingIssueSectionBinding(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_existing_issue_section is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding c(View[] viewArr, int i) {
        // Multi-view lookups only validate: when the array is non-empty and the layout is known,
        // an untagged first view throws; every other case, including an empty array, returns null.
        if (viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
