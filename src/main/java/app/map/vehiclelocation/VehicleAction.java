/*
 * Abstract base for vehicle-location actions, adding no members to UiAction.
 */
package app.map.vehiclelocation;

import app.uiaction.UiAction;

public abstract class VehicleAction implements UiAction { }
