package dagger.hilt.android.internal.managers;

/**
 * Marks the retained activity component (ComponentImpl) as a second entry point of the component
 * managers.
 */
public interface e {
}
