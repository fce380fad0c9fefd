package com.melbevan.weldevex.lib.driver.settings.preferences;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/** This module's data-binding mapper. It registers no layout, so every lookup returns null. */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    return null;
  }
}
