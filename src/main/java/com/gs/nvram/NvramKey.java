/*
 * Holds the string keys under which device settings and status values are addressed, sorted into
 * nested static classes by feature area, with no methods and no instance state. Most keys are
 * numeric strings; others are plain words, strings equal to their own identifiers, or words with a
 * leading colon, so a key's form says nothing about its group. Per-account settings go through
 * Account.sKeyMap, which a static initializer fills once, mapping a setting name to a
 * sixteen-entry array of keys indexed by account number. Several constants in different groups
 * hold the same key string, so lookups through either name reach the same entry.
 */
package com.gs.nvram;

import java.util.HashMap;
import java.util.Map;

/**
 * Only a container for constants and nested classes; it declares no instance fields or methods, so
 * creating an instance gives a caller nothing beyond what the static members already provide.
 */
public class NvramKey {
	
	/**
	 * Holds the same string as Generic.CALL_FILTER_CHARACTERS, so both names address one entry; if
	 * either value is ever changed, the other must change with it or the two names will silently
	 * point at different entries.
	 */
	public static final String P_SPECIAL_CHARSET_FILTER = "22012";
	/**
	 * Unlike every other key in the class this field is not final, so an assignment anywhere in
	 * the program changes the key that every later reader of it uses; it is also not a
	 * compile-time constant, so each read fetches the current value rather than an inlined copy.
	 */
	public static String PAGING_DEFAULT_MODE = "22193";

    /**
     * Groups keys for identity and version information; the values mix numeric strings ("80",
     * "45"), plain words ("hw_rev", "dev_sn") and one colon-prefixed key, so code that parses or
     * sorts keys must not assume they are numbers.
     */
    public static class Status {
        public static final String P_NAT_TYPE = "80";
		public static final String P_HARDWARE_REVISION = "hw_rev";
		/**
		 * System, recovery, boot and kernel versions sit on unrelated numbers (45, 7033, 69, 70),
		 * so none of these keys can be derived from another by offset; each must be referenced by
		 * its own constant.
		 */
		public static final String P_SYSTEM_VERSION = "45";
		public static final String P_RECOVERY_VERSION = "7033";
		public static final String P_BOOT_VERSION = "69";
		public static final String P_KERNEL_VERSION = "70";
		public static final String P_ANDROID_VERSION = "and_rev";
		public static final String P_TP_FIRMWARE_VERSION = "tp_fw_version";
		public static final String P_BASE_MODEL = "base_model";
		/**
		 * The only key in Status with a leading colon, the form every Temp key uses; lookups
		 * compare the whole string, so the colon is part of the key and must be kept.
		 */
		public static final String P_OEM_ID = ":oem_id";
		public static final String P_FIRST_BOOTED = "first_booted";
		public static final String P_PN_NUMBER = "dev_pn";
		public static final String P_SN_NUMBER = "dev_sn";
	}

	/**
	 * Every key in this group begins with a colon and is a word rather than a number; none has a
	 * numeric counterpart elsewhere in the class.
	 */
	public static class Temp {
		public static final String P_HAS_VIDEO_LINE = ":has_video_line";
		public static final String P_IN_PHONE_DIAL = ":in_phone_dial";
		public static final String P_IN_AUDIO_TEST = ":in_audio_test";
		public static final String P_IS_AVS_READY = ":is_avs_ready";
		public static final String P_AVS_LIVE = ":avslive";
		public static final String P_IS_PHONE_BUSY = ":is_phone_busy";
		public static final String P_AUDIO_ROUTE = ":audio_route";
		public static final String P_IS_RECOVER_BACKUP = ":is_recover_backup";
		public static final String P_USB_HEADSET_STATE = ":usb_headset_state";
		public static final String P_IS_PLAY_EHS_TONE = ":is_play_ehs_tone";
		public static final String P_LOCAL_PRESENTATION_BUSY = ":local_presentation_busy";
		public static final String P_RECORDING_BUSY = ":local_recording_busy";
        /**
         * Although the identifier refers to DHCP option 42, this key is a separate string from
         * Generic.DHCP_OPTION_42_ENABLED ("144") and Generic.NTP_SERVER ("30"), so writing or
         * reading it touches neither of those entries.
         */
        public static final String DHCP_OPTION_42_NTP_SERVER = ":override_ntp_server";
        /**
         * Likewise separate from Generic.DHCP_OPTION_2_ENABLED ("143") and Generic.TIME_ZONE
         * ("64"); each of the three is its own entry.
         */
        public static final String DHCP_OPTION_2_TIME_ZONE = ":override_time_zone";
	}

	/**
	 * Mixes numeric keys, plain words such as "ccode", strings equal to their own identifiers and
	 * one colon-prefixed key, so the group is defined only by the constants listed, not by any key
	 * pattern.
	 */
	public static class Setting {
		/**
		 * A single global key; the colon-prefixed Temp.P_IS_PLAY_EHS_TONE is a different string
		 * and addresses a different entry.
		 */
		public static final String P_ENABLE_EHS = "1375";

        public static final String P_ENABLE_CHARGE_TONE = "22224";
        /**
         * The four P_DND_* values equal their own identifiers, like the Account names, but they
         * are not keys of Account.sKeyMap, so looking them up there returns null and indexing that
         * result throws NullPointerException.
         */
        public static final String P_DND_ENABLE = "P_DND_ENABLE";
        public static final String P_DND_VALUE = "P_DND_VALUE";
        public static final String P_DND_START_TIME = "P_DND_START_TIME";
        public static final String P_DND_END_TIME = "P_DND_END_TIME";

        /**
         * The one colon-prefixed key in Setting; the remaining colon keys live in Temp and Status.
         */
        public static final String P_OPEN_SPACE_NOISE_SHIELD = ":avs_edrc";
        /**
         * The six screen-position keys and P_MULTI_FUNCTION_BTN run consecutively from 22252 to
         * 22258 in declaration order: main left, center, right, then calling left, center, right,
         * then the button.
         */
        public static final String P_MAIN_SCREEN_LEFT = "22252";
        public static final String P_MAIN_SCREEN_CENTER = "22253";
        public static final String P_MAIN_SCREEN_RIGHT = "22254";
        public static final String P_CALLING_SCREEN_LEFT = "22255";
        public static final String P_CALLING_SCREEN_CENTER = "22256";
        public static final String P_CALLING_SCREEN_RIGHT = "22257";
        public static final String P_MULTI_FUNCTION_BTN = "22258";
        public static final String P_COUNTRY_CODE = "ccode";
        public static final String P_INCOMING_TONE = "incoming_tone";
        public static final String P_NOTIFY_TONE = "notify_tone";
        /**
         * The two Wi-Fi frequency keys are adjacent, 25420 then 25421 for the identifier ending in
         * _5.
         */
        public static final String P_WIFI_FREQUENCY = "25420";
        public static final String P_WIFI_FREQUENCY_5 = "25421";
        /**
         * The screen and screen-saver timeout keys are adjacent, 1412 then 1413.
         */
        public static final String P_SCREEN_TIMEOUT = "1412";
        public static final String P_SCREEN_SAVER_TIMEOUT = "1413";
        public static final String P_FONT_SIZE = "22275";
        /**
         * Another key whose string equals its identifier; it is used as written and has no numeric
         * form.
         */
        public static final String P_HDMI_SOUND_ENABLE = "P_HDMI_SOUND_ENABLE";

	}

	/**
	 * Keys are not in declaration order (1379, 1378, then 1402), so none can be computed from a
	 * neighbour.
	 */
	public static class Weather {
		public static final String P_TEMPERATURE_UNIT = "1379";
		public static final String P_UPDATE_INTERVAL = "1378";
		
		public static final String P_AUTO_UPDATE = "1402";
	}

	/**
	 * P_BARGE, P_ACTIVE and P_CODEC hold the same strings as Generic.MULTICAST_PAGING_BARGE,
	 * MULTICAST_PAGING_PRIORITY_ACTIVE and MULTICAST_PAGING_CODEC, so the two sets of names
	 * address the same three entries.
	 */
	public static class MulticastPaging {
		public static final String P_ENABLE_FUNCTION = "22208";
		public static final String P_BARGE = "1566";
		public static final String P_ACTIVE = "1567";
		public static final String P_CODEC = "1568";
		/**
		 * Ten address slots paired by index with P_MULTICAST_LABEL: slot i has address key 1569 +
		 * 2*i and label key one higher, so slot 4 uses "1577" and "1578"; valid indices are 0 to
		 * 9, and index 10 throws ArrayIndexOutOfBoundsException.
		 */
		public static final String[] P_MULTICAST_ADDRESS = {
				"1569", "1571", "1573", "1575", "1577", "1579", "1581", "1583", "1585", "1587"
		};
		/**
		 * final fixes only the array reference, not its elements, so an assignment such as
		 * P_MULTICAST_LABEL[0] = x from any class changes the key every other reader sees; the
		 * same holds for the other public arrays here.
		 */
		public static final String[] P_MULTICAST_LABEL = {
				"1570", "1572", "1574", "1576", "1578", "1580", "1582", "1584", "1586", "1588"
		};
	}
	
	/**
	 * Declares no members; the per-key MPK settings are reached through the P_MPK_* names in
	 * Account and their arrays in sKeyMap.
	 */
	public static class MPK {
	}

	/**
	 * The eleven alarm keys run consecutively from 22210 to 22220 in declaration order, ending
	 * with the six schedule keys.
	 */
	public static class Alarm {
                public final static String ENABLE_FUNCTION = "22210";
                public final static String TRIGGER_TYPE = "22211";
                public final static String VOICE_PROMPT = "22212";
                public final static String DESTINATION_NUMBER = "22213";
                public final static String RECORDING = "22214";
                /**
                 * The schedule keys follow SECHEDULEn = 22214 + n, so SECHEDULE1 is "22215" and
                 * SECHEDULE3 is "22217"; callers must use the identifiers exactly as spelled.
                 */
                public final static String SECHEDULE1 = "22215";
                public final static String SECHEDULE2 = "22216";
                public final static String SECHEDULE3 = "22217";
                public final static String SECHEDULE4 = "22218";
                public final static String SECHEDULE5 = "22219";
                public final static String SECHEDULE6 = "22220";
	}
	
	/**
	 * Holds two kinds of constants: two direct keys (P_DEFAULT_ACCOUNT and
	 * P_ENABLE_AUTO_VIDEO_OVERALL) and a long list of setting names whose strings equal their
	 * identifiers and become keys only through sKeyMap, e.g. sKeyMap.get(P_SIP_SERVER)[1] gives
	 * "402".
	 */
	public static class Account {
		/**
		 * A direct key with one value for the device rather than one per account; it has no entry
		 * in sKeyMap.
		 */
		public final static String P_DEFAULT_ACCOUNT = "22046";
		public final static String P_ENABLE_AUTO_VIDEO_OVERALL = "25023";

		// Maps each per-account key name to its nvram keys, indexed by account number.
		static Map<String, String[]> sKeyMap = new HashMap<>();

