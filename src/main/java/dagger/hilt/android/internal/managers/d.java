package dagger.hilt.android.internal.managers;

/**
 * Marks the app-wide component (AppComponent) as an entry point of the component managers.
 */
public interface d {
}
