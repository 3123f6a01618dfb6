/*
 * Draws a circular countdown ring with a fixed label at its centre. The constructor reads colours,
 * ring width and speed from XML attributes, then starts a background thread that raises mProgress
 * one degree at a time and asks for redraws. onDraw paints the whole ring in the first colour and
 * the swept arc in the second. When the count reaches 360 the listener is called on the UI thread,
 * and detaching the view interrupts the thread.
 */
package com.tortedex.jzdc.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tortedex.jzdc.R;
import com.lanlato.common.utils.DensityUtils;

/**
 * 自定义的进度条
 */
public class MyRoundProgressView extends View {

    private int mFirstColor;
    private int mSecondColor;
    private int mRoundWidth;
    private Paint mPaint;
    /**
     * Swept angle in degrees, from 0 to 360; the countdown thread writes it and onDraw reads it.
     */
    private int mProgress;
    private int mSpeed;
    private Thread mCountdown;

    /**
     * The label's bounds are measured again in onDraw, at the text size it is drawn with.
     */
    private String mText = "跳过";
    private Rect mBound;

    public MyRoundProgressView(Context context) {
        this(context, null);
    }

    public MyRoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyRoundProgressView,
                defStyleAttr, 0);

        // Only attributes set in XML or a style are visited, so an unset one leaves its field at
        // 0; for speed, that means the thread sleeps 0 ms between steps.
        int n = ta.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // 属性下标：0 第一颜色，1 圆环宽度，2 第二颜色，3 速度
            switch (attr) {
                case R.styleable.MyRoundProgressView_firstColor:
                    mFirstColor = ta.getColor(attr, Color.RED);
                    break;
                case R.styleable.MyRoundProgressView_secondColor:
                    mSecondColor = ta.getColor(attr, Color.BLUE);
                    break;
                case R.styleable.MyRoundProgressView_roundWidth:
                    mRoundWidth = ta.getDimensionPixelSize(attr, 30);
                    break;
                case R.styleable.MyRoundProgressView_speed:
                    mSpeed = ta.getInteger(attr, 10);
                    break;
            }
        }
        ta.recycle();

        mPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        // The background thread advances one degree every mSpeed ms. For example, a speed of 10
        // fills the circle after about 360 * 10 = 3600 ms. It ends early when the view leaves its
        // window.
        mCountdown = new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts running from the constructor, before a listener can be added; a listener
                // added after the count reaches 360 is never called.
                while (mProgress < 360) {
                    mProgress++;
                    // The count ends at 360, where the listener runs once on the UI thread, unless
                    // the screen has been left already (a tap on the ring leaves it early).
                    if (mProgress == 360) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // The context must be an Activity, because it is cast here for the
                                // finish check.
                                if (listener != null && !((Activity) getContext()).isFinishing()) {
                                    listener.onPrgressFinish();
                                }
                            }
                        });
                    }
                    // Uses postInvalidate because this runs off the UI thread.
                    postInvalidate();
                    try {

                        Thread.sleep(mSpeed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Returning ends the thread, so the ring stays where it was and the
                        // listener is not called.
                        return;
                    }
                }
            }
        });
        mCountdown.start();

        mBound = new Rect();
        mPaint.getTextBounds(mText, 0, mText.length(), mBound);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Style and stroke width are set again because the text step at the end of the previous
        // onDraw left the paint in FILL with a 1 px stroke.
        mPaint.setStyle(Paint.Style.STROKE);
        int centre = getWidth() / 2;
        // Pulling the radius in by half the stroke keeps the ring inside the view. For example, a
        // width of 100 and a ring width of 10 give centre 50 and radius 45, so the stroke spans 40
        // to 50 from the centre. Both axes of the circle use getWidth, so the view is taken to be
        // square.
        int radius = centre - mRoundWidth / 2;

        mPaint.setStrokeWidth(mRoundWidth);

        RectF mRect = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);

        mPaint.setColor(mFirstColor);
        canvas.drawCircle(centre, centre, radius, mPaint);
        mPaint.setColor(mSecondColor);
        // Starts at -90, the top, and sweeps mProgress degrees clockwise; a value of 90 fills a
        // quarter of the ring.
        canvas.drawArc(mRect, -90, mProgress, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(1f);
        mPaint.setTextSize(DensityUtils.sp2px(getContext(), 13f));
        mPaint.getTextBounds(mText, 0, mText.length(), mBound);
        // x starts half the text width left of centre. y is the baseline, set half the text height
        // below the middle so the label sits about centred.
        canvas.drawText(mText, centre - 1f * mBound.width() / 2,
                getHeight() / 2 + 1f * mBound.height() / 2 , mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The interrupt makes the sleep throw, which ends the loop.
        mCountdown.interrupt();
    }
    /**
     * Holds a single listener; adding another replaces it.
     */
    private OnProgressFinishListener listener;
    public void addOnProgressFinishListener(OnProgressFinishListener listener) {
        this.listener = listener;
    }

    public interface OnProgressFinishListener {
        public void onPrgressFinish();
    }
}
