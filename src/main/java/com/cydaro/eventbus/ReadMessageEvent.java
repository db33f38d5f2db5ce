/*
 * Message-read event holding one note string, with no setter after construction.
 */
package com.cydaro.eventbus;

public class ReadMessageEvent {
    private String mNote;

    public ReadMessageEvent(String mNote) {
        this.mNote = mNote;
    }

    public String getmNote() {
        return mNote;
    }
}
