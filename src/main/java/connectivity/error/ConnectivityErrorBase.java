/*
 * Memberless abstract UiAction base, extended by HandleConnectivityError.
 */
package connectivity.error;

import ui.UiAction;

public abstract class ConnectivityErrorBase implements UiAction {
}
