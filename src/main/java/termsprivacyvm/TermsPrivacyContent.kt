package termsprivacyvm

/** The title and text the terms and privacy screen shows, under the name its view model imports. */
typealias TermsPrivacyContent = app.terms.mapping.TermsPrivacyState
