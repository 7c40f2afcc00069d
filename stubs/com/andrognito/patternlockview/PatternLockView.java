// Stand-in for the com.andrognito.patternlockview library (not served), under the name that the
// app calls. A 3x3 grid of dots, numbered 0 to 8 row by row: a drag joins the dots it crosses,
// each once, and lifting the finger hands the pattern to the listener.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    public interface OnPatternListener {
        void onPatternDetected(List<Integer> pattern);
    }

    private final List<Integer> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
    }

    private float centerX(int dot) {
        return (dot % 3 + 0.5f) * getWidth() / 3;
    }

    private float centerY(int dot) {
        return (dot / 3 + 0.5f) * getHeight() / 3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pattern.clear();
        }
        float reach = Math.min(getWidth(), getHeight()) / 9f;
        // The grid is fixed at nine dots in this stub, while the library's view takes its dot
        // count from setDotCount.
        for (int dot = 0; dot < 9; dot++) {
            if (!pattern.contains(dot)
                    && Math.hypot(event.getX() - centerX(dot), event.getY() - centerY(dot)) < reach) {
                pattern.add(dot);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP && !pattern.isEmpty() && listener != null) {
            listener.onPatternDetected(new ArrayList<>(pattern));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 18f;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.rgb(0x25, 0xD3, 0x66));
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)),
                    centerX(pattern.get(i)), centerY(pattern.get(i)), paint);
        }
        for (int dot = 0; dot < 9; dot++) {
            paint.setColor(pattern.contains(dot) ? Color.rgb(0x25, 0xD3, 0x66) : Color.rgb(0x75, 0x75, 0x75));
            canvas.drawCircle(centerX(dot), centerY(dot), radius, paint);
        }
    }
}
