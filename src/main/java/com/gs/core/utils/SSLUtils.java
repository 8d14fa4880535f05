/*
 * Builds the list of TLS protocol names to enable from two nvram values, a minimum and a maximum
 * version, stored as integers such as 10, 11 and 12. getTLSVersion reads both through stringToInt
 * and matches the pair against fixed branches. Missing or unparsable values fall back to defaults,
 * and any pair with no matching branch yields TLSv1.1 and TLSv1.2.
 */
package com.gs.core.utils;

import android.text.TextUtils;

import com.gs.nvram.NvramManager;

public class SSLUtils {
    private static final String KEY_MIN_TLS_VERSION = "22293";
    private static final String KEY_MAX_TLS_VERSION = "22294";

    public static String[] getTLSVersion() {
        String[] versions = null;
        
        // A value that is absent, empty, unparsable or literally -1 comes back as -1 and is
        // treated as unset below.
        int minversion = stringToInt(NvramManager.instance().get(KEY_MIN_TLS_VERSION));
        int maxversion = stringToInt(NvramManager.instance().get(KEY_MAX_TLS_VERSION));
        if (minversion == -1) {
            minversion = 11;// if not config min version, set minversion to default 1.1
        }
        if (maxversion == -1) {
            maxversion = 99;// if not config max version, set mxversion to default upgrade with os.
        }
        // A maximum of 99 maps to the same list as 12, so it enables up to TLSv1.2; for example,
        // both values unset become 11 and 99, which gives TLSv1.1 and TLSv1.2.
        if (minversion == 10) {
            if (maxversion == 10) {
               versions = new String[] { "TLSv1" };
            } else if (maxversion == 11) {
               versions = new String[] { "TLSv1", "TLSv1.1" };
            } else if (maxversion==12) {
               versions = new String[] { "TLSv1", "TLSv1.1","TLSv1.2" };
            } else if (maxversion==99) {
               versions = new String[] { "TLSv1", "TLSv1.1","TLSv1.2" };
            }
         } else if (minversion == 11) {
            if (maxversion == 11) {
               versions = new String[] { "TLSv1.1" };
            } else if (maxversion==12) {
               versions = new String[] { "TLSv1.1","TLSv1.2" };
            } else if (maxversion==99) {
               versions = new String[] { "TLSv1.1","TLSv1.2"  };
            }
         } else if (minversion == 12) {
             if (maxversion==12) {
                versions = new String[] { "TLSv1.2" };
             } else if (maxversion==99) {
                versions = new String[] { "TLSv1.2"  };
             }
          }
          // Reached when a pair has no branch, such as min 12 with max 11 or a min of 13, so the
          // result is never null.
          if (versions==null) {
              versions = new String[] { "TLSv1.1", "TLSv1.2" };
          }
          return versions;
    }

    /**
     * Returns -1 for null or empty input and for text that Integer.parseInt rejects, after
     * printing the stack trace.
     */
    private static int stringToInt(String string) {
        int number = -1;
        if(!TextUtils.isEmpty(string)) {
            try {
                number =Integer.parseInt(string);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return number;
    }
}
