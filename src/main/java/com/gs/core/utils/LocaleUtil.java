/*
 * ASCII-only helpers for checking and changing the case of language-tag subtags. The
 * single-character tests are the building blocks of the whole-string tests. The private toLower
 * and toUpper shift only A-Z and a-z by the fixed gap between the two cases, so the string
 * converters leave every other character as it was.
 */
package com.gs.core.utils;

/**
 * ASCII-only character checks and case changes for language tag subtags; unlike Character and
 * String's own methods they ignore the default locale and letters outside A-Z.
 */
public class LocaleUtil {

    public static boolean isAlpha(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    public static boolean isNumeric(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isAlphaNumeric(char c) {
        return isAlpha(c) || isNumeric(c);
    }

    /**
     * An empty string returns true because the loop never runs; isNumericString and
     * isAlphaNumericString behave the same way.
     */
    public static boolean isAlphaString(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!isAlpha(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNumericString(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!isNumeric(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAlphaNumericString(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!isAlphaNumeric(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static char toLower(char c) {
        // 'a' - 'A' is 32, so 'G' (71) becomes 'g' (103); any char outside 'A'..'Z' is returned
        // unchanged.
        return (c >= 'A' && c <= 'Z') ? (char) (c + ('a' - 'A')) : c;
    }

    private static char toUpper(char c) {
        return (c >= 'a' && c <= 'z') ? (char) (c - ('a' - 'A')) : c;
    }

    public static String toLowerString(String s) {
        // Works on a copied char array so each char is recased in place and a single new String is
        // built at the end.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = toLower(chars[i]);
        }
        return new String(chars);
    }

    public static String toUpperString(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = toUpper(chars[i]);
        }
        return new String(chars);
    }

    /**
     * First letter upper case, the rest lower case: "hANT" becomes "Hant".
     */
    public static String toTitleString(String s) {
        // The empty check guards charAt(0); for a one-character string substring(1) is empty, so
        // "a" becomes "A".
        if (s.isEmpty()) {
            return s;
        }
        return toUpper(s.charAt(0)) + toLowerString(s.substring(1));
    }
}
