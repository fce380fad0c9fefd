/*
 * Holds one Android resource id as a mutable static int.
 */
package app.resources4;

@SuppressWarnings("unused")
public abstract class ResourceIds {
  public static int coil_request_manager=2131296381;
}
