/*
 * Rewrites a money field after each edit. It strips the grouping characters, parses the digits as
 * a long, writes them back grouped in the Vietnamese style and moves the cursor to the end. It
 * detaches itself during its own setText so that the rewrite does not run it again, then
 * reattaches.
 */
package com.cydaro.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

public class MoneyNumberFormattingTextWatcher implements TextWatcher {
    private String current;
    private EditText editText;
    private final int maxLength;

    public MoneyNumberFormattingTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public synchronized void afterTextChanged(Editable s) {
        if (!s.toString().equals(current)) {
            // Removed first because the setText below would otherwise call this method again and
            // recurse.
            editText.removeTextChangedListener(this);
            String timstring = s.toString().replaceAll("[$,.]", "");
            // The vi-VN locale groups digits with periods, so typing 1234567 shows "1.234.567".
            NumberFormat format = NumberFormat.getIntegerInstance(new Locale("vi", "VN"));
            long parsed = 0;
            try {
                // Empty text or a number beyond the long range falls back to 0, so a cleared field
                // shows "0".
                parsed = Long.parseLong(timstring);
            } catch (NumberFormatException e) {
            }

            String formatted = format.format(parsed);
            // If the formatted text exceeds the limit, it is not written and the raw edit stays in
            // the field.
            if (formatted.length() <= maxLength) {
                editText.setText(formatted.toCharArray(), 0, formatted.length());
                editText.setSelection(formatted.length());
            }
            editText.addTextChangedListener(this);
        }

    }

}
