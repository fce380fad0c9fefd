/*
 * A single shared BaseViewTarget carrying no data, reached through INSTANCE.
 */
package jalrerel.details2;

public final class EmptyViewTarget extends BaseViewTarget {

    public static final EmptyViewTarget INSTANCE = new EmptyViewTarget();

}
