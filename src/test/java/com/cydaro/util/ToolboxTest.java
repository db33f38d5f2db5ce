/*
 * Exercises Toolbox's date and time pickers through Robolectric, combining the two picks into a
 * deadline that formatDateHour shows, and checks getTimeAgo's spelled-out spans. Each dialog is
 * fetched as the latest one shown and its positive button is clicked. The main looper is idled
 * after each click so the listener has run before its result is read. Results go into final lists
 * and arrays because anonymous listeners can capture only effectively final locals.
 */
package com.cydaro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {

    /**
     * The deadline pickers of the task screens: date, then time written onto the date's calendar,
     * shown with formatDateHour in the pattern the task lists parse back.
     */
    @Test
    public void pickedDeadlineShowsInTaskPattern() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Calendar> picked = new ArrayList<>();
        Toolbox.OnDateSetListener onDate = new Toolbox.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day, final Calendar calendar) {
                picked.add(calendar);
            }
        };

        Toolbox.showDatePickerDialog(activity, null, null, onDate);
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based: APRIL is 3, which shows as 04 in the text below.
        dateDialog.updateDate(2021, Calendar.APRIL, 3);
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, so onDateSet has filled picked before it is used.
        shadowOf(Looper.getMainLooper()).idle();

        final int[] time = new int[2];
        Toolbox.showTimePickerDialog(activity, new Toolbox.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute) {
                time[0] = hour;
                time[1] = minute;
            }
        });
        TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timeDialog.updateTime(17, 5);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The time listener gets only hour and minute. The test writes them onto the date
        // listener's calendar, as the task screens do.
        Calendar deadline = picked.get(0);
        deadline.set(Calendar.HOUR_OF_DAY, time[0]);
        deadline.set(Calendar.MINUTE, time[1]);
        String shown = Toolbox.formatDateHour(activity, deadline.getTime());
        // 17:05 on 3 April 2021 is expected as "17:05 03/04/2021": hour and minute first, then
        // day/month/year.
        assertEquals("17:05 03/04/2021", shown);
        // Parsing and reformatting with the same pattern must give the same text, so the lists can
        // read the shown value back without loss.
        assertEquals(shown, new SimpleDateFormat("HH:mm' 'dd/MM/yyyy").format(
                new SimpleDateFormat("HH:mm' 'dd/MM/yyyy").parse(shown)));

        // A second pick hands on a new calendar: the first one, kept by the screen, stays put.
        Toolbox.showDatePickerDialog(activity, null, null, onDate);
        dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dateDialog.updateDate(2022, Calendar.JANUARY, 9);
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Identity check: a reused Calendar would make the first entry move to 2022, which the
        // YEAR check below would also catch.
        assertNotSame(picked.get(0), picked.get(1));
        assertEquals(2021, picked.get(0).get(Calendar.YEAR));
        assertEquals(9, picked.get(1).get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Task statistics and inspection durations: spans in ms spelled in days, hours and minutes.
     */
    @Test
    public void timeAgoSpellsOutSpans() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SimpleDateFormat f = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
        // Both times are parsed in the default time zone; only their 90-minute difference matters.
        long deadline = f.parse("17:00 03/04/2021").getTime();
        long finish = f.parse("18:30 03/04/2021").getTime();
        // One hour takes the singular form, 30 minutes the plural.
        assertEquals("1 hour 30 minutes", Toolbox.getTimeAgo(context, deadline, finish));
        // Swapping the arguments gives the same text, so the span is taken as an absolute
        // difference.
        assertEquals("1 hour 30 minutes", Toolbox.getTimeAgo(context, finish, deadline));
        // (2·24·60 + 5)·60000 ms is 2 days and 5 minutes. The zero hours are left out of the text.
        assertEquals("2 days 5 minutes", Toolbox.getTimeAgo(context, 0L, (2 * 24 * 60 + 5) * 60000L));
        // 59999 ms is just under a minute and gives "0 minutes". Minutes are therefore truncated,
        // not rounded, and a zero span still names its unit.
        assertEquals("0 minutes", Toolbox.getTimeAgo(context, 0L, 59999));
    }
}
