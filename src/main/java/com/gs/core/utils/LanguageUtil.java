/*
 * Checks BCP 47-style subtags and converts between Locale objects and tag strings.
 * parseLanguageTag splits a tag on a caller-given separator. It then takes subtags in grammar
 * order (language, up to three extlangs, script, region, one variant), and moves forward only when
 * a subtag's check passes. Above API level M it rebuilds a normalized "-" tag and calls
 * Locale.forLanguageTag; otherwise it builds Locale(language, region). Character tests come from
 * LocaleUtil.
 */
package com.gs.core.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageUtil {
    // separator used to separate language subtags
    private static final String SEP = "-";

    /**
	 *
	 *           language      = 2*3ALPHA            ; shortest ISO 639 code
	 *                         ["-" extlang]         ; sometimes followed by
	 *                                               ; extended language subtags
	 *                       / 4ALPHA               ; or reserved for future use
	 *                       / 5*8ALPHA             ; or registered language subtag
	 */
    public static boolean isLanguage(String s) {
        // s must be non-null. Any 2 to 8 letters pass, so "en" and "abcd" do, while "e" and "e1"
        // do not.
        int len = s.length();
        return len >= 2 && len <= 8 && LocaleUtil.isAlphaString(s);
    }

    /**
     *
     *           extlang       = 3ALPHA              ; selected ISO 639 codes
     *                           *2("-" 3ALPHA)      ; permanently reserved
     */
    public static boolean isExtlang(String s) {
        return s.length() == 3 && LocaleUtil.isAlphaString(s);
    }

    /**
     *
     *           script        = 4ALPHA              ; ISO 15924 code
     */
    public static boolean isScript(String s) {
        return s.length() == 4 && LocaleUtil.isAlphaString(s);
    }

    /**
     *
     *           region        = 2ALPHA              ; ISO 3166-1 code
     / 3DIGIT               ; UN M.49 code
     */
    public static boolean isRegion(String s) {
        // Two letters or three digits: "US" and "419" pass, "U1" and "USA" do not.
        return s.length() == 2 && LocaleUtil.isAlphaString(s) ||
                s.length() == 3 && LocaleUtil.isNumericString(s);
    }

    /**
     *
     *           variant       = 5*8alphanum         ; registered variants
     / (DIGIT 3alphanum)
     */
    public static boolean isVariant(String s) {
        // Five to eight alphanumerics pass. A four-char variant must start with a digit, so "1901"
        // passes and "abcd" fails.
        int len = s.length();
        if (len >= 5 && len <= 8) {
            return LocaleUtil.isAlphaNumericString(s);
        }
        if (len == 4) {
            return LocaleUtil.isNumeric(s.charAt(0)) &&
                    LocaleUtil.isAlphaNumeric(s.charAt(1)) &&
                    LocaleUtil.isAlphaNumeric(s.charAt(2)) &&
                    LocaleUtil.isAlphaNumeric(s.charAt(3));
        }
        return false;
    }
    /**
     * Returns a String representation of this Locale
     * object with "_" as separator (e.g., "zh_CN").
     * @return a string representation of the locale, or null if locale is null
     * @param locale the locale
     */
    public static String getLocaleString(Locale locale) {
        String value = null;
        if (locale != null) {
            // Above API level M, toLanguageTag then "-"→"_" turns zh-Hans-CN into "zh_Hans_CN".
            // Older versions give "zh_CN", and a locale with no country gives "en_".
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                value = locale.toLanguageTag().replace("-", "_");
            } else {
                value = locale.getLanguage() + "_" + locale.getCountry();
            }
        }
        return value;
    }

    public static Locale parseLanguageTag(String languageTag, String dash) {

        // dash is a regular expression for String.split, so a separator like "." or "|" must be
        // escaped. For example, "zh-TW" with "-" gives ["zh", "TW"].
        String[] tags = languageTag.split(dash);
        int len = tags.length;
        int idx = 0;
        String language = null;
        ArrayList<String> extlangs = new ArrayList<>(3);
        String script = null;
        String region = null;
        ArrayList<String> variants = new ArrayList<>(3);
        // No stage loops back, so a subtag that fails every check ends parsing. For "en-x-US", "x"
        // fails each test and "US" is never read, leaving just "en".
        if (idx < len && isLanguage(tags[idx])) {
            language = tags[idx++];
        }

        // Any 3-letter subtag after the language is taken here, so in "zh-yue-HK" "yue" is an
        // extlang and "HK" still reaches the region check.
        while (idx < len && isExtlang(tags[idx])) {
            extlangs.add(tags[idx++]);
            if (extlangs.size() == 3) {
                break;
            }
        }

        if (idx < len && isScript(tags[idx])) {
            script = tags[idx++];
        }

        if (idx < len && isRegion(tags[idx])) {
            region = tags[idx++];
        }

        // At most one variant is read; later subtags are ignored.
        if (idx < len && isVariant(tags[idx])) {
            variants.add(tags[idx++]);
        }
        Locale locale = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            StringBuilder buf = new StringBuilder();
            if (!TextUtils.isEmpty(language)) {
                buf.append(LocaleUtil.toLowerString(language));
            }
            // A Chinese tag without a script gets one: "zh-TW" becomes "zh-Hant-TW" and "zh-CN"
            // becomes "zh-Hans-CN". The test uses the language before lowercasing, so "ZH-TW" gets
            // no script.
            if (TextUtils.isEmpty(script) && "zh".equals(language)) {
                script = "Hans";
                if ("TW".equals(region)) {
                    script = "Hant";
                }
            }
            if (!TextUtils.isEmpty(script)) {
                buf.append(SEP);
                buf.append(LocaleUtil.toTitleString(script));
            }
            if (!TextUtils.isEmpty(region)) {
                buf.append(SEP);
                buf.append(LocaleUtil.toUpperString(region));
            }
            for (String s : variants) {
                buf.append(SEP);
                buf.append(s);
            }
            locale = Locale.forLanguageTag(buf.toString());
        } else {
            locale = new Locale(language, region);
        }
        return locale;
    }
}
