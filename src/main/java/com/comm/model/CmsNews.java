/*
 * Holds one news record as a plain bean on top of BaseForm. Fields annotated with FormParam are
 * filled from the same-named fields of a form-encoded JAX-RS request. The four path fields at the
 * end have no annotation and are set only through their setters. The accessors store and return
 * values as given, with no checks, so every field stays null until something sets it.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 此表定义了cms 新闻基本信息结构
 */
public class CmsNews extends BaseForm {

    /**
     * Both id and newsId are Long and are bound separately, so a form may send either or both. A
     * missing one stays null, not 0.
     */
    @FormParam(value = "id")
    private Long id;                                 //新闻id

    @FormParam(value = "newsId")
    private Long newsId;                              //新闻原表id

    @FormParam(value = "ownerChannelId")
    private Long ownerChannelId;                     //所属频道id

    @FormParam(value = "ownerColumnId")
    private Long ownerColumnId;                      //所属栏目id

    /**
     * Only the codes listed beside the field carry a meaning. A request that sends any other
     * integer, such as 3, stores it unchanged.
     */
    @FormParam(value = "newsType")
    private Integer newsType;                        //新闻类型（enum{ 0:新闻(默认) 1:视频 2:音频 4直播 5:终端logo}）

    @FormParam(value = "newsName")
    private String newsName;                         //新闻标题

    @FormParam(value = "newsAuthor")
    private String newsAuthor;                       //作者

    @FormParam(value = "newsTranslator")
    private String newsTranslator;                   //译者

    @FormParam(value = "newsSource")
    private String newsSource;                       //来源

    @FormParam(value = "newsAbstract")
    private String newsAbstract;                     //摘要

    /**
     * The body is taken as one string exactly as posted, with no length limit or markup handling
     * in this class.
     */
    @FormParam(value = "newsBody")
    private String newsBody;                         //正文

    /**
     * This is null when the form omits it. Code that compares it with 1 must check for null before
     * unboxing, or it throws NullPointerException.
     */
    @FormParam(value = "newsStatus")
    private Integer newsStatus;                      //新闻状态（enum{0:初始 1:已发布 2:已下架 3待发布 4其他}）

    /**
     * Bound from the form as a Long like the other ids. Nothing here checks that the customer
     * exists.
     */
    @FormParam(value = "refCustomerId")
    private Long refCustomerId;                      //所属客户ID

    /**
     * Dates are plain strings, so their format is whatever the sender used. Sorting by them gives
     * the right order only if every sender uses the same zero-padded layout.
     */
    @FormParam(value = "createTime")
    private String createTime;                       //创建日期

    @FormParam(value = "publishTime")
    private String publishTime;                      //发布日期

    /**
     * The counters are Long, so they can hold far more than an int. This class never increments
     * them, and a form can set any of them to any value, including a negative one.
     */
    @FormParam(value = "browseNum")
    private Long browseNum;                          //浏览数

    @FormParam(value = "collectionNum")
    private Long collectionNum;                      //收藏数

    @FormParam(value = "reviewNum")
    private Long reviewNum;                          //评论数

    @FormParam(value = "reprintNum")
    private Long reprintNum;                         //转载数

    @FormParam(value = "shareNum")
    private Long shareNum;                           //分享数

    @FormParam(value = "preferUpNum")
    private Long preferUpNum;                        //喜欢支持数

    /**
     * The score is parsed as a Double, so "4.5" becomes 4.5 and "abc" fails the binding.
     */
    @FormParam(value = "newsScore")
    private Double newsScore;                        //新闻得分

    /**
     * This Integer may be null. Code that sorts on it must decide where null entries go, since
     * unboxing them throws.
     */
    @FormParam(value = "sortId")
    private Integer sortId;                          //新闻排序id

    @FormParam(value = "isValid")
    private Integer isValid;                         //是否有效

