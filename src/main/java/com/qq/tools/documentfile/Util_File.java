/*
 * Copies media and asset files, builds MediaStore ContentValues, reads manifest meta-data and
 * asset text, and publishes saved images or videos to the gallery. saveToAlbum is the entry point.
 * On SDK above 28, except models named Pixel, it inserts rows through saveImage or saveVideo.
 * Otherwise it copies the file to external storage with copyFile, hands it to SingleMediaScanner
 * and reports a result string through Util_Time. All methods are static and share only the log
 * TAG.
 */
package com.qq.tools.documentfile;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.internal.Util_Time;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class Util_File {
    private static final String TAG = "FileUtils";

    /**
     * Streams oldFile into newFile, creating or truncating newFile. Returns 0 on success and -1
     * after logging any exception, such as a missing source or an unwritable target.
     */
    private static int copyFile(File oldFile, File newFile) {

        try (InputStream inStream = new FileInputStream(oldFile);
             FileOutputStream fs = new FileOutputStream(newFile)) {

            byte[] buffer = new byte[1024];

            int byteread = 0;

            // read returns -1 at end of stream, which ends the loop; a partial last chunk is
            // written using only byteread bytes.
            while ((byteread = inStream.read(buffer)) > 0) {

                fs.write(buffer, 0, byteread);

            }

            inStream.close();

            fs.close();

        } catch (Exception e) {

            Log.e(TAG, "copyFile: " + e.getMessage());

            return -1;

        }

        return 0;

    }

    public static File getFileFromAssetsFile(String fileName) {

        // Only builds the path string; nothing is read or checked here.
        String path = "file:///android_asset/" + fileName;
        return new File(path);

    }

    public static ContentValues getImageContentValues(File paramFile, long paramLong) {

        // Keys are MediaStore column names. The one timestamp fills datetaken, date_modified and
        // date_added, and size and path come from the file as it is at call time.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "image/jpeg");
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong));

        localContentValues.put("date_added", Long.valueOf(paramLong));
        localContentValues.put("orientation", Integer.valueOf(0));
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        return localContentValues;

    }

    public static String getJson(String path, Context context) {

        // Lines are joined without separators, so "{" and "\"a\":1}" yield "{\"a\":1}". On an
        // IOException whatever was read so far is returned, which is "" if the asset could not be
        // opened.
        StringBuilder sb = new StringBuilder();

        AssetManager assetManager = context.getAssets();

        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(path)))) {

            String line;

            while ((line = bf.readLine()) != null) {

                sb.append(line);

            }


        } catch (IOException e) {

            Util_Loggers.LogE("eventconfig 文件异常转换" + e);

        }

        return sb.toString();

    }//end method getJson


    public static String getPhotoMimeType(String filePath) {

        // Matches on the ending alone, case-insensitively and without a dot: "IMG.PNG" gives
        // image/png, while "a.webp" or a name with no extension falls through to image/jpeg.
        String fileNameLower = filePath.toLowerCase(Locale.ROOT);
        if (fileNameLower.endsWith("jpg") || fileNameLower.endsWith("jpeg"))
            return "image/jpeg";
        if (fileNameLower.endsWith("png"))
            return "image/png";
        if (fileNameLower.endsWith("gif"))
            return "image/gif";

        return "image/jpeg";

    }

    public static ContentValues getVideoContentValues(File paramFile, long paramLong) {

        // Same columns as the image variant, but with video/mp4 as the MIME type and no
        // orientation column.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "video/mp4");
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong));
        localContentValues.put("date_added", Long.valueOf(paramLong));
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        return localContentValues;

    }

    public static boolean readValueFromManifestForBool(Context context, String pKey) {

        PackageManager packageManager = context.getPackageManager();

        ApplicationInfo applicationInfo;

        boolean ret = false;

        try {

            // Returns the meta-data flag, or false when the key is absent. Any exception,
            // including a null metaData bundle or missing package info, makes the result true
            // instead.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle bundle = applicationInfo.metaData;

            ret = bundle.getBoolean(pKey, false);

        } catch (Exception e) {

            ret = true;
        }

        return ret;

    }


    // 得到 Manifest 中的metaData
    public static String readValueFromManifestToString(Context conte, String key) {

        // Stays "" when the context is null, the key is empty, the manifest has no meta-data or
        // the lookup throws. A key absent from existing meta-data returns null from getString.
        String value = "";

        if (conte != null && !TextUtils.isEmpty(key)) {

            try {

                PackageManager pm = conte.getApplicationContext().getPackageManager();

                if (pm != null) {

                    ApplicationInfo applicationInfo = pm.getApplicationInfo(conte.getPackageName(),
                            PackageManager.GET_META_DATA);

                    Bundle metaData = applicationInfo.metaData;

                    if (metaData != null) {

                        value = metaData.getString(key);

                    }

                }

            } catch (Exception e) {

            }//end try...catch

        }

        return value;

    }

    public static void saveImage(Context paramContext, File paramFile) {

        ContentResolver localContentResolver = paramContext.getContentResolver();
        // Registers the file's row under the images collection, then broadcasts a scan for its
        // file URI so the media scanner also reads it.
        ContentValues localContentValues = getImageContentValues(paramFile, System.currentTimeMillis());

        localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);

        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        localIntent.setData(Uri.fromFile(paramFile));
        paramContext.sendBroadcast(localIntent);

    }

    /**
     * type:
     * API 29 以上 (Pixel 除外): 0,保存图片 1,保存视频
     * 其他机型: 0,保存视频 1,保存图片
     */
    public static void saveToAlbum(String gameObjectName, String resultCallBackName, String path, int type) {

        // The meaning of type depends on the branch. On SDK above 28 with a model name without
        // "Pixel", 0 saves an image and 1 a video; elsewhere 0 is copied and scanned as video/mp4
        // and 1 as a photo. The callback receives "0" on success and "2" when the copy fails;
        // other type values and a missing permission send nothing.
        Log.d(TAG, "filePath === " + path + "Build code = " + Build.VERSION.SDK_INT);

        int SDKversion = Build.VERSION.SDK_INT;

        String model = Build.MODEL;

        //Android 10 以上机型 (Pixel 除外)，写入媒体库
        if (SDKversion > 28 && !model.contains("Pixel")) {

            // Rows are inserted with the application context from ToolsUtil, and "0" is sent
            // without checking the insert result.
            if (ToolsUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //图片
                if (type == 0) {
                    File file = new File(path);
                    Util_File.saveImage(ToolsUtil.getApplication(), file);
                    Util_Time.sendUnityMessage(gameObjectName, resultCallBackName, "0");
                } else if (type == 1) { //视频
                    File file = new File(path);
                    Util_File.saveVideo(ToolsUtil.getApplication(), file);
                    Util_Time.sendUnityMessage(gameObjectName, resultCallBackName, "0");
                }

            } else {
                // The result of this second check is discarded and no callback is sent.
                ToolsUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }


        } else {  //其他机型
            if (ToolsUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                if (type == 0) {
                    // The copy goes to the external storage root under the source's last path
                    // segment: /data/x/clip.mp4 becomes <external root>/clip.mp4, replacing any
                    // file already there.
                    File dirFile = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Uri.parse(path).getLastPathSegment());
                    File oldFile = new File(path);

                    ArrayList<String> files = new ArrayList<>();
                    ArrayList<String> mimeTypes = new ArrayList<>();

                    //copy file
                    int result = copyFile(oldFile, dirFile);
                    // Only a successful copy is scanned, and the scanner gets the new path with a
                    // MIME list of equal length.
                    if (result == 0) {
                        files.add(dirFile.getAbsolutePath());
                        mimeTypes.add("video/mp4");
                        SingleMediaScanner scanner = new SingleMediaScanner(ToolsUtil.getApplication(), files, mimeTypes);
                        scanner.scanFile();
                        Util_Time.sendUnityMessage(gameObjectName, resultCallBackName, "0");

                    } else {
                        Util_Time.sendUnityMessage(gameObjectName, resultCallBackName, "2");
                    }

                } else if (type == 1) { //图片

                    File dirFile = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Uri.parse(path).getLastPathSegment());
                    File oldFile = new File(path);

                    ArrayList<String> files = new ArrayList<>();
                    ArrayList<String> mimeTypes = new ArrayList<>();

                    //copy file
                    int result = copyFile(oldFile, dirFile);
                    if (result == 0) {
                        files.add(dirFile.getAbsolutePath());
                        // The MIME type comes from the source path's ending, as decided by
                        // getPhotoMimeType.
                        String mimeType = getPhotoMimeType(path);
                        mimeTypes.add(mimeType);
                        SingleMediaScanner scanner = new SingleMediaScanner(ToolsUtil.getApplication(), files, mimeTypes);
                        scanner.scanFile();
                        Util_Time.sendUnityMessage(gameObjectName, resultCallBackName, "0");

                    } else {
                        Util_Time.sendUnityMessage(gameObjectName, resultCallBackName, "2");
                    }
                }

            } else {
                ToolsUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

    }

    public static void saveVideo(Context paramContext, File paramFile) {

        ContentResolver localContentResolver = paramContext.getContentResolver();

        ContentValues localContentValues = getVideoContentValues(paramFile, System.currentTimeMillis());

        // Unlike saveImage, the scan broadcast carries the content URI returned by insert rather
        // than a file URI.
        Uri localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);

        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);

        paramContext.sendBroadcast(localIntent);

    }


    /**
     * Copies an asset, named relative to the assets root, to an absolute path in 1024-byte chunks.
     * Returns 0 on success and -1 after logging, for example when the asset is missing or the
     * target directory does not exist.
     */
    public static int copyFile(Context context, String oldAssetsFilePath, String newFileFullPath) {

        //从assets目录下拷贝
        try (InputStream inputStream = context.getAssets().open(oldAssetsFilePath);
             FileOutputStream fileOutputStream = new FileOutputStream(newFileFullPath)) {

            byte[] buffer = new byte[1024];

            int byteCount;

            while ((byteCount = inputStream.read(buffer)) > 0) {

                fileOutputStream.write(buffer, 0, byteCount);

            }

            fileOutputStream.flush();

            fileOutputStream.close();

            inputStream.close();

        } catch (Exception e) {

            Log.e(TAG, "copyFile: " + e.getMessage());

            return -1;

        }//end try...catch
        return 0;

    }


}
