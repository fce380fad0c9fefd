package com.melbevan.weldevex.feature.terms.conditions.viewmodel

/** The terms and conditions screen's events under the name its view model uses; see [terms.conditions.TermsConditionsEvent]. */
typealias TermsConditionsEvent = terms.conditions.TermsConditionsEvent

/** Live data that hands each event to its observer once; see [events.SingleLiveEvent]. */
typealias MutableLiveEvent<T> = events.SingleLiveEvent<T>
