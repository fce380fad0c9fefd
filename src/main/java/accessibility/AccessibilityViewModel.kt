package accessibility

/**
 * The accessibility settings screen's view model, as its fragment creates it.
 */
interface AccessibilityViewModel
