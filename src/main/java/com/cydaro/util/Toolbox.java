package com.cydaro.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.cydaro.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for display and the date/time pickers of the screens.
 */
public class Toolbox {

    public interface OnDateSetListener {
        /**
         * month is 0-based; calendar is a new instance for each pick, set to the picked day.
         */
        void onDateSet(int year, int month, int day, Calendar calendar);
    }

    public interface OnTimeSetListener {
        void onTimeSet(int hour, int minute);
    }

    private Toolbox() {
    }

    /**
     * Date and time as the screens show them, e.g. "17:05 03/04/2021". Safe on any thread.
     */
    public static String formatDateHour(Context context, Date date) {
        return new SimpleDateFormat("HH:mm dd/MM/yyyy").format(date);
    }

    /**
     * The month in the user's locale, e.g. "April 2021" (the inspection lists' month headers).
     */
    public static String formatDate(Context context, Date date) {
        return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMyyyy")).format(date);
    }

    /**
     * The span from one time to another (ms) in words, e.g. "1 hour 30 minutes"; whole minutes,
     * days counted once the span reaches 24 hours.
     */
    public static String getTimeAgo(Context context, long from, long to) {
        long minutes = Math.abs(to - from) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        minutes = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(context.getResources().getQuantityString(R.plurals.time_days, (int) days, days));
        }
        if (hours > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(context.getResources().getQuantityString(R.plurals.time_hours, (int) hours, hours));
        }
        if (minutes > 0 || sb.length() == 0) {
            sb.append(sb.length() > 0 ? " " : "").append(context.getResources().getQuantityString(R.plurals.time_minutes, (int) minutes, minutes));
        }
        return sb.toString();
    }

    /**
     * Date picker opened on today; minDate and maxDate bound it when not null.
     */
    public static void showDatePickerDialog(Context context, Date minDate, Date maxDate, final OnDateSetListener listener) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                listener.onDateSet(year, month, dayOfMonth, calendar);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        dialog.show();
    }

    /**
     * Month and year picker (opened on the current month); the calendar handed on is the first day
     * of the picked month. minDate and maxDate bound the years when not null.
     */
    public static void showDatePickerMonthYearDialog(Context context, Date minDate, Date maxDate, final OnDateSetListener listener) {
        Calendar now = Calendar.getInstance();
        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);
        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(yearOf(minDate, now.get(Calendar.YEAR) - 50));
        yearPicker.setMaxValue(yearOf(maxDate, now.get(Calendar.YEAR) + 50));
        yearPicker.setValue(now.get(Calendar.YEAR));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int year = yearPicker.getValue();
                        int month = monthPicker.getValue() - 1;
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, 1);
                        listener.onDateSet(year, month, 1, calendar);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void showTimePickerDialog(Context context, final OnTimeSetListener listener) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                listener.onTimeSet(hourOfDay, minute);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    private static int yearOf(Date date, int fallback) {
        if (date == null) {
            return fallback;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
