/*
 * Plain data holder with public fields; the constructor only copies its three arguments and checks
 * none of them.
 */
package model;

/**
 * A named bookmark: the page it opens and the scroll offset on it.
 */
public class Bookmark {

	public String name;
	public String catFile;
	public int scrollY;

	public Bookmark(String name, String catFile, int scrollY) {
		this.name = name;
		this.catFile = catFile;
		this.scrollY = scrollY;
	}
}
