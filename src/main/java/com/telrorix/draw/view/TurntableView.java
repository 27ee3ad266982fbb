/*
 * Draws a wheel of titles inside a 291 dp square: an outer disc, an inner disc, a centred bitmap,
 * and for each title a divider line, a white dot and text along an arc. onDraw works out the
 * centre, the slice size and the start angle, then loops over the titles. Before each step it
 * moves the shared field angle on by addAngle. drawLineBitmap and drawTexts read angle, addAngle,
 * mCount, circleX/circleY and sectorRectF, so they give correct output only when onDraw calls them
 * after setting those fields. setTitleList replaces the list and redraws, and onMeasure defaults
 * to 291 dp when the size is not exact.
 */
package com.telrorix.draw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.telrorix.draw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 转盘
 */
public class TurntableView extends View {
    // 中心图片
    public Bitmap centerCircle;
    // 中间白色小图片
    public Bitmap smallCircle;
    // 黄色外部区域
    public Paint outerPaint;
    // 黄色边线
    public Paint linePaint;
    // 中间区域
    public Paint innerPaint;
    // 数据圆区域
    public RectF sectorRectF;
    // 正方形的中心
    public float circleX;
    public float circleY;
    // 内部区域宽度
    public float wX;
    public Paint mTextPaint;
    public Paint smallPaint;
    public List<String> titleList;
    /**
     * mCount, addAngle and angle are rewritten on every onDraw and read by the two drawing
     * helpers.
     */
    public int mCount;
    public int addAngle;
    public float angle;

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // 外部背景
        outerPaint = getPaint("#FA6400");
        // 描边区域
        linePaint = getPaint("#FFBB18");
        // 内部背景
        innerPaint = getPaint("#FBC527");
        //字体
        mTextPaint = getPaint("#333333");
        // 小圆点
        smallPaint = getPaint("#ffffff");
        mTextPaint.setTextSize(dp2px(12));
        centerCircle = BitmapFactory.decodeResource(getResources(), R.drawable.turntable_circle);
        smallCircle = BitmapFactory.decodeResource(getResources(), R.drawable.turntable_s_c);
        // Default titles, shown until setTitleList supplies another list.
        titleList = new ArrayList<>();
        titleList.add("火锅");
        titleList.add("海鲜");
        titleList.add("江浙菜");
        titleList.add("川菜");
        titleList.add("粤菜");
        titleList.add("自己做饭");
    }

    /**
     * 创建画笔
     */
    public final Paint getPaint(String color) {
        Paint paint = new Paint();
        // 设置是否使用抗锯齿功能，会消耗较大资源，绘制图形速度会变慢。
        paint.setAntiAlias(true);
        // 设置画笔宽度为2px
        paint.setStrokeWidth(2);
        // 设置画笔颜色
        paint.setColor(Color.parseColor(color));
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerCircle.getWidth();
        // 获取标题个数
        mCount = titleList.size();
        // 圆心
        circleX = (float) dp2px(291) / 2;
        // The centre comes from the fixed 291 dp size, not the measured size, so the wheel is
        // anchored to the top-left 291 dp square.
        circleY = (float) dp2px(291) / 2;
        // 画外部区域
        canvas.drawCircle(circleX, circleY, (float) dp2px(291) / 2, outerPaint);
        // 画内部区域
        canvas.drawCircle(circleX, circleY, (float) dp2px(252.5f) / 2, innerPaint);
        // 画圆背景图片
        canvas.drawBitmap(centerCircle, (float) dp2px(291) / 2 - centerCircle.getWidth() / 2f, (float) dp2px(291) / 2 - centerCircle.getHeight() / 2f, outerPaint);
        // 计算每份抽取的的度数
        addAngle = 360 / titleList.size();
        // 旋转角度的一半
        angle = -90 - addAngle / 2f;
        // 计算容易储存
        float halfX = circleX / 2;
        // 记住数据区域
        sectorRectF = new RectF(halfX, halfX, circleX / 2 + circleX, circleX + circleX / 2);
        // 画数据位置
        for (int i = 0; i < titleList.size(); i++) {
            // The list must not be empty, because 360 / size divides by zero. With 6 titles
            // addAngle is 60 and angle starts at −120, so dividers fall at −120, −60, 0, 60, 120
            // and 180 degrees, and the first slice is centred straight up. With 7 titles addAngle
            // is 51, which leaves a 3° gap.
            drawLineBitmap(canvas);
            drawTexts(canvas, titleList.get(i));
            angle = angle + addAngle;
        }
    }

    /**
     * 读线和位置
     */
    public final void drawLineBitmap(Canvas canvas) {
        // 计算那一块
        wX = circleX - (float) dp2px(252.5f) / 2;
        // 获取x轴坐标
        float maX = circleX + (float) (centerCircle.getWidth() / 2 - 50) * (float) Math.cos(angle * Math.PI / 180);
        //获取y轴坐标
        float maY = circleY + (float) (centerCircle.getWidth() / 2 - 50) * (float) Math.sin(angle * Math.PI / 180);
        // 画黄色边线
        canvas.drawLine((float) dp2px(291) / 2, (float) dp2px(291) / 2, maX, maY, linePaint);
        //画点
        float maaX = circleX + ((float) dp2px(252.5f) / 2 + wX / 2) * (float) Math.cos(angle * Math.PI / 180);
        // wX is the outer radius minus the inner radius, so the dot sits halfway across the outer
        // ring. The divider line, by contrast, ends 50 px inside the centre bitmap's half-width.
        float maaY = circleY + ((float) dp2px(252.5f) / 2 + wX / 2) * (float) Math.sin(angle * Math.PI / 180);
        // Only the width of smallCircle is used here, as the dot's diameter.
        canvas.drawCircle(maaX, maaY, smallCircle.getWidth() / 2, smallPaint);
    }

    /**
     * 添加文字
     */
    public final void drawTexts(Canvas canvas, String str) {
        //文字所在半径
        float textRadius;
        String title = str;
        // Titles longer than 8 characters are cut to their first 8.
        if (str.length() > 8) {
            title = str.substring(0, 8);
        }
        // textRadius is used only to work out spacing along the arc. The text path itself follows
        // sectorRectF, whose radius is circleX / 2.
        textRadius = circleX / 2 - (dp2px(130) / mCount);
        // 路径
        Path path = new Path();
        // 添加圆弧路径
        path.addArc(sectorRectF, angle + addAngle / mCount, addAngle);
        // 测量文字宽度
        float textWidth = mTextPaint.measureText(title);
        // 获取周长
        double perimeter = (2 * textRadius) * Math.PI;
        // 每份弧长的一半减去文字宽度的一半
        int hOffset = (int) (perimeter / mCount / 2 - textWidth / 2);

        // 每份可用的弧长
        int sliceAngle = 360 / mCount;
        // Arc length of one slice at textRadius. If the title is wider than 4/5 of it (truncated
        // to int), it is split into two lines.
        double sliceArcLength = Math.PI * sliceAngle * textRadius / 180;
        // 文字过长时分两行绘制
        if (textWidth > (int) sliceArcLength * 4 / 5) {
            int strLength = title.length();
            String s1 = title.substring(0, strLength / 2);
            // The split point is length / 2, rounded down, so a 5-character title becomes 2 + 3
            // characters.
            String s2 = title.substring(strLength / 2, title.length());

            float s1Width = mTextPaint.measureText(s1);
            float s2Width = mTextPaint.measureText(s2);

            int s1Offset = (int) ((perimeter / mCount / 2 - s1Width / 2));
            int s2Offset = (int) ((perimeter / mCount / 2 - s2Width / 2));
            // ascent is negative and normally larger in size than descent, so offY is negative.
            // The second line then sits that much nearer the centre than the first.
            int offY = (int) ((mTextPaint.ascent() + mTextPaint.descent()) * 1.5);
            canvas.drawTextOnPath(s1, path, s1Offset, -dp2px(26), mTextPaint);
            canvas.drawTextOnPath(s2, path, s2Offset, (-dp2px(26)) - offY, mTextPaint);
            return;
        }
        // hOffset centres the single line within the slice's share of the circumference at
        // textRadius.
        canvas.drawTextOnPath(title, path, hOffset, -dp2px(26), mTextPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWH(widthMeasureSpec);
        int height = measureWH(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY keeps the given size, UNSPECIFIED takes the larger of 291 dp and the given size, and
     * AT_MOST takes the smaller. For example, at density 3 with an at-most limit of 1000 px, the
     * result is 873 px.
     */
    public final int measureWH(int measureSpec) {
        int result, specMode;
        specMode = MeasureSpec.getMode(measureSpec);
        result = MeasureSpec.getSize(measureSpec);
        // 默认长宽是根据背景图片决定
        if (specMode != MeasureSpec.EXACTLY) {
            int defaultSize = dp2px(291);
            if (specMode == MeasureSpec.UNSPECIFIED) {
                // 未指定时，取默认宽高与给定宽高中的较大值
                result = Math.max(defaultSize, result);
            } else {
                result = Math.min(defaultSize, result);
            }
        }
        // 返回结果
        return result;
    }

    public void setTitleList(List<String> titles) {
        this.titleList = titles;
        // The list is kept by reference, and the next onDraw recomputes every slice from it.
        invalidate();
    }

    // dp转换为px
    public final int dp2px(float dpVal) {
        // The result is truncated toward zero, so 291 dp at density 2.75 (800.25 px) gives 800.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getContext().getResources().getDisplayMetrics());
    }
}
