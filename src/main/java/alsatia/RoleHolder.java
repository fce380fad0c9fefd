/*
 * Declares an empty final class with no fields or methods.
 */
package alsatia;

public final class RoleHolder {}
