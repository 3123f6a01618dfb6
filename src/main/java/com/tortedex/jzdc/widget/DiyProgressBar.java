/*
 * Draws a horizontal progress bar as two rounded rectangles: a light track filling the whole view
 * and, once progress exceeds 4, a blue fill inset by 4 px whose width is progress/max of the view
 * width. setProgress redraws at once, while setMax only stores the value for the next draw.
 */
package com.tortedex.jzdc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanlato.common.utils.DensityUtils;

public class DiyProgressBar extends View {
    private Paint paint ;
    private Context context ;
    private int progress = 0 ;
    private int max = 100 ;
    private int startX ;
    private int startY ;
    public DiyProgressBar(Context con) {
        this(con , null);
    }

    public DiyProgressBar(Context con , AttributeSet attrs) {
        super(con, attrs);
        paint = new Paint();
        context = con ;
    }

    public void setProgress(int progress)
    {
        this.progress = progress ;
        invalidate();
    }

    public void setMax(int max)
    {
        this.max = max ;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#EAE9EA"));
        paint.setStrokeWidth(32);
        canvas.drawRoundRect(new RectF(startX , startY ,getMeasuredWidth() ,getMeasuredHeight()) , DensityUtils.dp2px(context , 10) , DensityUtils.dp2px(context , 10) , paint );
        // Progress 0 through 4 draws only the track, with no fill.
        if(progress > 4)
        {
            paint.setColor(Color.parseColor("#2475E2"));
            // The right edge is progress/max of the width minus 4, so progress 50, max 100 and
            // width 400 give 196. The float casts avoid integer division, which would give 0 for
            // any progress below max.
            canvas.drawRoundRect(new RectF(startX + 4 , startY + 4 ,((float)progress / (float)max) * getMeasuredWidth() - 4 ,getMeasuredHeight() - 4) , DensityUtils.dp2px(context , 10) , DensityUtils.dp2px(context , 10) , paint );
        }
    }
}
