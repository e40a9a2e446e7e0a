package com.garsalix.arsenal.system.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileParseUtil {
    public static void releaseFileView() {
    }

    /**
     * 获取本地文件存放路径
     * @param context
     * @param url
     * @return
     */
    public static String getFilePath(Context context, String url,String name) {
        String fileName=getFileType(url);
        String path=context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+ File.separator;
        File file=new File(path);
        if(!file.exists()){
            file.mkdir();
        }
        File files = new File(path + fileName );
        // Returns the local file when present, otherwise the url unchanged.
        if (files.exists()) {
            return files.toString();
        } else {
            return url;
        }
    }

    public static File getCacheFile(Context context, String url) {
        String path=context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+ File.separator;
        // Derives the name from the url, the same way getFilePath does.
        return new File(path+ getFileType(url));
    }

    /*
    * 根据Url 获取File 名称
    * */
    private static String getFileType(String url) {
        String s[] = url.split("/");
        String urlend = s[s.length - 1];
        String regex = "\\?";
        String arr[] = urlend.split(regex);
        // For "a/report.pdf?x=1" this yields "pdf"; a name without a dot is returned whole.
        String results[] = arr[0].split("\\.");
        return results[results.length - 1];
    }
}
