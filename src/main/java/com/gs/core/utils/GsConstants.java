/*
 * Groups shared constants in nested static holders: key codes for product families, tone type ids,
 * product model names, account type labels and OEM codes. Some key codes are platform KeyEvent
 * values, while others are custom numbers from 1800 up. GVCKeyCode is the one group whose values
 * are not compile-time constants: they are set in a static block depending on the product, and are
 * otherwise left at 0.
 */
package com.gs.core.utils;

import android.view.KeyEvent;

public class GsConstants {

    public static class WPKeyCode {
        public static final int KEYCODE_PHONEBOOK = 1800;
        public static final int KEYCODE_TRNF = 1801;
        /**
         * KEYCODE_PTT shares 1801 with KEYCODE_TRNF, so code cannot tell the two apart, and one
         * switch cannot hold both as case labels (duplicate label).
         */
        public static final int KEYCODE_PTT = 1801;
        public static final int KEYCODE_SPEAKER = 1802;
        public static final int KEYCODE_SOFT1 = 1803;
        public static final int KEYCODE_SOFT2 = 1804;
        public static final int KEYCODE_SOFT3 = 1805;

        public static final int KEYCODE_CALL = KeyEvent.KEYCODE_CALL;
        public static final int KEYCODE_ENDCALL = KeyEvent.KEYCODE_ENDCALL;
        public static final int KEYCODE_DPAD_UP = KeyEvent.KEYCODE_DPAD_UP;
        public static final int KEYCODE_DPAD_DOWN = KeyEvent.KEYCODE_DPAD_DOWN;
        public static final int KEYCODE_DPAD_LEFT = KeyEvent.KEYCODE_DPAD_LEFT;
        public static final int KEYCODE_DPAD_RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;
        public static final int KEYCODE_ENTER = KeyEvent.KEYCODE_ENTER;
        public static final int KEYCODE_STAR = KeyEvent.KEYCODE_STAR;
        public static final int KEYCODE_POUND = KeyEvent.KEYCODE_POUND;
        public static final int KEYCODE_MUTE = KeyEvent.KEYCODE_MUTE;
    }

    public static class GXVKeyCode {
        /**
         * The same raw numbers recur across groups: 1801 is also WPKeyCode's TRNF/PTT and 1802 is
         * also its speaker. Which meaning applies depends on the product, not on the number.
         */
        public static final int KEYCODE_TRANSFER = 1801;
        public static final int KEYCODE_CONF = 1809;
        public static final int KEYCODE_CALL = KeyEvent.KEYCODE_CALL;
        public static final int KEYCODE_MUTE = KeyEvent.KEYCODE_MUTE;
        public static final int KEYCODE_HEADSET = 1807;
        public static final int KEYCODE_SPEAKER = 1802;
        public static final int KEYCODE_0 = KeyEvent.KEYCODE_0;
        public static final int KEYCODE_1 = KeyEvent.KEYCODE_1;
        public static final int KEYCODE_2 = KeyEvent.KEYCODE_2;
        public static final int KEYCODE_3 = KeyEvent.KEYCODE_3;
        public static final int KEYCODE_4 = KeyEvent.KEYCODE_4;
        public static final int KEYCODE_5 = KeyEvent.KEYCODE_5;
        public static final int KEYCODE_6 = KeyEvent.KEYCODE_6;
        public static final int KEYCODE_7 = KeyEvent.KEYCODE_7;
        public static final int KEYCODE_8 = KeyEvent.KEYCODE_8;
        public static final int KEYCODE_9 = KeyEvent.KEYCODE_9;
        public static final int KEYCODE_STAR = KeyEvent.KEYCODE_STAR;
        public static final int KEYCODE_POUND = KeyEvent.KEYCODE_POUND;
    }

    public static class GVCKeyCode {
        /**
         * Not final, so these cannot be switch case labels. They stay 0, the value of
         * KeyEvent.KEYCODE_UNKNOWN, unless the static block sets them.
         */
        public static int KEYCODE_PRESENTATION;
        public static int KEYCODE_CUSTOM;

        static {
            // Runs once, on first use of GVCKeyCode. The ProductUtil check is made at that moment,
            // and the result holds for the rest of the process.
            if (ProductUtil.isGVC3220()) {
                KEYCODE_PRESENTATION = 293;
                KEYCODE_CUSTOM = 300;
            }
        }
    }

