/*
 * Holds one recommended video shown for a source video. videoId is the source and recommendVideoId
 * is the target; the target's name, images, owner, counters and times are stored alongside. Every
 * field is a wrapper or String that stays null until set, and each getter returns the stored value
 * unchanged. The counts and times are therefore a copy that nothing in this class refreshes from
 * the target video.
 */
package com.comm.model;

/**
 * 视频的推荐视频
 */
public class RecommendResourceVideo {

	private Long id;                        //主键

	private Long videoId;                   //视频id

	/**
	 * Nothing stops recommendVideoId from being equal to videoId.
	 */
	private Long recommendVideoId;          //推荐视频id

	private String recommendVideoName;      //推荐视频名称

	/**
	 * The six image slots are separate fields, not a list, so code that walks them must call each
	 * getter by name. An unset slot is null rather than an empty string.
	 */
	private String recommendVideoLogo;      //推荐视频图片

	private String recommendVideoLogo1;     //推荐视频图片1

	private String recommendVideoLogo2;     //推荐视频图片2

	private String recommendVideoLogo3;     //推荐视频图片3

	private String recommendVideoLogo4;     //推荐视频图片4

	private String recommendVideoLogo5;     //推荐视频图片5

	/**
	 * The owner of the recommended video, not of the source video. It is stored separately from
	 * recommendVideoId and not checked against it.
	 */
	private Long refCustomerId;             //推荐视频所属用户id

	/**
	 * An Integer slot with no range check; this class does not order the rows for one videoId.
	 */
	private Integer recommendPosition;      //推荐位

	/**
	 * The counters are Long, so they can hold values past Integer.MAX_VALUE (2147483647). Unboxing
	 * an unset counter, for example in a sum, throws NullPointerException, so check for null
	 * first.
	 */
	private Long collectionNum;             //收藏数

	private Long followNum;                 //关注数

	private Long playNum;                   //播放数

	private Long preferUpNum;               //喜欢支持数

	private Long reprintNum;                //转载数

	private Long reviewNum;                 //评论数

	/**
	 * The duration is a String with no enforced unit or format, so summing or comparing durations
	 * needs parsing by the caller.
	 */
	private String playTime;                //播放时长

	/**
	 * publishTime, createTime and lastUpdateTime are three unparsed strings; sorting them as text
	 * is correct only when all share one fixed-width format.
	 */
	private String publishTime;             //发布时间

	private String createTime;              //创建时间

	private String lastUpdateTime;          //最后更新时间

	/**
	 * Null until set, so callers that filter for valid rows must treat null as neither 0 nor 1.
	 */
	private Integer isValid;                //是否有效（0:无效 1:有效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getVideoId() {
		return videoId;
	}

	public void setVideoId(Long videoId) {
		this.videoId = videoId;
	}

	public Long getRecommendVideoId() {
		return recommendVideoId;
	}

	public void setRecommendVideoId(Long recommendVideoId) {
		this.recommendVideoId = recommendVideoId;
	}

	public String getRecommendVideoName() {
		return recommendVideoName;
	}

	public void setRecommendVideoName(String recommendVideoName) {
		this.recommendVideoName = recommendVideoName;
	}

	public String getRecommendVideoLogo() {
		return recommendVideoLogo;
	}

	public void setRecommendVideoLogo(String recommendVideoLogo) {
		this.recommendVideoLogo = recommendVideoLogo;
	}

	public String getRecommendVideoLogo1() {
		return recommendVideoLogo1;
	}

	public void setRecommendVideoLogo1(String recommendVideoLogo1) {
		this.recommendVideoLogo1 = recommendVideoLogo1;
	}

	public String getRecommendVideoLogo2() {
		return recommendVideoLogo2;
	}

	public void setRecommendVideoLogo2(String recommendVideoLogo2) {
		this.recommendVideoLogo2 = recommendVideoLogo2;
	}

	public String getRecommendVideoLogo3() {
		return recommendVideoLogo3;
	}

	public void setRecommendVideoLogo3(String recommendVideoLogo3) {
		this.recommendVideoLogo3 = recommendVideoLogo3;
	}

	public String getRecommendVideoLogo4() {
		return recommendVideoLogo4;
	}

	public void setRecommendVideoLogo4(String recommendVideoLogo4) {
		this.recommendVideoLogo4 = recommendVideoLogo4;
	}

	public String getRecommendVideoLogo5() {
		return recommendVideoLogo5;
	}

	public void setRecommendVideoLogo5(String recommendVideoLogo5) {
		this.recommendVideoLogo5 = recommendVideoLogo5;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public Integer getRecommendPosition() {
		return recommendPosition;
	}

	public void setRecommendPosition(Integer recommendPosition) {
		this.recommendPosition = recommendPosition;
	}

	public Long getCollectionNum() {
		return collectionNum;
	}

	public void setCollectionNum(Long collectionNum) {
		this.collectionNum = collectionNum;
	}

	public Long getFollowNum() {
		return followNum;
	}

	public void setFollowNum(Long followNum) {
		this.followNum = followNum;
	}

	public Long getPlayNum() {
		return playNum;
	}

	public void setPlayNum(Long playNum) {
		this.playNum = playNum;
	}

	public Long getPreferUpNum() {
		return preferUpNum;
	}

	public void setPreferUpNum(Long preferUpNum) {
		this.preferUpNum = preferUpNum;
	}

	public Long getReprintNum() {
		return reprintNum;
	}

	public void setReprintNum(Long reprintNum) {
		this.reprintNum = reprintNum;
	}

	public Long getReviewNum() {
		return reviewNum;
	}

	public void setReviewNum(Long reviewNum) {
		this.reviewNum = reviewNum;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
