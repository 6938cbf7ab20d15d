/*
 * Checks that a timestamp is shown as a relative time in the largest whole unit (hours, minutes or
 * "just now") and as a plain date once it is two days old or lies in the future.
 */
package com.peltavex.teamup.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import com.peltavex.teamup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.concurrent.TimeUnit;

// The relative times that lists of feeds and news show.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeFormatterTest {

    @Test
    public void picksTheCoarsestUnitThatFits() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        long now = System.currentTimeMillis();
        // 90 minutes ago gives 1 whole hour, not 90 minutes.
        assertEquals(res.getQuantityString(R.plurals.hour_ago, 1, 1), TimeFormatter.format(res, now - TimeUnit.MINUTES.toMillis(90)));
        // 5 minutes and 500 ms ago gives 5 minutes.
        assertEquals(res.getQuantityString(R.plurals.minute_ago, 5, 5), TimeFormatter.format(res, now - TimeUnit.MINUTES.toMillis(5) - 500));
        assertEquals(res.getString(R.string.just_now), TimeFormatter.format(res, now - 1000));
        long twoDaysAgo = now - TimeUnit.DAYS.toMillis(2);
        // Two days back, the relative units give way to the standard date format.
        assertEquals(TimeFormatter.standardDateFormat.format(new Date(twoDaysAgo)), TimeFormatter.format(res, twoDaysAgo));
        long ahead = now + TimeUnit.HOURS.toMillis(3);
        // A time three hours ahead gets the date format, not a relative one.
        assertEquals(TimeFormatter.standardDateFormat.format(new Date(ahead)), TimeFormatter.format(res, ahead));
    }
}
