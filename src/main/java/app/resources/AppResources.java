package app.resources;

/**
 * The resource id classes of this package under one name. The string ids are read here directly
 * (AppResources.ok) and through the nested classes, each of which extends the class that holds the
 * ids, so AppResources.ok, AppResources.StringResources.ok and StringResources.ok read the same
 * field, and all equal R.string.ok.
 */
public abstract class AppResources extends app.resources.StringResources {
    public static int ic_logbook = app.resources.Drawables.ic_logbook;

    public abstract static class StringResources extends app.resources.StringResources {
    }

    /** The string ids under R's type name. */
    public abstract static class string extends app.resources.StringResources {
    }

    public abstract static class Drawables extends app.resources.Drawables {
        public static int ic_action = R.drawable.ic_action;
    }

    public abstract static class Fonts extends app.resources.Fonts {
    }

    public abstract static class Dimens extends app.resources.Dimens {
    }

    public abstract static class Colors extends app.resources.Colors {
    }
}
