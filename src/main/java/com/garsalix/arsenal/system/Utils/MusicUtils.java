package com.garsalix.arsenal.system.Utils;

import java.util.Locale;

/**
 * 音频播放时间格式化
 */
public class MusicUtils {

    /**
     * Formats a position in milliseconds as minutes and seconds, e.g. 75000 gives "01:15".
     */
    public static String getTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