		/**
		 * Each name from here to P_BLOCK_PASSWORD has an entry in sKeyMap; these are compile-time
		 * constants and get inlined, so referencing one does not initialize Account, while the
		 * first read of sKeyMap does and triggers the fill.
		 */
		public final static String P_ACTIVE = "P_ACTIVE";
        public final static String P_REGISTERED = "P_REGISTERED";
		public final static String P_ACCOUNT_NAME = "P_ACCOUNT_NAME";
		public final static String P_SIP_SERVER = "P_SIP_SERVER";
		public final static String P_SIP_USER_ID = "P_SIP_USER_ID";
		public final static String P_SIP_AUTH_ID = "P_SIP_AUTH_ID";
		public final static String P_SIP_AUTH_PWD = "P_SIP_AUTH_PWD";
		public final static String P_SIP_DISPLAY_NAME = "P_SIP_DISPLAY_NAME";
		public final static String P_VMAIL_USER_ID = "P_VMAIL_USER_ID";
		public final static String P_ONLY_SHOW_ACCOUNT_NAME = "P_ONLY_SHOW_ACCOUNT_NAME";	
		public final static String P_TEL_URI = "P_TEL_URI";
		public final static String P_OUTBOUND_PROXY = "P_OUTBOUND_PROXY";	
		public final static String P_SECONDARY_OUTBOUND_PROXY = "P_SECONDARY_OUTBOUND_PROXY";
		public final static String P_DNS_MODE = "P_DNS_MODE";
		public final static String P_NAT_TRAVERSAL = "P_NAT_TRAVERSAL";
		public final static String P_PROXY_REQUIRE = "P_PROXY_REQUIRE";
		public final static String P_START_VIDEO_AUTOMATIC = "P_START_VIDEO_AUTOMATIC";
		public final static String P_VIDEO_LAYOUT = "P_VIDEO_LAYOUT";
		public final static String P_REMOTE_VIDEO_REQUEST = "P_REMOTE_VIDEO_REQUEST";
		public final static String P_DISABLE_PRESENTATION = "P_DISABLE_PRESENTATION";	
		public final static String P_DIAL_PLAN_PREFIX = "P_DIAL_PLAN_PREFIX";
		public final static String P_DISABLE_DIALPLAN = "P_DISABLE_DIALPLAN";
		public final static String P_DIALPLAN = "P_DIALPLAN";
		public final static String P_REFER_TO_USE_TARGET_CONTACT = "P_REFER_TO_USE_TARGET_CONTACT";
		/**
		 * P_AUTO_ANSWER maps to numeric keys, but the related ENABLE, TYPE, START_TIME and
		 * END_TIME names map to word keys with an account suffix, such as "autoAnswerEnable_3", so
		 * the two styles cannot be converted into each other.
		 */
		public final static String P_AUTO_ANSWER = "P_AUTO_ANSWER";
		public final static String P_AUTO_ANSWER_ENABLE = "P_AUTO_ANSWER_ENABLE";
		public final static String P_AUTO_ANSWER_TYPE = "P_AUTO_ANSWER_TYPE";
		public final static String P_AUTO_ANSWER_START_TIME = "P_AUTO_ANSWER_START_TIME";
		public final static String P_AUTO_ANSWER_END_TIME = "P_AUTO_ANSWER_END_TIME";
		public final static String P_AUTO_ANSWER_ALERT = "P_AUTO_ANSWER_ALERT";
		public final static String P_INTERCOM_BARGING = "P_INTERCOM_BARGING";
		public final static String P_AUTO_PREVIEW = "P_AUTO_PREVIEW";
		public final static String P_ENABLE_VIDEO_CALL = "P_ENABLE_VIDEO_CALL";
		
		public final static String P_SEND_ANONYMOUS = "P_SEND_ANONYMOUS";
		public final static String P_ANONYMOUS_CALL_REJECTION = "P_ANONYMOUS_CALL_REJECTION";
		public final static String P_CALL_LOG = "P_CALL_LOG";
		public final static String P_SPECIAL_FEATURE = "P_SPECIAL_FEATURE";
		public final static String P_FEATURE_KEY_SYNCHRONIZATION = "P_FEATURE_KEY_SYNCHRONIZATION";
        public final static String P_ENABLE_BROADSOFT_CALL_PARK = "P_ENABLE_BROADSOFT_CALL_PARK";
        public final static String P_ENABLE_CALL_FEATURES = "P_ENABLE_CALL_FEATURES";
        public final static String P_NO_KEY_ENTRY_TIMEOUT = "P_NO_KEY_ENTRY_TIMEOUT";
        public final static String P_RING_TIMEOUT = "P_RING_TIMEOUT";
        public final static String P_VIRTUAL_ACCOUNT_GROUP = "P_VIRTUAL_ACCOUNT_GROUP";
        public final static String P_TRANSFER_ON_3_WAY_CONFERENCE_HANGUP = "P_TRANSFER_ON_3_WAY_CONFERENCE_HANGUP";
        public final static String P_USE_POUND_AS_DIAL_KEY = "P_USE_POUND_AS_DIAL_KEY";
        
        public final static String P_ENABLE_POUND_AS_REDIAL_KEY = "P_ENABLE_POUND_AS_REDIAL_KEY";
        public final static String P_DND_CALL_FEATURE_ON = "P_DND_CALL_FEATURE_ON";
        public final static String P_DND_CALL_FEATURE_OFF = "P_DND_CALL_FEATURE_OFF";
        public final static String P_CONFERENCE_URI = "P_CONFERENCE_URI";		
        public final static String P_BROADSOFT_CALL_CENTER = "P_BROADSOFT_CALL_CENTER";
        
        public final static String P_HOTELING_EVENT = "P_HOTELING_EVENT";
        public final static String P_CALL_CENTER_STATUS = "P_CALL_CENTER_STATUS";
        public final static String P_ACCOUNT_RING_TONE = "P_ACCOUNT_RING_TONE";	
        public final static String P_SCA_STATE = "P_SCA_STATE";
        public final static String P_BARGEIN_STATE = "P_BARGEIN_STATE";	
        /**
         * The forwarding names below all map to word keys ending in "_" plus the account number;
         * the identifiers keep the spelling FOWARD and must be referenced that way.
         */
        public final static String P_CALL_FORWARD = "P_CALL_FORWARD";
        public final static String P_FORWARD_TO = "P_FORWARD_TO";
        public final static String P_UNCONDITIONAL_TO = "P_UNCONDITIONAL_TO";	
        public final static String P_FOWARD_START_TIME = "P_FOWARD_START_TIME";
        public final static String P_FOWARD_END_TIME = "P_FOWARD_END_TIME";
        public final static String P_FOWARD_INSIDE_TIME_TO = "P_FOWARD_INSIDE_TIME_TO";
        public final static String P_FOWARD_OUTSIDE_TIME_TO = "P_FOWARD_OUTSIDE_TIME_TO";
        public final static String P_FOWARD_BUSY_ENABLE = "P_FOWARD_BUSY_ENABLE";
        public final static String P_FOWARD_DND_ENABLE = "P_FOWARD_DND_ENABLE";
        public final static String P_FOWARD_NOANSWER_ENABLE = "P_FOWARD_NOANSWER_ENABLE";	
        public final static String P_FOWARD_BUSY_TO = "P_FOWARD_BUSY_TO";
        public final static String P_FOWARD_DND_TO = "P_FOWARD_DND_TO";	
        public final static String P_FOWARD_NOANSWER_TO = "P_FOWARD_NOANSWER_TO";
        public final static String P_CALLPARK_CODE = "P_CALLPARK_CODE";
        public final static String P_AUTO_FILLING_CALLPARK_CODE = "P_AUTO_FILLING_CALLPARK_CODE";
        public final static String P_LINE_SEIZE_TIMEOUT = "P_LINE_SEIZE_TIMEOUT";
        public final static String P_NOANSWER_TIMEOUT = "P_NOANSWER_TIMEOUT";
        public final static String P_ENABLE_SRTP = "P_ENABLE_SRTP";
        public final static String P_INTERCOM_MUTE = "P_INTERCOM_MUTE";	
        public final static String P_BS_FLEXIBLE_SEATING_HOTELING_MODE = "P_BS_FLEXIBLE_SEATING_HOTELING_MODE";	
        public final static String P_BS_FLEXIBLE_SEATING_PIN = "P_BS_FLEXIBLE_SEATING_PIN";	
        public final static String P_BS_CALL_CENTER_LOCKED = "P_BS_CALL_CENTER_LOCKED";		
        /**
         * The six P_MPK_* names map to keys laid out differently from the other rows; see the
         * arrays filled for them in the static block.
         */
        public final static String P_MPK_KEY_MODE = "P_MPK_KEY_MODE";
        public final static String P_MPK_ACCOUNT_ID = "P_MPK_ACCOUNT_ID";
        public final static String P_MPK_DISPLAY_NAME = "P_MPK_DISPLAY_NAME";
        public final static String P_MPK_CONTENT = "P_MPK_CONTENT";
        public final static String P_MPK_EXTEND_ARG_1 = "P_MPK_EXTEND_ARG_1";
        public final static String P_MPK_EXTEND_ARG_2 = "P_MPK_EXTEND_ARG_2";			

        /**
         * Eight codec names; for account 1 their keys are 451 through 458 in this declaration
         * order, and the static block shows the same order for accounts 1 to 15.
         */
        public final static String P_AUDIO_DECS_PCMU = "P_AUDIO_DECS_PCMU";
        public final static String P_AUDIO_DECS_PCMA = "P_AUDIO_DECS_PCMA";
        public final static String P_AUDIO_DECS_G722 = "P_AUDIO_DECS_G722";
        public final static String P_AUDIO_DECS_G729AB = "P_AUDIO_DECS_G729AB";
        public final static String P_AUDIO_DECS_G72632 = "P_AUDIO_DECS_G72632";
        public final static String P_AUDIO_DECS_ILBC = "P_AUDIO_DECS_ILBC";
        public final static String P_AUDIO_DECS_OPUS = "P_AUDIO_DECS_OPUS";
        public final static String P_AUDIO_DECS_G7221 = "P_AUDIO_DECS_G7221";
        public final static String P_USEFV_CODE = "P_USEFV_CODE";
        public final static String P_H264_IMAGE_SIZE = "P_H264_IMAGE_SIZE";
        public final static String P_H264_BIT_RATE = "P_H264_BIT_RATE";
        public final static String P_H264_FRAME_RATE = "P_H264_FRAME_RATE";
        public final static String P_ENABLE_FEC = "P_ENABLE_FEC";
        public final static String P_PRESENTATION_H264_IMAGE_SIZE = "P_PRESENTATION_H264_IMAGE_SIZE";
        public final static String P_PRESENTATION_H264_BIT_RATE = "P_PRESENTATION_H264_BIT_RATE";
        public final static String P_PRESENTATION_H264_FRAME_RATE = "P_PRESENTATION_H264_FRAME_RATE";
        public final static String P_BLOCK_RULE = "P_BLOCK_RULE";
        public final static String P_BLOCK_PASSWORD = "P_BLOCK_PASSWORD";

