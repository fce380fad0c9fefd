package dagger.hilt.android.internal.managers;

/**
 * Marks the retained activity component (ComponentImpl) as an entry point of the component managers.
 */
public interface a_2 {
}
