/*
 * Draws focus feedback on a transparent surface stacked over the camera preview: a square (or a
 * supplied bitmap) on touch down, a shrinking animated square on touch up, a green or red square
 * for the focus result, and a zoom label. Touch down stores the shared center that the later
 * animation and result drawings reuse. The animation runs on its own thread and stops when
 * interrupt is set or when effectThread no longer points at it; drawFocusReault, interruptMouseUp
 * and a new drawUp each stop it that way before drawing. Every frame is drawn by locking the
 * holder's canvas, wiping it and posting it.
 */
package com.lanlato.common.widget.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class FocusView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * 画笔
     */
    private Paint paint = new Paint();

    private Paint linePaint;

    private Paint textPaint;

    /**
     * Number of frames in the touch-up animation; it also divides the width shrink and the stroke
     * thinning.
     */
    private int effectTime = 5;

    /**
     * Size of the touch-down square and the first animation frame relative to rectWidth.
     */
    private float parseZoom = 1.5f;

    /**
     * Per-frame shrink and starting half-width, set by drawUp before it starts the thread that
     * reads them.
     */
    private float stepWidth;

    private float startWidth;

    /**
     * Shared by the drawUp animation and drawFocusReault; it stays at (0,0) until drawDown or
     * setCenter sets it.
     */
    private PointF center = new PointF();
    private Bitmap bitmap;

    private Thread effectThread;

    private Context context;

    protected SurfaceHolder sh;

    /**
     * Stop flag polled by the animation loop; drawUp sets it back to false only after retiring the
     * previous thread.
     */
    private boolean interrupt = false;

    /**
     * Half the side of the focus square in pixels, because drawLine spans the center plus and
     * minus this value.
     */
    private float rectWidth;

    /**
     * Replaced in the constructor by the text line height, font bottom minus top.
     */
    float fontHeight = 15;

    float fontTextSize = 26;

    float RATIO = 1;

    private boolean canvasIsClear = false;

    public FocusView(Context context) {
        super(context);
    }

    public FocusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;
        // calcTextSize needs context, which is set on the line above, and it reads fontTextSize
        // while that still holds its initial 26.
        this.fontTextSize = calcTextSize();

        // Converts 30 dp to pixels: at density 2, 60 + 0.5 truncates to 60.
        rectWidth = (int) ((30 * context.getResources().getDisplayMetrics().density) + 0.5f);

        this.sh = this.getHolder();
        this.sh.addCallback(this);
        // A transparent format plus top Z order lets the camera surface show through wherever this
        // surface has been cleared.
        this.sh.setFormat(PixelFormat.TRANSPARENT);
        this.setZOrderOnTop(true);

        paint.setColor(Color.TRANSPARENT);

        linePaint = new Paint();
        linePaint.setStrokeWidth(4F);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.clearShadowLayer();
        paint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStrokeWidth(3F);
        textPaint.setTextSize(fontTextSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        fontHeight = fm.bottom - fm.top;
    }

    public void setRectWidth(int width) {
        // Takes dp and converts it to pixels the same way as the constructor's 30 dp default.
        rectWidth = (int) ((width * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 设置焦点Bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 设置焦点Bitmap
     */
    public void setBitmap(int drawRid) {
        // Decodes the resource now; a non-null bitmap makes drawLine draw it instead of the
        // square.
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), drawRid);
    }

    public void setCenter(PointF pointF) {
        center = pointF;
    }

    /**
     * Wipes a canvas the caller has already locked, using a CLEAR transfer mode that zeros every
     * pixel; a null canvas is ignored.
     */
    synchronized void clear(Canvas canvas) {

        if (canvas == null)
            return;

        canvas.drawColor(Color.TRANSPARENT);

        // 清除画布
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
    }

    /**
     * Locks its own canvas, wipes it and posts it, so the overlay shows nothing. It returns
     * without drawing when lockCanvas gives null because no surface is available.
     */
    synchronized void clearDraw() {

        Canvas canvas = sh.lockCanvas();

        if (canvas == null)
            return;

        // 清除画布
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawColor(Color.TRANSPARENT);

        sh.unlockCanvasAndPost(canvas);

    }

    /**
     * 绘制当前缩放比例
     */
    public void drawZoomRect(float zoom) {

        synchronized (this) {
            clearDraw();

            // Maps the zoom level to a multiplier label: zoom 5 gives 1 + 0.5 = 1.5, drawn as
            // "1.5x".
            double real = 1 + zoom / 10.0;

            // Uses the middle of the view, not the touch center field.
            PointF center = new PointF(this.getWidth() / 2,
                    this.getHeight() / 2);

            Canvas canvas = sh.lockCanvas();
            if (canvas == null)
                return;
            clear(canvas);
            linePaint.setColor(Color.WHITE);
            String text = real + "x";
            textPaint.measureText(text);

            // The text starts at the horizontal middle, with its baseline one sixth of the way
            // down.
            canvas.drawText(text, center.x, this.getHeight() / 6, textPaint);

            sh.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Draws one frame. With a bitmap set, it draws the bitmap centered on (x, y) in XOR mode and
     * ignores width, w and color; otherwise it draws a square outline from x - width to x + width
     * with the given stroke and color.
     */
    private synchronized void drawLine(float x, float y, float width, float w, int color) {
        Canvas canvas = sh.lockCanvas();

        if (canvas == null)
            return;

        clear(canvas);

        if (bitmap != null) {

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y
                    - bitmap.getHeight() / 2, paint);
        } else {
            linePaint.setColor(color);
            linePaint.setStrokeWidth(w);

            canvas.drawRect(x - width, y - width, x + width, y + width,
                    linePaint);
        }

        sh.unlockCanvasAndPost(canvas);
    }

    private synchronized void drawLine(float x, float y, float width) {
        drawLine(x, y, width, 4f, Color.WHITE);
    }

    /**
     * 对焦之后显示结果
     */
    public synchronized void drawFocusReault(boolean isSuccess) {

        // Both the flag and the cleared reference make the running loop break. The 100 ms wait
        // matches that loop's per-frame sleep, so the loop normally reaches its check before the
        // result is drawn.
        if (effectThread != null) {
            interrupt = true;
            Thread.interrupted();
            effectThread = null;
            try {
                Thread.sleep(100);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        clearDraw();

        // The default (0,0) center, left when nothing has set one, lands here, and nothing is
        // drawn.
        if (center.x <= 1 || center.y < 1)
            return;

        // The result square uses the plain rectWidth, smaller than the drawDown square at 1.5
        // times rectWidth.
        drawLine(center.x, center.y, rectWidth, 4f, isSuccess ? Color.GREEN
                : Color.RED);

    }

    /**
     * 中止MOUSEUP
     */
    public synchronized void interruptMouseUp() {

        // Stops the animation without waiting for it, then empties the overlay.
        if (effectThread != null) {
            interrupt = true;
            Thread.interrupted();
            effectThread = null;
        }

        clearDraw();
    }

    /**
     * MOUSEDOWN画矩形面框
     */
    public synchronized void drawDown(float x, float y) {
        clearDraw();

        // Saved here so the later drawUp animation and the focus result are drawn at this touch
        // point.
        center = new PointF(x, y);


        drawLine(x, y, rectWidth * parseZoom);
    }

    /**
     * MOUSEUP画矩形面框
     */
    public synchronized void drawUp(PointF center) {
        clearDraw();
        PointF pointd = new PointF(center.x, center.y);

        // With rectWidth 60, the start is 90 and the step is (90 - 60) / 5 = 6.
        startWidth = rectWidth * parseZoom;
        stepWidth = (startWidth - rectWidth) / effectTime;

        if (effectThread != null) {
            interrupt = true;
            Thread.interrupted();
            effectThread = null;
            try {
                Thread.sleep(100);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        interrupt = false;
        // The new thread draws around the center field saved by drawDown or setCenter.
        effectThread = new Thread(drawRect);
        effectThread.start();

    }

    private Runnable drawRect = new Runnable() {
        @Override
        public void run() {
            // The stroke thins by 0.2 per frame. With rectWidth 60 this gives half-widths 90, 84,
            // 78, 72, 66 and strokes 4, 3.8, 3.6, 3.4, 3.2, one frame every 100 ms.
            float strokeStep = 1.0f / effectTime;

            // 逐次画矩形框

            for (int i = 0; i < effectTime; i++) {
                // A newer tap or a focus result replaces effectThread, so an older thread stops
                // even after the flag was reset for the new one.
                if (interrupt || effectThread != Thread.currentThread())
                    break;

                clearDraw();
                drawLine(center.x, center.y, (startWidth - stepWidth * i), 4
                        - strokeStep * i, Color.WHITE);

                sleep(100);
            }

            // Holds the last square for about five seconds. This wait does not check the stop
            // conditions, so a retired thread still sleeps it out before exiting.
            for (int i = 5; i > 0; i--) {

                sleep(1000);
            }

            // A stopped animation leaves the overlay to whatever was drawn after it.
            if (effectThread == Thread.currentThread())
                clearDraw();

        }
    };

    /**
     * An interruption is printed and swallowed, so the caller's loop keeps going.
     */
    private void sleep(long time) {
        try {
            Thread.sleep(time);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private int calcTextSize() {
        float density = Math.min((context.getResources().getDisplayMetrics().widthPixels / 480f),
                (context.getResources().getDisplayMetrics().heightPixels / 800f));
        // Scales the base size of 26 against a 480x800 reference screen: 1080x1920 gives min(2.25,
        // 2.4) = 2.25, so 58.5 rounds to 59.
        return Math.round(fontTextSize * density);
    }

    /**
     * The holder callbacks are empty; each drawing path instead returns when lockCanvas gives
     * null.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