        static {
            // The most common row layout: index 0 holds its own key ("271"), indices 1 to 5 hold
            // 401, 501, 601, 1701, 1801, and indices 6 to 15 hold 50601 + 100*(i-6), so account 9
            // uses "50901"; several rows depart from this, so copy a row instead of computing one.
            sKeyMap.put(P_ACTIVE, new String[] {
                    "271", "401", "501", "601", "1701", "1801", "50601", "50701",
                    "50801", "50901", "51001", "51101", "51201", "51301", "51401", "51501"
            });
            // A consecutive row: account i uses 4921 + i, so account 0 is "4921" and account 15 is
            // "4936".
            sKeyMap.put(P_REGISTERED, new String[] {
                    "4921", "4922", "4923", "4924", "4925", "4926", "4927", "4928",
                    "4929", "4930", "4931", "4932", "4933", "4934", "4935", "4936"
            });
            // Same layout as P_ACTIVE with the suffix 17, except index 0 is "270", which shares no
            // digits with the rest of the row.
            sKeyMap.put(P_ACCOUNT_NAME, new String[] {
                    "270", "417", "517", "617", "1717", "1817", "50617", "50717",
                    "50817", "50917", "51017", "51117", "51217", "51317", "51417", "51517"
            });
            // Suffix 02 in the common layout; index 0 is "47", so account 0 and account 1 differ
            // entirely ("47" against "402") and the first key cannot be derived from the others.
            sKeyMap.put(P_SIP_SERVER, new String[] {
                    "47", "402", "502", "602", "1702", "1802", "50602", "50702",
                    "50802", "50902", "51002", "51102", "51202", "51302", "51402", "51502"
            });
            sKeyMap.put(P_SIP_USER_ID, new String[] {
                    "35", "404", "504", "604", "1704", "1804", "50604", "50704",
                    "50804", "50904", "51004", "51104", "51204", "51304", "51404", "51504"
            });
            sKeyMap.put(P_SIP_AUTH_ID, new String[] {
                    "36", "405", "505", "605", "1705", "1805", "50605", "50705",
                    "50805", "50905", "51005", "51105", "51205", "51305", "51405", "51505"
            });
            sKeyMap.put(P_SIP_AUTH_PWD, new String[] {
                    "34", "406", "506", "606", "1706", "1806", "50606", "50706",
                    "50806", "50906", "51006", "51106", "51206", "51306", "51406", "51506"
            });
            sKeyMap.put(P_SIP_DISPLAY_NAME, new String[] {
                    "3", "407", "507", "607", "1707", "1807", "50607", "50707",
                    "50807", "50907", "51007", "51107", "51207", "51307", "51407", "51507"
            });
            sKeyMap.put(P_VMAIL_USER_ID, new String[] {
                    "33", "426", "526", "626", "1726", "1826", "50626", "50726",
                    "50826", "50926", "51026", "51126", "51226", "51326", "51426", "51526"
            });
            // A second layout used by many rows: indices 0 to 5 hold 2380 + 100*i (2380 through
            // 2880) and indices 6 to 15 hold 51680 + 100*(i-6), so index 6 is "51680" and index 15
            // is "52580".
            sKeyMap.put(P_ONLY_SHOW_ACCOUNT_NAME, new String[] {
                    "2380", "2480", "2580", "2680", "2780", "2880", "51680", "51780",
                    "51880", "51980", "52080", "52180", "52280", "52380", "52480", "52580"
            });
            sKeyMap.put(P_TEL_URI, new String[] {
                    "63", "409", "509", "609", "1709", "1809", "50609", "50709",
                    "50809", "50909", "51009", "51109", "51209", "51309", "51409", "51509"
            });
            // Suffix 03 in the common layout, with "48" at index 0; P_SIP_SERVER, P_SIP_USER_ID
            // and this row use suffixes 02, 04 and 03, so the declaration order here does not
            // follow key order.
            sKeyMap.put(P_OUTBOUND_PROXY, new String[] {
                    "48", "403", "503", "603", "1703", "1803", "50603", "50703",
                    "50803", "50903", "51003", "51103", "51203", "51303", "51403", "51503"
            });
            sKeyMap.put(P_SECONDARY_OUTBOUND_PROXY, new String[] {
                    "2333", "2433", "2533", "2633", "2733", "2833", "51633", "51733",
                    "51833", "51933", "52033", "52133", "52233", "52333", "52433", "52533"
            });
            sKeyMap.put(P_DNS_MODE, new String[] {
                    "103", "408", "508", "608", "1708", "1808", "50608", "50708",
                    "50808", "50908", "51008", "51108", "51208", "51308", "51408", "51508"
            });
            sKeyMap.put(P_NAT_TRAVERSAL, new String[] {
                    "52", "414", "514", "614", "1714", "1814", "50614", "50714",
                    "50814", "50914", "51014", "51114", "51214", "51314", "51414", "51514"
            });
            sKeyMap.put(P_PROXY_REQUIRE, new String[] {
                    "197", "418", "518", "618", "1718", "1818", "50618", "50718",
                    "50818", "50918", "51018", "51118", "51218", "51318", "51418", "51518"
            });
            sKeyMap.put(P_START_VIDEO_AUTOMATIC, new String[] {
                    "2314", "2414", "2514", "2614", "2714", "2814", "51614", "51714",
                    "51814", "51914", "52014", "52114", "52214", "52314", "52414", "52514"
            });
            sKeyMap.put(P_VIDEO_LAYOUT, new String[] {
                    "2332", "2432", "2532", "2632", "2732", "2832", "51632", "51732",
                    "51832", "51932", "52032", "52132", "52232", "52332", "52432", "52532"
            });
            sKeyMap.put(P_REMOTE_VIDEO_REQUEST, new String[] {
                    "2326", "2426", "2526", "2626", "2726", "2826", "51626", "51726",
                    "51826", "51926", "52026", "52126", "52226", "52326", "52426", "52526"
            });
            // A third layout: indices 0 to 5 hold 26001 + 100*i and indices 6 to 15 hold 52601 +
            // 100*(i-6), so account 7 uses "52701"; P_AUTO_ANSWER_ALERT, P_INTERCOM_BARGING,
            // P_INTERCOM_MUTE, the MPK extend arguments and the presentation frame rate share it.
            sKeyMap.put(P_DISABLE_PRESENTATION, new String[] {
                    "26001", "26101", "26201", "26301", "26401", "26501", "52601", "52701",
                    "52801", "52901", "53001", "53101", "53201", "53301", "53401", "53501"
            });
            sKeyMap.put(P_DIAL_PLAN_PREFIX, new String[] {
                    "66", "419", "519", "619", "1719", "1819", "50619", "50719",
                    "50819", "50919", "51019", "51119", "51219", "51319", "51419", "51519"
            });
            sKeyMap.put(P_DISABLE_DIALPLAN, new String[] {
                    "2382", "2482", "2582", "2682", "2782", "2882", "51682", "51782",
                    "51882", "51982", "52082", "52182", "52282", "52382", "52482", "52582"
            });
            sKeyMap.put(P_DIALPLAN, new String[] {
                    "290", "459", "559", "659", "1759", "1859", "50659", "50759",
                    "50859", "50959", "51059", "51159", "51259", "51359", "51459", "51559"
            });
            sKeyMap.put(P_REFER_TO_USE_TARGET_CONTACT, new String[] {
                    "135", "469", "569", "669", "1769", "1869", "50669", "50769",
                    "50869", "50969", "51069", "51169", "51269", "51369", "51469", "51569"
            });
            // Common layout with suffix 25 and "90" at index 0; this numeric row is separate from
            // the autoAnswer* word keys further down.
            sKeyMap.put(P_AUTO_ANSWER, new String[] {
                    "90", "425", "525", "625", "1725", "1825", "50625", "50725",
                    "50825", "50925", "51025", "51125", "51225", "51325", "51425", "51525"
            });
            sKeyMap.put(P_AUTO_ANSWER_ALERT, new String[] {
                    "26072", "26172", "26272", "26372", "26472", "26572", "52672", "52772",
                    "52872", "52972", "53072", "53172", "53272", "53372", "53472", "53572"
            });
            sKeyMap.put(P_INTERCOM_BARGING, new String[] {
                    "26019", "26119", "26219", "26319", "26419", "26519", "52619", "52719",
                    "52819", "52919", "53019", "53119", "53219", "53319", "53419", "53519"
            });
            sKeyMap.put(P_SEND_ANONYMOUS, new String[] {
                    "65", "421", "521", "621", "1721", "1821", "50621", "50721",
                    "50821", "50921", "51021", "51121", "51221", "51321", "51421", "51521"
            });
            sKeyMap.put(P_ANONYMOUS_CALL_REJECTION, new String[] {
                    "129", "446", "546", "646", "1746", "1846", "50646", "50746",
                    "50846", "50946", "51046", "51146", "51246", "51346", "51446", "51546"
            });
            sKeyMap.put(P_CALL_LOG, new String[] {
                    "182", "442", "542", "642", "1742", "1842", "50642", "50742",
                    "50842", "50942", "51042", "51142", "51242", "51342", "51442", "51542"
            });
            sKeyMap.put(P_SPECIAL_FEATURE, new String[] {
                    "198", "424", "524", "624", "1724", "1824", "50624", "50724",
                    "50824", "50924", "51024", "51124", "51224", "51324", "51424", "51524"
            });
            sKeyMap.put(P_FEATURE_KEY_SYNCHRONIZATION, new String[] {
                    "2325", "2425", "2525", "2625", "2725", "2825", "51625", "51725",
                    "51825", "51925", "52025", "52125", "52225", "52325", "52425", "52525"
            });
            sKeyMap.put(P_ENABLE_BROADSOFT_CALL_PARK, new String[] {
                    "2388", "2488", "2588", "2688", "2788", "2888", "51688", "51788",
                    "51888", "51988", "52088", "52188", "52288", "52388", "52488", "52588"
            });
            sKeyMap.put(P_ENABLE_CALL_FEATURES, new String[] {
                    "191", "420", "520", "620", "1720", "1820", "50620", "50720",
                    "50820", "50920", "51020", "51120", "51220", "51320", "51420", "51520"
            });
            sKeyMap.put(P_NO_KEY_ENTRY_TIMEOUT, new String[] {
                    "85", "491", "591", "691", "1791", "1891", "50691", "50791",
                    "50891", "50991", "51091", "51191", "51291", "51391", "51491", "51591"
            });
            // Indices 1 to 15 follow the common layout with suffix 76, but index 0 is "1328", so
            // account 0's ring timeout sits far from the rest of the row.
            sKeyMap.put(P_RING_TIMEOUT, new String[] {
                    "1328", "476", "576", "676", "1776", "1876", "50676", "50776",
                    "50876", "50976", "51076", "51176", "51276", "51376", "51476", "51576"
            });
            sKeyMap.put(P_VIRTUAL_ACCOUNT_GROUP, new String[] {
                    "2391", "2491", "2591", "2691", "2791", "2891", "51691", "51791",
                    "51891", "51991", "52091", "52191", "52291", "52391", "52491", "52591"
            });
            sKeyMap.put(P_TRANSFER_ON_3_WAY_CONFERENCE_HANGUP, new String[] {
                    "2304", "2404", "2504", "2604", "2704", "2804", "51604", "51704",
                    "51804", "51904", "52004", "52104", "52204", "52304", "52404", "52504"
            });
            sKeyMap.put(P_USE_POUND_AS_DIAL_KEY, new String[] {
                    "72", "492", "592", "692", "1792", "1892", "50692", "50792",
                    "50892", "50992", "51092", "51192", "51292", "51392", "51492", "51592"
            });
            // A fourth layout: indices 0 to 5 hold 29069 + 100*i and indices 6 to 15 hold 53669 +
            // 100*(i-6), so index 15 is "54569"; P_AUTO_PREVIEW uses the same layout with suffix
            // 62.
            sKeyMap.put(P_ENABLE_POUND_AS_REDIAL_KEY, new String[] {
                    "29069", "29169", "29269", "29369", "29469", "29569", "53669", "53769",
                    "53869", "53969", "54069", "54169", "54269", "54369", "54469", "54569"
            });
            sKeyMap.put(P_DND_CALL_FEATURE_ON, new String[] {
                    "2344", "2444", "2544", "2644", "2744", "2844", "51644", "51744",
                    "51844", "51944", "52044", "52144", "52244", "52344", "52444", "52544"
            });
            sKeyMap.put(P_DND_CALL_FEATURE_OFF, new String[] {
                    "2345", "2445", "2545", "2645", "2745", "2845", "51645", "51745",
                    "51845", "51945", "52045", "52145", "52245", "52345", "52445", "52545"
            });
            sKeyMap.put(P_CONFERENCE_URI, new String[] {
                    "2318", "2418", "2518", "2618", "2718", "2818", "51618", "51718",
                    "51818", "51918", "52018", "52118", "52218", "52318", "52418", "52518"
            });
            sKeyMap.put(P_BROADSOFT_CALL_CENTER, new String[] {
                    "2341", "2441", "2541", "2641", "2741", "2841", "51641", "51741",
                    "51841", "51941", "52041", "52141", "52241", "52341", "52441", "52541"
            });
            sKeyMap.put(P_HOTELING_EVENT, new String[] {
                    "2342", "2442", "2542", "2642", "2742", "2842", "51642", "51742",
                    "51842", "51942", "52042", "52142", "52242", "52342", "52442", "52542"
            });
            sKeyMap.put(P_CALL_CENTER_STATUS, new String[] {
                    "2343", "2443", "2543", "2643", "2743", "2843", "51643", "51743",
                    "51843", "51943", "52043", "52143", "52243", "52343", "52443", "52543"
            });
            sKeyMap.put(P_ACCOUNT_RING_TONE, new String[] {
                    "104", "423", "523", "623", "1723", "1823", "50623", "50723",
                    "50823", "50923", "51023", "51123", "51223", "51323", "51423", "51523"
            });
            // Steps by two rather than by a hundred: indices 0 to 5 hold 1363 + 2*i (1363 to 1373)
            // and indices 6 to 15 hold 29613 + 2*(i-6), so index 15 is "29631".
            sKeyMap.put(P_SCA_STATE, new String[] {
                    "1363", "1365", "1367", "1369", "1371", "1373", "29613", "29615",
                    "29617", "29619", "29621", "29623", "29625", "29627", "29629", "29631"
            });
            sKeyMap.put(P_BARGEIN_STATE, new String[] {
                    "2337", "2437", "2537", "2637", "2737", "2837", "51637", "51737",
                    "51837", "51937", "52037", "52137", "52237", "52337", "52437", "52537"
            });
            sKeyMap.put(P_CALLPARK_CODE, new String[] {
                    "2336", "2436", "2536", "2636", "2736", "2836", "51636", "51736",
                    "51836", "51936", "52036", "52136", "52236", "52336", "52436", "52536"
            });
            sKeyMap.put(P_AUTO_FILLING_CALLPARK_CODE, new String[] {
                    "2335", "2435", "2535", "2635", "2735", "2835", "51635", "51735",
                    "51835", "51935", "52035", "52135", "52235", "52335", "52435", "52535"
            });
            sKeyMap.put(P_LINE_SEIZE_TIMEOUT, new String[] {
                    "2313", "2413", "2513", "2613", "2713", "2813", "51613", "51713",
                    "51813", "51913", "52013", "52113", "52213", "52313", "52413", "52513"
            });
            sKeyMap.put(P_NOANSWER_TIMEOUT, new String[] {
                    "139", "470", "570", "670", "1770", "1870", "50670", "50770",
                    "50870", "50970", "51070", "51170", "51270", "51370", "51470", "51570"
            });
            sKeyMap.put(P_ENABLE_SRTP, new String[] {
                    "183", "443", "543", "643", "1743", "1843", "50643", "50743",
                    "50843", "50943", "51043", "51143", "51243", "51343", "51443", "51543"
            });
            sKeyMap.put(P_INTERCOM_MUTE, new String[] {
                    "26071", "26171", "26271", "26371", "26471", "26571", "52671", "52771",
                    "52871", "52971", "53071", "53171", "53271", "53371", "53471", "53571"
            });
            sKeyMap.put(P_AUTO_PREVIEW, new String[] {
                    "29062", "29162", "29262", "29362", "29462", "29562", "53662", "53762",
                    "53862", "53962", "54062", "54162", "54262", "54362", "54462", "54562"
            });
            // One stride for the whole row: account i uses 60043 + 100*i, from "60043" to "61543";
            // P_BLOCK_RULE and P_BLOCK_PASSWORD follow with 60044 and 60045 as their starting
            // points.
            sKeyMap.put(P_ENABLE_VIDEO_CALL, new String[] {
                    "60043", "60143", "60243", "60343", "60443", "60543", "60643", "60743",
                    "60843", "60943", "61043", "61143", "61243", "61343", "61443", "61543"
            });
            sKeyMap.put(P_BS_FLEXIBLE_SEATING_HOTELING_MODE, new String[] {
                    "2366", "2466", "2566", "2666", "2766", "2866", "51666", "51766",
                    "51866", "51966", "52066", "52166", "52266", "52366", "52466", "52566"
            });
            sKeyMap.put(P_BS_FLEXIBLE_SEATING_PIN, new String[] {
                    "2368", "2468", "2568", "2668", "2768", "2868", "51668", "51768",
                    "51868", "51968", "52068", "52168", "52268", "52368", "52468", "52568"
            });
            // Word keys formed as "bs_callcenter_locked_" plus the account number, from _0 to _15;
            // there is no numeric form.
            sKeyMap.put(P_BS_CALL_CENTER_LOCKED, new String[] {
                    "bs_callcenter_locked_0", "bs_callcenter_locked_1", "bs_callcenter_locked_2",
                    "bs_callcenter_locked_3", "bs_callcenter_locked_4", "bs_callcenter_locked_5",
                    "bs_callcenter_locked_6", "bs_callcenter_locked_7", "bs_callcenter_locked_8",
                    "bs_callcenter_locked_9", "bs_callcenter_locked_10", "bs_callcenter_locked_11",
                    "bs_callcenter_locked_12", "bs_callcenter_locked_13", "bs_callcenter_locked_14",
                    "bs_callcenter_locked_15"
            });
            // Indices 0 to 6 hold 323 + i, and indices 7 to 15 hold 353 + 4*(i-7), so index 7 is
            // "353" and index 15 is "385".
            sKeyMap.put(P_MPK_KEY_MODE, new String[] {
                    "323", "324", "325", "326", "327", "328", "329", "353",
                    "357", "361", "365", "369", "373", "377", "381", "385"
            });
            // Indices 0 to 6 hold 301 + 3*i, so ACCOUNT_ID, DISPLAY_NAME and CONTENT for slot 0
            // are 301, 302, 303; from index 7 each slot takes four consecutive keys with KEY_MODE
            // first, e.g. slot 7 is 353, 354, 355, 356.
            sKeyMap.put(P_MPK_ACCOUNT_ID, new String[] {
                    "301", "304", "307", "310", "313", "316", "319", "354",
                    "358", "362", "366", "370", "374", "378", "382", "386"
            });
            // Follows P_MPK_ACCOUNT_ID one higher at every index: 302 + 3*i for indices 0 to 6,
            // then 355 + 4*(i-7).
            sKeyMap.put(P_MPK_DISPLAY_NAME, new String[] {
                    "302", "305", "308", "311", "314", "317", "320", "355",
                    "359", "363", "367", "371", "375", "379", "383", "387"
            });
            // One higher again: 303 + 3*i for indices 0 to 6, then 356 + 4*(i-7), so index 15 is
            // "388".
            sKeyMap.put(P_MPK_CONTENT, new String[] {
                    "303", "306", "309", "312", "315", "318", "321", "356",
                    "360", "364", "368", "372", "376", "380", "384", "388"
            });
            // Third layout with suffix 52; P_MPK_EXTEND_ARG_2 uses suffix 53, so at each index the
            // two extend keys are adjacent.
            sKeyMap.put(P_MPK_EXTEND_ARG_1, new String[] {
                    "26052", "26152", "26252", "26352", "26452", "26552", "52652", "52752",
                    "52852", "52952", "53052", "53152", "53252", "53352", "53452", "53552"
            });
            sKeyMap.put(P_MPK_EXTEND_ARG_2, new String[] {
                    "26053", "26153", "26253", "26353", "26453", "26553", "52653", "52753",
                    "52853", "52953", "53053", "53153", "53253", "53353", "53453", "53553"
            });
            // Word keys "display_" plus the account number; the word in the key differs from the
            // constant's name, so a search for either will not find the other.
            sKeyMap.put(P_CALL_FORWARD, new String[] {
                    "display_0", "display_1", "display_2", "display_3", "display_4", "display_5",
                    "display_6", "display_7", "display_8", "display_9", "display_10", "display_11",
                    "display_12", "display_13", "display_14", "display_15"
            });
            // Word keys "forward_" plus the account number, from forward_0 to forward_15.
            sKeyMap.put(P_FORWARD_TO, new String[] {
                    "forward_0", "forward_1", "forward_2", "forward_3", "forward_4", "forward_5",
                    "forward_6", "forward_7", "forward_8", "forward_9", "forward_10", "forward_11",
                    "forward_12", "forward_13", "forward_14", "forward_15"
            });
            sKeyMap.put(P_UNCONDITIONAL_TO, new String[] {
                    "allTo_0", "allTo_1", "allTo_2", "allTo_3", "allTo_4", "allTo_5", "allTo_6", "allTo_7",
                    "allTo_8", "allTo_9", "allTo_10", "allTo_11", "allTo_12", "allTo_13", "allTo_14", "allTo_15"
            });
            // The start and end keys use different words, "starttime_n" and "finishtime_n", so
            // they cannot be formed from a shared prefix.
            sKeyMap.put(P_FOWARD_START_TIME, new String[] {
                    "starttime_0", "starttime_1", "starttime_2", "starttime_3", "starttime_4",
                    "starttime_5", "starttime_6", "starttime_7", "starttime_8", "starttime_9",
                    "starttime_10", "starttime_11", "starttime_12", "starttime_13", "starttime_14",
                    "starttime_15"
            });
            sKeyMap.put(P_FOWARD_END_TIME, new String[] {
                    "finishtime_0", "finishtime_1", "finishtime_2", "finishtime_3", "finishtime_4",
                    "finishtime_5", "finishtime_6", "finishtime_7", "finishtime_8", "finishtime_9",
                    "finishtime_10", "finishtime_11", "finishtime_12", "finishtime_13", "finishtime_14",
                    "finishtime_15"
            });
            // Inside and outside time-window targets use "inTimeForward_n" and "outTimeForward_n".
            sKeyMap.put(P_FOWARD_INSIDE_TIME_TO, new String[] {
                    "inTimeForward_0", "inTimeForward_1", "inTimeForward_2", "inTimeForward_3",
                    "inTimeForward_4", "inTimeForward_5", "inTimeForward_6", "inTimeForward_7",
                    "inTimeForward_8", "inTimeForward_9", "inTimeForward_10", "inTimeForward_11",
                    "inTimeForward_12", "inTimeForward_13", "inTimeForward_14", "inTimeForward_15"
            });
            sKeyMap.put(P_FOWARD_OUTSIDE_TIME_TO, new String[] {
                    "outTimeForward_0", "outTimeForward_1", "outTimeForward_2", "outTimeForward_3",
                    "outTimeForward_4", "outTimeForward_5", "outTimeForward_6", "outTimeForward_7",
                    "outTimeForward_8", "outTimeForward_9", "outTimeForward_10", "outTimeForward_11",
                    "outTimeForward_12", "outTimeForward_13", "outTimeForward_14", "outTimeForward_15"
            });
            // The no-answer names map to "delayedForward..." keys, so the words in the key and in
            // the identifier differ; the busy and DND rows keep matching words.
            sKeyMap.put(P_FOWARD_NOANSWER_ENABLE, new String[] {
                    "delayedForwardEnable_0", "delayedForwardEnable_1", "delayedForwardEnable_2",
                    "delayedForwardEnable_3", "delayedForwardEnable_4", "delayedForwardEnable_5",
                    "delayedForwardEnable_6", "delayedForwardEnable_7", "delayedForwardEnable_8",
                    "delayedForwardEnable_9", "delayedForwardEnable_10", "delayedForwardEnable_11",
                    "delayedForwardEnable_12", "delayedForwardEnable_13", "delayedForwardEnable_14",
                    "delayedForwardEnable_15"
            });
            sKeyMap.put(P_FOWARD_BUSY_ENABLE, new String[] {
                    "busyForwardEnable_0", "busyForwardEnable_1", "busyForwardEnable_2",
                    "busyForwardEnable_3", "busyForwardEnable_4", "busyForwardEnable_5",
                    "busyForwardEnable_6", "busyForwardEnable_7", "busyForwardEnable_8",
                    "busyForwardEnable_9", "busyForwardEnable_10", "busyForwardEnable_11",
                    "busyForwardEnable_12", "busyForwardEnable_13", "busyForwardEnable_14",
                    "busyForwardEnable_15"
            });
            sKeyMap.put(P_FOWARD_DND_ENABLE, new String[] {
                    "dndForwardEnable_0", "dndForwardEnable_1", "dndForwardEnable_2",
                    "dndForwardEnable_3", "dndForwardEnable_4", "dndForwardEnable_5",
                    "dndForwardEnable_6", "dndForwardEnable_7", "dndForwardEnable_8",
                    "dndForwardEnable_9", "dndForwardEnable_10", "dndForwardEnable_11",
                    "dndForwardEnable_12", "dndForwardEnable_13", "dndForwardEnable_14",
                    "dndForwardEnable_15"
            });
            sKeyMap.put(P_FOWARD_BUSY_TO, new String[] {
                    "busyForward_0", "busyForward_1", "busyForward_2", "busyForward_3",
                    "busyForward_4", "busyForward_5", "busyForward_6", "busyForward_7",
                    "busyForward_8", "busyForward_9", "busyForward_10", "busyForward_11",
                    "busyForward_12", "busyForward_13", "busyForward_14", "busyForward_15"
            });
            sKeyMap.put(P_FOWARD_DND_TO, new String[] {
                    "dndForward_0", "dndForward_1", "dndForward_2", "dndForward_3",
                    "dndForward_4", "dndForward_5", "dndForward_6", "dndForward_7",
                    "dndForward_8", "dndForward_9", "dndForward_10", "dndForward_11",
                    "dndForward_12", "dndForward_13", "dndForward_14", "dndForward_15"
            });
            sKeyMap.put(P_FOWARD_NOANSWER_TO, new String[] {
                    "delayedForward_0", "delayedForward_1", "delayedForward_2", "delayedForward_3",
                    "delayedForward_4", "delayedForward_5", "delayedForward_6", "delayedForward_7",
                    "delayedForward_8", "delayedForward_9", "delayedForward_10", "delayedForward_11",
                    "delayedForward_12", "delayedForward_13", "delayedForward_14", "delayedForward_15"
            });
            // Four word-key rows share the "autoAnswer" prefix with suffixes Enable, Type, Start
            // and End, each followed by "_" and the account number.
            sKeyMap.put(P_AUTO_ANSWER_ENABLE, new String[] {
                    "autoAnswerEnable_0", "autoAnswerEnable_1", "autoAnswerEnable_2", "autoAnswerEnable_3",
                    "autoAnswerEnable_4", "autoAnswerEnable_5", "autoAnswerEnable_6", "autoAnswerEnable_7",
                    "autoAnswerEnable_8", "autoAnswerEnable_9", "autoAnswerEnable_10", "autoAnswerEnable_11",
                    "autoAnswerEnable_12", "autoAnswerEnable_13", "autoAnswerEnable_14", "autoAnswerEnable_15"
            });
            sKeyMap.put(P_AUTO_ANSWER_TYPE, new String[] {
                    "autoAnswerType_0", "autoAnswerType_1", "autoAnswerType_2", "autoAnswerType_3",
                    "autoAnswerType_4", "autoAnswerType_5", "autoAnswerType_6", "autoAnswerType_7",
                    "autoAnswerType_8", "autoAnswerType_9", "autoAnswerType_10", "autoAnswerType_11",
                    "autoAnswerType_12", "autoAnswerType_13", "autoAnswerType_14", "autoAnswerType_15"
            });
            sKeyMap.put(P_AUTO_ANSWER_START_TIME, new String[] {
                    "autoAnswerStart_0", "autoAnswerStart_1", "autoAnswerStart_2", "autoAnswerStart_3",
                    "autoAnswerStart_4", "autoAnswerStart_5", "autoAnswerStart_6", "autoAnswerStart_7",
                    "autoAnswerStart_8", "autoAnswerStart_9", "autoAnswerStart_10", "autoAnswerStart_11",
                    "autoAnswerStart_12", "autoAnswerStart_13", "autoAnswerStart_14", "autoAnswerStart_15"
            });
            sKeyMap.put(P_AUTO_ANSWER_END_TIME, new String[] {
                    "autoAnswerEnd_0", "autoAnswerEnd_1", "autoAnswerEnd_2", "autoAnswerEnd_3",
                    "autoAnswerEnd_4", "autoAnswerEnd_5", "autoAnswerEnd_6", "autoAnswerEnd_7",
                    "autoAnswerEnd_8", "autoAnswerEnd_9", "autoAnswerEnd_10", "autoAnswerEnd_11",
                    "autoAnswerEnd_12", "autoAnswerEnd_13", "autoAnswerEnd_14", "autoAnswerEnd_15"
            });
            // At index 0 the first six codec rows use consecutive keys 57 to 62, but OPUS is "46"
            // and G7221 is "92"; at other indices the eight rows are consecutive, e.g. account 2
            // uses 551 through 558.
            sKeyMap.put(P_AUDIO_DECS_PCMU, new String[] {
                    "57", "451", "551", "651", "1751", "1851", "50651", "50751",
                    "50851", "50951", "51051", "51151", "51251", "51351", "51451", "51551"
            });
            sKeyMap.put(P_AUDIO_DECS_PCMA, new String[] {
                    "58", "452", "552", "652", "1752", "1852", "50652", "50752",
                    "50852", "50952", "51052", "51152", "51252", "51352", "51452", "51552"
            });
            sKeyMap.put(P_AUDIO_DECS_G722, new String[] {
                    "59", "453", "553", "653", "1753", "1853", "50653", "50753",
                    "50853", "50953", "51053", "51153", "51253", "51353", "51453", "51553"
            });
            sKeyMap.put(P_AUDIO_DECS_G729AB, new String[] {
                    "60", "454", "554", "654", "1754", "1854", "50654", "50754",
                    "50854", "50954", "51054", "51154", "51254", "51354", "51454", "51554"
            });
            sKeyMap.put(P_AUDIO_DECS_G72632, new String[] {
                    "61", "455", "555", "655", "1755", "1855", "50655", "50755",
                    "50855", "50955", "51055", "51155", "51255", "51355", "51455", "51555"
            });
            sKeyMap.put(P_AUDIO_DECS_ILBC, new String[] {
                    "62", "456", "556", "656", "1756", "1856", "50656", "50756",
                    "50856", "50956", "51056", "51156", "51256", "51356", "51456", "51556"
            });
            sKeyMap.put(P_AUDIO_DECS_OPUS, new String[] {
                    "46", "457", "557", "657", "1757", "1857", "50657", "50757",
                    "50857", "50957", "51057", "51157", "51257", "51357", "51457", "51557"
            });
            sKeyMap.put(P_AUDIO_DECS_G7221, new String[] {
                    "92", "458", "558", "658", "1758", "1858", "50658", "50758",
                    "50858", "50958", "51058", "51158", "51258", "51358", "51458", "51558"
            });
            sKeyMap.put(P_USEFV_CODE, new String[] {
                    "2348", "2448", "2548", "2648", "2748", "2848", "51648", "51748",
                    "51848", "51948", "52048", "52148", "52248", "52348", "52448", "52548"
            });
            sKeyMap.put(P_H264_IMAGE_SIZE, new String[] {
                    "2307", "2407", "2507", "2607", "2707", "2807", "51607", "51707",
                    "51807", "51907", "52007", "52107", "52207", "52307", "52407", "52507"
            });
            sKeyMap.put(P_H264_BIT_RATE, new String[] {
                    "2315", "2415", "2515", "2615", "2715", "2815", "51615", "51715",
                    "51815", "51915", "52015", "52115", "52215", "52315", "52415", "52515"
            });
            // Not a stride-of-100 row: indices 0 to 5 hold 25004 + i and indices 6 to 15 hold
            // 25006 + i, so 25010 and 25011 are skipped and index 6 is "25012".
            sKeyMap.put(P_H264_FRAME_RATE, new String[] {
                    "25004", "25005", "25006", "25007", "25008", "25009", "25012", "25013",
                    "25014", "25015", "25016", "25017", "25018", "25019", "25020", "25021"
            });
            // Second layout with suffix 93 (2393 to 2893, then 51693 to 52593); the two
            // presentation size and bit rate rows use suffixes 76 and 78 in the same layout.
            sKeyMap.put(P_ENABLE_FEC, new String[] {
                    "2393", "2493", "2593", "2693", "2793", "2893", "51693", "51793",
                    "51893", "51993", "52093", "52193", "52293", "52393", "52493", "52593"
            });
            sKeyMap.put(P_PRESENTATION_H264_IMAGE_SIZE, new String[] {
                    "2376", "2476", "2576", "2676", "2776", "2876", "51676", "51776",
                    "51876", "51976", "52076", "52176", "52276", "52376", "52476", "52576"
            });
            sKeyMap.put(P_PRESENTATION_H264_BIT_RATE, new String[] {
                    "2378", "2478", "2578", "2678", "2778", "2878", "51678", "51778",
                    "51878", "51978", "52078", "52178", "52278", "52378", "52478", "52578"
            });
            sKeyMap.put(P_PRESENTATION_H264_FRAME_RATE, new String[] {
                    "26042", "26142", "26242", "26342", "26442", "26542", "52642", "52742",
                    "52842", "52942", "53042", "53142", "53242", "53342", "53442", "53542"
            });
            // A per-account row, distinct from the single Generic.BLOCK_RULE key "22209"; reading
            // one does not give the other.
            sKeyMap.put(P_BLOCK_RULE, new String[] {
                    "60044", "60144", "60244", "60344", "60444", "60544", "60644", "60744",
                    "60844", "60944", "61044", "61144", "61244", "61344", "61444", "61544"
            });
            sKeyMap.put(P_BLOCK_PASSWORD, new String[] {
                    "60045", "60145", "60245", "60345", "60445", "60545", "60645", "60745",
                    "60845", "60945", "61045", "61145", "61245", "61345", "61445", "61545"
            });
        }
	}
	
