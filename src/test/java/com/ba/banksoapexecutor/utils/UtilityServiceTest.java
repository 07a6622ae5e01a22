/*
 * Pins the text conversions the responses rely on: grouping thousands and keeping two decimals,
 * writing zero bare, spelling out ISO dates, joining remarks while skipping empty parts, and
 * treating the text null like null.
 */
package com.ba.banksoapexecutor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class UtilityServiceTest {

    @Test
    void getNumericStringGroupsThousandsAndKeepsTwoDecimals() {
        assertEquals("1,234.5", UtilityService.getNumericString("1234.5"));
        assertEquals("1,234,567.00", UtilityService.getNumericString("1234567"));
        // The third decimal is dropped, so -87480.434 shows as -87,480.43.
        assertEquals("-87,480.43", UtilityService.getNumericString("-87480.434"));
        assertEquals("0.75", UtilityService.getNumericString("0.75"));
        // Blank input gives an empty string, unparseable text gives 0, and both null and the text
        // null give null.
        assertEquals("", UtilityService.getNumericString("  "));
        assertEquals("0", UtilityService.getNumericString("abc"));
        assertNull(UtilityService.getNumericString(null));
        assertNull(UtilityService.getNumericString("null"));
    }

    @Test
    void getFormattedStringWritesZeroBare() {
        assertEquals("0", UtilityService.getFormattedString(0.0));
        assertEquals("1,000.00", UtilityService.getFormattedString(1000.0));
        // 100.25 + 50.25 = 150.5 keeps one decimal while the whole 1000 gets .00, and zero alone
        // is written as 0.
        assertEquals("150.5", UtilityService.getFormattedString(100.25 + 50.25));
    }

    @Test
    void createReadableDateSpellsTheMonthOrGivesEmpty() {
        assertEquals("January 05, 2023", UtilityService.createReadableDate("2023-01-05"));
        assertEquals("", UtilityService.createReadableDate(""));
        // Only ISO yyyy-MM-dd is read; any other layout gives an empty string instead of throwing.
        assertEquals("", UtilityService.createReadableDate("05/01/2023"));
    }

    @Test
    void createStringFromStringArraySkipsEmptyValues() {
        // null, empty and the text null are skipped, and the rest are joined with a comma and a
        // space.
        assertEquals("REF-1, line one", UtilityService.createStringFromStringArray("REF-1", null, "", "null", "line one"));
        assertEquals("", UtilityService.createStringFromStringArray(null, ""));
    }

    @Test
    void nullToEmptyStringTreatsTheTextNullAsNull() {
        assertEquals("", UtilityService.nullToEmptyString(null));
        assertEquals("", UtilityService.nullToEmptyString("null"));
        assertEquals("x", UtilityService.nullToEmptyString("x"));
    }
}
