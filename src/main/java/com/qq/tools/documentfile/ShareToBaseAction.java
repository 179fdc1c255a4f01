package com.qq.tools.documentfile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.qq.tools.ToolsUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares text and an optional Base64 image through the system share sheet, or to Instagram.
 */
public final class ShareToBaseAction {
    public static void shareNative(String type, String title, String message, String imageBase64) {
        Intent intent = shareIntent(type, title, message, imageBase64);
        start(Intent.createChooser(intent, title));
    }

    public static void shareInstagram(String type, String title, String imageBase64) {
        Intent intent = shareIntent(type, title, null, imageBase64);
        intent.setPackage("com.instagram.android");
        start(intent);
    }

    private static Intent shareIntent(String type, String title, String message, String imageBase64) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        if (message != null) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
        }
        if (!TextUtils.isEmpty(imageBase64)) {
            Context context = ToolsUtil.getApplication();
            File file = new File(context.getCacheDir(), "share/share_image");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(imageBase64, Base64.DEFAULT));
            } catch (Exception e) {
                return intent;
            }
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ToolsUtil.getApplication().startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
