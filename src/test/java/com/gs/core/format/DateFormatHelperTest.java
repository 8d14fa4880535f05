/*
 * Checks how DateFormatHelper.findTemplate picks a three-argument date template for a language
 * tag: an exact tag is tried first, then the bare language, and an unmatched or empty tag falls
 * back to DEFAULT_DATE_TEMPLATE.
 */
package com.gs.core.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateFormatHelperTest {
    // J49
    @Test
    public void templateByExactTagThenLanguageThenDefault() {
        assertEquals("%1$s-%2$s-%3$s", DateFormatHelper.findTemplate("en-CA"));
        // "sk-SK" and "sk" give different templates, so the full tag is consulted before the
        // language alone.
        assertEquals("%1$s. %2$s. %3$s", DateFormatHelper.findTemplate("sk-SK"));
        assertEquals("%1$s.%2$s.%3$s", DateFormatHelper.findTemplate("sk"));
        assertEquals("%1$s. %2$s. %3$s.", DateFormatHelper.findTemplate("ko"));
        assertEquals("%1$s.%2$s.%3$s", DateFormatHelper.findTemplate("de-AT"));
        assertEquals("%1$s-%2$s-%3$s", DateFormatHelper.findTemplate("zu"));
        assertEquals("%1$s/%2$s/%3$s", DateFormatHelper.findTemplate("af"));
        assertEquals(DateFormatHelper.DEFAULT_DATE_TEMPLATE, DateFormatHelper.findTemplate("xx-YY"));
        assertEquals(DateFormatHelper.DEFAULT_DATE_TEMPLATE, DateFormatHelper.findTemplate(""));
    }
}