    public static class ToneType {
        /**
         * -1 marks "no tone", so it cannot clash with DTMF 0.
         */
        public static final int TONE_TYPE_NONE = -1;
        public static final int TONE_DTMF_0 = 0; // DTMF 0
        public static final int TONE_DTMF_1 = 1; // DTMF 1
        public static final int TONE_DTMF_2 = 2; // DTMF 2
        public static final int TONE_DTMF_3 = 3; // DTMF 3
        public static final int TONE_DTMF_4 = 4; // DTMF 4
        public static final int TONE_DTMF_5 = 5; // DTMF 5
        public static final int TONE_DTMF_6 = 6; // DTMF 6
        public static final int TONE_DTMF_7 = 7; // DTMF 7
        public static final int TONE_DTMF_8 = 8; // DTMF 8
        public static final int TONE_DTMF_9 = 9; // DTMF 9
        /**
         * 10 and 11 stand for * and #, so the digit tones 0 to 9 equal their digit values and A to
         * D follow at 12 to 15.
         */
        public static final int TONE_DTMF_S = 10; // DTMF *
        public static final int TONE_DTMF_P = 11; // DTMF #
        public static final int TONE_DTMF_A = 12; // DTMF A
        public static final int TONE_DTMF_B = 13; // DTMF B
        public static final int TONE_DTMF_C = 14; // DTMF C
        public static final int TONE_DTMF_D = 15; // DTMF D
        public static final int TONE_DIAL = 16; // Dial tone
        public static final int TONE_BUSY = 17; // Busy tone
        /**
         * The ids after 17 are not contiguous and are not listed in numeric order (38 comes before
         * 35), so do not treat any range as meaning a tone class.
         */
        public static final int TONE_CALL_WAITING = 22; // Call waiting tone
        public static final int TONE_CONFIRM = 32; // Confirmation tone
        public static final int TONE_REORDER = 38; // Reorder tone
        public static final int TONE_RINGBACK = 35; // Ringback tone
        public static final int TONE_SECOND_DIAL = 99; // Second stage dial tone(stutter)
        public static final int TONE_DEFAULT_RINGING = 509; // Default ringing sound.
        public static final int TONE_VMAIL_NEW = 510; // New Voice mail Tone
    }

    public static class ProductModel {
        /**
         * Exact model strings. String.equals is case-sensitive, so a lower-case model name would
         * not match.
         */
        public static final String WP800 = "WP800";
        public static final String WP820 = "WP820";
        public static final String WP850 = "WP850";
        public static final String GXV3380 = "GXV3380";
        public static final String GXV3370 = "GXV3370";
        public static final String GXV3350 = "GXV3350";
        public static final String GXV3240 = "GXV3240";
        public static final String GXV3240D = "GXV3240D";
        public static final String GXV3275 = "GXV3275";
        public static final String GXV3276 = "GXV3276";
        public static final String GAC2500 = "GAC2500";
        public static final String GSC3510 = "GSC3510";
        public static final String GSC3505 = "GSC3505";
        public static final String GAC2550 = "GAC2550";
        public static final String GAC2570 = "GAC2570";
        public static final String GVC3200 = "GVC3200";
        public static final String GVC3202 = "GVC3202";
        public static final String GVC3210 = "GVC3210";
        public static final String GVC3220 = "GVC3220";

        /**
         * These names contain hyphens, unlike the others, and must be compared with the hyphen.
         */
        public static final String UC_2 = "UC-2";
        public static final String UC_2_GV = "UC-2-GV";
        public static final String UC_2_I = "UC-2-I";
    }

    public static class AccountType {
        /**
         * Values are display-style names that can differ from the constant names: IPVT is
         * "IPVideoTalk" and H323 is "H.323".
         */
        public static final String SIP = "SIP";
        public static final String IPVT = "IPVideoTalk";
        public static final String BLUE_JEANS = "BlueJeans";
        public static final String ZOOM = "Zoom";
        public static final String H323 = "H.323";
        public static final String MULTICAST = "Multicast";
        public static final String BLUETOOTH = "Bluetooth";
        public static final String FXO = "FXO";
        public static final String SKYPE = "Skype";
        public static final String LYNC = "Lync";
        public static final String HANGOUTS = "Hangouts";
        public static final String SIM = "SIM";
    }

    public static class ProductOem {
        /**
         * Numeric codes held as strings, so compare with equals against a string. An int, or a
         * value with padding or leading zeros, will not match.
         */
        public static final String CMCC = "54";
        public static final String H51 = "72";
        public static final String NEC = "70";
        public static final String CRESTRON = "78";
    }
}
