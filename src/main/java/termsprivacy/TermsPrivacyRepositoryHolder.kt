package termsprivacy

import data.DataRepository

/**
 * Gives the terms and privacy screen the repository it loads its text from.
 */
class TermsPrivacyRepositoryHolder(val repository: DataRepository)
