package com.melbevan.weldevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melbevan.weldevex.R;

/**
 * View binding for res/layout/toolbar.xml. The layout's root is a merge tag, so its views are
 * inflated straight into the parent, which is also the binding's root.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView toolbarAltTitle;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBinding(@NonNull View rootView, @NonNull TextView toolbarAltTitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarAltTitle = toolbarAltTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout can only be inflated into its parent, so a null parent or attachToParent false
   * is rejected.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    if (!attachToParent) {
      throw new IllegalArgumentException("toolbar is a merge layout and must attach to its parent");
    }
    inflater.inflate(R.layout.toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    TextView toolbarAltTitle = rootView.findViewById(R.id.toolbar_alt_title);
    if (toolbarAltTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.toolbar_alt_title)));
    }
    TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
    if (toolbarTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.toolbar_title)));
    }
    return new ToolbarBinding(rootView, toolbarAltTitle, toolbarTitle);
  }
}
