package com.cydaro.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's local database. Main-thread queries are allowed: the checklist screen saves from its
 * dialog's OK button.
 */
@Database(entities = InspectionEntity.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract DiaryDao diaryDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "cydaro.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
