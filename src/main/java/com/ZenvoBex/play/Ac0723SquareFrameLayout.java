/*
 * FrameLayout whose side length follows the width constraint, so its children lay out inside a
 * square box.
 */
package com.ZenvoBex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Ac0723SquareFrameLayout extends FrameLayout {

    public Ac0723SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * The height spec is dropped: a parent offering exactly 300px wide and up to 800px tall gets a
     * 300x300 view.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Width spec used for both dimensions to keep the layout square
    	super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

	/**
	 * The two-argument form is the one Android calls when the view is inflated from XML.
	 */
	public Ac0723SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	public Ac0723SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