	/**
	 * Three single keys with no per-account arrays; the frame and bit rate keys are adjacent
	 * (25102, 25103).
	 */
	public static class IPVTAccount{
        public final static String P_IPVT_EXIST = "7059";
        public final static String P_IPVT_FRAME_RATE = "25102";
        public final static String P_IPVT_BIT_RATE = "25103";
	}
	
	/**
	 * One set of keys with no account index, unlike the arrays in Account.sKeyMap.
	 */
	public static class H323Account {
		public final static String P_ACTIVE = "25059";
		public final static String P_REGISTERED = "25056";
		public final static String P_GK_ENABLE = "25032";		
		public final static String P_ENABLE460 = "25066";
		public final static String P_DISCOVER_MODE = "25051";
		public final static String P_SERVER = "25033";
		public final static String P_USER_ID = "25034";
	    public final static String P_AUTH_ID = "25035";	
		public final static String P_AUTH_PWD = "25036";
		/**
		 * The only key in this group outside the 25032 to 25066 range.
		 */
		public final static String P_OUTBOUND_PROXY = "2612";		
		public final static String P_AUTO_ANSWER = "25048";
		public final static String P_REGISTER_EXPIRATION = "25054";		
		public final static String P_DTMF = "25049";	
		/**
		 * Eight consecutive keys, slot i using 25037 + i, so slot 7 is "25044"; indices outside 0
		 * to 7 throw ArrayIndexOutOfBoundsException.
		 */
		public final static String[] P_PREFERRED_VOCODER = {
				"25037", "25038", "25039", "25040", "25041", "25042", "25043", "25044"
		};
		public final static String P_VIDEO_SIZE = "25061";
		public final static String P_VIDEO_BIT_RATE = "25063";
		public final static String P_VIDEO_FRAME_RATE = "25062";		
		/**
		 * The same string as Account's P_VMAIL_USER_ID entry at index 3, so both names address one
		 * entry.
		 */
		public final static String P_VOICE_MAIL_USER_ID = "626";
	}

