package consentoptionsview

/** The consent options screen's arguments: whether it is opened from the terms and conditions. */
class ConsentOptionsFragmentArgs(val comingFromTermsConditions: Boolean)
