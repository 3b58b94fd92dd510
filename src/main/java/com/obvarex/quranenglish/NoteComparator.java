package com.obvarex.quranenglish;

import java.util.Comparator;

import model.Note;

/**
 * Orders notes by their dateTime value, smallest first.
 */
public final class NoteComparator implements Comparator<Note> {

    @Override
    public final int compare(Note n1, Note n2)
    {
        // Ascending by dateTime; the note with the larger value sorts later.
        return n1.dateTime > n2.dateTime ? 1 : -1;
    }
}
