/*
 * Draws a circular step-progress ring with a label and a step count, and animates both from zero.
 * Styled attributes supply the ring's track and progress colors. onMeasure sets mViewSize from the
 * measured width and starts the first animation. onDraw reads mViewSize, mSweepAngle, mCurrentStep
 * and textSize on every frame. Callers set numbers through setStepsAndAnimate, which animates, or
 * through setCurrentSteps, which jumps straight to the value; both paths write the same two
 * display fields and request a redraw.
 */
package com.wx.lorvotix.core.sports;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.wx.lorvotix.R;

public class MyCustomStepView extends View {

    /**
     * Paint for both text lines; onDraw resets its color and size before each line, and sets the
     * typeface before the count.
     */
    public Paint mPaint;
    /**
     * Paint for the ring; onDraw sets its stroke width from mViewSize on every frame.
     */
    public Paint mRemPaint;
    /**
     * Number drawn in the centre; it climbs toward mTodaySteps while the animation runs.
     */
    public int mCurrentStep;
    /**
     * Each startAnimation call cancels this set and then replaces it.
     */
    public AnimatorSet mAnimatorSet;
    public int mGoalSteps;
    public int mTodaySteps;
    public int mViewSize;
    /**
     * Degrees of the progress arc, from 0 up to 360 when steps reach the goal.
     */
    public float mSweepAngle;
    public RectF mArcRect;

    public int mProgressBgColor;
    public int mProgressColor;

    public MyCustomStepView(Context context) {
        this(context, null);
    }

