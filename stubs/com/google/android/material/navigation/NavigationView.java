/*
 * Stand-in for Material's NavigationView: lists the items of the menu named by its "menu" attribute,
 * each row its title and its action view, and hands a tapped row's item to the listener.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

	public interface a_2 {
		boolean onOptionsItemSelected(MenuItem item);
	}

	private final Menu menu;
	private a_2 listener;

	public NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		menu = new PopupMenu(context, this).getMenu();
		// Only the menu attribute is read; Material also reads headerLayout and item colours.
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			if ("menu".equals(attrs.getAttributeName(i))) {
				new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
			}
		}
		int padding = Math.round(16 * getResources().getDisplayMetrics().density);
		// Rows show no icon or checked state, unlike Material's, which shows both.
		for (int i = 0; i < menu.size(); i++) {
			final MenuItem item = menu.getItem(i);
			LinearLayout row = new LinearLayout(context);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(padding, padding / 2, padding, padding / 2);
			TextView title = new TextView(context);
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			title.setTextColor(0xFF222222);
			title.setText(item.getTitle());
			row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			if (item.getActionView() != null) {
				row.addView(item.getActionView());
			}
			row.setOnClickListener(v -> {
				if (listener != null) {
					listener.onOptionsItemSelected(item);
				}
			});
			addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}

	public Menu getMenu() {
		return menu;
	}

	public void setNavigationItemSelectedListener(a_2 listener) {
		this.listener = listener;
	}

	/** Shows titles changed since the rows were made. */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView title = (TextView) ((LinearLayout) getChildAt(i)).getChildAt(0);
			CharSequence text = menu.getItem(i).getTitle();
			if (!text.toString().contentEquals(title.getText())) {
				title.setText(text);
			}
		}
		super.dispatchDraw(canvas);
	}
}
