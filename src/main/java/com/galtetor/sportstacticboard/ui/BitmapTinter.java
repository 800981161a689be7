package com.galtetor.sportstacticboard.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

/**
 * Makes the bitmaps the screens show from the drawables: recoloured icons and scaled pieces.
 */
public class BitmapTinter {

    /**
     * Returns a copy of source whose every pixel takes the colour r, g, b and keeps its own
     * alpha, so an icon keeps its shape in the new colour.
     */
    public static Bitmap tint(Bitmap source, int r, int g, int b) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.argb(Color.alpha(pixels[i]), r, g, b);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Decodes the drawable resId and scales it, with filtering, to exactly width x height.
     */
    public static Bitmap decodeScaled(Resources resources, int resId, int width, int height) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, resId), width, height, true);
    }
}
