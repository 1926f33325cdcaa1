/*
 * Renders a string as a QR code bitmap. QRCodeWriter encodes the text into a bit matrix at the
 * requested width and height. Each set module becomes the given color and each clear one becomes
 * white. The pixel array is then copied into an ARGB_8888 bitmap of the same size.
 */
package com.torronia.merchantclient.common.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QR_CodeHelper {

    //生成二维码图片
    public static Bitmap createQRImage(String url, final int width, final int height, int color) {
        try {
            // Null or empty input returns null without encoding, and so does a WriterException
            // thrown by the encoder below.
            if (url == null || "".equals(url)) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // Sets the character set hint to UTF-8, so the text is encoded as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维矩阵，编码时指定大小，不要生成图片以后再进行缩放，会使图片模糊
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);

            // The pixel array is in row-major order, so pixel (x, y) is at index y * width + x;
            // with width 200, the point (5, 2) is at index 405.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = color;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the rows are packed with no padding between them.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