	/**
	 * The two outer keys, 22181 and 22183, fall inside the range used by PTT, so the PTT numbers
	 * below have gaps where these sit.
	 */
	public static class Spectralink {
		public final static String P_MULTICAST_ADDRESS = "22183";	
		public final static String P_EMERENCY_VOLUME = "22181";
		
		/**
		 * Fourteen keys running from 22194 to 22207 in declaration order; Paging and PTT use the
		 * same field names, so code must qualify them with the nested class, and statically
		 * importing both sets would make the names ambiguous.
		 */
		public static class Paging {
			public final static String P_ENABLE_FUNCTION = "22194";
			public final static String P_PTIME = "22195";
			public final static String P_ACCEPT_AT_BUSY = "22196";
			public final static String P_AUDIO_CODEC = "22197";
			public final static String P_CALLER_ID = "22198";
			public final static String P_DEFAULT_CHANNEL_ID = "22199";
			public final static String P_PRIORITY_CHANNEL_ID = "22200";
			public final static String P_EMERGENCY_CHANNEL_ID = "22201";
			public final static String P_RECENT_CHANNEL_ID = "22202";
			public final static String P_CHANNEL_USEABLE = "22203";
			public final static String P_CHANNEL_JOIN = "22204";
			public final static String P_CHANNEL_TRANSPORT = "22205";
			public final static String P_CHANNEL_ACCEPTABLE = "22206";
			public final static String P_CHANNEL_LABEL = "22207";		
		}
		
