package com.melbevan.weldevex.lib.auth;

import androidx.databinding.DataBinderMapper;

/** This module's data-binding mapper. It registers no layout, so every lookup returns null. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
