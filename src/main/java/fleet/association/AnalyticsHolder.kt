/*
 * Holds a FordAnalytics instance as a read-only constructor property.
 */
package fleet.association

import analytics3.FordAnalytics

class AnalyticsHolder(val fordAnalytics: FordAnalytics)
