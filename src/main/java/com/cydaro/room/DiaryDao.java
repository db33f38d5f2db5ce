package com.cydaro.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The inspections saved offline: stored by the checklist screen, read back and removed one by one
 * as each is uploaded (MainPresenter.updateInspection echoes the entity id on success).
 */
@Dao
public interface DiaryDao {
    @Insert
    void insertInspection(InspectionEntity entity);

    @Query("SELECT * FROM InspectionEntity ORDER BY id")
    List<InspectionEntity> getAllInspection();

    @Query("DELETE FROM InspectionEntity WHERE id = :id")
    void deleteInspection(int id);
}
