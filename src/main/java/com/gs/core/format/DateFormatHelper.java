/*
 * Chooses a locale's numeric date pattern, a format string with three positional placeholders, by
 * binary-searching a table of language tags. The lookup tries the full tag first, then only the
 * language part before the first hyphen, and finally falls back to the slash-separated
 * DEFAULT_DATE_TEMPLATE. Which date field fills each placeholder is left to the caller.
 */
package com.gs.core.format;

import android.text.TextUtils;

/**
 * 根据语言区域获取显示日期的日期格式
 */
public final class DateFormatHelper {
    /**
     * 日期格式：年月日
     */
    static final String DATE_FORMAT_ymd = "yyyy年M月d日";
    /**
     * 日期格式：年日月
     */
    static final String DATE_FORMAT_ydm = "yyyy年d日M月";
    /**
     * 日期格式：月年日
     */
    static final String DATE_FORMAT_myd = "M月yyyy年d日";
    /**
     * 日期格式：月日年
     */
    static final String DATE_FORMAT_mdy = "M月d日yyyy年";
    /**
     * 日期格式：日年月
     */
    static final String DATE_FORMAT_dym = "d日yyyy年M月";
    /**
     * 日期格式：日月年
     */
    static final String DATE_FORMAT_dmy = "d日M月yyyy年";
    /**
     * 日期格式：月日
     */
    static final String DATE_FORMAT_md = "M月d日";
    /**
     * 日期格式：日月
     */
    static final String DATE_FORMAT_dm = "d日M月";
    /**
     * 默认日期格式
     */
    static final String DEFAULT_DATE_TEMPLATE = "%1$s/%2$s/%3$s";
    /**
     * sorted by language tags
     */
    static final String[][] SORTED_DATE_TEMPLATE = {
            { "%1$s/%2$s/%3$s", "af"}, { "%1$s/%2$s/%3$s", "am"},
            { "%1$s\u200f/%2$s\u200f/%3$s", "ar"}, { "%1$s.%2$s.%3$s", "be"},
            { "%1$s.%2$s.%3$s", "bg"}, { "%1$s/%2$s/%3$s", "ca"},
            { "%1$s. %2$s. %3$s", "cs"}, { "%1$s/%2$s/%3$s", "da"},
            { "%1$s.%2$s.%3$s", "de"}, { "%1$s/%2$s/%3$s", "el"},
            { "%1$s/%2$s/%3$s", "en"}, { "%1$s/%2$s/%3$s", "en-AU"},
            { "%1$s-%2$s-%3$s", "en-CA"}, { "%1$s/%2$s/%3$s", "en-GB"},
            { "%1$s/%2$s/%3$s", "en-IE"}, { "%1$s/%2$s/%3$s", "en-IN"},
            { "%1$s/%2$s/%3$s", "en-NZ"}, { "%1$s/%2$s/%3$s", "en-US"},
            { "%1$s/%2$s/%3$s", "en-ZA"}, { "%1$s/%2$s/%3$s", "es"},
            { "%1$s.%2$s.%3$s", "et"}, { "%1$s/%2$s/%3$s", "fa"},
            { "%1$s.%2$s.%3$s", "fi"}, { "%1$s/%2$s/%3$s", "fr"},
            { "%1$s-%2$s-%3$s", "hi"}, { "%1$s.%2$s.%3$s.", "hr"},
            { "%1$s.%2$s.%3$s.", "hu"}, { "%1$s/%2$s/%3$s", "in"},
            { "%1$s/%2$s/%3$s", "it"}, { "%1$s/%2$s/%3$s", "iw"},
            { "%1$s/%2$s/%3$s", "ja"}, { "%1$s. %2$s. %3$s.", "ko"},
            { "%1$s-%2$s-%3$s", "lt"}, { "%1$s.%2$s.%3$s", "lv"},
            { "%1$s/%2$s/%3$s", "ms"}, { "%1$s.%2$s.%3$s", "nb"},
            { "%1$s-%2$s-%3$s", "nl"}, { "%1$s.%2$s.%3$s", "pl"},
            { "%1$s/%2$s/%3$s", "pt"}, { "%1$s.%2$s.%3$s", "rm"},
            { "%1$s.%2$s.%3$s", "ro"}, { "%1$s.%2$s.%3$s", "ru"},
            { "%1$s.%2$s.%3$s", "sk"}, { "%1$s. %2$s. %3$s", "sk-SK"},
            { "%1$s. %2$s. %3$s", "sl"}, { "%1$s.%2$s.%3$s.", "sr"},
            { "%1$s-%2$s-%3$s", "sv"}, { "%1$s/%2$s/%3$s", "sw"},
            { "%1$s/%2$s/%3$s", "th"}, { "%1$s-%2$s-%3$s", "tl"},
            { "%1$s %2$s %3$s", "tr"}, { "%1$s.%2$s.%3$s", "uk"},
            { "%1$s/%2$s/%3$s", "vi"}, { "%1$s-%2$s-%3$s", "zh-CN"},
            { "%1$s/%2$s/%3$s", "zh-TW"}, { "%1$s-%2$s-%3$s", "zu"},
    };

    /**
     * The table must stay sorted in String.compareTo order of its tags, since both searches depend
     * on it; that order is case-sensitive and ordinal, so en sorts before en-AU and zh-TW before
     * zu. The locale must be non-null, because the first search calls compareTo on it before any
     * empty check.
     */
    static String findTemplate(String locale) {


        String template = null;
        int p, r;
        int l = 0, h = SORTED_DATE_TEMPLATE.length;

        // The search window is the half-open range from l up to but not including h; p is the
        // midpoint of the current window and is recomputed after each narrowing step.
        p = h / 2;
        while (l < h) {
            r = locale.compareTo(SORTED_DATE_TEMPLATE[p][1]);
            if (r == 0) {
                template = SORTED_DATE_TEMPLATE[p][0];
                break;
            } else if (r < 0) {
                h = p;
            } else {
                l = p + 1;
            }
            p = (l + h) / 2;
        }

        // Fallback for tags not in the table: de-AT misses, its language de hits and yields the
        // dot-separated pattern. An empty locale skips this step and gets the default.
        if (template == null && !TextUtils.isEmpty(locale)) {
            // Only the first hyphen splits, so zh-Hant-TW reduces to zh, which is not listed on
            // its own and therefore falls through to the default.
            int index = locale.indexOf('-');
            // a tag without a region is its own language
            String language = index < 0 ? locale : locale.substring(0, index);

            // Resets the window to the whole table, because the first search left l and h
            // narrowed.
            l = 0;
            h = SORTED_DATE_TEMPLATE.length;
            p = h / 2;
            while (l < h) {
                r = language.compareTo(SORTED_DATE_TEMPLATE[p][1]);
                if (r == 0) {
                    template = SORTED_DATE_TEMPLATE[p][0];
                    break;
                } else if (r < 0) {
                    h = p;
                } else {
                    l = p + 1;
                }
                p = (l + h) / 2;
            }
        }

        // Reached when neither search matched, for example en_US, which has no hyphen, so its
        // language is the whole string and no tag equals it.
        if (template == null) {
            template = DEFAULT_DATE_TEMPLATE;
        }

        return template;
    }
}
