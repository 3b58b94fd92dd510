package com.obvarex.quranenglish;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import c.j_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;

import model.Note;
import model.NoteAdapter;

/**
 * Class MainNoteActivity displays all the saved Notes in a list.
 */

public class MainNoteActivity extends j_2{

    public ListView notesList;
    public SharedPreferences pref;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.note_activity_main);

        notesList = findViewById(R.id.notes);

        if (pref == null)
            pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Same "SelectedItem" color key as the other screens, defaulting to white.
        notesList.setBackgroundColor(pref.getInt("SelectedItem", Color.WHITE));

        Toolbar toolbar = findViewById(R.id.toolbar);
        v(toolbar);
        t().q("Notes");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            //Button Back - Finish This Activity
            @Override
            public final void onClick(View view)
            {
                onBackPressed();
            }
        });
        //Status Bar Color According To OS Version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#330716"));
        }

    }

    @Override
    public final void onResume(){
        // Notes are reloaded on every resume, so notes saved or changed in NoteActivity show on
        // return.
        super.onResume();

        // Cleared first so that, when nothing loads, the list is empty rather than showing the old
        // notes.
        notesList.setAdapter(null);

        ArrayList<Note> allNotes = new ArrayList<Note>();

        // Only ".bin" files in the app's files directory count as notes.
        File[] files = this.getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public final boolean accept(File dir, String filename) {
                if(filename.endsWith(".bin"))
                    return true;
                return false;
            }
        });

        for(int i = 0; i < files.length; i++)
        {
            // openFileInput takes a name relative to the files directory, which matches the
            // listing above. The streams close even when a read fails.
            try (FileInputStream fis = this.openFileInput(files[i].getName());
                 ObjectInputStream ois = new ObjectInputStream(fis))
            {
                // Each file holds exactly one serialized Note.
                allNotes.add((Note)ois.readObject());
            }
            catch (IOException | ClassNotFoundException ioe)
            // A note that can't be read is skipped; the other notes still load
            {ioe.printStackTrace();}
        }
        // No readable notes end here: a toast is shown and the list stays empty.
        if(allNotes.size() == 0)
        {
            Toast.makeText(this, "You have no saved notes", Toast.LENGTH_SHORT).show();
            return;
        }

        // Oldest first, by dateTime.
        Collections.sort(allNotes, new NoteComparator());
        NoteAdapter noteAdapter = new NoteAdapter(this, allNotes);
        notesList.setAdapter(noteAdapter);
        notesList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public final void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                // The file name is dateTime plus ".bin", e.g. 1700000000000 gives
                // "1700000000000.bin".
                String noteID = ((Note)notesList.getItemAtPosition(pos)).dateTime + ".bin";

                Intent in = new Intent(getApplicationContext(), NoteActivity.class);
                in.putExtra("NOTE_FILE", noteID);
                startActivity(in);
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_main_new) {
            // Started without "NOTE_FILE", unlike opening an existing note.
            Intent in = new Intent(this, NoteActivity.class);
            startActivity(in);
        }
        // Every item is reported as handled, including ones not matched above.
        return true;
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

}
