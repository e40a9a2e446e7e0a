package com.garsalix.arsenal.system.Utils;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class Utils {

    /**
     * Taps closer together than this many milliseconds count as one.
     */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Height, in dp, of one row of a form field and of the overlay that covers it.
     */
    private static final int ROW_HEIGHT_DP = 40;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");

    private static long lastClickTime;

    /**
     * True when the previous accepted tap was less than CLICK_INTERVAL ago; otherwise the tap is
     * accepted and remembered.
     */
    public static boolean isFastClicker() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Sizes a form field to rows lines: singleLine gives a one-line field, otherwise a multi-line
     * field whose text starts at the top.
     */
    public static void setEdittexthigh(int rows, EditText editText, boolean singleLine) {
        editText.setSingleLine(singleLine);
        if (!singleLine) {
            editText.setGravity(Gravity.TOP | Gravity.START);
            editText.setLines(rows);
        }
        setRowsHeight(editText.getLayoutParams(), editText.getContext(), rows);
        editText.requestLayout();
    }

    /**
     * Gives the overlay image the height of a field of rows lines, so it covers that field.
     */
    public static void setimgviewhigh(int rows, ImageView imageView) {
        setRowsHeight(imageView.getLayoutParams(), imageView.getContext(), rows);
        imageView.requestLayout();
    }

    private static void setRowsHeight(ViewGroup.LayoutParams params, Context context, int rows) {
        params.height = (int) (rows * ROW_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Drops every &lt;...&gt; tag and the &amp;nbsp; entity and trims the rest.
     */
    public static String removeHtmlTag(String html) {
        if (html == null) {
            return "";
        }
        return HTML_TAG.matcher(html).replaceAll("").replace("&nbsp;", " ").trim();
    }

    public static String checkDirPath(String dirPath) {
        return FileUtil.checkDirPath(dirPath);
    }

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        return FileUtil.getRealFilePathFromUri(context, uri);
    }

    /**
     * Removes repeated elements in place, keeping the first of each in its order.
     */
    public static <T> void removeDuplicateWithOrder(List<T> list) {
        LinkedHashSet<T> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    /**
     * Whole calendar days from startDate's day to endDate's day; negative when endDate is earlier.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        long start = startOfDay(startDate);
        long end = startOfDay(endDate);
        return (int) Math.round((end - start) / (24d * 60 * 60 * 1000));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Time relative to now: 刚刚, N分钟前, N小时前, N天前, N个月前 or N年前.
     */
    public static String getTimeFormatText(Date date) {
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        long month = 31 * day;
        long year = 12 * month;
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff > year) {
            return diff / year + "年前";
        }
        if (diff > month) {
            return diff / month + "个月前";
        }
        if (diff > day) {
            return diff / day + "天前";
        }
        if (diff > hour) {
            return diff / hour + "小时前";
        }
        if (diff > minute) {
            return diff / minute + "分钟前";
        }
        return "刚刚";
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
