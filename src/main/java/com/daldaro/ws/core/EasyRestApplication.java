/*
 * Builds the JAX-RS Application that publishes the REST resources as shared instances taken from
 * the Spring container. The constructor looks up each resource by bean name through
 * SpringUtil.getBean, casts it to its class and adds it to the singletons set. getSingletons later
 * hands that same set to the JAX-RS runtime, while getClasses contributes an empty set. Every
 * lookup therefore runs once, during construction, so the beans it asks for must be obtainable
 * when the runtime creates this Application. A failed lookup or cast throws out of the
 * constructor, and the Application is not built.
 */
package com.daldaro.ws.core;

import com.daldaro.ws.business.ad.resource.AdAttachmentResource;
import com.daldaro.ws.business.ad.resource.AdPositionProfileResource;
import com.daldaro.ws.business.ad.resource.AdPositionResource;
import com.daldaro.ws.business.ad.resource.AdProfileAttachmentResource;
import com.daldaro.ws.business.ad.resource.AdProfileResource;
import com.daldaro.ws.business.caos.resource.CaosCommOrganizationResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerAppealResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerBaseinfoResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerOrganizationResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerPaymentResource;
import com.daldaro.ws.business.caos.resource.CaosOrganizationLevelResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityMenuRecommendResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityMenuResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityPropertyResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityRegisterResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityResource;
import com.daldaro.ws.business.cms.channel.resource.ChannelResource;
import com.daldaro.ws.business.cms.column.resource.ColumnResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceAgendaResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceAttachmentResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceCourseAgendaResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceCourseResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceEventResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceMenuRecommendResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceMenuResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceProductResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceRegisterCourseResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceRegisterIdentityResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceRegisterResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceSubResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceTagResource;
import com.daldaro.ws.business.cms.doc.resource.DocAttachmentResource;
import com.daldaro.ws.business.cms.doc.resource.DocAuthorResource;
import com.daldaro.ws.business.cms.doc.resource.DocContentResource;
import com.daldaro.ws.business.cms.doc.resource.DocResource;
import com.daldaro.ws.business.cms.doc.resource.DocTagResource;
import com.daldaro.ws.business.cms.joa.resource.JoaResource;
import com.daldaro.ws.business.cms.link.resource.LinkResource;
import com.daldaro.ws.business.cms.news.resource.NewsAttachmentResource;
import com.daldaro.ws.business.cms.news.resource.NewsResource;
import com.daldaro.ws.business.cms.news.resource.NewsTagResource;
import com.daldaro.ws.business.cms.property.resource.CmsResourcePropertyResource;
import com.daldaro.ws.business.cms.recommend.resource.RecommendColumnResource;
import com.daldaro.ws.business.cms.recommend.resource.RecommendResource;
import com.daldaro.ws.business.cms.topic.resource.TopicAttachmentResource;
import com.daldaro.ws.business.cms.topic.resource.TopicResource;
import com.daldaro.ws.business.cms.topic.resource.TopicTagResource;
import com.daldaro.ws.business.cms.video.resource.VideoAttachmentResource;
import com.daldaro.ws.business.cms.video.resource.VideoAuthorResource;
import com.daldaro.ws.business.cms.video.resource.VideoResource;
import com.daldaro.ws.business.cms.video.tag.resource.VideoTagResource;
import com.daldaro.ws.business.comm.activity.resource.CommActivityPropertyResource;
import com.daldaro.ws.business.comm.customer.resource.CustomerResource;
import com.daldaro.ws.business.comm.data.author.authorresource.resource.AuthorResResource;
import com.daldaro.ws.business.comm.data.author.resource.CommDataAuthorResource;
import com.daldaro.ws.business.comm.data.certificate.resource.CommDataCertificateResource;
import com.daldaro.ws.business.comm.data.config.resource.CommDataConfigResource;
import com.daldaro.ws.business.comm.data.department.resource.CommDataDepartmentResource;
import com.daldaro.ws.business.comm.data.education.resource.CommDataEducationResource;
import com.daldaro.ws.business.comm.data.hospital.resource.CommDataHospitalAttachmentResource;
import com.daldaro.ws.business.comm.data.hospital.resource.CommDataHospitalLevelResource;
import com.daldaro.ws.business.comm.data.hospital.resource.CommDataHospitalResource;
import com.daldaro.ws.business.comm.data.hospital.resource.CommDataHospitalTypeResource;
import com.daldaro.ws.business.comm.data.logo.url.resource.CommDataLogoUrlResource;
import com.daldaro.ws.business.comm.data.major.resource.CommDataMajorResource;
import com.daldaro.ws.business.comm.data.medicaltitle.resource.CommDataMedicalTitleResource;
import com.daldaro.ws.business.comm.data.property.resource.CommDataPropertyResource;
import com.daldaro.ws.business.comm.data.region.resource.CommDataRegionResource;
import com.daldaro.ws.business.comm.data.role.resource.CommDataRoleConfigResource;
import com.daldaro.ws.business.comm.data.school.resource.CommDataSchoolResource;
import com.daldaro.ws.business.comm.data.tag.resource.CommDataTagResource;
import com.daldaro.ws.business.comm.data.upload.resource.UploadAttachmentResource;
import com.daldaro.ws.business.comm.data.webchat.resource.CommDataWechatTokenResource;
import com.daldaro.ws.business.comm.version.resource.SystemVersionResource;
import com.daldaro.ws.business.cooperation.resource.CooperationInvokeApiResource;
import com.daldaro.ws.business.cooperation.resource.CooperationInvokeElementResource;
import com.daldaro.ws.business.cooperation.resource.CooperationResourceResource;
import com.daldaro.ws.business.customer.Continuingeducation.resource.CustomerContinuingEducationResource;
import com.daldaro.ws.business.customer.article.articleresource.resource.CustomerArticleResourceResource;
import com.daldaro.ws.business.customer.article.articletag.resource.CustomerArticleTagResource;
import com.daldaro.ws.business.customer.article.attachment.resource.CustomerArticleAttachmentResource;
import com.daldaro.ws.business.customer.article.body.resource.CustomerArticleBodyResource;
import com.daldaro.ws.business.customer.article.resource.CustomerArticleResource;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthAttachmentResource;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthProcessResource;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthResource;
import com.daldaro.ws.business.customer.check.resource.CustomerCheckEmailResource;
import com.daldaro.ws.business.customer.collection.resource.CustomerCollectionResource;
import com.daldaro.ws.business.customer.config.resource.CustomerConfigResource;
import com.daldaro.ws.business.customer.draft.resource.CustomerDraftResource;
import com.daldaro.ws.business.customer.education.resource.CustomerEducationResource;
import com.daldaro.ws.business.customer.fellowship.resource.CustomerFellowshipAttachmentResource;
import com.daldaro.ws.business.customer.fellowship.resource.CustomerFellowshipResource;
import com.daldaro.ws.business.customer.fellowship.resource.CustomerFellowshipStateResource;
import com.daldaro.ws.business.customer.fellowship.resource.CustomerFellowshipSubResource;
import com.daldaro.ws.business.customer.follow.fans.resource.CustomerFollowFansResource;
import com.daldaro.ws.business.customer.follow.people.resource.CustomerFollowPeopleResource;
import com.daldaro.ws.business.customer.follow.resource.resource.CustomerFollowResourceResource;
import com.daldaro.ws.business.customer.fund.resource.CustomerFundResource;
import com.daldaro.ws.business.customer.honor.resource.CustomerHonorResource;
import com.daldaro.ws.business.customer.identify.resource.CustomerIdentifyCodeResource;
import com.daldaro.ws.business.customer.infoCaos.resource.CustomerInfoCaosResource;
import com.daldaro.ws.business.customer.message.resource.CustomerMessageResource;
import com.daldaro.ws.business.customer.note.resource.CustomerNoteResource;
import com.daldaro.ws.business.customer.notify.resource.CustomerNotifyConfigResource;
import com.daldaro.ws.business.customer.occupation.resource.CustomerOccupationResource;
import com.daldaro.ws.business.customer.opus.resource.CustomerOpusResource;
import com.daldaro.ws.business.customer.patent.resource.CustomerPatentResource;
import com.daldaro.ws.business.customer.potential.resource.CustomerPotentialResource;
import com.daldaro.ws.business.customer.prefer.resource.CustomerPreferResource;
import com.daldaro.ws.business.customer.refeducation.resource.CustomerRefEducationResource;
import com.daldaro.ws.business.customer.remind.resource.CustomerRemindResource;
import com.daldaro.ws.business.customer.reprint.resource.CustomerReprintResource;
import com.daldaro.ws.business.customer.resetpassword.resource.CustomerResetPasswordResource;
import com.daldaro.ws.business.customer.review.insite.resource.CustomerReviewAttachmentResource;
import com.daldaro.ws.business.customer.review.insite.resource.CustomerReviewInsiteResource;
import com.daldaro.ws.business.customer.role.priv.resource.CustomerRolePrivResource;
import com.daldaro.ws.business.customer.score.resource.CustomerScoreResource;
import com.daldaro.ws.business.customer.social.resource.CustomerSocialResource;
import com.daldaro.ws.business.customer.statistics.resource.CustomerStatisticResource;
import com.daldaro.ws.business.customer.suggestion.resource.CustomerSuggestionResource;
import com.daldaro.ws.business.customer.trends.resource.CustomerTrendsResource;
import com.daldaro.ws.business.customer.unite.resource.CustomerUniteInfoResource;
import com.daldaro.ws.business.customer.unite.resource.CustomerUniteResource;
import com.daldaro.ws.business.customer.verification.resource.CustomerVerificationResource;
import com.daldaro.ws.business.customer.video.resource.CustomerVideoPlayResource;
import com.daldaro.ws.business.customer.vote.resource.CustomerVoteDetailResource;
import com.daldaro.ws.business.customer.vote.resource.CustomerVoteOptionsResource;
import com.daldaro.ws.business.customer.vote.resource.CustomerVoteResource;
import com.daldaro.ws.business.customerbaseinfo.resource.CustomerBaseinfoResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipAttachmentResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipMainMenuRecommendResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipMainMenuResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipMainResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipRuleResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipSubResource;
import com.daldaro.ws.business.follow.resource.FollowResource;
import com.daldaro.ws.business.illness.resource.CaseAttachmentResource;
import com.daldaro.ws.business.illness.resource.CaseBaseinfoResource;
import com.daldaro.ws.business.illness.resource.CaseSupplementResource;
import com.daldaro.ws.business.illness.resource.CaseTagResource;
import com.daldaro.ws.business.log.cms.caseinfo.resource.LogCaseAttachmentResource;
import com.daldaro.ws.business.log.cms.caseinfo.resource.LogCaseBaseinfoResource;
import com.daldaro.ws.business.log.cms.caseinfo.resource.LogCaseSupplementResource;
import com.daldaro.ws.business.log.cms.caseinfo.resource.LogCaseTagResource;
import com.daldaro.ws.business.log.cms.conference.resource.LogConferenceCustomerLiveResource;
import com.daldaro.ws.business.log.cms.customer.resource.LogCustomerAuthResource;
import com.daldaro.ws.business.log.cms.customer.resource.LogCustomerBaseinfoResource;
import com.daldaro.ws.business.log.cms.customer.resource.LogCustomerResetPasswordResource;
import com.daldaro.ws.business.log.cms.customer.resource.LogCustomerUniteInfoResource;
import com.daldaro.ws.business.log.cms.doc.resource.LogCmsDocAuthorResource;
import com.daldaro.ws.business.log.cms.doc.resource.LogCmsDocContentResource;
import com.daldaro.ws.business.log.cms.doc.resource.LogCmsDocResource;
import com.daldaro.ws.business.log.cms.doc.resource.LogCmsDocTagResource;
import com.daldaro.ws.business.log.cms.topic.resource.LogCmsTopicAttachmentResource;
import com.daldaro.ws.business.log.cms.topic.resource.LogCmsTopicResource;
import com.daldaro.ws.business.log.cms.topic.resource.LogCmsTopicTagResource;
import com.daldaro.ws.business.log.cms.video.resource.LogCmsVideoAttachmentResource;
import com.daldaro.ws.business.log.cms.video.resource.LogCmsVideoAuthorResource;
import com.daldaro.ws.business.log.cms.video.resource.LogCmsVideoResource;
import com.daldaro.ws.business.log.cms.video.resource.LogCmsVideoTagResource;
import com.daldaro.ws.business.log.cooperation.resource.LogCooperationResourceResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerBrowseResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerBrowseVcResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerCollectionResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerContinuingEducationResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerDownloadResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerEducationResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerFellowshipAttachmentResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerFellowshipResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerFellowshipStateResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerFellowshipSubResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerFollowFansResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerFollowPeopleResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerFollowResourceResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerFundResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerHonorResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerKeywordResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerLoginResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerMergeResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerOccupationResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerOpusResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerPatentResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerPreferResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerReprintResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerSocialResource;
import com.daldaro.ws.business.log.customer.resource.LogCustomerUniteResource;
import com.daldaro.ws.business.log.edm.resource.LogSendEdmResource;
import com.daldaro.ws.business.log.email.resource.LogEmailResource;
import com.daldaro.ws.business.log.fellowship.resource.LogFellowshipAttachmentResource;
import com.daldaro.ws.business.log.fellowship.resource.LogFellowshipResource;
import com.daldaro.ws.business.log.fellowship.resource.LogFellowshipRuleResource;
import com.daldaro.ws.business.log.fellowship.resource.LogFellowshipSubResource;
import com.daldaro.ws.business.log.notify.resource.LogNotifyMessageResource;
import com.daldaro.ws.business.log.op.resource.LogOpLocationResource;
import com.daldaro.ws.business.log.payment.resource.LogCaosPaymentResource;
import com.daldaro.ws.business.log.search.resource.LogSearchWordResource;
import com.daldaro.ws.business.log.share.resource.LogShareUrlResource;
import com.daldaro.ws.business.log.site.resource.LogSiteTplResource;
import com.daldaro.ws.business.log.sms.resource.LogSmsResource;
import com.daldaro.ws.business.log.user.resource.LogUserResource;
import com.daldaro.ws.business.orderform.resource.OrderInvResource;
import com.daldaro.ws.business.orderform.resource.OrderformPaymentDetailResource;
import com.daldaro.ws.business.orderform.resource.OrderformPaymentResource;
import com.daldaro.ws.business.orderform.resource.OrderformResource;
import com.daldaro.ws.business.orderform.resource.OrderformStateResource;
import com.daldaro.ws.business.orderform.resource.OrderformSubResource;
import com.daldaro.ws.business.product.resource.ProductInfoResource;
import com.daldaro.ws.business.product.resource.ProductPriceResource;
import com.daldaro.ws.business.question.resource.QuestionAnswerResource;
import com.daldaro.ws.business.question.resource.QuestionAnswerSubResource;
import com.daldaro.ws.business.question.resource.QuestionChoiceResource;
import com.daldaro.ws.business.question.resource.QuestionOptionsResource;
import com.daldaro.ws.business.queue.resource.QueueCustomerResource;
import com.daldaro.ws.business.recommend.customer.resource.RecommendCustomerFirstResource;
import com.daldaro.ws.business.recommend.customer.resource.RecommendCustomerItemResource;
import com.daldaro.ws.business.recommend.customer.resource.RecommendCustomerSecondResource;
import com.daldaro.ws.business.recommend.resource.resource.RecommendResourceItemFirstResource;
import com.daldaro.ws.business.recommend.resource.resource.RecommendResourceItemSecondResource;
import com.daldaro.ws.business.recommend.resource.resource.RecommendResourceVideoResource;
import com.daldaro.ws.business.search.resource.SearchResource;
import com.daldaro.ws.business.search.resource.VideoListResource;
import com.daldaro.ws.business.site.profile.resource.SiteProfileResource;
import com.daldaro.ws.business.site.tpl.resource.SiteTplResource;
import com.daldaro.ws.business.stat.customer.resource.StatConferenceOnlineResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerBaseinfoResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerBaseinfoVcResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerBrowseHourResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerBrowseResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerDailyResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerRetentionResource;
import com.daldaro.ws.business.stat.customer.resource.StatDailyVcResource;
import com.daldaro.ws.business.stat.customer.resource.StatMedicalTitleResource;
import com.daldaro.ws.business.stat.customer.resource.StatResourceBrowseResource;
import com.daldaro.ws.business.vc.resource.ArticleVcResource;
import com.daldaro.ws.common.apns.resource.ApnsResource;
import com.daldaro.ws.common.email.resource.EmailResource;
import com.daldaro.ws.common.pay.resource.AlipayResource;
import com.daldaro.ws.common.string.resource.StringResource;
import com.daldaro.ws.common.umeng.android.resource.AndroidNotifyResource;
import com.daldaro.ws.common.weixin.resource.WeixinInteractResource;
import com.daldaro.ws.qiniu.resource.QiniuStorageResource;
import com.daldaro.ws.search.solr.resource.CaseSearchResource;
import com.daldaro.ws.search.solr.resource.CustomerSearchResource;
import com.daldaro.ws.search.solr.resource.DocSearchResource;
import com.daldaro.ws.search.solr.resource.TopicSearchResource;
import com.daldaro.ws.search.solr.resource.VideoSearchResource;
import com.daldaro.ws.system.resource.SysMenuResource;
import com.daldaro.ws.system.resource.SysPrivResource;
import com.daldaro.ws.util.SpringUtil;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

