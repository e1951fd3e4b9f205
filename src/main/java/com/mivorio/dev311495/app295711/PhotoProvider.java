/*
 * A read-only content provider that serves asset files by path, used for the stream in the share
 * intent. uriFor builds the address, and openAssetFile strips the leading slash to get the asset
 * path back. Every URI is typed image/jpeg, and query, insert, delete and update change nothing.
 */
package com.mivorio.dev311495.app295711;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lets the app that a photo is shared with read it from the assets: the address is
 * content://AUTHORITY/ followed by the photo's asset path.
 */
public final class PhotoProvider extends ContentProvider {
    static final String AUTHORITY = "com.mivorio.dev311495.app295711.photos";

    static Uri uriFor(String assetPath) {
        return Uri.parse("content://" + AUTHORITY + "/" + assetPath);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (IOException e) {
            // Asset errors are rethrown as FileNotFoundException, the one checked exception this
            // method may throw.
            throw new FileNotFoundException(uri + ": " + e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
