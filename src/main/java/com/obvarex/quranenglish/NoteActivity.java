/*
 * Shows an editor for one note, loading it from its serialized file when the starting intent names
 * one and saving it back through the toolbar's save item. The loaded Note decides the file name on
 * save: a loaded note is written over its own dateTime + ".bin" file, and otherwise a new file
 * named from the current time is created. Saving finishes the activity only when the write
 * succeeds.
 */
package com.obvarex.quranenglish;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import c.j_2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import model.Note;

/**
 * Class NoteActivity edits one note: the one in the "NOTE_FILE" extra, or a new one.
 */
public class NoteActivity extends j_2 {

    public EditText noteTitle;
    public EditText noteText;
    /**
     * The note being edited, or null for a new note.
     */
    public Note note;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.note_activity);

        noteTitle = findViewById(R.id.noteTitle);
        noteText = findViewById(R.id.noteText);

        Toolbar toolbar = findViewById(R.id.toolbar);
        v(toolbar);
        t().q("Note");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#330716"));
        }

        String noteFile = getIntent().getStringExtra("NOTE_FILE");
        // If the file can't be read or holds an unknown class, the exception is only printed and
        // note stays null, so a later save creates a new file instead of replacing this one.
        if (noteFile != null) {
            try (FileInputStream fis = openFileInput(noteFile); ObjectInputStream ois = new ObjectInputStream(fis)) {
                note = (Note) ois.readObject();
                noteTitle.setText(note.title);
                noteText.setText(note.text);
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.note_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveNote();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the note to dateTime + ".bin". A new note takes the current time; an edited one keeps
     * its dateTime, so its file is replaced.
     */
    public final void saveNote() {
        // Both fields are trimmed first, so a note made of spaces alone counts as empty and is
        // refused.
        String title = noteTitle.getText().toString().trim();
        String text = noteText.getText().toString().trim();
        if (title.isEmpty() && text.isEmpty()) {
            Toast.makeText(this, "An empty note is not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reusing the loaded dateTime is what makes an edit replace its file: a note loaded from
        // 5000.bin is written back to 5000.bin.
        long dateTime = note == null ? System.currentTimeMillis() : note.dateTime;
        // MODE_PRIVATE overwrites an existing file of the same name rather than appending to it.
        try (FileOutputStream fos = openFileOutput(dateTime + ".bin", MODE_PRIVATE);
                ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(new Note(dateTime, title, text));
        } catch (IOException e) {
            e.printStackTrace();
            // Returning before finish() keeps the editor open with the text still in it.
            Toast.makeText(this, "The note could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Note saved", Toast.LENGTH_SHORT).show();
        finish();
    }
}
