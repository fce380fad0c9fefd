package resource;

/**
 * A loaded image resource; get returns the value it holds.
 */
public interface Resource2 {
    Object get();
}
