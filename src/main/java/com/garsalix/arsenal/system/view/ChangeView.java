package com.garsalix.arsenal.system.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Font sizes that follow the screen: adjustFontSize gives the size for a screen, changeViewSize
 * sets it on every text view under a view group.
 */
public class ChangeView {

    /**
     * The text size (sp) for a screen of the given size in pixels, from its shorter side.
     */
    public static int adjustFontSize(int screenWidth, int screenHeight) {
        int side = Math.min(screenWidth, screenHeight);
        if (side <= 240) {
            return 10;
        } else if (side <= 320) {
            return 12;
        } else if (side <= 480) {
            return 14;
        } else if (side <= 720) {
            return 16;
        } else if (side <= 1080) {
            return 18;
        }
        return 20;
    }

    public static void changeViewSize(ViewGroup viewGroup, int screenWidth, int screenHeight) {
        int size = adjustFontSize(screenWidth, screenHeight);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                changeViewSize((ViewGroup) child, screenWidth, screenHeight);
            } else if (child instanceof TextView) {
                ((TextView) child).setTextSize(size);
            }
        }
    }
}