		/**
		 * Mostly consecutive from 22177 but not in declaration order: 22181 and 22183 belong to
		 * the outer class, P_RECENT_CHANNEL_ID is "22191" after the channel keys, and
		 * P_CHANNEL_LABEL is "22192".
		 */
		public static class PTT {
			public final static String P_ENABLE_FUNCTION = "22177";
			public final static String P_PTIME = "22178";
			public final static String P_ACCEPT_AT_BUSY = "22179";
			public final static String P_AUDIO_CODEC = "22180";
			public final static String P_CALLER_ID = "22182";
			public final static String P_DEFAULT_CHANNEL_ID = "22184";
			public final static String P_PRIORITY_CHANNEL_ID = "22185";
			public final static String P_EMERGENCY_CHANNEL_ID = "22186";
			public final static String P_RECENT_CHANNEL_ID = "22191";
			public final static String P_CHANNEL_USEABLE = "22187";
			public final static String P_CHANNEL_JOIN = "22188";
			public final static String P_CHANNEL_TRANSPORT = "22189";
			public final static String P_CHANNEL_ACCEPTABLE = "22190";
			public final static String P_CHANNEL_LABEL = "22192";			
		}
	}
	
	/**
	 * A single flat group of unrelated keys; some hold the same strings as constants elsewhere,
	 * e.g. CALL_FILTER_CHARACTERS, the three MULTICAST_PAGING_* keys, and pairs within this group
	 * such as LCD_MISS_CALL and DISABLE_MISSED_CALL_BACKLIGHT.
	 */
	public static class Generic {
		public final static String LOCAL_RTP_PORT = "39";
		
		public final static String USE_RANDOM_PORT = "78";
		
		public final static String DISABLE_IN_CALL_DTMF_DISPLAY = "338";
		public final static String ENABLE_ENTERPRISE_CONTACTS_TIMEOUT_AUTO_SEARCH = "22128";
		
		public final static String KEEP_ALIVE_INTERVAL = "84";
		
		public final static String STUN_SERVER = "76";
		
		public final static String USE_NAT_IP = "101";
                public static final String PERMISSION_TO_INSTALL_OR_UNINSTALL_APPS = "29604";
		/**
		 * Each IPv4 setting is spread over four consecutive keys numbered 1 to 4: ADDR 9 to 12,
		 * MASK 13 to 16, GATWARE 17 to 20, FIRST_DNS 21 to 24, SECOND_DNS 25 to 28; a full value
		 * needs all four, and the identifiers keep the spelling GATWARE.
		 */
		public final static String IPV4_ADDR1 = "9";
		public final static String IPV4_ADDR2 = "10";
		public final static String IPV4_ADDR3 = "11";
		public final static String IPV4_ADDR4 = "12";
		public final static String IPV4_MASK1 = "13";
		public final static String IPV4_MASK2 = "14";
		public final static String IPV4_MASK3 = "15";
		public final static String IPV4_MASK4 = "16";
		public final static String IPV4_GATWARE1 = "17";
		public final static String IPV4_GATWARE2 = "18";
		public final static String IPV4_GATWARE3 = "19";
		public final static String IPV4_GATWARE4 = "20";
		public final static String IPV4_FIRST_DNS1 = "21";
		public final static String IPV4_FIRST_DNS2 = "22";
		public final static String IPV4_FIRST_DNS3 = "23";
		public final static String IPV4_FIRST_DNS4 = "24";
		public final static String IPV4_SECOND_DNS1 = "25";
		public final static String IPV4_SECOND_DNS2 = "26";
		public final static String IPV4_SECOND_DNS3 = "27";
		public final static String IPV4_SECOND_DNS4 = "28";
		public final static String IPV4_DOMAIN_NAME = "147";
		
		/**
		 * The guest keys are not consecutive in declaration order (22015, 22016, 22019, then
		 * 22017), and GUEST_LOGIN_LOGGED is a word key with no numeric form.
		 */
		public static final String GUEST_LOGIN = "22015";
		public static final String GUEST_LOGIN_TIMEOUT = "22016";
		public static final String GUEST_LOGIN_PIN_CODE = "22019";
		public static final String GUEST_LOGIN_LOGGED="guest_login_logged";
		public static final String GUEST_SIP_DOMAIN="22017";

		/**
		 * The three TLS keys are adjacent but in a different order from their declarations:
		 * private key 279, certificate 280, key password 281.
		 */
		public final static String SIP_TLS_CERTIFICATE = "280";
		public final static String SIP_TLS_PRIVATE_KEY = "279";
		public final static String SIP_TLS_PRIVATE_KEY_PASSWORD = "281";
		public final static String KEYBOARD_MENU = "1357";
		public final static String CALL_ALWAYS_RING_SPEAKER = "1439";
		
		public final static String CALL_VIRTUAL_ACCOUNT_GROUP_AVAYA_MODE = "22018";
		public final static String CALL_VIRTUAL_ACCOUNT_GROUP_CONCURRENCE_REGISTER = "22133";
		
