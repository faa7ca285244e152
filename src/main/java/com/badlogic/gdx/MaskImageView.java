/*
 * ImageView that darkens its drawable while pressed by applying a colour-matrix filter, and
 * removes the filter when the press ends.
 */
package com.badlogic.gdx;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import coverage.probe.runtime.CoverageProbe;

public class MaskImageView extends ImageView {

    public MaskImageView(Context context) {
        super(context);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    /**
     * The matrix is 4x5 in row-major order. Red, green and blue are each scaled by 0.5 with no
     * offset and alpha is kept, so a pixel (200,100,50) becomes (100,50,25).
     */
    final ColorMatrix pressedMatrix = new ColorMatrix(new float[] { 0.5f, 0, 0, 0, 0, 0, 0.5f, 0,
            0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 0, 1, 0 });

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        super.dispatchSetPressed(pressed);
        // getDrawable() is used without a check, so an image must be set before the view can be
        // pressed.
        if (pressed) {
            getDrawable()
                    .setColorFilter(new ColorMatrixColorFilter(pressedMatrix));
        }
        else {
            // A null filter restores the drawable's original colours.
            getDrawable().setColorFilter(null);
        }
    }

}
