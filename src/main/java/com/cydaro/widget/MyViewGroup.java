/*
 * LinearLayout subclass that has only a context constructor, so it can be created from code only.
 */
package com.cydaro.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class MyViewGroup extends LinearLayout {

    public MyViewGroup(Context context) {
        super(context);

    }
}