    public MyCustomStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indices 0 and 1 of RemStepView become the track and progress colors. An attribute left
        // out of the XML is not in the index list, so its field stays 0, which is a fully
        // transparent color.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RemStepView, defStyle, 0);
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int type = array.getIndex(i);
            switch (type) {
                case 0:
                    mProgressBgColor = array.getColor(type, Color.BLACK);
                    break;
                case 1:
                    mProgressColor = array.getColor(type, Color.BLACK);
                    break;
            }
        }
        array.recycle();
        initPaints();
    }

    private void initPaints() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mRemPaint = new Paint();
        mRemPaint.setAntiAlias(true);

        mAnimatorSet = new AnimatorSet();

        // 获取屏幕宽度和dp
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen pixels are compared against a 1080x1920 reference, and the smaller ratio wins. A
        // 720x1280 screen gives 0.667, which scales the fixed text offsets in onDraw.
        float densityWidth = dm.widthPixels / 1080f;
        float densityHeight = dm.heightPixels / 1920f;
        densityScale = Math.min(densityWidth, densityHeight);
    }

    public float textSize = 0;


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY takes half the offered width and three quarters of the
        // offered height; AT_MOST 1080 by 1600 becomes 540 by 1200.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            // 默认控件宽度屏幕的一半吧
            widthSpecSize = widthSpecSize * 1 / 2;
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            heightSpecSize = heightSpecSize * 3 / 4;
        }
        // mViewSize is 0 only before the first measure, so the opening animation starts once,
        // after there is a size to draw with.
        boolean firstMeasure = mViewSize == 0;
        mViewSize = widthSpecSize;
        setMeasuredDimension(widthSpecSize, heightSpecSize);
        if (firstMeasure) {
            startAnimation();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画大圆环
        mRemPaint.setStrokeWidth(mViewSize / 30);
        mRemPaint.setStyle(Paint.Style.STROKE);
        mRemPaint.setDither(true);
        mRemPaint.setStrokeJoin(Paint.Join.ROUND);
        mRemPaint.setStrokeCap(Paint.Cap.ROUND);

        mRemPaint.setColor(mProgressBgColor);
        // The ring's square spans the middle half of mViewSize using integer division; at 540 it
        // runs from 135 to 405 with an 18px stroke. The full 360-degree track is drawn first so
        // the progress arc sits on top, and both start at 270 degrees, the top.
        mArcRect = new RectF(mViewSize * 1 / 4, mViewSize * 1 / 4, mViewSize * 3 / 4, mViewSize * 3 / 4);
        canvas.drawArc(mArcRect, 270, 360, false, mRemPaint);

        mRemPaint.setColor(mProgressColor);
        canvas.drawArc(mArcRect, 270, mSweepAngle, false, mRemPaint);


        // 第一行文字：今日步数
        mPaint.setColor(getResources().getColor(R.color.app_color_a5a1b2));
        mPaint.setTextSize(mViewSize / 24);

        Rect bounds = new Rect();
        // The label is centred horizontally from its measured bounds. drawText takes a baseline y,
        // which is placed half the label height plus 35 scaled pixels above the centre.
        mPaint.getTextBounds("今日步数", 0, 4, bounds);
        canvas.drawText("今日步数", mViewSize / 2 - bounds.width() / 2,
                mViewSize / 2 - bounds.height() / 2 - 35 * densityScale, mPaint);

        // 第二行文字：步数值
        mPaint.setColor(getResources().getColor(R.color.app_color_595466));
        // textSize stays 0 until setTodayStep or setTextSize has run.
        mPaint.setTextSize(textSize);
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/beabas.ttf");
        mPaint.setTypeface(type);
        String text =String.valueOf( mCurrentStep );

        Rect boundSecond = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), boundSecond);
        // The count's baseline sits below the centre by the label height, half its own height and
        // 10 scaled pixels.
        canvas.drawText(text, mViewSize / 2 - boundSecond.width() / 2,
                mViewSize / 2 + bounds.height() + boundSecond.height() / 2 + 10 * densityScale, mPaint);
    }


    //步数数字大小自动根据文字长度变化
    public void setTextSize(int mTodaySteps) {
        // The length counts characters, so a minus sign counts too. 12345 has length 5 and gets
        // 40dp; 123456789 gets 25dp.
        int length =  String.valueOf( mTodaySteps ).length();
        if (length <= 4) {
            textSize = dipToPx(50.0f);
        } else if (length > 4 && length <= 6) {
            textSize = dipToPx(40.0f);
        } else if (length > 6 && length <= 8) {
            textSize = dipToPx(30.0f);
        } else if (length > 8) {
            textSize = dipToPx(25.0f);
        }
    }
    public int dipToPx(float dip) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 50dp at density 2.75 is 137.5, plus 0.5 is 138.0, which
        // truncates to 138.
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
    }

    public void setStepsAndAnimate(int mTodaySteps, int mGoalSteps) {
        // Both display values restart at 0 so the animation grows from empty; textSize is not
        // recomputed here.
        mCurrentStep = 0;
        mSweepAngle = 0;
        this.mTodaySteps = mTodaySteps;
        this.mGoalSteps = mGoalSteps;
        startAnimation();
    }

    public void setGoalStep(int mGoalSteps) {
        this.mGoalSteps = mGoalSteps;
    }

    public void setTodayStep(int todaySteps) {
        this.mTodaySteps = todaySteps;
        setTextSize(todaySteps);
    }

    public float densityScale;

    public void setCurrentSteps(int steps) {
        mTodaySteps = steps;
        //这里转成double，否则mTodaySteps / mGoalSteps除出来不问你则为0
        double a = mTodaySteps > mGoalSteps ? mGoalSteps : mTodaySteps;
        double b = mGoalSteps;
        mSweepAngle = (float) (a / b * 360.0);
        mCurrentStep = steps;
        // This path does not animate. An animator that is still running overwrites these fields on
        // its next update.
        postInvalidate();
    }

    // 今日运动步数进度
    private void startAnimation() {
        // Integer animator for the displayed count, running from 0 to mTodaySteps.
        ValueAnimator valueAnimatorStep = ValueAnimator.ofInt(0, mTodaySteps);
        valueAnimatorStep.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentStep = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        //同上，这里转成double，否则mTodaySteps / mGoalSteps除出来不问你则为0
        double c = mTodaySteps > mGoalSteps ? mGoalSteps : mTodaySteps;
        double d = mGoalSteps;
        ValueAnimator valueAnimatorDegre = ValueAnimator.ofFloat(0, (float) (c / d * 360));
        valueAnimatorDegre.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSweepAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        // Cancelling first stops the previous set's listeners from writing mCurrentStep and
        // mSweepAngle alongside the new ones. The 2000 ms duration applies to both child
        // animators, which run in parallel.
        mAnimatorSet.cancel();
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(2000);
        mAnimatorSet.playTogether(valueAnimatorStep, valueAnimatorDegre);
        mAnimatorSet.start();
    }
}