		public final static String CALL_AUTO_CONF = "1682";
		public final static String CALL_DESKTOP_MENU_AS_ON_HOOK_DIAL = "22040";
		/**
		 * Same string as NvramKey.P_SPECIAL_CHARSET_FILTER; the two names address one entry.
		 */
		public final static String CALL_FILTER_CHARACTERS = "22012";
		public final static String CALL_DISABLE_CALL_WAITING = "91";
		public final static String CALL_DISABLE_CALL_WAITING_TONE = "186";
		public final static String CALL_DISABLE_DND_REMINDER_RING = "1486";
		public final static String CALL_DISABLE_DIRECT_IP_CALL = "277";
		public final static String CALL_DISABLE_PAGING_CALL = "22278";
		public final static String CALL_USE_QUICK_IP_CALL_MODE = "184";
		public final static String CALL_DISABLE_VIDEO_CALL_FEATURE = "22091";
		public final static String CALL_DISABLE_CONFERENCE = "1311"; 
		public final static String CALL_DISABLE_TRANSFER = "1341";
		public final static String CALL_DEFAULT_TRANSFER_MODE = "1685";
		public final static String CALL_ESCAPE_POUND_IN_SIP_URI = "1406";
		public final static String CALL_OFFHOOK_AUTO_DIAL = "71";
		/**
		 * The delay key "8388" is far from CALL_OFFHOOK_AUTO_DIAL ("71"), so the pair cannot be
		 * found by offset.
		 */
		public final static String CALL_OFFHOOK_AUTO_DIAL_DELAY = "8388";
                public final static String CALL_OFFHOOK_OR_ONHOOK_TIMEOUT = "1485";
                public final static String CALL_AUTO_UNHOLD_WHEN_PRESS_THE_LINE_KEY = "29067";
		
                public final static String CALL_ENABLE_FUNCTION_FOR_INCOMING_CALL = "29762";
		public final static String CALL_USE_THIRD_DIALER= "22276";
		public final static String CALL_DEFAULT_PHONE_APP= "22289";
		/**
		 * Two word keys among numeric ones; they are compared as whole strings.
		 */
		public final static String CALL_HIDE_CONF_TIP = "hide_conf_tips";
		public final static String CALL_HIDE_VIDEO_USER_INFO = "hide_videocall_userinfo";
		public final static String CALL_ENABLE_VOICE_MAIL_TONE = "22323";
                public final static String CALL_ENABLE_CALL_RECORD="22318";
		public final static String CALL_DEFAULT_ZOOM_AREA = "22324";
		public final static String CALL_AUTO_ANSWER_DELAY = "8486";
		public static final String CALL_BUSY_TONE_TIMEOUT = "8347";
		/**
		 * CALL_RECORD_MODE ("6760"), RECORD_MODE ("record_mode") and VIDEO_RECORD_MODE
		 * ("video_record_mode") are three separate keys despite their similar names.
		 */
		public static final String CALL_RECORD_MODE = "6760";
		public static final String RECORD_MODE = "record_mode";
		public final static String CALL_ENABLE_AUTO_RECORD="22295";
		public final static String CALL_ENABLE_GROUP_LISTEN_WITH_SPEAKER="22163";
		
		public static final String VIDEO_RECORD_MODE = "video_record_mode";
		public final static String P_HANDSET_MODE = "22290";
		public final static String VIDEO_FRAME_RATE = "904";
		public final static String VIDEO_DISPLAY_MODE = "921";
		public final static String VIDEO_ENABLE_FRAME_SKIPPING = "22008";

		public final static String AUDIO_AUTO_CONFIG_CPT_BY_REGION = "22041";
		public final static String AUDIO_DIAL_TONE = "4000";
		public final static String AUDIO_SECOND_DIAL_TONE = "2909";
		public final static String AUDIO_RING_BACK_TONE = "4001";
		public final static String AUDIO_BUSY_TONE = "4002";
		public final static String AUDIO_REORDER_TONE = "4003";
		public final static String AUDIO_CONFIRMATION_TONE = "4004";
		public final static String AUDIO_CALL_WAITING_TONE = "4005";
		public final static String AUDIO_CALL_WAITING_TONE_GAIN = "1555";
		public final static String AUDIO_PSTN_DISCONNECT_TONE = "841";
		public final static String AUDIO_DEFAULT_RING_CADENCE = "4040";
		/**
		 * These three repeat MulticastPaging.P_BARGE, P_ACTIVE and P_CODEC; the video keys that
		 * follow are consecutive from 22024 to 22029 apart from MULTICAST_ENABLE_PAGING_VIDEO at
		 * 22031.
		 */
		public final static String MULTICAST_PAGING_BARGE = "1566";
		public final static String MULTICAST_PAGING_PRIORITY_ACTIVE = "1567";
		public final static String MULTICAST_PAGING_CODEC = "1568";
		public final static String MULTICAST_ENABLE_PAGING_VIDEO = "22031";
		public final static String MULTICAST_PAGING_VIDEO_CODEC = "22024";
		public final static String MULTICAST_PAGING_IMAGE_SIZE = "22025";
		public final static String MULTICAST_PAGING_VIDEO_BIT_RATE = "22026";
		public final static String MULTICAST_PAGING_VIDEO_FRAME_RATE = "22027";
		public final static String MULTICAST_PAGING_H264_PROFILE_TYPE = "22028";
		public final static String MULTICAST_PAGING_H264_PAYLOAD_TYPE = "22029";
		public final static String INTERNET_PROTOCOL = "1415";
		public final static String DIFFERENT_NETWORKS_FOR_DATA_AND_VOIP_CALLS = "22104";
        /**
         * The IPv4 VoIP keys run 22105 (VLAN type) and 22106 to 22110 (address through second
         * DNS); the IPv6 ones use 22114 to 22116.
         */
        public final static String VOIP_V6_VLAN_TYPE = "22114";
        public final static String VOIP_V4_VLAN_TYPE = "22105";
        public final static String VOIP_IPv6_ADDR = "22115";
        public final static String VOIP_IPv6_PREFIX_LENGTH="22116";
        public final static String VOIP_IPV4_ADDR = "22106";
        public final static String VOIP_IPV4_NETMASK = "22107";
        public final static String VOIP_IPV4_GATEWAY = "22108";
        public final static String VOIP_IPV4_DNS1 = "22109";
        public final static String VOIP_IPV4_DNS2 = "22110";
		public final static String PPPOE_ACCOUNT = "82";
		public final static String PPPOE_PASSWORD = "83";
		public final static String ADDRESS_TYPE = "8";
        public final static String ENABLE_LLDP = "1684";
        public final static String LLDP_TX_INTERVAL = "22122";
        public final static String ENABLE_CDP = "22119";
		public final static String LAYER_3_QOS_FOR_SIP = "1558";
		public final static String LAYER_3_QOS_FOR_AUDIO = "1559";
		public final static String LAYER_3_QOS_FOR_VIDEO = "1560";
		public final static String LAYER_2_QOS_8021Q_OR_VLAN_TAG_ETHERNET = "51";
        /**
         * Each Ethernet QoS key has a separate counterpart for VoIP calls (51 with 22111, 87 with
         * 22112), and Wi-Fi has its own pair (22047, 22048).
         */
        public final static String LAYER_2_QOS_8021Q_OR_VLAN_TAG_ETHERNET_FOR_VOIP_CALLS = "22111";
		public final static String LAYER_2_QOS_8021P_PRIORITY_VALUE_ETHERNET = "87";
        public final static String LAYER_2_QOS_8021P_PRIORITY_VALUE_ETHERNET_FOR_VOIP_CALLS = "22112";
		public final static String LAYER_2_QOS_8021Q_OR_VLAN_TAG_WI_FI = "22047";
		public final static String LAYER_2_QOS_8021P_PRIORITY_VALUE_WI_FI = "22048";
		public final static String PC_PORT_VLAN_TAG = "229";
		public final static String PC_PORT_PRIORITY_VALUE = "230";
		public final static String PC_PORT_MODE = "1348";
		public final static String HTTP_OR_HTTPS_USER_AGENT = "1541";
		public final static String SIP_USER_AGENT = "26027";
		public final static String IDENTIFICATION_8021X_MODE = "7901";
		public final static String IDENTITY = "7902";
		public final static String MD5_PASSWORD = "7903";
		public final static String CA_8021X = "8439";
		public final static String CERTIFICATE_CLIENT_8021X = "8440";
		public final static String PROXY_SERVICE_ADDR = "1552";
		public final static String BYPASS_PROXY_FOR = "22011";
		public final static String PROXY_SERVICE_ADDR_HTTPS = "1553";
                /**
                 * The proxy user, password and switch keys cluster at 22300 to 22307, apart from
                 * the address keys 1552 and 1553.
                 */
                public final static String PROXY_SERVICE_USENAME = "22300";
                public final static String PROXY_SERVICE_PASSWD = "22301";
                public final static String PROXY_SWITCH = "22305";
                public final static String PROXY_HTTP_SWITCH = "22306";
                public final static String PROXY_HTTPS_SWITCH = "22307";
				/**
				 * IPv6 keys 1419 to 1421, then 1423 to 1425 with PREFERRED_DNS_SERVER at 1423
				 * before the two server keys.
				 */
				public final static String IPV6_ADDRESS = "1419";
				public final static String STATIC_IPV6_ADDRESS = "1420";
				public final static String IPV6_PREFIX_LENGTH = "1421";
				public final static String DNS_SERVER_1 = "1424";
				public final static String DNS_SERVER_2 = "1425";
				public final static String PREFERRED_DNS_SERVER = "1423";
				public final static String WIFI_FUNCTION = "7800";
				public final static String WIFI_ESSID = "7812";
                public final static String WIFI_PASSWORD = "7830";
				public final static String WIFI_SECURITY_MODE_FOR_HIDDEN_SSID = "7814";
		/**
		 * NTP_ENABLED and NTP_SERVER are unrelated numbers (22302 and "30"); the Temp override
		 * keys are colon-prefixed entries of their own.
		 */
		public final static String NTP_ENABLED = "22302";
		public final static String NTP_SERVER = "30";
                public final static String NTP_AUTH_ENABLED = "22309";
                public final static String NTP_AUTH_KEY_ID = "22310";
				public final static String NTP_AUTH_KEY_FILE_CONTENT = "22311";
				/**
				 * The three DHCP option keys are adjacent but out of declaration order: option 2
				 * at 143, option 42 at 144, option 12 at 146.
				 */
				public final static String DHCP_OPTION_42_ENABLED = "144";		
				public final static String DHCP_OPTION_2_ENABLED = "143";
				public final static String DHCP_OPTION_12_HOST_NAME = "146";
		public final static String TIME_ZONE = "64";
		public final static String TIME_DISPLAY_FORMAT = "122";
		public final static String DATE_DISPLAY_FORMAT = "102";
		public final static String DISABLE_SSH = "276";
                public final static String DISABLE_WEB_GUI = "29605";
		public final static String ACCESS_METHOD = "900";
		public final static String PORT = "901";
		public final static String ADMIN_PASSWORD = "2";
		public final static String USER_PASSWORD = "196";
		public final static String PNP_ENABLE_FEATURE = "22032";
		public final static String PNP_URL = "22033";
                public final static String PNP_3CX_AUTO_PROVISION = "1414";
		public final static String CONTACTS_SORT_PHONEBOOK_BY = "2914";
		public final static String CONTACTS_PHONEBOOK_KEY_FUNCTION = "1526";

