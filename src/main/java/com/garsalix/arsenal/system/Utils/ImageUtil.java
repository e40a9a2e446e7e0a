package com.garsalix.arsenal.system.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 图片压缩与水印
 */
public class ImageUtil {

    /**
     * Longest side, in pixels, that compressScale keeps.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 按比例压缩：a bitmap whose longer side exceeds MAX_SIDE is scaled down keeping its aspect
     * ratio; a smaller one is returned as it is.
     */
    public static Bitmap compressScale(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int longSide = Math.max(width, height);
        if (longSide <= MAX_SIDE) {
            return image;
        }
        float scale = (float) MAX_SIDE / longSide;
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * Draws text at the bottom right of a copy of the bitmap. size is in dp, the paddings are dp
     * from the right and bottom edges.
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, result.getWidth() - bounds.width() - dp2px(context, paddingRight),
                result.getHeight() - dp2px(context, paddingBottom), paint);
        return result;
    }

    private static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
