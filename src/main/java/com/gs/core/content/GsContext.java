/*
 * Defines fixed string keys for device services and an enum that pairs LED color names with packed
 * ARGB integers; being abstract, the class cannot be instantiated directly.
 */
package com.gs.core.content;

/**
 * Context service names and LED colors.
 */
public abstract class GsContext {

    public static final String APP_PERMISSION = "app_permission";

    public static final String TIME_SERVICE = "time_service";

    public static final String TIMEZONE_SERVICE = "timezone_service";

    public static final String LANGUAGE_SERVICE = "language_service";

    public static final String KEYEVENT_SERVICE = "keyevent_service";

    public static final String LIGHT_SERVICE = "gs_light_service";

    public static final String DEV_STATE_SERVICE = "gs_dev_state_service";

    public static final String WP_STATUS_BAR_SERVICE = "wp_status_bar_service";

    public static final String DND_SERVICE = "dnd_service";

    public static final String GS_SERVICE_INTERNAL_PROXY = "gs_service_internal_proxy";

    public static final String NVRAM_SERVICE = "gs_nvram_service";

    public static final String GS_NETWORK_SERVICE = "gs_network_service";

    public static final String GS_CONFIG_SERVICE = "gs_config_service";

    public static final String LOCAL_LOG_SERVICE = "local_log_service";

    public static final String GS_EXT_BOARD_SERVICE = "gs_ext_board_service";

    public static final String HID_SERVICE = "hid_service";

    public static final String GS_PACKAGE_SERVICE = "gs_package_service";

    public static final String PTT_KEY_SERVICE = "ptt_key_service";

    public static final String GS_SECURITY_SERVICE = "gs_security_service";

    public static final String MOTIONEVENT_SERVICE = "motionevent_service";

    /**
     * LED colors as ARGB values.
     */
    public enum LedColor{
        /**
         * Each value packs alpha, red, green and blue as one byte each, from high to low; alpha is
         * always 0xFF, so every color is opaque, and Yellow 0xFFFFFF00 is full red plus full green
         * with no blue.
         */
        Red(0xFFFF0000), Green(0xFF00FF00), Blue(0xFF0000FF), Yellow(0xFFFFFF00), Cyan(0xFF00FFFF), Purple(0xFFFF00FF), White(0xFFFFFFFF);

        /**
         * The 0xFF alpha byte sets the sign bit, so every value is negative as a Java int; for
         * example, White 0xFFFFFFFF equals -1.
         */
        public final int value;
        private LedColor(int v) { value = v; }
    }
}
