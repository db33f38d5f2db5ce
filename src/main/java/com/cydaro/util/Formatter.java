/*
 * Static helpers that turn amounts into dot-grouped strings with a " đ" suffix, format and parse
 * dates with fixed day/month/year patterns, and strip diacritics from text. The cost variants all
 * route through formatCost, and the date methods read their SimpleDateFormat through a per-thread
 * holder.
 */
package com.cydaro.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Formatter {
    private static SafeFormatDate safeFormatFullDateTime = new SafeFormatDate(new SimpleDateFormat("dd/MM/yyyy hh:mm"));
    private static SafeFormatDate safeFormatDateTime = new SafeFormatDate(new SimpleDateFormat("dd/MM/yyyy"));

    private Formatter() {
    }

    public static String formatCost(long value) {

        // A US-locale formatter with only the grouping separator swapped to '.', so 1234567 prints
        // as "1.234.567".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator('.');

        formatter.setDecimalFormatSymbols(symbols);

        String a = formatter.format(value);

        return a;
    }

    public static String costToVnd(int cost) {
        return formatCost(cost) + " đ";
    }

    public static String costToVnd(long cost) {
        return formatCost(cost) + " đ";
    }

    public static String costToVnd(String cost) {
        if (cost == null || cost.length() == 0 || cost.isEmpty()) {
            return "";
        } else {
            // Input longer than 10 characters is cut to its first 9, e.g. "12345678901" becomes
            // "123456789"; a 10-character string passes whole to Long.valueOf.
            if (cost.length() > 10) {
                cost = cost.substring(0, 9);
            }

            return formatCost(Long.valueOf(cost)) + " đ";
        }
    }

    public static String costToVndMultiLine(int cost) {
        // Puts the suffix on its own line below the number.
        return formatCost(cost) + "\n đ";

    }

    public static String formatFullDateTime(long date) {
        return safeFormatFullDateTime.get().format(new Date(date));
    }

    public static String formatDateTime(long date) {
        return safeFormatDateTime.get().format(new Date(date));
    }

    public static long formatStringToDateTime(String date) throws ParseException {
        return safeFormatDateTime.get().parse(date).getTime();
    }

    /**
     * Holds a ThreadLocal whose initial value is the format given to the constructor; get returns
     * the calling thread's value.
     */
    private static class SafeFormatDate {
        private final ThreadLocal<SimpleDateFormat> simpleDateFormatThreadLocal;

        private SafeFormatDate(final SimpleDateFormat format) {
            simpleDateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return format;
                }
            };
        }

        public SimpleDateFormat get() {
            return simpleDateFormatThreadLocal.get();
        }
    }


    public static String removeAccent(String text) {

        try {
            // NFD splits accented letters into a base letter plus combining marks, which the
            // pattern then deletes; Đ has no such split, so it is mapped to D by hand, while đ is
            // removed outright.
            String s = Normalizer.normalize(text, Normalizer.Form.NFD);
            Pattern p = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            return p.matcher(s).replaceAll("").replaceAll("Đ", "D").replace("đ", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}
