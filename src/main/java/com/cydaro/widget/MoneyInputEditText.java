/*
 * Numeric text field for money amounts. Each constructor runs the same setup, which loads one font
 * for all instances, caps input at 19 characters and attaches a watcher that regroups the digits
 * with Vietnamese separators after every edit. getMoney undoes that grouping by stripping the
 * separators and parsing the remaining digits, so the formatted display and the returned long stay
 * in step.
 */
package com.cydaro.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public class MoneyInputEditText extends TextInputEditText {
    private Context context;
    /**
     * Used by both the length filter and the watcher, so the formatted text, separators included,
     * stays within 19 characters.
     */
    private final int MAX_LENGTH = 19;
    /**
     * Static, so the asset font is read once and reused by every later instance.
     */
    private static Typeface mTypeface = null;
    public MoneyInputEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MoneyInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MoneyInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        }
        setTypeface(mTypeface);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new MoneyNumberFormattingTextWatcher(this, MAX_LENGTH));
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_LENGTH)
        });
    }

    @NonNull
    public Long getMoney() {
        // Strips $, commas and periods, so "1.500.000" becomes "1500000" before parsing.
        String extractText = super.getText().toString().replaceAll("[$,.]", "");
        long parsed = 0;
        // Empty or out-of-range text makes parseLong throw; the catch leaves 0, so the result is
        // never null.
        try {
            parsed = Long.parseLong(extractText);
        } catch (NumberFormatException e) {
        }

        return parsed;
    }
}
