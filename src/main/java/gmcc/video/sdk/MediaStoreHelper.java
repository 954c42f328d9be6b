/*
 * Looks up, creates and writes files in the external shared media collection through the
 * application's content resolver. insertDownloadFile creates an entry under Download and returns
 * its URI, writeBytes appends bytes to such a URI, and findFileUri gets an existing entry's URI by
 * display name.
 */
package gmcc.video.sdk;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.OutputStream;

public class MediaStoreHelper {
    /**
     * Matches on display name only, so among several files with the same name the first row
     * returned is used; null means no match.
     */
    public static Uri findFileUri(String name) {
        ContentResolver resolver = AppContext.application.getContentResolver();
        String params = "_display_name" + "=?";
        Uri outsideUri = MediaStore.Files.getContentUri("external");
        Cursor cursor = resolver.query(outsideUri, null,
                params, new String[]{String.valueOf(name)}, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        Uri uri = MediaStore.Files.getContentUri("external", id);
        cursor.close();
        return uri;
    }

    public static Uri insertDownloadFile(String pathSuffix,String fileName) {
        // Setting a relative path this way needs Android 10 (API 29); below that nothing is
        // inserted and null is returned.
        if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        String RELATIVE_PATH = "Download";
        // pathSuffix is appended with no separator, so "/videos" gives Download/videos while
        // "videos" gives Downloadvideos.
        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, RELATIVE_PATH+pathSuffix);
        Uri outsideUri = MediaStore.Files.getContentUri("external");
        ContentResolver resolver = AppContext.application.getContentResolver();
        Uri imageUri = resolver.insert(outsideUri, values);
        return imageUri;
    }

    /**
     * @return false when the stream could not be opened or written, so the file is missing or
     * partial
     */
    public static boolean writeBytes(Uri uri, byte[] data) {
        // Repeated calls with the same URI write their chunks one after another.
        ContentResolver resolver = AppContext.application.getContentResolver();
        try {
            // Mode "wa" appends to existing content instead of truncating it.
            OutputStream fos = resolver.openOutputStream(uri,"wa");
            fos.write(data);
            fos.close();
            return true;
        }catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
