package com.eldevan.dashpcars;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a circle: whatever it shows is clipped to the largest circle that fits.
 */
public class CicleImageView extends ImageView {

    private final Path circulo = new Path();

    public CicleImageView(Context context) {
        super(context);
    }

    public CicleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circulo.reset();
        circulo.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circulo);
        super.onDraw(canvas);
    }
}
