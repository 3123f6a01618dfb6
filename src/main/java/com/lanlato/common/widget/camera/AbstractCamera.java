/*
 * Abstract base for camera views that adds no behavior of its own; each constructor only forwards
 * to the matching CameraViewLayout constructor.
 */
package com.lanlato.common.widget.camera;

import android.content.Context;
import android.util.AttributeSet;

public abstract class AbstractCamera extends CameraViewLayout{
	
	public AbstractCamera(Context context) {
		super(context);
	}

	public AbstractCamera(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AbstractCamera(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
}
