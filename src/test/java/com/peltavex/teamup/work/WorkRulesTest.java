/*
 * Checks of app helpers that need no server: ScheduleRepeat weekday mapping and comparison,
 * LocalDateTimeMapper's conversions, DateTimeGenerator's noon id, VoteOptionInfo's mapping, and
 * JsonParser reading and writing Vote and Events. Each test calls the helper directly and compares
 * the result with fixed values.
 */
package com.peltavex.teamup.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.common.timeslector.DateTimeGenerator;
import com.peltavex.teamup.data.model.vote.VoteOptionInfo;
import com.peltavex.teamup.data.model.vote.VoteOptionType;
import com.peltavex.teamup.domain.schedule.ScheduleRepeat;
import com.peltavex.teamup.ui.schedule.LocalDateTimeMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

/** The rules the schedule and vote jobs rest on: weekday numbering of repeats, repeat comparison, picker dates, vote options. */
@RunWith(RobolectricTestRunner.class)
public class WorkRulesTest {
    @Test public void repeatWeekdaysStartOnSundayAndMapBack() {
        assertEquals(ScheduleRepeat.DayOfWeek.SUN, ScheduleRepeat.DayOfWeek.Companion.mapToDayOfWeek(DayOfWeek.SUNDAY));
        assertEquals(ScheduleRepeat.DayOfWeek.SAT, ScheduleRepeat.DayOfWeek.Companion.mapToDayOfWeek(DayOfWeek.SATURDAY));
        // Mapping each of the seven java.time days there and back must give the same day, so the
        // two mappings are inverses.
        for (DayOfWeek d : DayOfWeek.values()) {
            assertEquals(d, ScheduleRepeat.DayOfWeek.Companion.mapToDayOfWeekInTimePackage(ScheduleRepeat.DayOfWeek.Companion.mapToDayOfWeek(d)));
        }
    }

    @Test public void weeklyRepeatsMatchOnTheirWeekdayOnly() {
        LocalDate end = LocalDate.of(2027, 6, 30);
        ScheduleRepeat mondays = new ScheduleRepeat.Week(end, ScheduleRepeat.DayOfWeek.MON);
        // The compared end date is nine days later yet still matches, so only the weekday decides
        // for weekly repeats.
        assertTrue(mondays.isSameRepeat(new ScheduleRepeat.Week(end.plusDays(9), ScheduleRepeat.DayOfWeek.MON)));
        assertFalse(mondays.isSameRepeat(new ScheduleRepeat.Week(end, ScheduleRepeat.DayOfWeek.TUE)));
        // A daily repeat does not match a weekly one, even with the same end date.
        assertFalse(mondays.isSameRepeat(new ScheduleRepeat.Day(end)));
    }

    @Test public void pickerDatesRoundTripInUtc() {
        LocalDateTime t = LocalDateTime.of(2026, 3, 29, 1, 30);   // a DST change night in Europe
        assertEquals(t, LocalDateTimeMapper.INSTANCE.toLocalDateTime(LocalDateTimeMapper.INSTANCE.toTimeStamp(t)));
        // 86,400,000 ms is exactly 24 hours, so the day after the epoch must convert to midnight
        // UTC of that day.
        assertEquals(86_400_000L, LocalDateTimeMapper.INSTANCE.toTimeStamp(LocalDate.of(1970, 1, 2)));
        assertEquals(LocalDate.of(2026, 12, 31), LocalDateTimeMapper.INSTANCE.toLocalDate(LocalDateTimeMapper.INSTANCE.toTimeStamp(LocalDate.of(2026, 12, 31))));
    }

    @Test public void pickerKeepsTheAfternoonBeforeAnEndAtHalfPastTwelve() {
        // All three times are built in UTC and the zone passed is UTC, so the 12:30 end falls half
        // an hour past noon on any machine.
        DateTimeGenerator noon = new DateTimeGenerator(utcMs(2025, 6, 20, 9, 0), utcMs(2025, 6, 20, 12, 30), utcMs(2025, 6, 20, 11, 0), TimeZone.getTimeZone("UTC"), 1);
        assertEquals(1, noon.getNoon().getEndId());       // PM, up to 12:30
    }

    /**
     * This reads the wall time as UTC and returns epoch milliseconds, so the result does not
     * depend on the default time zone.
     */
    private static long utcMs(int y, int mo, int d, int h, int mi) {
        return LocalDateTime.of(y, mo, d, h, mi).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    @Test public void aVoteOptionCountsOnlyWhenItIsOn() {
        // A lowercase yes still switches the option on.
        assertEquals(VoteOptionType.MULTI_CHOICE, new VoteOptionInfo("MULTI_CHOICE", "yes").mapToVoteOptionType());
        assertNull(new VoteOptionInfo("MULTI_CHOICE", "NO").mapToVoteOptionType());
        // SECRET_BALLOT gives null even when switched on, so not every option name becomes a type.
        assertNull(new VoteOptionInfo("SECRET_BALLOT", "YES").mapToVoteOptionType());
    }

    @Test public void aVotesSenderKeepsItsThirdSeqThroughJson() throws Exception {
        // send2Seq is 12, not 3, so a mix-up between the numbered fields would show in both
        // checks.
        com.peltavex.teamup.data.model.vote.Vote v = com.peltavex.teamup.util.JsonParser.parse("{\"voteSenderInfo\":"
            + "{\"sendType\":\"CHAT\",\"send1Seq\":1,\"send2Seq\":12,\"send3Seq\":3}}", com.peltavex.teamup.data.model.vote.Vote.class);
        assertEquals(3L, v.getVoteSenderInfo().getSend3Seq());
        String json = com.peltavex.teamup.util.JsonParser.serialize(v);
        assertTrue(json, json.contains("\"send3Seq\":3"));
    }

    @Test public void aPolledVoteScheduleOrTodoEventWithNullTextsIsStillRead() throws Exception {
        // Every text field of the three event types is null, and the read must still succeed.
        com.peltavex.teamup.data.model.Events e = com.peltavex.teamup.util.JsonParser.parse("{\"events\":[{\"type\":\"vote.end\","
            + "\"vote\":{\"vote\":7,\"team\":1,\"title\":null,\"contentView\":null,\"sendType\":null}},"
            + "{\"type\":\"schedule.edit\",\"schedule\":{\"schedule\":8,\"title\":null,\"contentView\":null,\"startDate\":null}},"
            + "{\"type\":\"todo.todo\",\"todo\":{\"todo\":9,\"title\":null,\"contentView\":null}}]}", com.peltavex.teamup.data.model.Events.class);
        assertEquals(7L, e.eventList.get(0).vote.getSeq());
        // A null title is read back as an empty string.
        assertEquals("", e.eventList.get(0).vote.getTitle());
        assertEquals(8L, e.eventList.get(1).schedule.getSchedule());
        assertEquals(9L, e.eventList.get(2).todo.getSeq());
    }
}
