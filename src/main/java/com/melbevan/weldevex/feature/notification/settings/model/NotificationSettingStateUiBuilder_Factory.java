/*
 * Builds a fresh NotificationSettingStateUiBuilder on every get() call. create() instead returns
 * one shared factory held in InstanceHolder, which the JVM initializes only on its first access.
 */
package com.melbevan.weldevex.feature.notification.settings.model;

import Na.c_2;

public final class NotificationSettingStateUiBuilder_Factory implements c_2 {
  @Override
  public NotificationSettingStateUiBuilder get() {
    return newInstance();
  }

  public static NotificationSettingStateUiBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationSettingStateUiBuilder newInstance() {
    return new NotificationSettingStateUiBuilder();
  }

  public static final class InstanceHolder {
    public static final NotificationSettingStateUiBuilder_Factory INSTANCE = new NotificationSettingStateUiBuilder_Factory();
  }
}
