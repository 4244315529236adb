/*
 * Encodes a string as a QR code with ZXing, using UTF-8 hints, and paints it into an ARGB_8888
 * bitmap. Set modules become black and all other pixels white. The one-argument overload uses 400
 * by 400, and any failure is logged and yields null.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talvolix.commonlib.helper.Log;

import java.util.Hashtable;

/**
 * Description: 二维码的生成
 */
public class QRHelper {

    private QRHelper() {
    }

    public static Bitmap generateBitmap(String url) {
        return generateBitmap(url, 400, 400);
    }

    public static Bitmap generateBitmap(String url, int width, int height) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // Any exception from encoding, such as one for empty contents, lands in the catch and
            // gives a null bitmap.
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row at y * width + x, so with width 400 the pixel (3, 2)
            // sits at index 803.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width matches the row-major layout filled above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Throwable e) {
            Log.e(e);
        }
        return bitmap;
    }
}
