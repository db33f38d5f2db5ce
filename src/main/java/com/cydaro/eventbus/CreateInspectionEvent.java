/*
 * Event object carrying one note string, set by the constructor and read through getmNote.
 */
package com.cydaro.eventbus;

public class CreateInspectionEvent {
    private String mNote;

    public CreateInspectionEvent(String mNote) {
        this.mNote = mNote;
    }

    public String getmNote() {
        return mNote;
    }
}
