/*
 * Lists the bookmarks saved in the private "bookmarks" preferences file, one per key, on a
 * background colour read from the default preferences. onCreate reads every entry into the
 * bookmarks list, which the adapter displays. A tap opens MainActivity at the stored file and
 * scroll offset, and a long press deletes the entry from both the preferences and the list.
 * onCreate tags the intent action so that the first onResume only clears the tag; any later resume
 * restarts the activity, which reads the preferences again.
 */
package com.obvarex.quranenglish;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import c.j_2;

import java.util.ArrayList;
import java.util.Map;

import model.Bookmark;

/*
 Bookmarks List Activity
*/

public class BookmarksActivity extends j_2 implements AdapterView.OnItemClickListener {


	/**
	 * The same list backs the adapter, so an index from a click is valid in both, and a removal
	 * here shows up after notifyDataSetChanged.
	 */
	public ArrayList<Bookmark> bookmarks;

	public BookmarkAdapter adapter;
	public SharedPreferences pref;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_bookmarks);
//Setup Action Bar
		Toolbar toolbar = findViewById(R.id.toolbar);
		v(toolbar);
		t().q("Favorites");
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
		RelativeLayout bookmarklayout = findViewById(R.id.bookmarklayout);
//Setup Background Color.
		if (pref == null)
			pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The colour is stored as an int under "SelectedItem"; white is used when nothing is
		// saved.
		bookmarklayout.setBackgroundColor(pref.getInt("SelectedItem", Color.WHITE));
//Get Bookmarks From Shared Preferences
		bookmarks = new ArrayList<Bookmark>();
		SharedPreferences preferences = getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
		Map<String, ?> data = preferences.getAll();
		// Bookmarks appear in the map's iteration order, not in the order they were saved.
		for (Map.Entry<String, ?> entry : data.entrySet()) {
			// Each value is a "file,offset" string: "surah2,340" gives file "surah2" and offset
			// 340. A value with no comma throws ArrayIndexOutOfBoundsException, and a non-numeric
			// offset throws NumberFormatException.
			String[] entries = entry.getValue().toString().split(",");
			bookmarks.add(new Bookmark(entry.getKey(), entries[0],
					Integer.parseInt(entries[1])));
		}
//Set Array Adapter In List View - We Will Use Custom Array Adpater - BookmarkAdapter
		ListView listViewBookmarks = findViewById(R.id.bookmarksList);
		adapter = new BookmarkAdapter(this, bookmarks);
		listViewBookmarks.setAdapter(adapter);
//When User Presses A Bookmark, Start MainActivity With Particular Bookmark Selected
		listViewBookmarks.setOnItemClickListener(this);
		Log.v("Example", "onCreate");
// Mark the intent so the next onResume does not restart the activity
		getIntent().setAction("Already Created");
//On A Bookmark From List View Press And Hold Down -> Delete This Bookmark 
		listViewBookmarks.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public final boolean onItemLongClick(AdapterView<?> parent, View view, int position,
												 long id) {
//Perform DeleteAction
				Bookmark bookmark = bookmarks.get(position);
				// The bookmark's name is used as the preferences key to delete.
				String item = bookmark.name;
				SharedPreferences preferences = getSharedPreferences(
						"bookmarks",
						Context.MODE_PRIVATE);
				// The entry is removed from storage and from the in-memory list together, so a
				// restart rebuilds the same list.
				preferences.edit().remove(item).commit();
				bookmarks.remove(position);
				adapter.notifyDataSetChanged();
				// Returning true consumes the long press, so onItemClick does not also fire for
				// it.
				return true;
			}
		});
		Toast.makeText(this, "To delete a bookmark, press and hold it", Toast.LENGTH_LONG).show();
	}
	@Override
	public void onItemClick(AdapterView<?> av, View v, int pos, long id)
	{
		Bookmark bookmark = bookmarks.get(pos);
		String cat_file = bookmark.catFile;
		int scrollY = bookmark.scrollY;
		
		// A bookmark without a file name cannot be opened, so only an error toast is shown.
		if (cat_file != null)
		{
			Intent in = new Intent(this, MainActivity.class);
//Put The File Name In The Intent
			in.putExtra("catFile", cat_file);
			// The scroll offset travels with the file name so the reader can reopen at the saved
			// position.
			in.putExtra("scrollY", scrollY);
			Log.e("[Bookmark ID]", "MATCHED: " + cat_file);
			startActivity(in);
		}
		else
			Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
	}
	@Override
	public final void onBackPressed() {
		finish();
	}
	@Override
	public final void onResume() {
		
		Log.v("Example", "onResume");
// Right after onCreate only clear the mark; otherwise restart the activity
		if (getIntent().getAction() != null && getIntent().getAction().equals("Already Created")) {
            // Clear it
			getIntent().setAction(null);
		} else {
			Log.v("Example", "Force restart");
			// Any resume other than the first one after onCreate, such as coming back from
			// MainActivity, replaces this activity with a fresh one, so the list is reread from
			// preferences.
			startActivity(new Intent(this, BookmarksActivity.class));
			finish();
		}
		super.onResume();
	}

	public final class BookmarkAdapter extends ArrayAdapter<Bookmark> {

        public BookmarkAdapter(Context context, ArrayList<Bookmark> data) {
			super(context, R.layout.bookmark_item, data);
		}

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused; a new one is inflated only when none is given.
            if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).
						inflate(R.layout.bookmark_item, null);
            }

            Bookmark bookmark = getItem(position);
            if(bookmark!=null) {
                TextView bkTxt = convertView.findViewById(R.id.txtBookmark);
                if (bkTxt != null)
                    bkTxt.setText(bookmark.name);
            }
            return convertView;
        }

    }
}
