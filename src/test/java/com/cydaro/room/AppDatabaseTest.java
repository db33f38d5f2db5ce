/*
 * Saves two inspections through the app database's DAO, reads them back and checks that content,
 * the deleted-image id list, start time and signature bitmap survive storage. It then deletes both
 * by the ids read back.
 */
package com.cydaro.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An inspection saved offline (from the dialog's OK, on the main thread) comes back whole for the
 * later upload and is removed once sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void offlineInspectionRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        // getInstance hands back one database for the whole process, so rows left by another test
        // would change the counts below; the last line removes what this test adds.
        DiaryDao dao = AppDatabase.getInstance(context).diaryDao();

        InspectionEntity finished = new InspectionEntity();
        finished.setContent("{\"id\":12}");
        finished.setDeleteImages(new ArrayList<>(Arrays.asList(4, 9)));
        finished.setStartTime("2021-04-03 17:00:00");
        // A 4×3 bitmap filled with one colour lets the read-back be checked by its width and one
        // pixel, without comparing bytes.
        Bitmap signature = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.BLUE);
        finished.setSignature(signature);
        dao.insertInspection(finished);

        InspectionEntity paused = new InspectionEntity();
        paused.setContent("{\"id\":13}");
        // An empty id list and no signature cover the empty and null cases; the missing signature
        // must come back as null, not as an empty bitmap.
        paused.setDeleteImages(new ArrayList<Integer>());
        dao.insertInspection(paused);

        List<InspectionEntity> saved = dao.getAllInspection();
        assertEquals(2, saved.size());
        // Index 0 is the first insert, so these assertions rely on getAllInspection returning rows
        // in insertion order.
        InspectionEntity first = saved.get(0);
        assertEquals("{\"id\":12}", first.getContent());
        assertEquals(Arrays.asList(4, 9), first.getDeleteImages());
        assertEquals("2021-04-03 17:00:00", first.getStartTime());
        assertEquals(4, first.getSignature().getWidth());
        assertEquals(Color.BLUE, first.getSignature().getPixel(1, 1));
        assertNull(saved.get(1).getSignature());

        // Deleting by the id read back, not by the entity as built, checks that the stored id is
        // the one the DAO removes by.
        dao.deleteInspection(first.getId());
        saved = dao.getAllInspection();
        assertEquals(1, saved.size());
        assertEquals("{\"id\":13}", saved.get(0).getContent());
        dao.deleteInspection(saved.get(0).getId()); // the database outlives the test in this process
    }
}
