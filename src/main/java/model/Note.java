/*
 * Written whole by ObjectOutputStream; the fixed serialVersionUID lets files saved earlier still
 * be read after compatible changes to the class.
 */
package model;

import java.io.Serializable;

/**
 * A note, kept in the files directory as dateTime + ".bin".
 */
public class Note implements Serializable {

	private static final long serialVersionUID = 1L;

	public long dateTime;
	public String title;
	public String text;

	public Note(long dateTime, String title, String text) {
		this.dateTime = dateTime;
		this.title = title;
		this.text = text;
	}
}
