/*
 * Resource ids of navigation graphs, one per app section, stored as mutable public static ints
 * like the drawable ids.
 */
package app.resources3;

public abstract class NavGraphs {
        public static int fleet_manager_nav_graph = 2131296466;
        public static int logbook_nav_graph = 2131296534;
        public static int message_centre_nav_graph = 2131296567;
        public static int multiple_locations_nav_graph = 2131296600;
        public static int productivity_nav_graph = 2131296664;
        public static int settings_nav_graph = 2131296706;
        public static int vehicle_health_nav_graph = 2131296807;
}
