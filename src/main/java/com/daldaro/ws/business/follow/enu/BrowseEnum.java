/*
 * Maps a numeric content type to a label and a command key for adding views. Both lookups scan the
 * constants in declaration order and fall back to DOC_BROWSE when no type matches.
 */
package com.daldaro.ws.business.follow.enu;

public enum BrowseEnum {

	VIDEO_BROWSE (1, "视频","videoBrowse"),
	DOC_BROWSE (2, "文库","docBrowse"),
	/**
	 * The type numbers are not consecutive: cases use 7, and no constant has 3.
	 */
	CASE_BROWSE (7, "病例","caseBrowse"),
	TOPIC_BROWSE (4, "话题","topicBrowse");


	private int usefulType;
	private String text;
	private String commandKey;

	private BrowseEnum(int usefulType, String text,String commandKey) {
		this.usefulType = usefulType;
		this.text = text;
		this.commandKey = commandKey;
	}

	public static BrowseEnum getMediaType(int value) {
		for (BrowseEnum mediaType : BrowseEnum.values()) {
			if (mediaType.usefulType == value) {
				return mediaType;
			}
		}
		return BrowseEnum.DOC_BROWSE;
	}

	/**
	 * For example, 4 gives "topicBrowse", while 5 gives "docBrowse".
	 */
	public static String getCommandByType(int usefulType) {
		for (BrowseEnum mediaType : BrowseEnum.values()) {
			if (mediaType.usefulType == usefulType) {
				return mediaType.commandKey;
			}
		}
		return BrowseEnum.DOC_BROWSE.commandKey;
	}


}
