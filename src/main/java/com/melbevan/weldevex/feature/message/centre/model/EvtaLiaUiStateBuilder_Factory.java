/*
 * Creates a new EvtaLiaUiStateBuilder on each get() call. It does this by pulling a
 * DateFormatterWrapper from the held dateUtilityProvider and passing it to the constructor. create
 * wraps a provider in a new factory, and newInstance builds directly from a wrapper already in
 * hand.
 */
package com.melbevan.weldevex.feature.message.centre.model;

import Na.c_2;

import Qa.a_2;

import app.evtalia.DateFormatterWrapper;

public final class EvtaLiaUiStateBuilder_Factory implements c_2 {
  public final a_2 dateUtilityProvider;

  public EvtaLiaUiStateBuilder_Factory(a_2 dateUtilityProvider) {
    this.dateUtilityProvider = dateUtilityProvider;
  }

  @Override
  public EvtaLiaUiStateBuilder get() {
    // The cast fails with ClassCastException if the provider yields anything other than a
    // DateFormatterWrapper.
    return newInstance((DateFormatterWrapper) dateUtilityProvider.get());
  }

  public static EvtaLiaUiStateBuilder_Factory create(
      a_2 dateUtilityProvider) {
    return new EvtaLiaUiStateBuilder_Factory(dateUtilityProvider);
  }

  public static EvtaLiaUiStateBuilder newInstance(DateFormatterWrapper dateUtility) {
    return new EvtaLiaUiStateBuilder(dateUtility);
  }
}
