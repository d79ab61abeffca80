/*
 * Adds nothing to AppCompatEditText; its only constructor takes attributes, so it comes from
 * layout inflation.
 */
package com.RenleBex.app.widget.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field.
 */
public class BaseAc0723EditText extends AppCompatEditText {

    public BaseAc0723EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
