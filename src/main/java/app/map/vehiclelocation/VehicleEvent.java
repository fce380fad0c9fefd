/*
 * Abstract base for vehicle-location events, adding no members to UiAction.
 */
package app.map.vehiclelocation;

import app.uiaction.UiAction;

public abstract class VehicleEvent implements UiAction { }
