/*
 * Refresh event holding a single note string, readable through getmNote.
 */
package com.cydaro.eventbus;

public class RefreshEvent {
    private String mNote;

    public RefreshEvent(String mNote) {
        this.mNote = mNote;
    }

    public String getmNote() {
        return mNote;
    }
}
