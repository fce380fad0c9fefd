/*
 * Holds an AppNavigator for message details and declares no behaviour of its own.
 */
package app.evtalia

import app.navigation5.AppNavigator

class MessageDetailsNavigator(
    val appNavigator: AppNavigator
) { }
