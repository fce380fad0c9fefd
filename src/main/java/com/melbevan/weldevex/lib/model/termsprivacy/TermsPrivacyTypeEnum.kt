package com.melbevan.weldevex.lib.model.termsprivacy

/**
 * Which legal document is shown.
 */
enum class TermsPrivacyType {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY
}
