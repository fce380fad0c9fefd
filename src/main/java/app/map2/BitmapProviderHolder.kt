/*
 * Holds one AppDispatchers value, which MapMarkerManager hands to its marker mapper as
 * bitmapProvider.
 */
package app.map2

import imaging.AppDispatchers

class BitmapProviderHolder(val bitmapProvider: AppDispatchers)
