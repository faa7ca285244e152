/*
 * Custom view that draws a spinner: a translucent white circle with a 100-degree opaque white arc
 * on top that rotates. onMeasure sets the square drawing size and onDraw paints with the shared
 * paint and rotation fields. start() and stop() control a repeating ValueAnimator whose update
 * listener writes rotation and asks for a redraw.
 */
package com.badlogic.gdx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import coverage.probe.runtime.CoverageProbe;

public class LVCircularRing extends View {

	private Paint paint;
	private float diameter = 0;
	private float inset = 0;
	private float rotation = 0;
	ValueAnimator animator;

	public LVCircularRing(Context context) {
		this(context, null);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

	public LVCircularRing(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

	public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

		initPaint();

	}

	/**
	 * 重写onMeasure 
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The diameter is the smaller measured side, so drawing stays in a square anchored at the
		// top-left. For example, a 200x120 view gives a diameter of 120.
		if (getMeasuredWidth() > getMeasuredHeight()) {
			this.diameter = getMeasuredHeight();
		}
		else {
			this.diameter = getMeasuredWidth();
		}
		// The 8-pixel stroke is centred on its path, so about 4 px would fall outside the bounds;
		// an inset of 5 keeps it from being clipped.
		inset = 5;
	}

	/**
	 * 重写onDraw
	 */
	@Override
	protected void onDraw(Canvas canvas) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

		super.onDraw(canvas);
		paint.setColor(Color.argb(100, 255, 255, 255));
		// With diameter 120 and inset 5, the circle is centred at (60,60) with radius 55.
		canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2 - inset, paint);

		paint.setColor(Color.WHITE);
		// The oval matches the circle above, so the arc lies exactly on it. The arc starts at
		// rotation degrees, where 0 is the 3 o'clock position and angles grow clockwise, and
		// sweeps 100 degrees.
		canvas.drawArc(new RectF(inset, inset, diameter - inset, diameter - inset), rotation, 100, false,
				paint);
	}

	/**
	 * 画笔相关的初始化设置
	 */
	private void initPaint() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

		this.paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		// STROKE draws outlines only. onDraw sets the colour on every call, so this initial colour
		// is always replaced.
		paint.setStrokeWidth(8);
	}

	/**
	 * 开始动画
	 */
	public void start() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

		// Ending any existing animator first keeps repeated start calls from leaving two animators
		// running, since the field is then replaced.
		stop();
		createAnimator(0, 1, 1000);
	}

	/**
	 * 停止动画
	 */
	public void stop() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

		if (animator != null) {
			this.clearAnimation();
			animator.setRepeatCount(1);
			animator.cancel();
			animator.end();
		}
	}

	/**
	 * 通过ValueAnimator创建一个动画
	 * @param startValue 动画的起始值
	 * @param endValue 动画的终点值
	 * @param duration 动画持续的时间（毫秒）
	 * @return 已经开始执行动画的ValueAnimator
	 */
    private ValueAnimator createAnimator(float startValue, float endValue, long duration) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

		animator = ValueAnimator.ofFloat(startValue, endValue);
		animator.setDuration(duration);
		animator.setInterpolator(new LinearInterpolator());
		// Linear, infinitely restarting repeats give one full turn per second at constant speed.
		// The jump from 1 back to 0 maps 360 to 0 degrees, which is the same angle.
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);

		//设置动画的更新监听
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			{
				CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
			}

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
                CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

				float value = ((Float) animation.getAnimatedValue()).floatValue();
				//旋转弧的角度
				rotation = value * 360;
				//调用重绘方法,一定要调用此方法，否则无效果
				invalidate();
			}
		});

		//设置动画的监听
		animator.addListener(new AnimatorListenerAdapter() {
			{
				CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
                CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

				//动画结束
				super.onAnimationEnd(animation);
			}
		});

		//未运行时启动动画
		if (!animator.isRunning()) {
			animator.start();
		}
		return animator;
	}

}
