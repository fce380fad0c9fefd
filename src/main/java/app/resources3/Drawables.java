/*
 * Drawable resource ids stored as public static int fields that are not final, so they can be
 * reassigned at run time; several screens have a selected, selector and unselected icon variant.
 */
package app.resources3;

public abstract class Drawables {
        public static int ic_camera_old = 2131165390;
        public static int ic_fleet_selected = 2131165438;
        public static int ic_fleet_selector = 2131165439;
        public static int ic_fleet_unselected = 2131165441;
        /**
         * Logbook has only a menu icon and a selected variant, with no selector or unselected one.
         */
        public static int ic_logbook_menu = 2131165472;
        public static int ic_logbook_selected = 2131165473;
        public static int ic_map_menu_selected = 2131165477;
        public static int ic_map_menu_selector = 2131165478;
        public static int ic_map_menu_unselected = 2131165479;
        /**
         * Notifications follows the full selected, selector and unselected pattern.
         */
        public static int ic_notifications_selected = 2131165507;
        public static int ic_notifications_selector = 2131165508;
        public static int ic_notifications_unselected = 2131165509;
        public static int ic_productivity_selected = 2131165523;
        public static int ic_productivity_selector = 2131165524;
        public static int ic_productivity_unselected = 2131165525;
        public static int ic_profile_selected = 2131165526;
        public static int ic_profile_selector = 2131165527;
        public static int ic_profile_unselected = 2131165528;
        /**
         * Settings has only a menu icon.
         */
        public static int ic_settings_menu = 2131165550;
        /**
         * Vehicle has a plain icon, a menu icon and the full three-state set.
         */
        public static int ic_vehicle = 2131165572;
        public static int ic_vehicle_menu = 2131165575;
        public static int ic_vehicle_selected = 2131165578;
        public static int ic_vehicle_selector = 2131165579;
        public static int ic_vehicle_unselected = 2131165592;
}
