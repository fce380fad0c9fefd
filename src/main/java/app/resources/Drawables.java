/*
 * Static int identifiers for drawable entries, one public static field per image, listed
 * alphabetically with values ascending in the same order. The class is abstract and has no
 * methods, so callers read fields directly, for example Drawables.ic_close. Related images share
 * name patterns: battery steps, map-pin states with selected twins, vehicle-status states and
 * _no_bg variants. Code that maps a state to an image therefore needs one entry per family member.
 */
package app.resources;

public abstract class Drawables {
    /**
     * These fields are not final, so they are not compile-time constants and Java rejects them as
     * switch case labels; branch with if/else or a map instead.
     */
    public static int arrow_back = 2131165305;
    public static int bottom_sheet_handle = 2131165313;
    public static int call = 2131165322;
    public static int close_remove_secondary = 2131165324;
    public static int defect = 2131165349;
    public static int error_no_connection = 2131165355;
    public static int ford_pro_icon = 2131165356;
    public static int header_background = 2131165359;
    /**
     * ic_action_now and ic_action_soon each have a _no_bg twin, as do ic_off_the_road and
     * ic_overdue further down, so code that drops the background must pick the twin for every one
     * of the four.
     */
    public static int ic_action_now = 2131165360;
    public static int ic_action_now_no_bg = 2131165361;
    public static int ic_action_soon = 2131165362;
    public static int ic_action_soon_no_bg = 2131165363;
    public static int ic_ad_blue = 2131165364;
    public static int ic_alert_dot = 2131165365;
    public static int ic_alert_dot_amber = 2131165366;
    public static int ic_analytic_performance = 2131165367;
    /**
     * The down and up arrows form a pair, so a toggle that flips between them needs both fields.
     */
    public static int ic_baseline_arrow_drop_down = 2131165370;
    public static int ic_baseline_arrow_drop_up = 2131165371;
    /**
     * ic_battery is the generic image, and the next six fields cover only levels 0, 20, 40, 60, 80
     * and 100. A reading of 55 therefore has no exact image and must be mapped to a step, either
     * ic_battery_40 by rounding down or ic_battery_60 as the nearest. Alphabetical order puts
     * ic_battery_100 before ic_battery_20, so field order is not level order.
     */
    public static int ic_battery = 2131165372;
    public static int ic_battery_0 = 2131165373;
    public static int ic_battery_100 = 2131165374;
    public static int ic_battery_20 = 2131165375;
    public static int ic_battery_40 = 2131165376;
    public static int ic_battery_60 = 2131165377;
    public static int ic_battery_80 = 2131165378;
    public static int ic_button_arrow = 2131165380;
    /**
     * The green and purple check buttons share one name and differ only by suffix; choose by
     * color, not by position.
     */
    public static int ic_button_check_green = 2131165381;
    public static int ic_button_check_purple = 2131165382;
    public static int ic_camera = 2131165389;
    public static int ic_caret_right_primary = 2131165392;
    public static int ic_category_business = 2131165393;
    public static int ic_category_commute = 2131165394;
    public static int ic_category_private = 2131165395;
    public static int ic_charging_station = 2131165396;
    /**
     * Four charging-status images cover all levels, connected and charging, connected but not
     * charging, and fault.
     */
    public static int ic_charging_status_all_levels = 2131165397;
    public static int ic_charging_status_connected_charging = 2131165398;
    public static int ic_charging_status_connected_not_charging = 2131165399;
    public static int ic_charging_status_fault = 2131165400;
    public static int ic_checkmark = 2131165401;
    public static int ic_checkmark_circle = 2131165402;
    public static int ic_checkmark_green_48 = 2131165403;
    /**
     * ic_checkmark_tintable and ic_error_tintable are the only fields here with the _tintable
     * suffix.
     */
    public static int ic_checkmark_tintable = 2131165404;
    public static int ic_chevron_down = 2131165405;
    public static int ic_circle = 2131165406;
    public static int ic_circle_cross = 2131165408;
    public static int ic_circle_tick = 2131165409;
    public static int ic_climate_control_fan = 2131165411;
    public static int ic_close = 2131165413;
    public static int ic_close_remove = 2131165414;
    /**
     * The off and on clustering toggles form a pair, like ic_grouped_pins and ic_ungrouped_pins
     * below.
     */
    public static int ic_clustering_toggle_off = 2131165415;
    public static int ic_clustering_toggle_on = 2131165416;
    public static int ic_connected_charge_station_wallbox = 2131165418;
    public static int ic_copy = 2131165419;
    public static int ic_delete = 2131165423;
    public static int ic_diesel_exhaust_fluid_jalrerel = 2131165424;
    public static int ic_distance_indicator = 2131165425;
    public static int ic_documents = 2131165426;
    /**
     * The door lock and unlock images are separate from the three ic_security_lock fields further
     * down.
     */
    public static int ic_door_lock = 2131165428;
    public static int ic_door_unlock = 2131165429;
    public static int ic_download = 2131165430;
    public static int ic_driver_privacy = 2131165431;
    public static int ic_edit = 2131165432;
    public static int ic_engine_oil = 2131165433;
    public static int ic_error_tintable = 2131165434;
    public static int ic_excessive_idling = 2131165435;
    public static int ic_favorites_primary = 2131165436;
    public static int ic_file = 2131165437;
    public static int ic_fleet_tick = 2131165440;
    public static int ic_fm_association = 2131165442;
    public static int ic_ford_pro_logo = 2131165443;
    public static int ic_ford_pro_oval_logo = 2131165444;
    public static int ic_fuel = 2131165445;
    public static int ic_grouped_pins = 2131165447;
    public static int ic_harsh_braking = 2131165448;
    /**
     * The health images pair an all-good state with a category-error state.
     */
    public static int ic_health_all_good = 2131165449;
    public static int ic_health_category_error = 2131165450;
    public static int ic_image_not_found = 2131165451;
    /**
     * Five info variants follow: plain, green, icon, red and secondary.
     */
    public static int ic_info = 2131165452;
    public static int ic_info_green = 2131165453;
    public static int ic_info_icon = 2131165454;
    public static int ic_info_red = 2131165455;
    public static int ic_info_secondary = 2131165456;
    public static int ic_invalid_fte_association = 2131165457;
    public static int ic_journey_history = 2131165459;
    public static int ic_learn_more = 2131165465;
    public static int ic_location_history = 2131165469;
    public static int ic_location_history_error = 2131165470;
    public static int ic_logbook = 2131165471;
    public static int ic_map_outline = 2131165480;
    /**
     * Twelve ic_map_pin_ states start here: all_data_off, charging, charging_fault,
     * crash_detected, gps_off, gps_unknown, idling, moving, plugged_in, stopped, vehicle_off and
     * vehicle_on.
     */
    public static int ic_map_pin_all_data_off = 2131165481;
    public static int ic_map_pin_charging = 2131165482;
    public static int ic_map_pin_charging_fault = 2131165483;
    public static int ic_map_pin_crash_detected = 2131165484;
    public static int ic_map_pin_gps_off = 2131165485;
    public static int ic_map_pin_gps_unknown = 2131165486;
    public static int ic_map_pin_idling = 2131165487;
    public static int ic_map_pin_moving = 2131165488;
    public static int ic_map_pin_plugged_in = 2131165489;
    public static int ic_map_pin_stopped = 2131165490;
    public static int ic_map_pin_vehicle_off = 2131165491;
    public static int ic_map_pin_vehicle_on = 2131165492;
    public static int ic_message_details_footer = 2131165493;
    public static int ic_no_drivers_fleet = 2131165501;
    public static int ic_no_issue_state = 2131165502;
    public static int ic_no_vehicle_state = 2131165503;
    public static int ic_no_wifi = 2131165504;
    public static int ic_notification = 2131165505;
    public static int ic_notification_badge = 2131165506;
    public static int ic_odometer_reading = 2131165510;
    public static int ic_off_the_road = 2131165511;
    public static int ic_off_the_road_no_bg = 2131165512;
    public static int ic_oil_life = 2131165513;
    public static int ic_ok = 2131165514;
    public static int ic_overdue = 2131165515;
    public static int ic_overdue_no_bg = 2131165516;
    public static int ic_plus = 2131165521;
    public static int ic_power = 2131165522;
    public static int ic_refresh = 2131165529;
    public static int ic_scheduled_charging = 2131165530;
    public static int ic_search = 2131165531;
    public static int ic_seatbelt = 2131165533;
    public static int ic_security_lock = 2131165534;
    public static int ic_security_lock_unlock = 2131165535;
    public static int ic_security_unlock = 2131165536;
    /**
     * The ic_selected_map_pin_ fields repeat exactly the twelve map-pin suffixes, so a selected
     * image can be found by swapping the prefix on the same suffix.
     */
    public static int ic_selected_map_pin_all_data_off = 2131165537;
    public static int ic_selected_map_pin_charging = 2131165538;
    public static int ic_selected_map_pin_charging_fault = 2131165539;
    public static int ic_selected_map_pin_crash_detected = 2131165540;
    public static int ic_selected_map_pin_gps_off = 2131165541;
    public static int ic_selected_map_pin_gps_unknown = 2131165542;
    public static int ic_selected_map_pin_idling = 2131165543;
    public static int ic_selected_map_pin_moving = 2131165544;
    public static int ic_selected_map_pin_plugged_in = 2131165545;
    public static int ic_selected_map_pin_stopped = 2131165546;
    public static int ic_selected_map_pin_vehicle_off = 2131165547;
    public static int ic_selected_map_pin_vehicle_on = 2131165548;
    public static int ic_speed_over_posted = 2131165553;
    /**
     * Three splash images follow: a v31 logo, a pattern and a static image.
     */
    public static int ic_splash_logo_v31 = 2131165555;
    public static int ic_splash_pattern = 2131165556;
    public static int ic_splash_static = 2131165558;
    public static int ic_tick = 2131165559;
    public static int ic_tick_circle = 2131165560;
    public static int ic_tire_pressure = 2131165563;
    /**
     * The end and start trip images are a pair.
     */
    public static int ic_trips_end = 2131165564;
    public static int ic_trips_start = 2131165565;
    public static int ic_ungrouped_pins = 2131165569;
    /**
     * The van placeholder comes in a default and a grey form.
     */
    public static int ic_van_placeholder = 2131165570;
    public static int ic_van_placeholder_grey = 2131165571;
    /**
     * Two vehicle map-pin images, plain and outline, sit apart from the ic_map_pin_ state family.
     */
    public static int ic_vehicle_map_pin = 2131165573;
    public static int ic_vehicle_map_pin_outline = 2131165574;
    /**
     * The vehicle outline has two forms, the second with a _2 suffix.
     */
    public static int ic_vehicle_outline = 2131165576;
    public static int ic_vehicle_outline_2 = 2131165577;
    /**
     * The twelve ic_vehicle_status_ fields do not reuse the map-pin suffixes word for word.
     * Map-pin charging_fault matches status charge_fault, and vehicle_off and vehicle_on match off
     * and on, so a shared key needs translating in those three cases.
     */
    public static int ic_vehicle_status_all_data_off = 2131165580;
    public static int ic_vehicle_status_charge_fault = 2131165581;
    public static int ic_vehicle_status_charging = 2131165582;
    public static int ic_vehicle_status_crash_detected = 2131165583;
    public static int ic_vehicle_status_gps_off = 2131165584;
    public static int ic_vehicle_status_gps_unknown = 2131165585;
    public static int ic_vehicle_status_idling = 2131165586;
    public static int ic_vehicle_status_moving = 2131165587;
    public static int ic_vehicle_status_off = 2131165588;
    public static int ic_vehicle_status_on = 2131165589;
    public static int ic_vehicle_status_plugged_in = 2131165590;
    public static int ic_vehicle_status_stopped = 2131165591;
    public static int ic_visual_search = 2131165593;
    public static int ic_warning = 2131165594;
    public static int increase_add_secondary = 2131165600;
    /**
     * static_map_loading is the last field and holds the highest value in this class.
     */
    public static int static_map_loading = 2131165679;
}
