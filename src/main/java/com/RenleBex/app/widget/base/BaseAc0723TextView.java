/*
 * Adds nothing to AppCompatTextView; its only constructor takes attributes, so it comes from
 * layout inflation.
 */
package com.RenleBex.app.widget.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class BaseAc0723TextView extends AppCompatTextView {

    public BaseAc0723TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
