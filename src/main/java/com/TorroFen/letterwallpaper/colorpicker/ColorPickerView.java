package com.TorroFen.letterwallpaper.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A palette: hue from left to right, from white at the top through the full colour to black at the
 * bottom. A touch picks the colour under the finger; the strip below the palette shows the current colour.
 */
public class ColorPickerView extends View {

    private static final int SIZE = 300;
    private static final int SWATCH_HEIGHT = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap palette;
    private int color = Color.BLACK;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(SIZE, SIZE);
    }

    private int paletteHeight() {
        return getHeight() - SWATCH_HEIGHT;
    }

    /** The palette's colour at a point of the palette. */
    private int colorAt(float x, float y) {
        float fx = Math.max(0f, Math.min(1f, x / getWidth()));
        float fy = Math.max(0f, Math.min(1f, y / paletteHeight()));
        float hue = fx * 359f;
        if (fy < 0.5f) {
            return Color.HSVToColor(new float[] { hue, fy * 2f, 1f });
        }
        return Color.HSVToColor(new float[] { hue, 1f, 1f - (fy - 0.5f) * 2f });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = paletteHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        if (palette == null || palette.getWidth() != w || palette.getHeight() != h) {
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = colorAt(x, y);
                }
            }
            palette = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }
        canvas.drawBitmap(palette, 0, 0, null);
        paint.setColor(color);
        canvas.drawRect(0, h, w, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
                && event.getY() < paletteHeight()) {
            setColor(colorAt(event.getX(), event.getY()));
        }
        return true;
    }
}
