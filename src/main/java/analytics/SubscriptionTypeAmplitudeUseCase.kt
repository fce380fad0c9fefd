package analytics

/** The analytics slot of the vehicle subscription source; nothing is called on it. */
interface SubscriptionTypeAmplitudeUseCase
