/*
 * Renders a View into an ARGB_8888 bitmap and stores a bitmap as a JPEG entry in the MediaStore
 * external image collection. The two methods are independent, and the single instance keeps no
 * state. saveImage inserts the row first, then writes the pixels, and deletes the row again when
 * there is no bitmap or writing fails.
 */
package app.media.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * @des 图片工具类
 */
public final class ImageUtils {

    public static final ImageUtils instance = new ImageUtils();

    private ImageUtils() {
    }

    /**
     * 将控件内容绘制为 Bitmap
     *
     * @param view 需要绘制的控件
     * @return 绘制后的 Bitmap
     */
    public Bitmap captureView(View view) {
        Intrinsics.checkNotNullParameter(view, "v");

        Bitmap bitmap;
        Canvas canvas;
        // A view with no measured height is measured with the spec values passed below, sized from
        // the result and laid out at origin 0,0; otherwise its existing measured size and position
        // are reused as they are.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 导入图片资源到相册
     *
     * @param contentResolver ContentResolver
     * @param bitmap          Bitmap
     * @param title           图片标题
     * @param description     图片描述
     */
    public String saveImage(ContentResolver contentResolver, Bitmap bitmap, String title, String description) {
        Intrinsics.checkNotNullParameter(contentResolver, "cr");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");

        // 新建 URI
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
            values.put(MediaStore.Images.Media.DESCRIPTION, description);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, so a clock reading of 12345
            // ms stores 12 and 12345.
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // A null bitmap still creates a row, which is deleted at once so that the method
            // returns null.
            if (bitmap == null) {
                if (uri != null) {
                    contentResolver.delete(uri, null, null);
                    uri = null;
                }
            } else {
                OutputStream os;
                if (uri != null) {
                    os = contentResolver.openOutputStream(uri);
                } else {
                    os = null;
                }
                try {
                    // Writes JPEG at quality 80; closeFinally closes the stream and attaches the
                    // original throwable to any close failure before it is rethrown.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(os, t);
                    throw t;
                }
                CloseableKt.closeFinally(os, null);
            }
        } catch (Exception e) {
            // An Exception from insert, openOutputStream, compress or close removes the
            // half-written row.
            if (uri != null) {
                contentResolver.delete(uri, null, null);
                uri = null;
            }
        }

        // The Uri string is returned only when the row still exists after the JPEG was written.
        return (uri != null) ? uri.toString() : null;
    }
}
