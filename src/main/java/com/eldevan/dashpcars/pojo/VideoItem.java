package com.eldevan.dashpcars.pojo;

/**
 * A video shown by AdapterCarros: its title and the URL of its thumbnail.
 */
public class VideoItem {

	String title, thumbnailURL;

	public String getTitle() {
		return title;
	}

	public String getThumbnailURL() {
		return thumbnailURL;
	}
}
