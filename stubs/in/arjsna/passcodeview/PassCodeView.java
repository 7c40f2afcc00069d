// Stand-in for the in.arjsna:passcodeview library (not served), under the names that the app calls.
// A PIN pad: digit keys under a row of dots, one filled for each digit entered. A key press adds
// its digit to t and starts a ripple over the key; when the ripple ends, the listener u gets t.
package in.arjsna.passcodeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ripple.Ripple;
import ripple.RippleViewCallback;

public class PassCodeView extends View {
    private static final String[] LABELS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};

    public interface b_2 {
        void a(String text);
    }

    public static class KeyRect {
        public final Rect rect;
        public final String c;

        KeyRect(Rect rect, String digit) {
            this.rect = rect;
            this.c = digit;
        }
    }

    public final List<KeyRect> keys = new ArrayList<>();
    public final List<Ripple> ripples = new ArrayList<>();
    public String t = "";
    public b_2 u;
    public int digitLength = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;

    public PassCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextChangeListener(b_2 listener) {
        u = listener;
    }

    public void reset() {
        t = "";
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        keys.clear();
        indicatorHeight = h / 5;
        int cellWidth = w / 3;
        int cellHeight = (h - indicatorHeight) / 4;
        for (int i = 0; i < LABELS.length; i++) {
            int left = (i % 3) * cellWidth;
            int top = indicatorHeight + (i / 3) * cellHeight;
            keys.add(new KeyRect(new Rect(left, top, left + cellWidth, top + cellHeight), LABELS[i]));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (KeyRect key : keys) {
                if (key.rect.contains((int) event.getX(), (int) event.getY())) {
                    press(key);
                    performClick();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void press(KeyRect key) {
        if (!key.c.isEmpty() && t.length() < digitLength) {
            t += key.c;
        }
        ripples.removeIf(ripple -> !ripple.running);
        Ripple ripple = new Ripple(this, new Rect(key.rect), key.c);
        ripple.endCallback = new PassCodeView$a(this, key);
        ripple.updateCallback = new RippleViewCallback(ripple);
        ripples.add(ripple);
        ripple.animator.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dotRadius = indicatorHeight / 8f;
        for (int i = 0; i < digitLength; i++) {
            float x = getWidth() / 2f + (i - (digitLength - 1) / 2f) * dotRadius * 4;
            paint.setColor(Color.rgb(0x07, 0x5E, 0x54));
            paint.setStyle(i < t.length() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, indicatorHeight / 2f, dotRadius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x25, 0xD3, 0x66));
        for (Ripple ripple : ripples) {
            if (ripple.running) {
                canvas.drawCircle(ripple.bounds.exactCenterX(), ripple.bounds.exactCenterY(), ripple.radius, paint);
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        for (KeyRect key : keys) {
            paint.setTextSize(key.rect.height() / 3f);
            canvas.drawText(key.c, key.rect.exactCenterX(), key.rect.exactCenterY() + paint.getTextSize() / 3, paint);
        }
    }
}
