/*
 * Pins two DateUtils2 cases: 2026-12-13, a Sunday, gives 日, and text that is no date gives an
 * empty label.
 */
package gmcc.video.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The calendar's dates: the weekday picks today's tab, and the month-day labels the cards. */
public class CalendarDatesTest {

    @Test
    public void sundayHasItsWeekdayAndAnUnreadableDateGivesNoLabel() {
        assertEquals("日", DateUtils2.getWeekdayChinese("2026-12-13"));
        assertEquals("", DateUtils2.formatMonthDay("soon"));
    }
}
