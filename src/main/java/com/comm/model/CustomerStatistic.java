/*
 * Aggregates per-customer counters in boxed Long fields, each with a getter and setter and no
 * logic of its own. The fields from id through respondReviewNum carry @FormParam and can be filled
 * from same-named form fields when the object is injected as a JAX-RS bean parameter. caseNum and
 * every field after it have no annotation and are set only through setters. Nothing keeps the
 * counters consistent: firstNum, for example, is just stored and is never summed from videoNum,
 * topicNum, docNum and articleNum.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class CustomerStatistic extends BaseForm{
	
	/**
	 * 基本信息
	 */
	
	@FormParam("id")
	private Long id;
	
	/**
	 * 关联会员id
	 */
	@FormParam("customerId")
	private Long customerId;
	
	/**
	 * 发布视频数
	 */
	@FormParam("videoNum")
	private Long videoNum;
	
	/**
	 * 发布话题数
	 */
	@FormParam("topicNum")
	private Long topicNum;
	
	/**
	 * 发布文档数
	 */
	@FormParam("docNum")
	private Long docNum;
	
	/**
	 * 发布文章数
	 */
	@FormParam("articleNum")
	private Long articleNum;
	
	/**
	 * 笔记数
	 */
	@FormParam("noteNum")
	private Long noteNum;
		
	/**
	 * 评论数
	 */
	@FormParam("reviewNum")
	private Long reviewNum;
	
	/**
	 * 转发数
	 */
	@FormParam("reprintNum")
	private Long reprintNum;
	
	/**
	 * 分享数
	 */
	@FormParam("shareNum")
	private Long shareNum;
	
	/**
	 * 收藏数
	 */
	@FormParam("collectionNum")
	private Long collectionNum;
	
	/**
	 * 发表总数
	 */
	@FormParam("firstNum")
	private Long firstNum;
	
	/**
	 * 好友数
	 */
	@FormParam("friendNum")
	private Long friendNum;
	
	/**
	 * 粉丝数
	 */
	@FormParam("fansNum")
	private Long fansNum;

	/**
	 * 关注人数
	 */
	@FormParam("followpeopleNum")
	private Long followpeopleNum;

	/**
	 * 关注笔记数
	 */
	@FormParam("follownoteNum")
	private Long follownoteNum;

	/**
	 * 关注话题数
	 */
	@FormParam("followtopicNum")
	private Long followtopicNum;

	/**
	 * 草稿箱信息数
	 */
	@FormParam("draftNum")
	private Long draftNum;
	
	/**
	 * 主题数
	 */
	@FormParam("trendsNum")
	private Long trendsNum;

	/**
	 * 回应评论
	 */
	@FormParam("respondReviewNum")
	private Long respondReviewNum;
	
	/**
	 * 任务中心统计参数
	 */
    private Long caseNum;
	
	private Long subscribeNum;
	
	/**
	 * personUpNum and othersUpNum are separate stored values. Nothing here adds them, so a
	 * combined total must be computed by the caller, with null checks on both.
	 */
	private Long personUpNum;
	
	private Long othersUpNum;
	
	/**
	 * The four author and translator counters are independent fields with no relation enforced
	 * between first and joint roles. All of them are filled only by setters.
	 */
	private Long firstAuthorNum;
	
	private Long uniteAuthorNum;
	
	private Long firstTranslatorNum;
	
	private Long uniteTranslatorNum;
	
	/**
	 * 任务月报页面统计参数
	 */
	private Long followVideoNum;
	
	/**
	 * followDocNum continues the unannotated group started at followVideoNum, so it is never bound
	 * from form data.
	 */
	private Long followDocNum;
	
	private Long followTagNum;
	
	private Long followCaseNum;
	
	private Long remindReviewNum;
	
	private Long remindResourceNum;
	
	/**
	 * 关注的主题数
	 */
	private Long followTrendsNum;
	
	/**
	 * 主题排名的权重
	 */
	private Long trendSortAuthority;
	
	/**
	 * Getters return the boxed field unchanged, so an unset counter reads as null rather than 0.
	 * For example, `long n = getVideoNum();` throws NullPointerException when videoNum was never
	 * set.
	 */
	public Long getId() {
		return id;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public Long getVideoNum() {
		return videoNum;
	}

	public Long getTopicNum() {
		return topicNum;
	}

	public Long getDocNum() {
		return docNum;
	}

	public Long getArticleNum() {
		return articleNum;
	}

	public Long getNoteNum() {
		return noteNum;
	}

	public Long getReviewNum() {
		return reviewNum;
	}

	public Long getReprintNum() {
		return reprintNum;
	}

	public Long getShareNum() {
		return shareNum;
	}

	public Long getCollectionNum() {
		return collectionNum;
	}

	public Long getFirstNum() {
		return firstNum;
	}

	public Long getFriendNum() {
		return friendNum;
	}

	public Long getFansNum() {
		return fansNum;
	}



	public Long getDraftNum() {
		return draftNum;
	}

	public Long getTrendsNum() {
		return trendsNum;
	}

	public Long getRespondReviewNum() {
		return respondReviewNum;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setVideoNum(Long videoNum) {
		this.videoNum = videoNum;
	}

	public void setTopicNum(Long topicNum) {
		this.topicNum = topicNum;
	}

	public void setDocNum(Long docNum) {
		this.docNum = docNum;
	}

	public void setArticleNum(Long articleNum) {
		this.articleNum = articleNum;
	}

	public void setNoteNum(Long noteNum) {
		this.noteNum = noteNum;
	}

	public void setReviewNum(Long reviewNum) {
		this.reviewNum = reviewNum;
	}

	public void setReprintNum(Long reprintNum) {
		this.reprintNum = reprintNum;
	}

	public void setShareNum(Long shareNum) {
		this.shareNum = shareNum;
	}

	public void setCollectionNum(Long collectionNum) {
		this.collectionNum = collectionNum;
	}

	public void setFirstNum(Long firstNum) {
		this.firstNum = firstNum;
	}

	public void setFriendNum(Long friendNum) {
		this.friendNum = friendNum;
	}

	public void setFansNum(Long fansNum) {
		this.fansNum = fansNum;
	}

	public Long getFollowpeopleNum() {
		return followpeopleNum;
	}

	public void setFollowpeopleNum(Long followpeopleNum) {
		this.followpeopleNum = followpeopleNum;
	}

	/**
	 * follownoteNum and followtopicNum keep the same lower-case spelling as their form keys. This
	 * differs from the camel-cased followVideoNum group further down, so check the exact case when
	 * mapping these names.
	 */
	public Long getFollownoteNum() {
		return follownoteNum;
	}

	public void setFollownoteNum(Long follownoteNum) {
		this.follownoteNum = follownoteNum;
	}

	public Long getFollowtopicNum() {
		return followtopicNum;
	}

	public void setFollowtopicNum(Long followtopicNum) {
		this.followtopicNum = followtopicNum;
	}

	public void setDraftNum(Long draftNum) {
		this.draftNum = draftNum;
	}

	public void setTrendsNum(Long trendsNum) {
		this.trendsNum = trendsNum;
	}

	public void setRespondReviewNum(Long respondReviewNum) {
		this.respondReviewNum = respondReviewNum;
	}

	public Long getCaseNum() {
		return caseNum;
	}

	public void setCaseNum(Long caseNum) {
		this.caseNum = caseNum;
	}

	public Long getSubscribeNum() {
		return subscribeNum;
	}

	public void setSubscribeNum(Long subscribeNum) {
		this.subscribeNum = subscribeNum;
	}

	public Long getPersonUpNum() {
		return personUpNum;
	}

	public void setPersonUpNum(Long personUpNum) {
		this.personUpNum = personUpNum;
	}

	public Long getOthersUpNum() {
		return othersUpNum;
	}

	public void setOthersUpNum(Long othersUpNum) {
		this.othersUpNum = othersUpNum;
	}

	public Long getFirstAuthorNum() {
		return firstAuthorNum;
	}

	public void setFirstAuthorNum(Long firstAuthorNum) {
		this.firstAuthorNum = firstAuthorNum;
	}

	public Long getUniteAuthorNum() {
		return uniteAuthorNum;
	}

	public void setUniteAuthorNum(Long uniteAuthorNum) {
		this.uniteAuthorNum = uniteAuthorNum;
	}

	public Long getFirstTranslatorNum() {
		return firstTranslatorNum;
	}

	public void setFirstTranslatorNum(Long firstTranslatorNum) {
		this.firstTranslatorNum = firstTranslatorNum;
	}

	public Long getUniteTranslatorNum() {
		return uniteTranslatorNum;
	}

	public void setUniteTranslatorNum(Long uniteTranslatorNum) {
		this.uniteTranslatorNum = uniteTranslatorNum;
	}

	public Long getFollowVideoNum() {
		return followVideoNum;
	}

	public void setFollowVideoNum(Long followVideoNum) {
		this.followVideoNum = followVideoNum;
	}

	public Long getFollowDocNum() {
		return followDocNum;
	}

	public void setFollowDocNum(Long followDocNum) {
		this.followDocNum = followDocNum;
	}

	public Long getFollowTagNum() {
		return followTagNum;
	}

	public void setFollowTagNum(Long followTagNum) {
		this.followTagNum = followTagNum;
	}

	public Long getFollowCaseNum() {
		return followCaseNum;
	}

	public void setFollowCaseNum(Long followCaseNum) {
		this.followCaseNum = followCaseNum;
	}

	public Long getRemindReviewNum() {
		return remindReviewNum;
	}

	public void setRemindReviewNum(Long remindReviewNum) {
		this.remindReviewNum = remindReviewNum;
	}

	public Long getRemindResourceNum() {
		return remindResourceNum;
	}

	public void setRemindResourceNum(Long remindResourceNum) {
		this.remindResourceNum = remindResourceNum;
	}

	/**
	 * followTrendsNum is stored apart from trendsNum, and no code here derives one from the other.
	 */
	public Long getFollowTrendsNum() {
		return followTrendsNum;
	}

	public void setFollowTrendsNum(Long followTrendsNum) {
		this.followTrendsNum = followTrendsNum;
	}

	/**
	 * trendSortAuthority is only held here as a Long. No sorting or weighting is done in this
	 * class, so any ordering by it happens in callers.
	 */
	public Long getTrendSortAuthority() {
		return trendSortAuthority;
	}

	public void setTrendSortAuthority(Long trendSortAuthority) {
		this.trendSortAuthority = trendSortAuthority;
	}
	
}
