/*
 * Pairs a content type with a direction, -1 for back and 1 for forward, to choose a page-turn
 * command key. Input that matches no constant falls back to DOC_PREDOC.
 */
package com.daldaro.ws.business.follow.enu;

public enum TurnPageEnum {

	DOC_PREDOC (2, -1, "文库","docPredoc"),
	DOC_NEXTDOC (2, 1, "文库","docNextdoc"),
	VIDEO_PREVIDEO (1, -1, "视频","videoPrevideo"),
	VIDEO_NEXTVIDEO (1, 1, "视频","videoNextvideo");
	
	private int usefulType;
	private int upDownValue;
	private String text;
	private String commandKey;

	private TurnPageEnum(int usefulType, int upDownValue, String text,String commandKey) {
		this.usefulType = usefulType;
		this.upDownValue = upDownValue;
		this.text = text;
		this.commandKey = commandKey;
	}

	/**
	 * Matches on type alone, so the first constant in declaration order wins: 1 gives
	 * VIDEO_PREVIDEO and never VIDEO_NEXTVIDEO.
	 */
	public static TurnPageEnum getMediaType(int value) {
		for (TurnPageEnum mediaType : TurnPageEnum.values()) {
			if (mediaType.usefulType == value) {
				return mediaType;
			}
		}
		return TurnPageEnum.DOC_PREDOC;
	}

	/**
	 * Both values must match: (1, 1) gives "videoNextvideo", while (1, 0) or (3, 1) gives
	 * "docPredoc".
	 */
	public static String getCommandByType(int usefulType,int upDownValue) {
		for (TurnPageEnum mediaType : TurnPageEnum.values()) {
			if (mediaType.usefulType == usefulType && mediaType.upDownValue == upDownValue) {
				return mediaType.commandKey;
			}
		}
		return TurnPageEnum.DOC_PREDOC.commandKey;
	}


}