		/**
		 * Same string as CONTACTS_EMERGENCY below; both names address one entry.
		 */
		public final static String CONTACTS_EMERGENCY_CALL_NUMBERS = "25675";
        public final static String CONTACTS_CLEAR_THE_OLD_LIST = "1435";
        public final static String CONTACTS_REPLACE_DUPLICATE_ITEMS = "1436";
        public final static String CONTACTS_DOWNLOAD_MODE = "330";
        public final static String CONTACTS_FILE_ENCODING = "1681";
        public final static String CONTACTS_DOWNLOAD_SERVER = "331";
        public final static String CONTACTS_HTTP_OR_HTTPS_USER_NAME = "6713";
        public final static String CONTACTS_HTTP_OR_HTTPS_PASSWORD = "6714";
        public final static String CONTACTS_DOWNLOAD_INTERVAL = "332";
        public final static String CONTACTS_EMERGENCY = "25675";
		
		public final static String LDAP_CONNECTION_MODE = "8037";
		public final static String LDAP_SERVER_ADDRESS = "8020";
		public final static String LDAP_PORT = "8021";
		public final static String LDAP_BASE_DN = "8022";
		public final static String LDAP_USER_NAME = "8023";
		public final static String LDAP_PASSWORD = "8024";
		public final static String LDAP_NAME_ATTRIBUTES = "8028";
		public final static String LDAP_NUMBER_ATTRIBUTES = "8029";
		public final static String LDAP_MAIL_ATTRIBUTES = "8038";
		public final static String LDAP_NAME_FILTER = "8026";
		public final static String LDAP_NUMBER_FILTER = "8025";
		public final static String LDAP_MAIL_FILTER = "8039";
		public final static String LDAP_DISPLAYING_NAME_ATTRIBUTES = "8030";
		public final static String LDAP_MAX_HITS = "8031";
		public final static String LDAP_SEARCH_TIMEOUT = "8032";
		public final static String LDAP_LOOKUP_FOR_DIAL = "8034";
		public final static String LDAP_LOOKUP_FOR_INCOMING_CALL = "8035";
		public final static String LDAP_DIALING_DEFAULT_ACCOUNT = "22039";
		
        /**
         * The XSI login keys mix low numbers (1591 to 1594, 2937) with 22034, 22054 and 22103, so
         * they must be referenced individually.
         */
        public final static String XSI_AUTHENTICATION_TYPE = "22054";
        public final static String XSI_SERVER = "1591";
        public final static String XSI_PORT = "1592";
        public final static String XSI_ACTION_PATH = "2937";
        public final static String XSI_BROADWORKS_USERID = "22034";
        public final static String XSI_SIP_AUTHENTICATION_ID = "1593";
        public final static String XSI_SIP_AUTHENTICATION_PASSWORD = "1594";
        public final static String XSI_LOGIN_PASSWORD = "22103";

        /**
         * Each directory or call-log key is followed by its *_NAME key one higher: 2971 with 2972,
         * 2973 with 2974, up to 2985 with 2986, and 8343 with 8344 for the Polycom phonebook.
         */
        public final static String XSI_GROUP_DIRECTORY = "2971";
        public final static String XSI_ENTERPRISE_DIRECTORY = "2973";
        public final static String XSI_GROUP_COMMON = "2975";	
        public final static String XSI_ENTERPRISE_COMMON = "2977";
        public final static String XSI_PERSONAL_DIRECTORY = "2979";
        public final static String XSI_POLYCOM_PHONEBOOK = "8343";

        public final static String XSI_MISSED_CALL_LOG = "2981";
        public final static String XSI_PLACED_CALL_LOG = "2983";
        public final static String XSI_RECEIVED_CALL_LOG = "2985";
        
        public final static String XSI_BROADSOFT_DIRECTORY_HITS = "22014";
        public final static String XSI_GROUP_NAME = "2972";
        public final static String XSI_PERSONAL_NAME = "2980";
        public final static String XSI_GROUP_COMMON_NAME = "2976";
        public final static String XSI_BSPOLYCOM_PHONEBOK_NAME = "8344";
        public final static String XSI_ENTERPRISE_NAME = "2974";
        public final static String XSI_ENTERPRISE_COMMON_NAME = "2978";
        public final static String XSI_MISSED_CALL_NAME = "2982";
        public final static String XSI_PLACED_CALL_NAME = "2984";
        public final static String XSI_RECEIVED_CALL_NAME = "2986";
        /**
         * A word key rather than a number, standing apart from the XSI numeric pairs.
         */
        public static final String XSI_CONTACT_TAB_ORDER = "bs_contacts_order";

        /**
         * The port key (6005) is one below the server key (6006), the reverse of the declaration
         * order; the other XMPP keys run 2964 to 2969.
         */
        public final static String XMPP_SERVER = "6006";
        public final static String XMPP_PORT = "6005";
        public final static String XMPP_USERNAME = "2966";
        public final static String XMPP_PASSWORD = "2967";
        public final static String XMPP_ENABLE_IMP = "2964";
        public final static String XMPP_ASSOCIATED_BROADSOFT_ACCOUNT = "2965";
        public final static String XMPP_AUTO_LOGIN = "2968";
        public final static String XMPP_DISPLAY_NON_XMPP_CONTACTS = "2969";
		
		/**
		 * Same string "351" as DISABLE_MISSED_CALL_BACKLIGHT below, so both names address one
		 * entry.
		 */
		public final static String LCD_MISS_CALL = "351";

		/**
		 * LED_MISS_CALL through LED_SCREEN_OFF (1691 to 1695) repeat DISABLE_MISSED_CALL_INDICATOR
		 * through DISABLE_INDICATOR_WHEN_LCD_IS_OFF one for one.
		 */
		public final static String LED_MISS_CALL = "1691";
		public final static String LED_VOICE_MAIL = "1692";
		public final static String LED_NEW_MSG = "1693";
		public final static String LED_CONTACTS_FULL = "1694";
		
		public final static String LED_SCREEN_OFF ="1695";
		
		public final static String AUTO_PRESENTATION = "25109";
		
		/**
		 * A word key, unlike AE_MODE and the other numeric keys around it.
		 */
		public final static String HDMI_CONTROL = "hdmi_mode";
		public final static String AE_MODE = "915";
		
		public final static String DISABLE_MISSED_CALL_BACKLIGHT = "351";
		public final static String KEY_BACKLIGHT = "22006";
		public final static String DISABLE_MISSED_CALL_INDICATOR = "1691";
		public final static String DISABLE_MWI_INDICATOR = "1692";
		public final static String DISABLE_NEW_MESSAGE_INDICATOR = "1693";
		public final static String DISABLE_CONTACT_FULL_INDICATOR = "1694";
		public final static String DISABLE_INDICATOR_WHEN_LCD_IS_OFF = "1695";
		/**
		 * Gain keys come in TX/RX pairs that are adjacent only for RJ9 (1301, 1302) and earphone
		 * (22002, 22003); handset TX and RX are 1464 and 2906.
		 */
		public final static String RJ9_HEADSET_TX_GAIN = "1301";
		public final static String RJ9_HEADSET_RX_GAIN = "1302";
		public final static String EARPHONE_TX_GAIN = "22002";
		public final static String EARPHONE_RX_GAIN = "22003";
		public final static String HEADSET_TYPE = "1487";
		public final static String HEADSET_KEY_MODE = "1312";
        public final static String ENABLE_35MM_HEADSET_CONTROL = "22113";
		public final static String HANDSET_TX_GAIN = "1464";
		public final static String HANDSET_RX_GAIN = "2906";
		/**
		 * Three word keys among numeric audio keys; each is compared as a whole string.
		 */
		public final static String VIRTUAL_SOUND_CARD_TX_GAIN = "vcom_tx";
		public final static String VIRTUAL_SOUND_CARD_RX_GAIN = "vcom_rx";
		public final static String HANDSET_EQUALIZER_RX = "handsetequrx";
		public final static String DISABLE_RJ9_HEADSET_AUTO_DETECT = "22132";
		public static final String ENABLED_IP_TO_LOCATION = "7070";
		
		public static final String DISABLED_GMS = "22173";
		
		/**
		 * Level "208" and server "207" are adjacent in reverse order; keyword and protocol are far
		 * away at 22129 and 8402.
		 */
		public final static String SYSTEM_LOG_LEVEL = "208";
		public final static String SYSTEM_LOG_SERVER = "207";
		public final static String SYSTEM_LOG_KEYWORD = "22129";
		public final static String SYSTEM_LOG_PROTOCOL = "8402";
		
		/**
		 * Two separate country-code keys, "9607" and "7831", each its own entry, plus
		 * Setting.P_COUNTRY_CODE ("ccode") elsewhere.
		 */
		public final static String COUNTRYCODE_BY_ROYALTY_FEATURE = "9607";
		
		public final static String COUNTRYCODE_BY_WEB = "7831";
		/**
		 * Single global keys, separate from the per-account P_BLOCK_RULE and P_BLOCK_PASSWORD rows
		 * in Account.sKeyMap.
		 */
		public final static String BLOCK_RULE = "22209";
		public final static String BLOCK_PASSWORD = "22223";

                public final static String LANGUAGE = "1362";

		public final static String CSTA_CONTROL = "32053";

		public final static String PROMPT_REJECT_CALL = "8393";

		/**
		 * The local-log enable and directory keys are adjacent, 22297 then 22298.
		 */
		public final static String LOCAL_LOG_ENABLE = "22297";
		public final static String LOCAL_LOG_DIR = "22298";

		public final static String SCREEN_LOCK_ENABLE = "22235";

        public final static String SCREEN_ALWAYS_ON = "22304";
        /**
         * The three volume keys share no range (8352, 43025, 22317), so each must be referenced by
         * name.
         */
        public final static String RING_VOLUME = "8352";
        public final static String MUSIC_VOLUME = "43025";
        public final static String CALL_VOLUME = "22317";
        public static final String ADB_ENABLED = "22308";

		public static final String DOOR_SYSTEM_BUTTON_VISIBILITY = "22316";
                /**
                 * Two word keys among the numeric ones here; the identifier and the key differ in
                 * form, e.g. FXO_INCOMING_CALL_VISIBILITY maps to "fxo_incomingcall_notify".
                 */
                public static final String P_SHOW_PRESENTATION_LAYOUT = "show_presentation_layout";
                public static final String FXO_INCOMING_CALL_VISIBILITY = "fxo_incomingcall_notify";
                public static final String ULTRASONIC_VOLUME = "22333";
		public static final String ATTENDED_CONFERENCE = "22346";
                public static final String DOOR_SYSTEM_PREVIEW = "22357";
	}
}
