/*
 * Draws a bar from the left edge across progress percent of the view's width, at full height, in
 * the paint's colour. setProgress triggers a redraw; setColor takes effect at the next draw.
 */
package bizhi.iwkgo.draw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressView extends View {

    private Paint paint; // 画笔
    private int progress; // 进度(%)
    private int width;
    private int height;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 初始化画笔等基本属性
     */
    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: width 400 and progress 25 give 400
        // * 25 / 100 = 100 px. progress is used as given and is not clamped to 0 to 100.
        canvas.drawRect(0, 0, width * progress / 100, height, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Until the first layout both sizes are 0, so the bar draws nothing.
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * 设置进度条颜色
     *
     * @param color 颜色
     */
    public void setColor(int color) {
        paint.setColor(color);
    }


    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate(); // 刷新
    }
}