/**
 * A JAX-RS runtime reads getClasses and getSingletons from this subclass to learn which resources
 * it serves. getClasses is empty, so every resource here is offered through getSingletons. The
 * runtime therefore serves requests on these single instances rather than creating one per
 * request. Any field a resource keeps is shared by all concurrent requests that reach it.
 */
public class EasyRestApplication extends Application{  
    
	/**
	 * Filled only inside the constructor and never cleared. A HashSet keeps no insertion order, so
	 * the order of the add calls below does not decide the order in which the runtime sees the
	 * resources. Adding the same instance a second time leaves the set unchanged. getSingletons
	 * returns this object itself rather than a copy, and the field has package access, so other
	 * code in the same package can reach it.
	 */
	HashSet<Object> singletons = new HashSet<Object>(); 
    
    /**
     * Runs every lookup in sequence on the thread that creates the Application. Each statement has
     * the same shape: a string bean name passed to SpringUtil.getBean, a cast to the resource
     * class, then an add into singletons. The string is the class's simple name with its first
     * letter lower-cased, so CustomerResource is fetched as "customerResource". To publish another
     * resource, import its class and add a line of the same shape. A resource bean with no line
     * here is not offered to the runtime by this class.
     */
    public EasyRestApplication(){
    	
    	//公众平台
    	singletons.add((AndroidNotifyResource)SpringUtil.getBean("androidNotifyResource"));
    	// The cast is checked at run time even though the result goes into a set of Object. If the
    	// bean under "apnsResource" is not an ApnsResource, a ClassCastException leaves the
    	// constructor at this line, none of the later resources are added, and the Application is
    	// not created. This cast is the only type check each looked-up bean gets before it is
    	// published.
    	singletons.add((ApnsResource)SpringUtil.getBean("apnsResource"));
    	singletons.add((WeixinInteractResource)SpringUtil.getBean("weixinInteractResource"));
    	singletons.add((EmailResource)SpringUtil.getBean("emailResource"));
    	singletons.add((StringResource)SpringUtil.getBean("stringResource"));
    	// All six beans in this opening group come from subpackages of the common package, unlike
    	// the business packages that supply most of the lines that follow.
    	singletons.add((AlipayResource)SpringUtil.getBean("alipayResource"));
    	
    	// CustomerResource comes from business.comm.customer, while the many Customer-prefixed
    	// resources further down come from business.customer subpackages. Each line must pass the
    	// bean name for its own class. A name that points at a bean of another class is caught
    	// only by the cast, at construction time.
    	singletons.add((CustomerResource)SpringUtil.getBean("customerResource"));
    	// ChannelResource and ColumnResource are each the only resource imported from their
    	// packages, business.cms.channel and business.cms.column.
    	singletons.add((ChannelResource)SpringUtil.getBean("channelResource"));
    	singletons.add((ColumnResource)SpringUtil.getBean("columnResource"));
    	singletons.add((NewsResource)SpringUtil.getBean("newsResource"));
    	singletons.add((NewsTagResource)SpringUtil.getBean("newsTagResource"));
    	singletons.add((NewsAttachmentResource)SpringUtil.getBean("newsAttachmentResource"));
    	// TopicResource, TopicAttachmentResource and TopicTagResource come from
    	// business.cms.topic. LogCmsTopicResource, LogCmsTopicAttachmentResource and
    	// LogCmsTopicTagResource, added with the log lines, carry the same suffixes but are
    	// separate classes with their own bean names. Registering one family does not publish the
    	// other.
    	singletons.add((TopicResource)SpringUtil.getBean("topicResource"));
    	singletons.add((TopicAttachmentResource)SpringUtil.getBean("topicAttachmentResource"));
    	singletons.add((TopicTagResource)SpringUtil.getBean("topicTagResource"));
    	// VideoResource is added here, but VideoAuthorResource, VideoAttachmentResource and
    	// VideoTagResource are added after the doc resources. Because the set has no order,
    	// splitting one package's resources across the constructor changes nothing in what is
    	// published.
    	singletons.add((VideoResource)SpringUtil.getBean("videoResource"));
    	singletons.add((JoaResource)SpringUtil.getBean("joaResource"));
    	singletons.add((LinkResource)SpringUtil.getBean("linkResource"));
    	// Two recommend families meet here. RecommendResource and RecommendColumnResource come
    	// from business.cms.recommend. The customer and resource item classes that follow come
    	// from business.recommend.customer and business.recommend.resource. They are separate
    	// classes with separate bean names, each fetched on its own line.
    	singletons.add((RecommendResource)SpringUtil.getBean("recommendResource"));
    	singletons.add((RecommendColumnResource)SpringUtil.getBean("recommendColumnResource"));
    	singletons.add((RecommendCustomerFirstResource)SpringUtil.getBean("recommendCustomerFirstResource"));
    	singletons.add((RecommendCustomerSecondResource)SpringUtil.getBean("recommendCustomerSecondResource"));
    	singletons.add((RecommendResourceVideoResource)SpringUtil.getBean("recommendResourceVideoResource"));
    	singletons.add((RecommendCustomerItemResource)SpringUtil.getBean("recommendCustomerItemResource"));
    	singletons.add((RecommendResourceItemFirstResource)SpringUtil.getBean("recommendResourceItemFirstResource"));
    	singletons.add((RecommendResourceItemSecondResource)SpringUtil.getBean("recommendResourceItemSecondResource"));
    	// Fourteen conference resources from business.cms.conference are fetched in a row, each
    	// under its class name with a lower-case first letter. For example,
    	// ConferenceRegisterIdentityResource is fetched as "conferenceRegisterIdentityResource".
    	singletons.add((ConferenceResource)SpringUtil.getBean("conferenceResource"));
    	singletons.add((ConferenceAgendaResource)SpringUtil.getBean("conferenceAgendaResource"));
    	singletons.add((ConferenceAttachmentResource)SpringUtil.getBean("conferenceAttachmentResource"));
    	singletons.add((ConferenceRegisterResource)SpringUtil.getBean("conferenceRegisterResource"));
    	singletons.add((ConferenceSubResource)SpringUtil.getBean("conferenceSubResource"));
    	singletons.add((ConferenceTagResource)SpringUtil.getBean("conferenceTagResource"));
    	singletons.add((ConferenceMenuResource)SpringUtil.getBean("conferenceMenuResource"));
    	singletons.add((ConferenceMenuRecommendResource)SpringUtil.getBean("conferenceMenuRecommendResource"));
    	singletons.add((ConferenceEventResource)SpringUtil.getBean("conferenceEventResource"));
    	singletons.add((ConferenceCourseResource)SpringUtil.getBean("conferenceCourseResource"));
    	singletons.add((ConferenceCourseAgendaResource)SpringUtil.getBean("conferenceCourseAgendaResource"));
    	singletons.add((ConferenceRegisterCourseResource)SpringUtil.getBean("conferenceRegisterCourseResource"));
    	singletons.add((ConferenceProductResource)SpringUtil.getBean("conferenceProductResource"));
    	singletons.add((ConferenceRegisterIdentityResource)SpringUtil.getBean("conferenceRegisterIdentityResource"));
    	
    	// CmsResourcePropertyResource comes from business.cms.property. CommDataPropertyResource
    	// and the two activity property resources further down are separate classes, each added on
    	// its own line.
    	singletons.add((CmsResourcePropertyResource)SpringUtil.getBean("cmsResourcePropertyResource"));
    	// The five doc resources starting here come from business.cms.doc. The
    	// business.log.cms.doc classes added much later, such as LogCmsDocResource, are different
    	// classes with their own bean names, so adding or removing one family leaves the other
    	// untouched.
    	singletons.add((DocResource)SpringUtil.getBean("docResource"));
    	singletons.add((DocContentResource)SpringUtil.getBean("docContentResource"));
    	singletons.add((DocAuthorResource)SpringUtil.getBean("docAuthorResource"));
    	singletons.add((DocTagResource)SpringUtil.getBean("docTagResource"));
    	singletons.add((DocAttachmentResource)SpringUtil.getBean("docAttachmentResource"));	
    	singletons.add((VideoAuthorResource)SpringUtil.getBean("videoAuthorResource"));
    	singletons.add((VideoAttachmentResource)SpringUtil.getBean("videoAttachmentResource"));
    	// VideoTagResource is the one video resource imported from business.cms.video.tag rather
    	// than business.cms.video. Its bean name still follows the class name: "videoTagResource".
    	singletons.add((VideoTagResource)SpringUtil.getBean("videoTagResource"));

    	singletons.add((CommDataLogoUrlResource)SpringUtil.getBean("commDataLogoUrlResource"));
    	singletons.add((CommDataWechatTokenResource)SpringUtil.getBean("commDataWechatTokenResource"));
    	// CustomerStatisticResource sits among the comm.data lines but is imported from
    	// business.customer.statistics. It is a different class from the stat.customer resources
    	// registered near the end.
    	singletons.add((CustomerStatisticResource)SpringUtil.getBean("customerStatisticResource"));
    	singletons.add((CommDataAuthorResource)SpringUtil.getBean("commDataAuthorResource"));
    	// AuthorResResource is imported from a package nested under the one that holds
    	// CommDataAuthorResource. The bean name "authorResResource" comes from the short class
    	// name, not from the long package path.
    	singletons.add((AuthorResResource)SpringUtil.getBean("authorResResource"));

    	singletons.add((CustomerNoteResource)SpringUtil.getBean("customerNoteResource"));
    	// CustomerBaseinfoResource is imported from business.customerbaseinfo, not a
    	// business.customer subpackage. CaosCustomerBaseinfoResource, LogCustomerBaseinfoResource
    	// and StatCustomerBaseinfoResource further down are separate classes, each with its own
    	// line.
    	singletons.add((CustomerBaseinfoResource)SpringUtil.getBean("customerBaseinfoResource"));
    	singletons.add((CustomerAuthResource)SpringUtil.getBean("customerAuthResource"));
    	singletons.add((CustomerAuthProcessResource)SpringUtil.getBean("customerAuthProcessResource"));
    	singletons.add((CustomerInfoCaosResource)SpringUtil.getBean("customerInfoCaosResource"));
    	singletons.add((CustomerCollectionResource)SpringUtil.getBean("customerCollectionResource"));
    	singletons.add((CustomerPreferResource)SpringUtil.getBean("customerPreferResource"));
    	
    	// CustomerUniteResource and CustomerUniteInfoResource both come from
    	// business.customer.unite, and each needs its own line. The matching log classes later
    	// come from two different log packages.
    	singletons.add((CustomerUniteResource)SpringUtil.getBean("customerUniteResource"));
    	// UploadAttachmentResource belongs to business.comm.data.upload even though it sits
    	// between the two unite lines. Where a line is placed in this constructor only affects
    	// reading; the set that receives it is unordered.
    	singletons.add((UploadAttachmentResource)SpringUtil.getBean("uploadAttachmentResource"));
    	singletons.add((CustomerUniteInfoResource)SpringUtil.getBean("customerUniteInfoResource"));

    	singletons.add((CustomerOccupationResource)SpringUtil.getBean("customerOccupationResource"));
    	// The package of this class is business.customer.Continuingeducation, with a capital
    	// letter, unlike its neighbours. The bean name is still taken from the class:
    	// "customerContinuingEducationResource".
    	singletons.add((CustomerContinuingEducationResource)SpringUtil.getBean("customerContinuingEducationResource"));
    	singletons.add((CustomerRefEducationResource)SpringUtil.getBean("customerRefEducationResource"));
    	singletons.add((CustomerEducationResource)SpringUtil.getBean("customerEducationResource"));
    	
    	singletons.add((CustomerArticleResource)SpringUtil.getBean("customerArticleResource"));
    	singletons.add((CustomerArticleAttachmentResource)SpringUtil.getBean("customerArticleAttachmentResource"));
    	singletons.add((CustomerArticleBodyResource)SpringUtil.getBean("customerArticleBodyResource"));
    	// The five customer article resources come from five sibling packages under
    	// business.customer.article. The bean name for CustomerArticleResourceResource keeps the
    	// doubled word: "customerArticleResourceResource".
    	singletons.add((CustomerArticleResourceResource)SpringUtil.getBean("customerArticleResourceResource"));
    	singletons.add((CustomerArticleTagResource)SpringUtil.getBean("customerArticleTagResource"));
    	singletons.add((CustomerTrendsResource)SpringUtil.getBean("customerTrendsResource"));
    	singletons.add((CustomerHonorResource)SpringUtil.getBean("customerHonorResource"));
    	singletons.add((CustomerReprintResource)SpringUtil.getBean("customerReprintResource"));
    	singletons.add((CustomerReviewInsiteResource)SpringUtil.getBean("customerReviewInsiteResource"));
    	singletons.add((CustomerScoreResource)SpringUtil.getBean("customerScoreResource"));

    	
    	// SiteProfileResource and SiteTplResource come from business.site.profile and
    	// business.site.tpl. LogSiteTplResource, registered with the log lines, is a separate
    	// class.
    	singletons.add((SiteProfileResource)SpringUtil.getBean("siteProfileResource"));
    	singletons.add((SiteTplResource)SpringUtil.getBean("siteTplResource"));
    	
  
    	// Fourteen common-data resources from business.comm.data subpackages are fetched here,
    	// from CommDataTagResource through CommDataPropertyResource. The four hospital resources
    	// share the single package business.comm.data.hospital.
    	singletons.add((CommDataTagResource)SpringUtil.getBean("commDataTagResource"));
    	singletons.add((CommDataSchoolResource)SpringUtil.getBean("commDataSchoolResource"));
    	singletons.add((CommDataRegionResource)SpringUtil.getBean("commDataRegionResource"));
    	singletons.add((CommDataMajorResource)SpringUtil.getBean("commDataMajorResource"));
    	singletons.add((CommDataEducationResource)SpringUtil.getBean("commDataEducationResource"));
    	singletons.add((CommDataHospitalResource)SpringUtil.getBean("commDataHospitalResource"));
    	singletons.add((CommDataHospitalLevelResource)SpringUtil.getBean("commDataHospitalLevelResource"));
    	singletons.add((CommDataHospitalTypeResource)SpringUtil.getBean("commDataHospitalTypeResource"));
    	singletons.add((CommDataHospitalAttachmentResource)SpringUtil.getBean("commDataHospitalAttachmentResource"));
    	singletons.add((CommDataDepartmentResource)SpringUtil.getBean("commDataDepartmentResource"));
    	singletons.add((CommDataMedicalTitleResource)SpringUtil.getBean("commDataMedicalTitleResource"));
    	singletons.add((CommDataCertificateResource)SpringUtil.getBean("commDataCertificateResource"));
    	singletons.add((CommDataConfigResource)SpringUtil.getBean("commDataConfigResource"));
    	singletons.add((CommDataPropertyResource)SpringUtil.getBean("commDataPropertyResource"));
    	
    	
    	// The three customer follow resources come from three packages under
    	// business.customer.follow. FollowResource, added a few lines later, comes from
    	// business.follow and is a separate class.
    	singletons.add((CustomerFollowFansResource)SpringUtil.getBean("customerFollowFansResource"));
    	singletons.add((CustomerFollowPeopleResource)SpringUtil.getBean("customerFollowPeopleResource"));
    	singletons.add((CustomerFollowResourceResource)SpringUtil.getBean("customerFollowResourceResource"));
    	singletons.add((CustomerOpusResource)SpringUtil.getBean("customerOpusResource"));
    	singletons.add((CustomerPatentResource)SpringUtil.getBean("customerPatentResource"));
    	singletons.add((CustomerFundResource)SpringUtil.getBean("customerFundResource"));
    	singletons.add((CustomerSocialResource)SpringUtil.getBean("customerSocialResource"));
    	singletons.add((CustomerMessageResource)SpringUtil.getBean("customerMessageResource"));
    	// This class shares business.customer.review.insite with CustomerReviewInsiteResource,
    	// added further up. Each class in a package needs its own line, because registering one
    	// does not publish its siblings.
    	singletons.add((CustomerReviewAttachmentResource)SpringUtil.getBean("customerReviewAttachmentResource"));
    	
    	// SearchResource and VideoListResource both come from business.search. The five resources
    	// from the search.solr package are registered separately near the end.
    	singletons.add((SearchResource)SpringUtil.getBean("searchResource"));
    	singletons.add((VideoListResource)SpringUtil.getBean("videoListResource"));
    	singletons.add((FollowResource)SpringUtil.getBean("followResource"));
    	singletons.add((CustomerResetPasswordResource)SpringUtil.getBean("customerResetPasswordResource"));
    	
    	//Advertisement
    	singletons.add((AdPositionResource)SpringUtil.getBean("adPositionResource")); 
    	singletons.add((AdProfileResource)SpringUtil.getBean("adProfileResource")); 
    	singletons.add((AdAttachmentResource)SpringUtil.getBean("adAttachmentResource"));
    	singletons.add((AdProfileAttachmentResource)SpringUtil.getBean("adProfileAttachmentResource"));
    	singletons.add((AdPositionProfileResource)SpringUtil.getBean("adPositionProfileResource"));
    	
        //CAOS
    	singletons.add((CaosCustomerBaseinfoResource)SpringUtil.getBean("caosCustomerBaseinfoResource"));
    	singletons.add((CaosCustomerPaymentResource)SpringUtil.getBean("caosCustomerPaymentResource"));
    	// CustomerCheckEmailResource is imported from business.customer.check, not from
    	// business.caos, yet it sits inside this group. The headings only group lines for reading
    	// and do not change what the runtime receives.
    	singletons.add((CustomerCheckEmailResource)SpringUtil.getBean("customerCheckEmailResource"));
    	singletons.add((CaosCustomerAppealResource)SpringUtil.getBean("caosCustomerAppealResource"));
    	singletons.add((CaosCustomerOrganizationResource)SpringUtil.getBean("caosCustomerOrganizationResource"));
    	singletons.add((CaosCommOrganizationResource)SpringUtil.getBean("caosCommOrganizationResource"));
    	// The six caos resources come from business.caos. CaosCustomerPaymentResource is separate
    	// both from LogCaosPaymentResource in business.log.payment, registered with the log lines,
    	// and from the orderform payment resources.
    	singletons.add((CaosOrganizationLevelResource)SpringUtil.getBean("caosOrganizationLevelResource"));
    	
    	//投票排队
    	singletons.add((QueueCustomerResource)SpringUtil.getBean("queueCustomerResource"));
    	
    	//认证
    	singletons.add((CustomerVerificationResource)SpringUtil.getBean("customerVerificationResource"));
    	
    	
    	//病历
    	singletons.add((CaseBaseinfoResource)SpringUtil.getBean("caseBaseinfoResource"));
    	// The four case resources here come from business.illness. The log.cms.caseinfo classes
    	// with matching suffixes are separate beans registered with the log lines, and
    	// CaseSearchResource comes from search.solr.
    	singletons.add((CaseSupplementResource)SpringUtil.getBean("caseSupplementResource"));
    	singletons.add((CaseAttachmentResource)SpringUtil.getBean("caseAttachmentResource"));
    	singletons.add((CaseTagResource)SpringUtil.getBean("caseTagResource"));
    	
    	//投票调查
    	singletons.add((CustomerVoteResource)SpringUtil.getBean("customerVoteResource"));
    	// The three vote resources share business.customer.vote. QueueCustomerResource, under the
    	// earlier heading, comes from business.queue.
    	singletons.add((CustomerVoteOptionsResource)SpringUtil.getBean("customerVoteOptionsResource"));
    	singletons.add((CustomerVoteDetailResource)SpringUtil.getBean("customerVoteDetailResource"));
    	
    	//视频播放
    	singletons.add((CustomerVideoPlayResource)SpringUtil.getBean("customerVideoPlayResource"));
    	
    	//意见
    	singletons.add((CustomerSuggestionResource)SpringUtil.getBean("customerSuggestionResource"));

    	//提醒
    	singletons.add((CustomerRemindResource)SpringUtil.getBean("customerRemindResource"));
    	//个性化设置
    	singletons.add((CustomerConfigResource)SpringUtil.getBean("customerConfigResource"));
    	
    	//继续教育
    	singletons.add((FellowshipResource)SpringUtil.getBean("fellowshipResource"));
    	// Seven fellowship resources from business.fellowship are followed by four customer
    	// fellowship resources from business.customer.fellowship. The log lines later register
    	// four LogFellowship and four LogCustomerFellowship classes as separate beans.
    	singletons.add((FellowshipSubResource)SpringUtil.getBean("fellowshipSubResource"));
    	singletons.add((FellowshipAttachmentResource)SpringUtil.getBean("fellowshipAttachmentResource"));
    	singletons.add((FellowshipRuleResource)SpringUtil.getBean("fellowshipRuleResource"));
    	singletons.add((FellowshipMainResource)SpringUtil.getBean("fellowshipMainResource"));
    	singletons.add((FellowshipMainMenuResource)SpringUtil.getBean("fellowshipMainMenuResource"));
    	singletons.add((FellowshipMainMenuRecommendResource)SpringUtil.getBean("fellowshipMainMenuRecommendResource"));
    	singletons.add((CustomerFellowshipResource)SpringUtil.getBean("customerFellowshipResource"));
    	singletons.add((CustomerFellowshipSubResource)SpringUtil.getBean("customerFellowshipSubResource"));
    	singletons.add((CustomerFellowshipAttachmentResource)SpringUtil.getBean("customerFellowshipAttachmentResource"));
    	singletons.add((CustomerFellowshipStateResource)SpringUtil.getBean("customerFellowshipStateResource"));
    
    	//产品信息
    	singletons.add((ProductInfoResource)SpringUtil.getBean("productInfoResource"));
    	// ProductInfoResource and ProductPriceResource are the two resources from
    	// business.product. ConferenceProductResource, registered with the conference lines, is a
    	// separate class.
    	singletons.add((ProductPriceResource)SpringUtil.getBean("productPriceResource"));
        //订单信息
    	singletons.add((OrderformResource)SpringUtil.getBean("orderformResource"));
    	// These three lines and the three payment lines below all come from business.orderform, so
    	// that one package supplies six resources split across two headed groups.
    	singletons.add((OrderformSubResource)SpringUtil.getBean("orderformSubResource"));
    	singletons.add((OrderInvResource)SpringUtil.getBean("orderInvResource"));
    	
    	//支付信息
    	singletons.add((OrderformPaymentResource)SpringUtil.getBean("orderformPaymentResource"));
    	singletons.add((OrderformStateResource)SpringUtil.getBean("orderformStateResource"));
    	singletons.add((OrderformPaymentDetailResource)SpringUtil.getBean("orderformPaymentDetailResource"));
		
    	//试题库
    	singletons.add((QuestionChoiceResource)SpringUtil.getBean("questionChoiceResource"));
    	// The four question resources come from business.question. They are fetched as
    	// "questionChoiceResource", "questionOptionsResource", "questionAnswerResource" and
    	// "questionAnswerSubResource".
    	singletons.add((QuestionOptionsResource)SpringUtil.getBean("questionOptionsResource"));
    	singletons.add((QuestionAnswerResource)SpringUtil.getBean("questionAnswerResource"));
    	singletons.add((QuestionAnswerSubResource)SpringUtil.getBean("questionAnswerSubResource"));
    	
    	//合作厂家
    	singletons.add((CooperationResourceResource)SpringUtil.getBean("cooperationResourceResource"));
    	// The three cooperation resources come from business.cooperation.
    	// LogCooperationResourceResource, from business.log.cooperation, is registered with the
    	// log lines.
    	singletons.add((CooperationInvokeElementResource)SpringUtil.getBean("cooperationInvokeElementResource"));
    	singletons.add((CooperationInvokeApiResource)SpringUtil.getBean("cooperationInvokeApiResource"));
    	
    	//系统版本
    	singletons.add((SystemVersionResource)SpringUtil.getBean("systemVersionResource"));
    	// SystemVersionResource comes from business.comm.version, while SysMenuResource and
    	// SysPrivResource come from the system package outside business. All three sit under one
    	// heading.
    	singletons.add((SysMenuResource)SpringUtil.getBean("sysMenuResource"));
    	singletons.add((SysPrivResource)SpringUtil.getBean("sysPrivResource"));
    	
    	//认证
    	singletons.add((CustomerAuthAttachmentResource)SpringUtil.getBean("customerAuthAttachmentResource"));
    	
    	//用户角色
    	singletons.add((CommDataRoleConfigResource)SpringUtil.getBean("commDataRoleConfigResource"));
    	
    	//潜在客户
    	singletons.add((CustomerPotentialResource)SpringUtil.getBean("customerPotentialResource"));
    	
    	//通知个性配置
    	singletons.add((CustomerNotifyConfigResource)SpringUtil.getBean("customerNotifyConfigResource"));
    	
    	//日志记录
    	singletons.add((LogCustomerLoginResource)SpringUtil.getBean("logCustomerLoginResource"));
    	// The log group is the largest in the constructor, and its classes come from many packages
    	// under business.log. Each is looked up under its class name with the first letter
    	// lower-cased; for example, LogSmsResource is fetched as "logSmsResource".
    	singletons.add((LogCaosPaymentResource)SpringUtil.getBean("logCaosPaymentResource"));
    	singletons.add((LogCustomerBrowseResource)SpringUtil.getBean("logCustomerBrowseResource"));
    	singletons.add((LogCustomerBrowseVcResource)SpringUtil.getBean("logCustomerBrowseVcResource"));
    	singletons.add((LogSmsResource)SpringUtil.getBean("logSmsResource"));
    	singletons.add((LogEmailResource)SpringUtil.getBean("logEmailResource"));
    	singletons.add((LogNotifyMessageResource)SpringUtil.getBean("logNotifyMessageResource"));
    	// LogCmsDocTagResource and LogCmsDocAuthorResource are added here. LogCmsDocResource and
    	// LogCmsDocContentResource, from the same package, are added further down. All four reach
    	// the set wherever they appear.
    	singletons.add((LogCmsDocTagResource)SpringUtil.getBean("logCmsDocTagResource"));
    	singletons.add((LogCmsDocAuthorResource)SpringUtil.getBean("logCmsDocAuthorResource"));
    	singletons.add((LogCmsTopicResource)SpringUtil.getBean("logCmsTopicResource"));
    	singletons.add((LogCmsTopicAttachmentResource)SpringUtil.getBean("logCmsTopicAttachmentResource"));
    	singletons.add((LogCmsTopicTagResource)SpringUtil.getBean("logCmsTopicTagResource"));	
    	// The four log.cms.video resources are added together here. They parallel the four
    	// cms.video resources registered earlier, but each is its own bean.
    	singletons.add((LogCmsVideoResource)SpringUtil.getBean("logCmsVideoResource"));	
    	singletons.add((LogCmsVideoAttachmentResource)SpringUtil.getBean("logCmsVideoAttachmentResource"));	
    	singletons.add((LogCmsVideoAuthorResource)SpringUtil.getBean("logCmsVideoAuthorResource"));	
    	singletons.add((LogCmsVideoTagResource)SpringUtil.getBean("logCmsVideoTagResource"));	
    	// LogCustomerAuthResource, LogCustomerBaseinfoResource and LogCustomerUniteInfoResource
    	// are three of the four business.log.cms.customer classes. The fourth,
    	// LogCustomerResetPasswordResource, is added near the end of the log group.
    	// LogCustomerUniteResource comes from business.log.customer instead.
    	singletons.add((LogCustomerAuthResource)SpringUtil.getBean("logCustomerAuthResource"));
    	singletons.add((LogCustomerBaseinfoResource)SpringUtil.getBean("logCustomerBaseinfoResource"));
    	singletons.add((LogCustomerUniteInfoResource)SpringUtil.getBean("logCustomerUniteInfoResource"));
    	singletons.add((LogCaseBaseinfoResource)SpringUtil.getBean("logCaseBaseinfoResource"));
    	singletons.add((LogCaseSupplementResource)SpringUtil.getBean("logCaseSupplementResource"));
    	singletons.add((LogCaseTagResource)SpringUtil.getBean("logCaseTagResource"));
    	singletons.add((LogCaseAttachmentResource)SpringUtil.getBean("logCaseAttachmentResource"));
    	singletons.add((LogCustomerMergeResource)SpringUtil.getBean("logCustomerMergeResource"));
    	singletons.add((LogConferenceCustomerLiveResource)SpringUtil.getBean("logConferenceCustomerLiveResource"));
    	singletons.add((LogCustomerUniteResource)SpringUtil.getBean("logCustomerUniteResource"));
    	
    	singletons.add((LogCmsDocResource)SpringUtil.getBean("logCmsDocResource"));
    	singletons.add((LogCooperationResourceResource)SpringUtil.getBean("logCooperationResourceResource"));
    	
    	// These log.customer classes parallel customer resources registered earlier, such as
    	// LogCustomerEducationResource beside CustomerEducationResource. Each log class has its
    	// own bean, so registering one of a pair does not publish the other.
    	singletons.add((LogCustomerEducationResource)SpringUtil.getBean("logCustomerEducationResource"));
    	singletons.add((LogCustomerHonorResource)SpringUtil.getBean("logCustomerHonorResource"));
    	singletons.add((LogCustomerContinuingEducationResource)SpringUtil.getBean("logCustomerContinuingEducationResource"));
    	singletons.add((LogCustomerOccupationResource)SpringUtil.getBean("logCustomerOccupationResource"));
    	singletons.add((LogCustomerPreferResource)SpringUtil.getBean("logCustomerPreferResource"));
    	singletons.add((LogCustomerCollectionResource)SpringUtil.getBean("logCustomerCollectionResource"));
    	singletons.add((LogSiteTplResource)SpringUtil.getBean("logSiteTplResource"));
    	
    	// LogShareUrlResource, LogSearchWordResource and LogUserResource are each the only
    	// resource imported from their packages: log.share, log.search and log.user.
    	singletons.add((LogShareUrlResource)SpringUtil.getBean("logShareUrlResource"));
    	singletons.add((LogSearchWordResource)SpringUtil.getBean("logSearchWordResource"));
    	singletons.add((LogUserResource)SpringUtil.getBean("logUserResource"));
    	
    	singletons.add((LogCustomerOpusResource)SpringUtil.getBean("logCustomerOpusResource"));
    	singletons.add((LogCustomerPatentResource)SpringUtil.getBean("logCustomerPatentResource"));
    	singletons.add((LogCustomerFundResource)SpringUtil.getBean("logCustomerFundResource"));
    	singletons.add((LogCustomerSocialResource)SpringUtil.getBean("logCustomerSocialResource"));

        // The four classes in this block come from business.log.fellowship, and the four in the
        // next block come from business.log.customer. Only blank lines separate the blocks; no
        // heading does.
        singletons.add((LogFellowshipResource)SpringUtil.getBean("logFellowshipResource"));
        singletons.add((LogFellowshipSubResource)SpringUtil.getBean("logFellowshipSubResource"));
        singletons.add((LogFellowshipAttachmentResource)SpringUtil.getBean("logFellowshipAttachmentResource"));
        singletons.add((LogFellowshipRuleResource)SpringUtil.getBean("logFellowshipRuleResource"));
        
        singletons.add((LogCustomerFellowshipResource)SpringUtil.getBean("logCustomerFellowshipResource"));
        singletons.add((LogCustomerFellowshipSubResource)SpringUtil.getBean("logCustomerFellowshipSubResource"));
        singletons.add((LogCustomerFellowshipAttachmentResource)SpringUtil.getBean("logCustomerFellowshipAttachmentResource"));
        singletons.add((LogCustomerFellowshipStateResource)SpringUtil.getBean("logCustomerFellowshipStateResource"));
        // LogCmsDocContentResource belongs to business.log.cms.doc, not to the customer fellowship
        // block it follows. With it, all four log.cms.doc resources are registered.
        singletons.add((LogCmsDocContentResource)SpringUtil.getBean("logCmsDocContentResource"));
        
        singletons.add((LogCustomerFollowPeopleResource)SpringUtil.getBean("logCustomerFollowPeopleResource"));
        singletons.add((LogCustomerFollowFansResource)SpringUtil.getBean("logCustomerFollowFansResource"));
        singletons.add((LogCustomerReprintResource)SpringUtil.getBean("logCustomerReprintResource"));
        singletons.add((LogCustomerFollowResourceResource)SpringUtil.getBean("logCustomerFollowResourceResource"));
        singletons.add((LogCustomerKeywordResource)SpringUtil.getBean("logCustomerKeywordResource"));
        
        // LogOpLocationResource, LogCustomerResetPasswordResource and LogSendEdmResource come from
        // three different packages: business.log.op, business.log.cms.customer and
        // business.log.edm.
        singletons.add((LogOpLocationResource)SpringUtil.getBean("logOpLocationResource"));
        singletons.add((LogCustomerResetPasswordResource)SpringUtil.getBean("logCustomerResetPasswordResource"));
        singletons.add((LogSendEdmResource)SpringUtil.getBean("logSendEdmResource"));
        
        //统计
        singletons.add((StatCustomerBaseinfoResource)SpringUtil.getBean("statCustomerBaseinfoResource"));
        // Ten resources in this group, from StatCustomerBaseinfoResource above through
        // StatResourceBrowseResource, come from business.stat.customer.
        singletons.add((StatCustomerBrowseResource)SpringUtil.getBean("statCustomerBrowseResource"));
        singletons.add((StatCustomerBrowseHourResource)SpringUtil.getBean("statCustomerBrowseHourResource"));
        singletons.add((StatMedicalTitleResource)SpringUtil.getBean("statMedicalTitleResource"));
        singletons.add((StatCustomerDailyResource)SpringUtil.getBean("statCustomerDailyResource"));
        singletons.add((StatCustomerBaseinfoVcResource)SpringUtil.getBean("statCustomerBaseinfoVcResource"));
        singletons.add((StatDailyVcResource)SpringUtil.getBean("statDailyVcResource"));
        singletons.add((StatCustomerRetentionResource)SpringUtil.getBean("statCustomerRetentionResource"));
        singletons.add((StatConferenceOnlineResource)SpringUtil.getBean("statConferenceOnlineResource"));
        singletons.add((StatResourceBrowseResource)SpringUtil.getBean("statResourceBrowseResource"));
        // ArticleVcResource is the only resource imported from business.vc. It shares the Vc
        // suffix with LogCustomerBrowseVcResource, StatCustomerBaseinfoVcResource and
        // StatDailyVcResource but is a separate bean.
        singletons.add((ArticleVcResource)SpringUtil.getBean("articleVcResource"));
        
        
        //solr search
        singletons.add((CustomerSearchResource)SpringUtil.getBean("customerSearchResource"));
        // The five resources from the search.solr package are fetched here: CustomerSearchResource
        // above, then video, case, doc and topic. They are different classes from SearchResource
        // in business.search.
        singletons.add((VideoSearchResource)SpringUtil.getBean("videoSearchResource"));
        singletons.add((CaseSearchResource)SpringUtil.getBean("caseSearchResource"));
        singletons.add((DocSearchResource)SpringUtil.getBean("docSearchResource"));
        singletons.add((TopicSearchResource)SpringUtil.getBean("topicSearchResource"));
        
        //草稿
        singletons.add((CustomerDraftResource)SpringUtil.getBean("customerDraftResource"));
        
        // CustomerIdentifyCodeResource sits on its own between two headed groups and comes from
        // business.customer.identify.
        singletons.add((CustomerIdentifyCodeResource)SpringUtil.getBean("customerIdentifyCodeResource"));
        //活动
        singletons.add((CmsActivityResource)SpringUtil.getBean("cmsActivityResource"));
        // Five of the six resources under this heading come from business.cms.activity.
        // CommActivityPropertyResource comes from business.comm.activity and is a different class
        // from CmsActivityPropertyResource just above it.
        singletons.add((CmsActivityMenuResource)SpringUtil.getBean("cmsActivityMenuResource"));
        singletons.add((CmsActivityMenuRecommendResource)SpringUtil.getBean("cmsActivityMenuRecommendResource"));
        singletons.add((CmsActivityPropertyResource)SpringUtil.getBean("cmsActivityPropertyResource"));
        singletons.add((CommActivityPropertyResource)SpringUtil.getBean("commActivityPropertyResource"));
        singletons.add((CmsActivityRegisterResource)SpringUtil.getBean("cmsActivityRegisterResource"));
        
        //资源下载记录
        singletons.add((LogCustomerDownloadResource)SpringUtil.getBean("logCustomerDownloadResource"));
        
      //七牛相关
        singletons.add((QiniuStorageResource)SpringUtil.getBean("qiniuStorageResource"));
        
        // This is the last lookup. CustomerRolePrivResource comes from business.customer.role.priv
        // and is distinct from SysPrivResource and CommDataRoleConfigResource, added earlier. Any
        // line added after it still runs before the print below, so a failure there would also
        // stop the print.
        singletons.add((CustomerRolePrivResource)SpringUtil.getBean("customerRolePrivResource"));
        
        
    	
    	// Reached only after every preceding lookup and cast has succeeded, so seeing this text on
    	// standard output shows the set was filled completely.
    	System.out.println("EasyRestApplication init end ");

    	
    }
    
    /**
     * Returns a fresh empty set on each call, so the runtime is given no classes to instantiate
     * itself. Every resource it serves from this Application comes from getSingletons.
     */
    @Override  
    public Set<Class<?>> getClasses() {  
        HashSet<Class<?>> set = new HashSet<Class<?>>();  
        return set;  
    }  
    
    /**
     * Hands back the set the constructor filled, the same object on every call rather than a copy.
     * A caller sees exactly the instances looked up at construction, and any later change to the
     * field would show through it too.
     */
    @Override  
    public Set<Object> getSingletons() {  
        
        return singletons;  
    }  
    
    
}
