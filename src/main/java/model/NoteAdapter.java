/*
 * Reuses the bookmark row layout and its txtBookmark view for notes, so a note row looks like a
 * bookmark row.
 */
package model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvarex.quranenglish.R;

import java.util.ArrayList;

/**
 * The notes list's adapter: a row per note showing its title.
 */
public class NoteAdapter extends ArrayAdapter<Note> {

	public NoteAdapter(Context context, ArrayList<Note> notes) {
		super(context, R.layout.bookmark_item, notes);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only a missing one is inflated, with no parent so it
		// is not attached.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.bookmark_item, null);
		}
		Note note = getItem(position);
		// A null item leaves the row's previous text, which on a recycled row is another note's
		// title.
		if (note != null) {
			((TextView) convertView.findViewById(R.id.txtBookmark)).setText(note.title);
		}
		return convertView;
	}
}
