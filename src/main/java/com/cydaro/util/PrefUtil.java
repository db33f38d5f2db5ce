/*
 * Thin static wrappers over SharedPreferences for saving and reading booleans, strings, ints and
 * longs, clearing a whole file, and storing the user Data object as Gson JSON. The methods without
 * a file name all use the "itrohostandroid" file; the overloads that take one fall back to that
 * same file when the name is null or empty, so both forms can reach the same keys. The singleton
 * exists only to reach the instance method get.
 */
package com.cydaro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.cydaro.model.Data;

import java.util.Map;

public class PrefUtil {
    private static final String TAG = "SHAREPREF";
    private static PrefUtil sInstance;

    /**
     * Lazy creation with no locking; the instance carries no state of its own.
     */
    public static PrefUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PrefUtil();
        }
        return sInstance;
    }

    public static void saveBoolean(Context context, String column, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(column, value);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following read in the same process already sees the value.
        editor.apply();

    }

    public static boolean getBoolean(Context context, String column, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);

        // The third argument is the default returned when the key is absent.
        return sharedPreferences.getBoolean(column, value);

    }

    public static void saveString(Context context, String column, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(column, value);
        editor.apply();

    }

    public static String getString(Context context, String column, String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);

        return sharedPreferences.getString(column, defValue);

    }

    public static void saveInt(Context context, String column, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(column, value);
        editor.apply();

    }

    public static int getInt(Context context, String column, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);

        return sharedPreferences.getInt(column, value);

    }

    public static void saveBoolean(Context context, String column, boolean value, String name) {
        if (name==null||name.equals("")){
            name="itrohostandroid";
    }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(column, value);
        editor.apply();

    }

    /**
     * Removes every key in the named file, not one entry; Logout calls it with the default file
     * name.
     */
    public static void delete(Context context, String name) {
        if (name==null||name.equals("")){
            name="itrohostandroid";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();

    }

    public static boolean getBoolean(Context context, String colum, boolean value, String name) {
        if (name==null||name.equals("")){
            name="itrohostandroid";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(colum, value);

    }

    /**
     * Unlike the other name-taking methods this one has no default-file fallback. Every stored
     * value is read through its string form and parsed as an int before widening to long, so a
     * value such as true or a number beyond int range makes parseInt throw. Order follows the
     * iteration of the map returned by getAll.
     */
    public static long[] getAllkey(Context context, String shareprename ) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shareprename, Context.MODE_PRIVATE);
        Map<String, ?> list = sharedPreferences.getAll();
        Log.d("FILTERS", "getAllkey size:" + list.toString());
        long[] longs = new long[list.size()];
        int i = 0;
        for (Map.Entry<String, ?> vla : list.entrySet()) {
            longs[i] = Integer.parseInt(vla.getValue().toString());
            Log.d("FILTERS", "getAllkey: " + longs[i] + "       " + vla.getValue());
            i++;
        }
        return longs;

    }

    public static void saveLong(Context context, String column, long value, String name) {
        if (name==null||name.isEmpty()){
            name="itrohostandroid";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(column, value);
        editor.apply();

    }

    public static long getLong(Context context, String column, long value, String name) {
        if (name==null||name.isEmpty()){
            name="itrohostandroid";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        return sharedPreferences.getLong(column, value);

    }

    /**
     * Returns the default file; the only member that needs the singleton.
     */
    public SharedPreferences get(Context context) {
        return context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);
    }


    public static void saveDataUser(Data dataUsers, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();

        String json = gson.toJson(dataUsers);
        editor.putString("datauser", json);
        // commit writes synchronously, unlike the apply used elsewhere, so the JSON is on disk
        // when this returns.
        editor.commit();
    }

    public static Data getDataUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        // With nothing saved the empty default reaches Gson, which returns null for an empty
        // document, so callers get null.
        String json = sharedPreferences.getString("datauser", "");
        return gson.fromJson(json, Data.class);
    }

}
