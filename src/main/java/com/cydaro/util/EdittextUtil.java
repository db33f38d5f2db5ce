/*
 * An EditText that rewrites its own content as a currency amount each time a key is released. It
 * strips grouping dots, spaces and the currency letters, reformats the remaining digits through
 * Formatter.costToVnd, and puts the cursor back before the suffix. Key presses themselves are only
 * logged.
 */
package com.cydaro.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EdittextUtil extends AppCompatEditText {

    private static final String TAG = "KEYTEXT";


    public EdittextUtil(Context context) {
        super(context);
    }

    public EdittextUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdittextUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown: ");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyUp: ");

        // Strip grouping dots, the currency suffix and spaces to get the raw digits
        String s = getText().toString().replace(".", "").replace("V", "").replace("Đ", "").replace("đ", "").replace("N", "").replace(" ", "");
        if (s.isEmpty() || s.length() == 0) {
            setText("");
        } else {
            setText(Formatter.costToVnd(s));
            // The formatted text ends in the two characters " đ", so this puts the cursor right
            // after the last digit; e.g. "1234" becomes "1.234 đ" (7 chars) and the cursor goes to
            // 5.
            setSelection(length() - 2);
        }


        return super.onKeyUp(keyCode, event);
    }
}
