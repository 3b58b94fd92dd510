/*
 * Robolectric tests for writing notes and listing them. Notes are saved as serialized files in the
 * app's files directory, so the tests count .bin files and reopen the list to see what was read
 * back.
 */
package com.obvarex.quranenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;


import model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	static NoteActivity write(Intent intent, String title, String text) {
		// Saving through the menu item runs the same path as a tap on save.
		NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
		editor.noteTitle.setText(title);
		editor.noteText.setText(text);
		shadowOf(editor).clickMenuItem(R.id.action_save);
		return editor;
	}

	static String[] noteFiles(NoteActivity activity) {
		return activity.getFilesDir().list((dir, name) -> name.endsWith(".bin"));
	}

	@Test
	public void newNoteIsSavedAndAnEmptyOneRefused() {
		MainActivity reader = ReaderTest.open(null);
		ReaderTest.pick(reader, R.id.savetonote);
		Intent fromReader = shadowOf(reader).getNextStartedActivity();
		assertEquals(NoteActivity.class.getName(), fromReader.getComponent().getClassName());
		MainNoteActivity list = Robolectric.buildActivity(MainNoteActivity.class).setup().get();
		shadowOf(list).clickMenuItem(R.id.action_main_new);
		Intent fromList = shadowOf(list).getNextStartedActivity();
		assertNull(fromList.getStringExtra("NOTE_FILE"));

		// The title " " trims to empty, so no file is written and the editor stays open.
		NoteActivity empty = write(fromList, " ", "");
		assertEquals("An empty note is not saved", ShadowToast.getTextOfLatestToast());
		assertFalse(empty.isFinishing());
		assertEquals(0, noteFiles(empty).length);

		// A real title and text produce one file and finish the editor.
		NoteActivity editor = write(fromReader, "Cave", "Verse nine");
		assertTrue(editor.isFinishing());
		assertEquals("Note saved", ShadowToast.getTextOfLatestToast());
		assertEquals(1, noteFiles(editor).length);
	}

	@Test
	public void listShowsReadableNotesOldestFirstAndEditsReplaceTheirFile() throws Exception {
		ActivityController<MainNoteActivity> controller = Robolectric.buildActivity(MainNoteActivity.class).setup();
		// With no note files, the list starts by showing this toast.
		assertEquals("You have no saved notes", ShadowToast.getTextOfLatestToast());
		NoteActivity first = write(null, "First", "one");
		// File names come from the save time in milliseconds, so the pause keeps the two notes
		// from sharing a name.
		Thread.sleep(5);
		write(null, "Second", "two");
		// An empty .bin file can't be deserialized; the list leaves it out, so only two notes
		// show.
		first.openFileOutput("broken.bin", 0).close();
		// Pausing and resuming makes the list read the files again.
		controller.pause().resume();
		ListView notes = controller.get().notesList;
		assertEquals(2, notes.getAdapter().getCount());
		// The oldest note comes first.
		assertEquals("First", ((TextView) notes.getAdapter().getView(0, null, notes)).getText().toString());

		notes.performItemClick(null, 0, 0);
		Intent edit = shadowOf(controller.get()).getNextStartedActivity();
		long dateTime = ((Note) notes.getItemAtPosition(0)).dateTime;
		// The edit intent names the note's file as dateTime + ".bin".
		assertEquals(dateTime + ".bin", edit.getStringExtra("NOTE_FILE"));
		NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, edit).setup().get();
		assertEquals("one", editor.noteText.getText().toString());
		editor.noteTitle.setText("First, changed");
		shadowOf(editor).clickMenuItem(R.id.action_save);

		// The edit replaced the file instead of adding one: there are still the two notes plus
		// broken.bin.
		assertEquals(3, noteFiles(first).length);
		controller.pause().resume();
		Note changed = (Note) controller.get().notesList.getItemAtPosition(0);
		assertEquals("First, changed", changed.title);
		// The edited note keeps its dateTime.
		assertEquals(dateTime, changed.dateTime);
	}
}