    /**
     * Both this path and newsUrl are plain strings. Nothing here checks that either one is a valid
     * path or link.
     */
    @FormParam(value = "pageStoragePath")
    private String pageStoragePath;                   //网络路径

    @FormParam(value = "newsUrl")
    private String newsUrl;                          //新闻外链

    /**
     * This field has no FormParam annotation, so binding ignores a submitted wapStoragePath field.
     * This field and the three below it are set only through their setters.
     */
    private String wapStoragePath;                   //手机网络路径

    private String caosStoragePath;

    private String caosEnStoragePath;

    /**
     * Like the fields above, this is never read from a form and stays null until setTplPath is
     * called.
     */
    private String tplPath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public Long getOwnerChannelId() {
        return ownerChannelId;
    }

    public void setOwnerChannelId(Long ownerChannelId) {
        this.ownerChannelId = ownerChannelId;
    }

    public Long getOwnerColumnId() {
        return ownerColumnId;
    }

    public void setOwnerColumnId(Long ownerColumnId) {
        this.ownerColumnId = ownerColumnId;
    }

    public Integer getNewsType() {
        return newsType;
    }

    public void setNewsType(Integer newsType) {
        this.newsType = newsType;
    }

    public String getNewsName() {
        return newsName;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public void setNewsAuthor(String newsAuthor) {
        this.newsAuthor = newsAuthor;
    }

    public String getNewsTranslator() {
        return newsTranslator;
    }

    public void setNewsTranslator(String newsTranslator) {
        this.newsTranslator = newsTranslator;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public String getNewsAbstract() {
        return newsAbstract;
    }

    public void setNewsAbstract(String newsAbstract) {
        this.newsAbstract = newsAbstract;
    }

    public String getNewsBody() {
        return newsBody;
    }

    public void setNewsBody(String newsBody) {
        this.newsBody = newsBody;
    }

    public Integer getNewsStatus() {
        return newsStatus;
    }

    public void setNewsStatus(Integer newsStatus) {
        this.newsStatus = newsStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getRefCustomerId() {
        return refCustomerId;
    }

    public void setRefCustomerId(Long refCustomerId) {
        this.refCustomerId = refCustomerId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public Long getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(Long browseNum) {
        this.browseNum = browseNum;
    }

    public Long getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(Long collectionNum) {
        this.collectionNum = collectionNum;
    }

    public Long getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(Long reviewNum) {
        this.reviewNum = reviewNum;
    }

    public Long getReprintNum() {
        return reprintNum;
    }

    public void setReprintNum(Long reprintNum) {
        this.reprintNum = reprintNum;
    }

    public Long getShareNum() {
        return shareNum;
    }

    public void setShareNum(Long shareNum) {
        this.shareNum = shareNum;
    }

    public Long getPreferUpNum() {
        return preferUpNum;
    }

    public void setPreferUpNum(Long preferUpNum) {
        this.preferUpNum = preferUpNum;
    }

    public Double getNewsScore() {
        return newsScore;
    }

    public void setNewsScore(Double newsScore) {
        this.newsScore = newsScore;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public String getPageStoragePath() {
        return pageStoragePath;
    }

    public void setPageStoragePath(String pageStoragePath) {
        this.pageStoragePath = pageStoragePath;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getWapStoragePath() {
        return wapStoragePath;
    }

    public void setWapStoragePath(String wapStoragePath) {
        this.wapStoragePath = wapStoragePath;
    }

    public String getCaosStoragePath() {
        return caosStoragePath;
    }

    public void setCaosStoragePath(String caosStoragePath) {
        this.caosStoragePath = caosStoragePath;
    }

    public String getCaosEnStoragePath() {
        return caosEnStoragePath;
    }

    public void setCaosEnStoragePath(String caosEnStoragePath) {
        this.caosEnStoragePath = caosEnStoragePath;
    }

    public String getTplPath() {
        return tplPath;
    }

    public void setTplPath(String tplPath) {
        this.tplPath = tplPath;
    }
}
