/*
 * Turns an image Uri from the gallery into a file path. File Uris give their path directly, and
 * media-provider document Uris are looked up by id in the external images table. Any other Uri is
 * queried for its DATA column. The result is null when no row is found.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把相册返回的Uri解析为文件路径
 */
public class PathResolver {

    private static final PathResolver instance = new PathResolver();

    public static PathResolver getInstance() {
        return instance;
    }

    public String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id has the form type:id, such as "image:42", so the part after the
            // colon is the row id; an id without a colon throws ArrayIndexOutOfBoundsException.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        return queryPath(context, uri, null, null);
    }

    private String queryPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // A null cursor is allowed, since try-with-resources skips closing a null resource.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
