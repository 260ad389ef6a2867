package org.welvitra.diary.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Draws a horizontal band of the source, stretched to the output size, and frames it with a dark
 * grey border.
 */
public class PhotoCheckedTransformation extends BitmapTransformation {

    private static final String TAG = PhotoCheckedTransformation.class.getSimpleName();

    public PhotoCheckedTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Reuses a pooled ARGB_8888 bitmap of the exact output size when one is free; otherwise a
        // new one is allocated.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        Log.e(TAG, "transform: toTransformX = " + toTransform.getWidth() +
                    "\ntoTransformY = " + toTransform.getHeight() +
                    "\noutWidth = " + outWidth +
                    "\noutHeight = " + outHeight);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        // The stroke is a tenth of the output height, using integer division; e.g. 95 px gives 9
        // px. The stroke is centred on the canvas edge, so half of it falls outside.
        paint.setStrokeWidth(outHeight/10);

        // The source band starts at half the source height plus half the output height and runs to
        // the bottom. For example, a source 1000 high and an output 200 high give rows 600 to
        // 1000. When that start would reach the bottom, the whole source is drawn instead.
        int bandTop = toTransform.getHeight()/2 + outHeight/2;
        if (bandTop >= toTransform.getHeight()) {
            bandTop = 0;
        }
        canvas.drawBitmap(toTransform, new Rect(0, bandTop, toTransform.getWidth(), toTransform.getHeight()), new Rect(0,0,outWidth, outHeight), new Paint());
        canvas.drawRect(0, 0, outWidth, outHeight, paint);

        return result;
    }

    @Override
    public String getId() {
        // Glide's cache key for this transformation. Change it whenever the drawing changes, or
        // older cached results will be reused.
        return "org.welvitra.diary.ui.glide.PhotoCheckedTransformation";
    }
}
