/*
 * Turns a picture Uri into a file system path. File Uris give their path directly, and document
 * Uris from the media and downloads providers are mapped to a MediaStore or downloads row. Other
 * content Uris are queried as they are. Every lookup reads the DATA column through queryData, and
 * any failure or missing row gives null.
 */
package gmcc.video.sdk;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 由 content/file Uri 取得图片文件路径；取不到时为 null
 */
public class ContentUriUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris are checked before the generic content branch. They also use the content
        // scheme, but their rows are found by document id.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // docId 形如 "image:123"
                String[] parts = docId.split(":");
                // The number after the colon is looked up by _ID in the external images table,
                // whatever type comes before it. An id without exactly one colon gives null.
                if (parts.length == 2) {
                    return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{parts[1]});
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // A downloads document id must be a plain number. Anything else raises
                    // NumberFormatException and gives null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryData(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            // Documents from other providers are not resolved.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor on every path and skips the close when the cursor
        // is null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no DATA column. That and any
                // query failure are logged and give null.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            Logger3.logError("[ContentUriUtils] query " + uri, e);
        }
        return null;
    }
}
