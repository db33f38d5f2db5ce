package com.cydaro.room;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Column forms of InspectionEntity's fields: id lists as JSON text, bitmaps as PNG bytes; null
 * stays null.
 */
public class Converters {
    @TypeConverter
    public static String fromIds(ArrayList<Integer> ids) {
        return ids == null ? null : new Gson().toJson(ids);
    }

    @TypeConverter
    public static ArrayList<Integer> toIds(String json) {
        return json == null ? null : new Gson().<ArrayList<Integer>>fromJson(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    @TypeConverter
    public static byte[] fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG stays lossless; quality 0 asks for the strongest deflate (100 may store it
        // uncompressed), so a screen-sized signature fits in a cursor window when read back.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
        return out.toByteArray();
    }

    @TypeConverter
    public static Bitmap toBitmap(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
