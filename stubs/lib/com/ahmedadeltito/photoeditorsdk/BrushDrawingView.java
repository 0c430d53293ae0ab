// Stand-in for photoeditorsdk's drawing layer (not served here): draws finger strokes over the image
// with the current brush colour and size; the eraser clears what it passes over.
package com.ahmedadeltito.photoeditorsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BrushDrawingView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    boolean drawingMode;
    boolean eraser;
    int color = Color.BLACK;
    float size = 25;
    OnPhotoEditorSDKListener listener;

    public BrushDrawingView(Context context) {
        super(context);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++)
            canvas.drawPath(paths.get(i), paints.get(i));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingMode)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(size);
                paint.setColor(color);
                if (eraser)
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                paints.add(paint);
                if (listener != null)
                    listener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!paths.isEmpty())
                    paths.get(paths.size() - 1).lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null)
                    listener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
                break;
        }
        invalidate();
        return true;
    }
}
