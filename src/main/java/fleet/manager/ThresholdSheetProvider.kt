package fleet.manager

/**
 * The EV threshold options sheet that the fleet overview shows; ThresholdOptionsSheetBuilder is
 * the implementation.
 */
interface ThresholdSheetProvider
