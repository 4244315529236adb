// Stand-in for glide-transformations' jp.wasabeef.glide.transformations.BlurTransformation (Glide 3 flavour):
// shrinks the bitmap by `sampling` and box-blurs it with `radius`.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Shrinks the bitmap by sampling and blurs it with two rounds of a box blur, each round a
 * horizontal and a vertical pass. The library instead blurs with RenderScript or a stack blur, so
 * its output pixels differ from this.
 */
public class BlurTransformation implements Transformation<Bitmap> {

    private final BitmapPool pool;
    private final int radius, sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        pool = Glide.get(context).getBitmapPool();
        this.radius = Math.max(0, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        // Two rounds of a horizontal and a vertical pass; each pass writes its output transposed.
        for (int round = 0; round < 2; round++) {
            blurRows(pixels, temp, w, h, radius);
            blurRows(temp, pixels, h, w, radius);
        }
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (out == null) {
            out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return BitmapResource.obtain(out, pool);
    }

    /** Averages each pixel of src (w x h) with r neighbours on each side of its row; dst gets the result as h x w. */
    private static void blurRows(int[] src, int[] dst, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[row + Math.max(0, Math.min(i, w - 1))];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                int in = src[row + Math.min(x + r + 1, w - 1)];
                int out = src[row + Math.max(x - r, 0)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
