package com.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.common.config.AppInfo;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * File and cache helpers. The app keeps its JSON responses in one DiskLruCache, held in
 * mDiskLruCache, with one value (index 0) per key.
 */
public class FileUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Upper bound of the cache on disk. Older entries are evicted past it.
     */
    private static final long DISK_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * The shared "json" cache. Screens assign it from openFile before reading or writing, and it
     * is null when the cache could not be opened.
     */
    public static DiskLruCache mDiskLruCache;

    private FileUtil() {
    }

    /**
     * 打开磁盘缓存
     * <p>
     * The cache lives in AppInfo.getDiskCacheDir(context, uniqueName). If mDiskLruCache is already
     * open on that directory it is returned as is, so two instances never share one journal.
     * Returns null when the cache cannot be opened.
     */
    public static DiskLruCache openFile(Context context, String uniqueName) {
        File cacheDir = AppInfo.getDiskCacheDir(context, uniqueName);
        DiskLruCache current = mDiskLruCache;
        if (current != null && !current.isClosed() && current.getDirectory().equals(cacheDir)) {
            return current;
        }
        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // A new app version changes appVersion, which empties the cache.
            return DiskLruCache.open(cacheDir, getAppVersion(context), 1, DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 以UTF-8读取整个输入流，读完后关闭
     */
    public static String readString(FileInputStream inputStream) throws IOException {
        try {
            return new String(readBytes(inputStream), UTF_8);
        } finally {
            inputStream.close();
        }
    }

    /**
     * 以UTF-8把data写入输出流，写完后关闭
     *
     * @return true when everything was written, so the caller can commit; false to abort
     */
    public static boolean writerToStream(String data, OutputStream outputStream) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(outputStream, UTF_8);
            writer.write(data);
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                } else {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取assets下的文本文件，如"html/gsjs.html"
     * <p>
     * Returns "" when the file is missing or unreadable.
     */
    public static String readAssest(Context context, String assetPath) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetPath);
            return new String(readBytes(inputStream), UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
