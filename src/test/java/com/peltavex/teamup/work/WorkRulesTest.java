package com.peltavex.teamup.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

/** The rules the schedule and vote jobs rest on: weekday numbering of repeats, repeat comparison, picker dates, vote options. */
@RunWith(RobolectricTestRunner.class)
public class WorkRulesTest {
    @Test public void repeatWeekdaysStartOnSundayAndMapBack() {
        assertEquals(ScheduleRepeat.DayOfWeek.SUN, ScheduleRepeat.DayOfWeek.Companion.mapToDayOfWeek(DayOfWeek.SUNDAY));
        assertEquals(ScheduleRepeat.DayOfWeek.SAT, ScheduleRepeat.DayOfWeek.Companion.mapToDayOfWeek(DayOfWeek.SATURDAY));
        for (DayOfWeek d : DayOfWeek.values()) {
            assertEquals(d, ScheduleRepeat.DayOfWeek.Companion.mapToDayOfWeekInTimePackage(ScheduleRepeat.DayOfWeek.Companion.mapToDayOfWeek(d)));
        }
    }

    @Test public void weeklyRepeatsMatchOnTheirWeekdayOnly() {
        LocalDate end = LocalDate.of(2027, 6, 30);
        ScheduleRepeat mondays = new ScheduleRepeat.Week(end, ScheduleRepeat.DayOfWeek.MON);
        assertTrue(mondays.isSameRepeat(new ScheduleRepeat.Week(end.plusDays(9), ScheduleRepeat.DayOfWeek.MON)));
        assertFalse(mondays.isSameRepeat(new ScheduleRepeat.Week(end, ScheduleRepeat.DayOfWeek.TUE)));
        assertFalse(mondays.isSameRepeat(new ScheduleRepeat.Day(end)));
    }

    @Test public void pickerDatesRoundTripInUtc() {
        LocalDateTime t = LocalDateTime.of(2026, 3, 29, 1, 30);   // a DST change night in Europe
        assertEquals(t, LocalDateTimeMapper.INSTANCE.toLocalDateTime(LocalDateTimeMapper.INSTANCE.toTimeStamp(t)));
        assertEquals(86_400_000L, LocalDateTimeMapper.INSTANCE.toTimeStamp(LocalDate.of(1970, 1, 2)));
        assertEquals(LocalDate.of(2026, 12, 31), LocalDateTimeMapper.INSTANCE.toLocalDate(LocalDateTimeMapper.INSTANCE.toTimeStamp(LocalDate.of(2026, 12, 31))));
    }

    @Test public void aVoteOptionCountsOnlyWhenItIsOn() {
        assertEquals(VoteOptionType.MULTI_CHOICE, new VoteOptionInfo("MULTI_CHOICE", "yes").mapToVoteOptionType());
        assertNull(new VoteOptionInfo("MULTI_CHOICE", "NO").mapToVoteOptionType());
        assertNull(new VoteOptionInfo("SECRET_BALLOT", "YES").mapToVoteOptionType());
    }
}
