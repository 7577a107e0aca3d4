package com.eldevan.dashpcars.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's floating action button. It is the design library's button, so a cast to either class
 * works; hide, show and animate come from there.
 */
public class FloatingActionButton extends android.support.design.widget.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
