/* Stand-in for DottedProgressBar: a row of dots in which one lit dot moves along while running. */
package com.trncic.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {

    private static final int DOT_COUNT = 5;
    private static final long STEP_MILLIS = 300;
    private static final int LIT_COLOR = 0xFF3F51B5;

    /** Running. */
    public boolean isInProgress;
    /** Index of the lit dot. */
    public int activeDotIndex;
    public Handler handler = new Handler(Looper.getMainLooper());
    /** Lights the next dot, redraws and runs again while running. */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isInProgress) {
                return;
            }
            activeDotIndex = (activeDotIndex + 1) % DOT_COUNT;
            invalidate();
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) DOT_COUNT;
        float radius = Math.min(getHeight() / 2f, step / 4f);
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(i == activeDotIndex ? LIT_COLOR : Color.LTGRAY);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
