package throttle

/** A view model's throttle for repeated user actions. */
class Throttler
