/*
 * Checks how ReportTimeZoneUtil and UserDateTimeUtil format, parse and shift dates using the
 * current user's settings. Before each test, setUser registers user 31 with date pattern
 * yyyy/MM/dd, time pattern HH:mm and zone Asia/Tokyo. The expected strings show the date-time
 * pattern as the date and time patterns joined by a space.
 */
package kd.hr.hbp.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kd.bos.context.RequestContext;
import kd.bos.inte.api.IInteService;
import kd.bos.inte.api.LocalInteService;
import kd.bos.service.ServiceFactory;
import kd.hr.hbp.common.model.complexobj.HRComplexObjFieldInfo;
import kd.hr.hbp.common.model.complexobj.TimeZoneInfo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReportTimeZoneUtilTest {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final TimeZone TOKYO = TimeZone.getTimeZone("Asia/Tokyo");
    /** 2024-03-05 02:20:00 UTC */
    private static final Date INSTANT = new Date(1709605200000L);

    @BeforeEach
    void setUser() {
        // Both calls use user 31, so the registered settings belong to the current user.
        RequestContext.getOrCreate().setCurrUserId(31L);
        ((LocalInteService) ServiceFactory.getService(IInteService.class))
                .setUserSettings(31L, "yyyy/MM/dd", "HH:mm", "Asia/Tokyo");
    }

    @Test
    void formatsAndParsesInUserFormatAndZone() throws ParseException {
        // A null pattern falls back to the user's date pattern; 02:20 UTC is still 5 March.
        assertEquals("2024/03/05", ReportTimeZoneUtil.formatDate(null, UTC, INSTANT));
        // Tokyo is UTC+9, so 02:20 UTC reads as 11:20.
        assertEquals("2024/03/05 11:20", ReportTimeZoneUtil.formatDateTime(null, TOKYO, INSTANT));
        // Parsing the Tokyo text gives back the same instant.
        assertEquals(INSTANT, ReportTimeZoneUtil.parseDateTime(null, TOKYO, "2024/03/05 11:20"));
        assertEquals(new Date(1709596800000L), ReportTimeZoneUtil.parseDate(null, UTC, "2024/03/05"));
        assertEquals("2024/03/05 02:20", ReportTimeZoneUtil.getUserDateTimeFormat(UTC).format(INSTANT));

        UserDateTimeUtil userDateTime = new UserDateTimeUtil();
        // The zone comes from the user's settings, not from any zone passed to a formatter.
        assertEquals("Asia/Tokyo", userDateTime.getUserTimeZone());
        assertEquals("2024/03/05 11:20", userDateTime.getUserDateTimeFormat(TOKYO).format(INSTANT));

        HRComplexObjFieldInfo field = new HRComplexObjFieldInfo("entrytime", "emp.entrytime");
        TimeZoneInfo timeZoneInfo = new TimeZoneInfo();
        timeZoneInfo.setTimeZone("Asia/Tokyo");
        field.setTimeZoneInfo(timeZoneInfo);
        List<HRComplexObjFieldInfo> fields = Collections.singletonList(field);
        // The field is found by its path "emp.entrytime", not its name; a path with no matching
        // field gives null.
        assertEquals(TOKYO, ReportTimeZoneUtil.transferDateTimeFieldTimeZone(fields, "emp.entrytime"));
        assertNull(ReportTimeZoneUtil.transferDateTimeFieldTimeZone(fields, "emp.birthday"));
    }

    @Test
    void wallClockTimeMovesBetweenZones() throws ParseException {
        // With no zone set, this formatter uses the JVM's default zone.
        DateFormat defaultZone = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // The result is a shifted Date whose default-zone wall clock shows Tokyo's 11:20, not the
        // same moment.
        Date inTokyo = ReportTimeZoneUtil.transferUserDateTimeFormat(TOKYO, INSTANT, null);
        assertEquals("2024/03/05 11:20", defaultZone.format(inTokyo));
        assertEquals("2024/03/05 11:20", defaultZone.format(new UserDateTimeUtil().transferUserDateTimeFormat(INSTANT)));

        // The text is read in the default zone and re-shown in UTC, so 02:20 holds whatever the
        // JVM zone is.
        assertEquals("2024/03/05 02:20", ReportTimeZoneUtil.transferUserDateTimeFormat(UTC, defaultZone.format(INSTANT)));
    }

    @Test
    void emptyPatternFallsBackToUserFormat() {
        // An empty pattern falls back to the user's pattern, while an explicit one is used as
        // given.
        assertEquals("2024/03/05", ReportTimeZoneUtil.getUserDateFormat("", UTC).format(INSTANT));
        assertEquals("2024/03/05 02:20", ReportTimeZoneUtil.getUserDateTimeFormat("", UTC).format(INSTANT));
        assertEquals("05.03.2024", ReportTimeZoneUtil.getUserDateFormat("dd.MM.yyyy", UTC).format(INSTANT));
    }
}
