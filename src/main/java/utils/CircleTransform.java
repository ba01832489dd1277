/*
 * Implements Picasso's Transformation so an image comes out round.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops a Picasso image to the largest circle at its centre; outside it is transparent.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // The square's side is the shorter edge: a 1200x800 source gives size 800, cropped from
        // x=200, y=0.
        int size = Math.min(source.getWidth(), source.getHeight());
        // This can return the source itself when the crop covers all of it, which is why the
        // recycle below checks identity.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Halving as a float keeps odd sizes exact: size 801 gives radius 400.5, so the circle
        // touches all four edges.
        float radius = size / 2f;
        new Canvas(circle).drawCircle(radius, radius, radius, paint);
        // Picasso wants the source recycled when a new bitmap is returned.
        if (squared != source) {
            squared.recycle();
        }
        source.recycle();
        return circle;
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so a change to the drawing needs a new key, or the
        // old cached images are reused.
        return "circle";
    }
}
