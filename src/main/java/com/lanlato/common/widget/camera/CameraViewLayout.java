/*
 * Stacks a SurfaceView and a FocusView inside one FrameLayout and exposes both. Callers can render
 * a preview into the first and draw focus marks on the second.
 */
package com.lanlato.common.widget.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class CameraViewLayout extends FrameLayout {

    private SurfaceView cameraSurfaceView;
    private FocusView focusView;

    public CameraViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createSurfaceView(context, attrs);
    }


    public CameraViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createSurfaceView(context, attrs);
    }

    public CameraViewLayout(Context context) {
        super(context);
        createSurfaceView(context, null);
    }

    /**
     * Adding the SurfaceView first puts the FocusView above it in child order. A null attrs from
     * the one-argument constructor still sends the FocusView through its two-argument constructor,
     * which sets up its holder and paints.
     */
    private synchronized void createSurfaceView(Context context, AttributeSet attrs) {

        cameraSurfaceView = new SurfaceView(context, attrs);
        focusView = new FocusView(context, attrs);

        addView(cameraSurfaceView);
        addView(focusView);

        requestLayout();
    }


    public SurfaceView getCameraSurface() {
        return cameraSurfaceView;
    }

    public FocusView getFocusView() {
        return focusView;
    }
}
