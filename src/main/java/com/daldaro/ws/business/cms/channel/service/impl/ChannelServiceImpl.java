/*
 * Manages CMS channel records and builds each channel's static HTML page. Create, update and the
 * read methods pass their parameter maps straight to the channel DAO. Update can then call
 * generatePage, which collects a large template model and renders it with FreeMarker. The model
 * holds the channel, its valid columns, each column's recommended items (filled in by column
 * type), its ad positions, and conference and fellowship listings. The rendered file is uploaded
 * by an FTP DAO chosen by the channel's site id. Site 1 also gets a remote SSH command. Most
 * helpers read recommendations with the same query shape: owning column, sortOrder 2, valid only,
 * first 20 rows.
 */
package com.daldaro.ws.business.cms.channel.service.impl;

import com.daldaro.ws.business.ad.dao.AdPositionDAO;
import com.daldaro.ws.business.ad.dao.AdPositionProfileDAO;
import com.daldaro.ws.business.ad.dao.AdProfileAttachmentDAO;
import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.cms.channel.dao.ChannelDAO;
import com.daldaro.ws.business.cms.channel.service.ChannelService;
import com.daldaro.ws.business.cms.column.dao.ColumnDAO;
import com.daldaro.ws.business.cms.conference.dao.ConferenceDAO;
import com.daldaro.ws.business.cms.conference.dao.ConferenceMenuDAO;
import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.news.dao.NewsAttachmentDAO;
import com.daldaro.ws.business.cms.news.dao.NewsDAO;
import com.daldaro.ws.business.cms.recommend.dao.RecommendDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalAttachmentDAO;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.occupation.dao.CustomerOccupationDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipMainDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipMainMenuDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.common.ftp.dao.AllinPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.AllinWapOldPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.AllinWapPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.CaosSitePageFtpDAO;
import com.comm.constants.ServerConfig;
import com.comm.mall.util.json.JsonUtil;
import com.comm.model.AdPosition;
import com.comm.model.AdPositionProfile;
import com.comm.model.AdProfileAttachment;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsChannel;
import com.comm.model.CmsColumn;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsNews;
import com.comm.model.CmsNewsAttachment;
import com.comm.model.CmsRecommend;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataHospital;
import com.comm.model.CommDataHospitalAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.Conference;
import com.comm.model.ConferenceMenu;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerOccupation;
import com.comm.model.CustomerUnite;
import com.comm.model.FellowshipMain;
import com.comm.model.FellowshipMainMenu;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.SshUtil;
import com.comm.util.freemarker.FreeMarkerUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 频道信息服务层实现
 *
 */
@Service(value="channelService")
@Transactional(rollbackFor=Exception.class)
@SuppressWarnings("rawtypes")
public class ChannelServiceImpl implements ChannelService {

    /**
     * 资讯类型
     */
    private static int recommend_type_news = 3;

    /**
     * 用户推荐类型
     */
    private static int recommend_type_allin_customer = 1;

    /**
     * 骨科医生推荐类型
     */
    private static int recommend_type_caos_customer = 6;

    /**
     * 视频默认图片地址
     */
    private String default_video_thumbnail_157="http://img00.healthportal.example/default/video/157_109.jpg";


    /**
     * 页面地址根目录路径
     */
    private String page_path_root="/html";

    /**
     * 页面地址栏目路径
     */
    private String page_path_content_channel = "/channel";


    /**
     * Hostname for the SSH command that generatePage runs after uploading a site 1 page. Spring
     * injects it from ssh.hostname, replacing the empty initializer.
     */
    @Value("${ssh.hostname}")
    private String ssh_hostname = "";

    /**
     * Login name for that same SSH call. It is injected from ssh.username.
     */
    @Value("${ssh.username}")
    private String ssh_username = "";

    /**
     * Password passed to SshUtil.execute together with the hostname and username. It is injected
     * from ssh.password.
     */
    @Value("${ssh.password}")
    private String ssh_password = "";

    /**
     * Used only by getCustomerList, to find a recommended user's occupation record.
     */
    @Autowired
    CustomerOccupationDAO customerOccupationDAO;

    /**
     * Used only by getCustomerList, to look up a hospital by the user's company name and find its
     * image.
     */
    @Autowired
    CommDataHospitalDAO commDataHospitalDAO;

    /**
     * Read after a hospital match in getCustomerList. The first valid attachment becomes the
     * hospital picture URL.
     */
    @Autowired
    CommDataHospitalAttachmentDAO commDataHospitalAttachmentDAO;

    /**
     * 页面地址
     */
    @Value("${path.html.page}")
    private String path_html_page = "";

    /**
     * Maps an ad position to its profiles. getAdContent keeps only the first profile returned.
     */
    @Autowired
    AdPositionProfileDAO adPositionProfileDAO;

    /**
     * Lists a channel's valid ad positions, up to 100, through listAdPosition.
     */
    @Autowired
    AdPositionDAO adPositionDAO;

    /**
     * Supplies the valid conferences, up to 200, that every generated page receives as
     * conference_list.
     */
    @Autowired
    ConferenceDAO conferenceDAO;
    /**
     * 广告位内容
     */
    @Autowired
    AdProfileAttachmentDAO adProfileAttachmentDAO;


    /**
     * Uploads site 1 pages, both from generatePage and from uploadPageServer.
     */
    @Autowired
    AllinPageFtpDAO allinPageFtpDAO;

    /**
     * Upload target for site 2 pages, but only when they come from generatePage.
     */
    @Autowired
    AllinWapOldPageFtpDAO allinWapOldPageFtpDAO;

    /**
     * Upload target for site 2 pages, but only when they come from uploadPageServer. generatePage
     * uses the other wap DAO for the same site id.
     */
    @Autowired
    AllinWapPageFtpDAO allinWapPageFtpDAO;
    /**
     * Upload target for sites 3 and 7 in generatePage, and for site 7 only in uploadPageServer.
     */
    @Autowired
    CaosSitePageFtpDAO caosSitePageFtpDAO;

    /**
     * 资讯业务层对象
     */
    @Autowired
    NewsDAO newsDAO;

    /**
     * 资讯附件层对象
     */
    @Autowired
    NewsAttachmentDAO newsAttDAO;

    /**
     * 骨科合作站点客户
     */
    @Autowired
    CaosCustomerBaseinfoDAO caosCustomerBaseinfoDAO;

    /**
     * 视频业务层对象
     */
    @Autowired
    VideoDAO videoDAO;
    /**
     * 视频附件对象
     */
    @Autowired
    VideoAttachmentDAO videoAttDAO;

    /**
     * 客户基本信息层对象
     */
    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;
    /**
     * 客户扩展层对象
     */
    @Autowired
    CustomerAuthDAO customerAuthDAO;

    /**
     * 客户Logo图层对象
     */
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;

    /**
     * 文章业务层对象
     */
    @Autowired
    DocDAO docDAO;
    /**
     * 文章附件对象
     */
    @Autowired
    DocAttachmentDAO docAttDAO;

    /**
     * 病例基本信息层对象
     */
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDAO;
    /**
     * 病例附件对象
     */
    @Autowired
    CaseAttachmentDAO caseAttDAO;

    /**
     * 话题基本信息层对象
     */
    @Autowired
    TopicDAO topicDAO;
    /**
     * 话题附件层对象
     */
    @Autowired
    TopicAttachmentDAO topicAttDAO;
    /**
     * 推荐层对象
     */
    @Autowired
    RecommendDAO recommendDAO;
    /**
     * 栏目层对象
     */
    @Autowired
    ColumnDAO columnDAO;

    /**
     * 频道层对象
     */
    @Autowired
    ChannelDAO dao;
    /**
     * 模板层对象
     */
    @Autowired
    SiteTplDAO siteTplDAO;
    /**
     * 客户统一层对象
     */
    @Autowired
    CustomerUniteDAO customerUniteDAO;
    /**
     * 会议菜单层对象
     */
    @Autowired
    ConferenceMenuDAO conferenceMenuDAO;

    /**
     * 学术联盟层对象
     */
    @Autowired
    FellowshipMainDAO fellowshipMainDAO;
    /**
     * 学术联盟二级栏目层对象
     */
    @Autowired
    FellowshipMainMenuDAO fellowshipMainMenuDAO;
    /**
     * Inserts a channel from the raw parameter map and returns the new id as the response primary
     * key. Failures are printed and reported in the response, not rethrown. Because the exception
     * is swallowed, the class-level rollbackFor rule never sees it.
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        // The response starts out failed, so any exception before the success flag is set leaves a
        // failure result.
        BaseResponseObject returnObject = new BaseResponseObject();
        returnObject.setResponseStatus(false);
        try {
            // dao.create returns the generated key. It is stored only if the insert did not throw.
            Long returnId = dao.create(paramMap);
            returnObject.setResponsePk(returnId);
            returnObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnObject.setResponseMessage("create error");
        } finally {
            // Runs on both the success and failure paths, so the response code is always the empty
            // string.
            returnObject.setResponseCode("");
        }
        return returnObject;
    }

    /**
     * Updates a channel and, on request, regenerates its static page. Generation needs both a
     * positive channelId in the map and an isGenerate key. Only the key's presence is tested, so a
     * value such as "false" still triggers it.
     */
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject returnObject = new BaseResponseObject();
        returnObject.setResponseStatus(false);
        try {
            // Defaults to 0 so the generation gate below is skipped when no channelId is supplied.
            // A non-numeric value throws NumberFormatException before dao.update runs, and the
            // result is "update error".
            Long channelId = 0L;
            if(paramMap.get("channelId")!=null) {
                channelId = Long.valueOf(paramMap.get("channelId").toString());
            }
            // The three flags are read before the update and handed to generatePage unchanged.
            // Blank values are replaced there with defaults.
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");

            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");

            String useFlag = StringTool.getMapString(paramMap, "useFlag");

            // The row is written first, so generatePage reloads the channel with its new template
            // id, site id and storage path.
            dao.update(paramMap);

            if(channelId>0&&paramMap.get("isGenerate")!=null) {
                // generatePage catches all of its own exceptions. A failed render or upload
                // therefore still returns success here.
                generatePage(channelId, logoUseFlag, attUseFlag, useFlag);
            }
            returnObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnObject.setResponseMessage("update error");
        } finally {
            returnObject.setResponseCode("");
        }
        return returnObject;
    }

    /**
     * Builds the template model for one channel, renders it to disk and uploads it. The logo flag
     * drives user portrait URLs. The attachment flag selects case and topic images. The use flag
     * selects video and document images. Every error is printed and swallowed, so callers cannot
     * detect failure.
     */
    private void generatePage(Long channelId,String logoUseFlag,String attUseFlag,String useFlag){
        try {

            // A blank logo flag becomes "5", which goes to the logo query and to urlFormat for
            // user columns.
            if(StringUtils.isEmpty(logoUseFlag)){
                logoUseFlag="5";
            }
            // A blank attachment flag becomes "4". It is used by the case and topic attachment
            // queries and by getNewCaseList and getNewTopicList.
            if(StringUtils.isEmpty(attUseFlag)){
                attUseFlag="4";
            }
            if(StringUtils.isEmpty(useFlag)){
                useFlag="3";
            }
            // useFlag is set here whatever value came in: "2" for channel 99, "3" for every other
            // channel. Document columns may later change it to "5" for channels 83 and 106.
            if(channelId.compareTo(99L)==0){
                useFlag="2";
            }else{
                useFlag="3";
            }

            // One flat model map for the whole template. Per-column entries use keys with the
            // column id appended, such as column_data_list_42, so each template refers to columns
            // by their database ids.
            HashMap<String,Object> data = new HashMap<String,Object>();
            // When the channel is not found, the conference and fellowship lists are still loaded,
            // but the null check below skips rendering and upload.
            CmsChannel cmsChannel =  dao.getById(channelId);
            data.put("cmsChannel", cmsChannel);
            //获取会议列表
            data.put("conference_list", getConferenctList());
            //获取学术联盟
            data.put("fellowship_main", getFellowShipList());
            if(cmsChannel!=null){
                // The template id is converted via toString and Long.valueOf. A null template id
                // throws here, and the outer catch ends generation before anything is written.
                SiteTpl siteTpl = siteTplDAO.getById(Long.valueOf(cmsChannel.getTplId().toString()));
                // All valid columns of the channel, sorted with sortOrder 2 and no row limit. The
                // list is also exposed whole as cms_column_list.
                List<CmsColumn> column_list = listColumn(channelId);
                data.put("cms_column_list", column_list);
                if(!CollectionUtils.isEmpty(column_list)){
                    List<CustomerBaseinfo> total_customer_list = new ArrayList<CustomerBaseinfo>();
                    List<CommDataLogoUrl> total_customer_att_list = new ArrayList<CommDataLogoUrl>();
                    for(CmsColumn cmsColumn:column_list){
                        System.out.println("cmsColumn="+cmsColumn.getColumnName()+";"+"columnType:"+cmsColumn.getColumnType());
                        // Each column contributes at most 20 valid recommendations. Every type
                        // case below works from this same list.
                        List<CmsRecommend>  recommendList = listRecommend(cmsColumn.getId());
                        // Dispatches on column type. Types with no case here, such as 4, add no
                        // entries to the model.
                        switch(cmsColumn.getColumnType()){
                            case 1://用户
                                List<CustomerBaseinfo> customer_list = new ArrayList<CustomerBaseinfo>();
                                List<CommDataLogoUrl> customer_attachment_list =  new ArrayList<CommDataLogoUrl>();
                                StringBuffer customerIdList = new StringBuffer("");
                                if(!CollectionUtils.isEmpty(recommendList)){
                                    for(int i=0;i<recommendList.size();i++){
                                        CmsRecommend cmsRecommend = recommendList.get(i);
                                        customerIdList.append(cmsRecommend.getRefId());
                                        if(i<recommendList.size()-1){
                                            customerIdList.append(",");
                                        }
                                        //定义用户
                                        CustomerBaseinfo customerBaseinfo =  (CustomerBaseinfo) customerBaseinfoDAO.getById(cmsRecommend.getRefId());
                                        customerBaseinfoDAO.formatMap(customerBaseinfo);


                                        // Stays empty unless the auth record has a medical title.
                                        // It is then passed to urlFormat along with the auth state
                                        // when the portrait URL is built.
                                        String medicalTitle = "";
                                        //定义扩展
                                        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(cmsRecommend.getRefId());
                                        if(customerAuth!=null&&customerAuth.getMedicalTitle()!=null){
                                            medicalTitle = customerAuth.getMedicalTitle();
                                        }
                                        // The formatted auth map supplies the display strings that
                                        // are copied onto the base info object below.
                                        Map auth_map =  customerAuthDAO.formatMap(customerAuth);
                                        Boolean isCustomerAuth = Boolean.FALSE;
                                        // A user counts as authenticated only when the auth state
                                        // is 1 or 2. A null state or any other value leaves false.
                                        if(customerAuth!=null&&customerAuth.getState()!=null&&(customerAuth.getState()==1||customerAuth.getState()==2)){
                                            isCustomerAuth = Boolean.TRUE;
                                        }

                                        // Unrelated fields of CustomerBaseinfo carry auth display
                                        // data into the template. perWebsite holds company,
                                        // areasExpertise holds areasExpertiseShow, and district
                                        // holds medicalTitleShow. Templates must read those fields
                                        // to get these values.
                                        if(auth_map!=null&&customerBaseinfo!=null){
                                            if(auth_map.containsKey("company")){
                                                customerBaseinfo.setPerWebsite(auth_map.get("company").toString());
                                            }
                                            if(auth_map.containsKey("areasExpertiseShow")){
                                                customerBaseinfo.setAreasExpertise(auth_map.get("areasExpertiseShow").toString());
                                            }
                                            if(auth_map.containsKey("medicalTitleShow")){
                                                customerBaseinfo.setDistrict(auth_map.get("medicalTitleShow").toString());
                                            }
                                        }



                                        Map videoAtt = new  HashMap();
                                        List<CommDataLogoUrl> comm_logo_att_list =  new ArrayList<CommDataLogoUrl>();

                                        if(customerBaseinfo!=null){
                                            // The recommendation's own title replaces the stored
                                            // nickname. A null title becomes the empty string, so
                                            // the curated name is what the page shows.
                                            customerBaseinfo.setNickname(cmsRecommend.getRefName()!=null?cmsRecommend.getRefName():"");
                                            // Asks for at most one valid logo of the chosen logo
                                            // flag for this customer. Only that first row is used.
                                            videoAtt.put("logoUseFlag", logoUseFlag);
                                            videoAtt.put("refId", customerBaseinfo.getCustomerId());
                                            videoAtt.put("isValid", 1);
                                            videoAtt.put("firstResult", 0);
                                            videoAtt.put("maxResult", 1);
                                            comm_logo_att_list  =   commDataLogoUrlDAO.getList(videoAtt);
                                            if(!CollectionUtils.isEmpty(comm_logo_att_list)){
                                                CommDataLogoUrl commlogo  = comm_logo_att_list.get(0);
                                                // Rewrites the stored logo path through urlFormat
                                                // using the flag, medical title and auth state. The
                                                // same object goes into both attachment lists.
                                                commlogo.setLogoUrl(commDataLogoUrlDAO.urlFormat(commlogo.getLogoUrl(),logoUseFlag,"","",medicalTitle,isCustomerAuth));

                                                customer_attachment_list.add(commlogo);
                                                total_customer_att_list.add(commlogo);
                                            }
                                        }

                                        if(customerBaseinfo!=null){
                                            // Stores the owning column id in districtId, narrowed
                                            // to int, so the template can tell which column a user
                                            // came from.
                                            customerBaseinfo.setDistrictId(cmsRecommend.getOwnerColumnId().intValue());
                                        }
                                        // The user is appended even when the lookup returned null,
                                        // so positions match the recommendation order. The
                                        // attachment list only grows when a logo exists, so its
                                        // indexes can differ from this list's.
                                        customer_list.add(customerBaseinfo);
                                        total_customer_list.add(customerBaseinfo);
                                    }
                                }
                                data.put("column_data_list_"+cmsColumn.getId(), customer_list);
                                data.put("column_data_att_list_"+cmsColumn.getId(), customer_attachment_list);
                                // Legacy JSON form of the same column. getCustomerList builds
                                // richer maps per recommended user, and dates are formatted as
                                // yyyy-MM-dd HH:mm:ss.
                                data.put("old_column_data_list_"+cmsColumn.getId(), JsonUtil.getJsonArrayString4JavaPOJO(getCustomerList(cmsColumn.getId()), "yyyy-MM-dd HH:mm:ss"));
                                break;
                            case 2://视频
                                List<CmsVideo> cms_video_list = new ArrayList<CmsVideo>();
                                List<CmsVideoAttachment> cms_video_attachment_list = new ArrayList<CmsVideoAttachment>();
                                StringBuffer videoIdList = new StringBuffer("");
                                // Builds a comma-separated id list in recommendation order. Ids 5,
                                // 8 and 13 give "5,8,13": no separator is added after the last
                                // item.
                                for(int i=0;i<recommendList.size();i++){
                                    CmsRecommend cmsRecommend = recommendList.get(i);
                                    videoIdList.append(cmsRecommend.getRefId());
                                    if(i<recommendList.size()-1){
                                        videoIdList.append(",");
                                    }
                                    // The video is loaded by the recommendation's ref id. The
                                    // recommendation title then replaces its name, as in the user
                                    // case.
                                    CmsVideo cmsVideo = (CmsVideo)videoDAO.getById(cmsRecommend.getRefId());
                                    if(cmsVideo!=null){
                                        Map videoAtt = new  HashMap();
                                        List<CmsVideoAttachment> cms_video_att_list =   new ArrayList<CmsVideoAttachment>();
                                        cmsVideo.setVideoName(cmsRecommend.getRefName()!=null?cmsRecommend.getRefName():"");
                                        // A non-null, non-zero author customer id resolves to that
                                        // customer's last name plus first name through setAuthor.
                                        // Otherwise a fixed default author string is used.
                                        if(cmsVideo.getRefCustomerId()!=null&&cmsVideo.getRefCustomerId().compareTo(0L)!=0){
                                            cmsVideo.setVideoAuthor(setAuthor(cmsVideo.getRefCustomerId()));
                                        }else{
                                            cmsVideo.setVideoAuthor("唯医小编");
                                        }
                                        // Requests one valid attachment of the current useFlag for
                                        // this video. The first row becomes the video's picture
                                        // entry.
                                        videoAtt.put("useFlag", useFlag);
                                        videoAtt.put("videoId", cmsVideo.getVideoId());
                                        videoAtt.put("isValid", 1);
                                        videoAtt.put("firstResult", 0);
                                        videoAtt.put("maxResult", 1);
                                        cms_video_att_list  =   videoAttDAO.getList(videoAtt);
                                        if(!CollectionUtils.isEmpty(cms_video_att_list)){
                                            CmsVideoAttachment cmsVideoAttachment = cms_video_att_list.get(0);
                                            cms_video_attachment_list.add(cmsVideoAttachment);
                                        }
                                    }
                                    if(cmsVideo!=null&&cmsVideo.getPageStoragePath()!=null){
                                        String pageStoragePath = cmsVideo.getPageStoragePath().toString();
                                        // A path with no "http" substring is treated as
                                        // site-relative and gets the desktop host prefix. Paths
                                        // that already contain "http" are left as they are.
                                        if(pageStoragePath.indexOf("http")==-1){
                                            cmsVideo.setPageStoragePath("http://www.healthportal.example"+pageStoragePath);
                                        }
                                    }
                                    if(cmsVideo!=null&&cmsVideo.getWebStoragePath()!=null){
                                        String webStoragePath = cmsVideo.getWebStoragePath().toString();
                                        if(webStoragePath.indexOf("http")==-1){
                                            // The mobile prefix depends on the template id.
                                            // Template 2 uses the mobile host root and template 10
                                            // uses its /new/ subpath. Other templates leave the
                                            // web path relative.
                                            if(siteTpl.getId()==2){
                                                cmsVideo.setWebStoragePath("http://m.healthportal.example"+webStoragePath);
                                            }else if(siteTpl.getId()==10){
                                                cmsVideo.setWebStoragePath("http://m.healthportal.example/new/"+webStoragePath);
                                            }

                                        }
                                    }
                                    // Null videos are also appended, which keeps this list aligned
                                    // with the id list built above.
                                    cms_video_list.add(cmsVideo);
                                }
                                // The StringBuffer itself goes into the model, not its string. The
                                // template renders it through its toString.
                                data.put("video_id_list_"+cmsColumn.getId(), videoIdList);
                                data.put("column_data_list_"+cmsColumn.getId(), cms_video_list);
                                data.put("column_data_att_list_"+cmsColumn.getId(), cms_video_attachment_list);
                                data.put("old_column_data_list_"+cmsColumn.getId(), JsonUtil.getJsonArrayString4JavaPOJO(getVideoList(cmsColumn.getId()), "yyyy-MM-dd HH:mm:ss"));
                                // The new-style list comes from getNewVideoList and is re-queried
                                // by column id, independent of the objects built above.
                                data.put("new_column_data_list_"+cmsColumn.getId(), getNewVideoList(cmsColumn.getId()));
                                break;
                            case 3://资讯
                                List<CmsNews> cms_news_list = new ArrayList<CmsNews>();
                                List<CmsNewsAttachment> cms_news_attachment_list = new ArrayList<CmsNewsAttachment>();
                                // News items get no id list and no legacy or new-style lists. Only
                                // the item and attachment lists are produced.
                                for(CmsRecommend cmsRecommend:recommendList){
                                    CmsNews cmsNews =  newsDAO.getById(cmsRecommend.getRefId());
                                    Map newsAtt = new  HashMap();
                                    List<CmsNewsAttachment> cms_news_att_list =  new ArrayList<CmsNewsAttachment>();
                                    if(cmsNews!=null){
                                        cmsNews.setNewsName(cmsRecommend.getRefName()!=null?cmsRecommend.getRefName():"");
                                        newsAtt.put("newsId", cmsNews.getNewsId());
                                        // The image spec depends on the channel: 2 for channel 99,
                                        // 3 otherwise. The type is always 1, and only the first
                                        // valid match is kept.
                                        if(channelId.compareTo(99L)==0){
                                            newsAtt.put("newsAttSpec", 2);
                                        }else{
                                            newsAtt.put("newsAttSpec", 3);
                                        }

                                        newsAtt.put("newsAttType", 1);
                                        newsAtt.put("isValid", 1);
                                        newsAtt.put("firstResult", 0);
                                        newsAtt.put("maxResult", 1);
                                        cms_news_att_list = (List<CmsNewsAttachment>) newsAttDAO.getList(newsAtt);
                                        if(!CollectionUtils.isEmpty(cms_news_att_list)){
                                            CmsNewsAttachment cmsNewsAttachment = cms_news_att_list.get(0);
                                            // A relative image URL has "image/img04" removed and
                                            // the image host prefixed. For example,
                                            // "image/img04/a.jpg" becomes "/a.jpg" after the host.
                                            if(cmsNewsAttachment.getNewsAttUrl().indexOf("http")==-1){
                                                cmsNewsAttachment.setNewsAttUrl("http://img04.healthportal.example"+cmsNewsAttachment.getNewsAttUrl().replace("image/img04", ""));
                                            }
                                            cms_news_attachment_list.add(cmsNewsAttachment);
                                        }
                                    }
                                    if(cmsNews!=null&&cmsNews.getCaosStoragePath()!=null){
                                        String caosStoragePath = cmsNews.getCaosStoragePath().toString();
                                        if(caosStoragePath.indexOf("http")==-1){
                                            // A relative partner-site path is prefixed with the
                                            // partner host and written into pageStoragePath, not
                                            // caosStoragePath. News with such a path therefore
                                            // links to the partner page.
                                            cmsNews.setPageStoragePath("http://www.ortho-partner.example"+caosStoragePath);
                                        }
                                    }
                                    cms_news_list.add(cmsNews);

                                }
                                data.put("column_data_list_"+cmsColumn.getId(), cms_news_list);
                                // Unlike the other types, news attachments use the key
                                // column_data_newsAtt_list_ plus the column id.
                                data.put("column_data_newsAtt_list_"+cmsColumn.getId(), cms_news_attachment_list);
                                break;
                            case 5://文章
                                List<CmsDoc> cms_doc_list = new ArrayList<CmsDoc>();
                                List<CmsDocAttachment> cms_doc_attachment_list = new ArrayList<CmsDocAttachment>();
                                StringBuffer docIdList = new StringBuffer("");
                                for(int i=0;i<recommendList.size();i++){
                                    CmsRecommend cmsRecommend = recommendList.get(i);
                                    docIdList.append(cmsRecommend.getRefId());
                                    if(i<recommendList.size()-1){
                                        docIdList.append(",");
                                    }
                                    CmsDoc cmsDoc =   docDAO.getById(cmsRecommend.getRefId());
                                    Map docAtt = new  HashMap();
                                    List<CmsDocAttachment> cms_doc_att_list = new ArrayList<CmsDocAttachment>();
                                    if(cmsDoc!=null){
                                        cmsDoc.setDocName(cmsRecommend.getRefName()!=null?cmsRecommend.getRefName():"");
                                        if(cmsDoc.getRefCustomerId()!=null&&cmsDoc.getRefCustomerId().compareTo(0L)!=0){
                                            cmsDoc.setDocAuthor(setAuthor(cmsDoc.getRefCustomerId()));
                                        }else{
                                            cmsDoc.setDocAuthor("唯医小编");
                                        }
                                    }
                                    // For channels 83 and 106 this sets useFlag to "5" on the
                                    // shared method variable. The value stays "5" for all later
                                    // columns in the same run, including any video columns after
                                    // this one.
                                    if(channelId.compareTo(83L)==0||channelId.compareTo(106L)==0){
                                        useFlag ="5";
                                    }
                                    if(cmsDoc!=null){
                                        // Requests one valid document attachment with the current
                                        // useFlag. A document with no match adds nothing to the
                                        // attachment list.
                                        docAtt.put("docId", cmsDoc.getDocId());
                                        docAtt.put("useFlag", useFlag);
                                        docAtt.put("isValid", 1);
                                        docAtt.put("firstResult", 0);
                                        docAtt.put("maxResult", 1);
                                        cms_doc_att_list = docAttDAO.getList(docAtt);
                                        if(!CollectionUtils.isEmpty(cms_doc_att_list)){
                                            CmsDocAttachment cmsDocAttachment = cms_doc_att_list.get(0);
                                            cms_doc_attachment_list.add(cmsDocAttachment);
                                        }
                                    }
                                    if(cmsDoc!=null&&cmsDoc.getPageStoragePath()!=null){
                                        String pageStoragePath = cmsDoc.getPageStoragePath().toString();
                                        if(pageStoragePath.indexOf("http")==-1){
                                            cmsDoc.setPageStoragePath("http://www.healthportal.example"+pageStoragePath);
                                        }
                                    }
                                    if(cmsDoc!=null&&cmsDoc.getWebStoragePath()!=null){
                                        String webStoragePath = cmsDoc.getWebStoragePath().toString();
                                        if(webStoragePath.indexOf("http")==-1){
                                            // The mobile host is always prefixed for relative
                                            // document paths, with no template check. Videos, by
                                            // contrast, depend on the template id.
                                            cmsDoc.setWebStoragePath("http://m.healthportal.example"+webStoragePath);
                                        }
                                    }
                                    cms_doc_list.add(cmsDoc);
                                }
                                data.put("doc_id_list_"+cmsColumn.getId(), docIdList);

                                data.put("column_data_list_"+cmsColumn.getId(), cms_doc_list);

                                data.put("column_data_att_list_"+cmsColumn.getId(), cms_doc_attachment_list);
                                // getNewDocList re-queries this column's recommendations and
                                // builds formatted maps with a picture and author name.
                                data.put("new_column_data_list_"+cmsColumn.getId(), getNewDocList(cmsColumn.getId()));
                                break;
                            case 6://骨科合作站点医生数据
                                List<CaosCustomerBaseinfo> caos_customer_list = new ArrayList<CaosCustomerBaseinfo>();
                                for(CmsRecommend cmsRecommend:recommendList){
                                    //定义用户
                                    CaosCustomerBaseinfo caosCustomerBaseinfo =  (CaosCustomerBaseinfo) caosCustomerBaseinfoDAO.getById(cmsRecommend.getRefId());
                                    caos_customer_list.add(caosCustomerBaseinfo);
                                }
                                data.put("column_data_list_"+cmsColumn.getId(), caos_customer_list);
                                break;
                            case 7://病例
                                List<CaseBaseinfo> CaseBaseinfo_list = new ArrayList<CaseBaseinfo>();
                                List<CaseAttachment> CaseBaseinfo_attachment_list = new ArrayList<CaseAttachment>();

                                StringBuffer caseIdList = new StringBuffer("");
                                for(int i=0;i<recommendList.size();i++){
                                    CmsRecommend cmsRecommend = recommendList.get(i);
                                    caseIdList.append(cmsRecommend.getRefId());
                                    if(i<recommendList.size()-1){
                                        caseIdList.append(",");
                                    }
                                    // Cases follow the same pattern as videos and documents, but
                                    // their picture query uses attUseFlag and takes the lowest
                                    // sort id first.
                                    CaseBaseinfo caseBaseinfo =   caseBaseinfoDAO.getById(cmsRecommend.getRefId());
                                    Map docAtt = new  HashMap();
                                    List<CaseAttachment> cms_doc_att_list = new ArrayList<CaseAttachment>();
                                    if(caseBaseinfo!=null){
                                        caseBaseinfo.setCaseName(cmsRecommend.getRefName()!=null?cmsRecommend.getRefName():"");
                                        docAtt.put("caseId", caseBaseinfo.getCaseId());
                                        docAtt.put("attUseFlag", attUseFlag);
                                        docAtt.put("orderBySortIdAsc", 1);
                                        docAtt.put("isValid", 1);
                                        docAtt.put("firstResult", 0);
                                        docAtt.put("maxResult", 1);
                                        cms_doc_att_list = caseAttDAO.getList(docAtt);
                                        if(!CollectionUtils.isEmpty(cms_doc_att_list)){
                                            CaseAttachment caseAttachment = cms_doc_att_list.get(0);
                                            CaseBaseinfo_attachment_list.add(caseAttachment);
                                        }
                                    }

                                    if(caseBaseinfo!=null&&caseBaseinfo.getRefCustomerId()!=null){
                                        Long customerId = caseBaseinfo.getRefCustomerId();
                                        CustomerAuth customerAuth = customerAuthDAO.getById(customerId);
                                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                                            // The discussion field is reused to carry the author's
                                            // display name: last name followed by first name with
                                            // no separator. It is set only when both parts are
                                            // present.
                                            caseBaseinfo.setDiscussion(customerAuth.getLastName()+customerAuth.getFirstName());
                                        }
                                    }
                                    if(caseBaseinfo!=null&&caseBaseinfo.getPageStoragePath()!=null){
                                        String pageStoragePath = caseBaseinfo.getPageStoragePath().toString();
                                        if(pageStoragePath.indexOf("http")==-1){
                                            caseBaseinfo.setPageStoragePath("http://www.healthportal.example"+pageStoragePath);
                                        }
                                    }
                                    if(caseBaseinfo!=null&&caseBaseinfo.getWebStoragePath()!=null){
                                        String webStoragePath = caseBaseinfo.getWebStoragePath().toString();
                                        if(webStoragePath.indexOf("http")==-1){
                                            caseBaseinfo.setWebStoragePath("http://m.healthportal.example"+webStoragePath);
                                        }
                                    }
                                    CaseBaseinfo_list.add(caseBaseinfo);
                                }
                                // The comma-separated case ids, in recommendation order, under
                                // case_id_list_ plus the column id.
                                data.put("case_id_list_"+cmsColumn.getId(), caseIdList);

                                data.put("column_data_list_"+cmsColumn.getId(), CaseBaseinfo_list);

                                data.put("column_data_att_list_"+cmsColumn.getId(), CaseBaseinfo_attachment_list);

                                // Despite the key name, this entry holds the list of case maps
                                // from getNewCaseList, not ids.
                                data.put("new_case_id_list_"+cmsColumn.getId(), getNewCaseList(cmsColumn.getId(),attUseFlag));
                                break;
                            case 8://话题
                                List<CmsTopic> cms_topic_list = new ArrayList<CmsTopic>();
                                List<CmsTopicAttachment> cms_topic_attachment_list = new ArrayList<CmsTopicAttachment>();
                                StringBuffer topicIdList = new StringBuffer("");
                                for(int i=0;i<recommendList.size();i++){
                                    CmsRecommend cmsRecommend = recommendList.get(i);
                                    topicIdList.append(cmsRecommend.getRefId());
                                    if(i<recommendList.size()-1){
                                        topicIdList.append(",");
                                    }
                                    CmsTopic cmsTopic =   topicDAO.getById(cmsRecommend.getRefId());
                                    Map docAtt = new  HashMap();
                                    List<CmsTopicAttachment> cms_topic_att_list = new ArrayList<CmsTopicAttachment>();
                                    if(cmsTopic!=null){
                                        cmsTopic.setTopicName(cmsRecommend.getRefName()!=null?cmsRecommend.getRefName():"");
                                        docAtt.put("topicId", cmsTopic.getTopicId());
                                        docAtt.put("attUseFlag", attUseFlag);
                                        docAtt.put("orderBySortIdAsc", 1);
                                        docAtt.put("isValid", 1);
                                        docAtt.put("firstResult", 0);
                                        docAtt.put("maxResult", 1);
                                        // Takes the first valid topic attachment for the
                                        // attachment flag, ordered by ascending sort id.
                                        cms_topic_att_list = topicAttDAO.getList(docAtt);
                                        if(!CollectionUtils.isEmpty(cms_topic_att_list)){
                                            CmsTopicAttachment cmsTopicAttachment = cms_topic_att_list.get(0);
                                            cms_topic_attachment_list.add(cmsTopicAttachment);
                                        }
                                    }
                                    if(cmsTopic!=null&&cmsTopic.getPageStoragePath()!=null){
                                        String pageStoragePath = cmsTopic.getPageStoragePath().toString();
                                        if(pageStoragePath.indexOf("http")==-1){
                                            cmsTopic.setPageStoragePath("http://www.healthportal.example"+pageStoragePath);
                                        }
                                    }
                                    if(cmsTopic!=null&&cmsTopic.getCustomerId()!=null){
                                        Long customerId = cmsTopic.getCustomerId();
                                        CustomerAuth customerAuth = customerAuthDAO.getById(customerId);
                                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                                            // The topic's creator name is written into
                                            // topicDiscuss, built the same way as the case author
                                            // name.
                                            cmsTopic.setTopicDiscuss(customerAuth.getLastName()+customerAuth.getFirstName());
                                        }
                                    }
                                    if(cmsTopic!=null&&cmsTopic.getWebStoragePath()!=null){
                                        String webStoragePath = cmsTopic.getWebStoragePath().toString();
                                        if(webStoragePath.indexOf("http")==-1){
                                            cmsTopic.setWebStoragePath("http://m.healthportal.example"+webStoragePath);
                                        }
                                    }
                                    cms_topic_list.add(cmsTopic);
                                }
                                data.put("topic_id_list_"+cmsColumn.getId(), topicIdList);

                                data.put("column_data_list_"+cmsColumn.getId(), cms_topic_list);

                                data.put("column_data_att_list_"+cmsColumn.getId(), cms_topic_attachment_list);
                                // As with cases, this key holds topic maps from getNewTopicList
                                // rather than an id list.
                                data.put("new_topic_id_list_"+cmsColumn.getId(), getNewTopicList(cmsColumn.getId(),attUseFlag));
                                break;
                            case 9://标签
                                // Tag columns produce only wrapped recommendation maps, under
                                // their own cms_column_data_list_ prefix.
                                data.put("cms_column_data_list_"+cmsColumn.getId(), getNewTagList(cmsColumn.getId()));
                                break;
                        }
                    }
                }
                //广告位
                List<AdPosition> AdPosition_list =  listAdPosition(channelId);
                System.out.println("channel_ad_"+channelId+"="+AdPosition_list.size());
                // For each ad position of the channel, its content list goes under ad_data_list_
                // plus the position id. A position with no profile gets an empty list.
                if(!CollectionUtils.isEmpty(AdPosition_list)){
                    for(AdPosition adPosition:AdPosition_list){
                        List<AdProfileAttachment> AdProfileAttachment_list =  getAdContent(adPosition.getId());
                        System.out.println("ad_data_list_"+adPosition.getId()+"="+AdProfileAttachment_list.size());
                        data.put("ad_data_list_"+adPosition.getId(), AdProfileAttachment_list);
                    }
                }

                // Output file path on this server. It is the configured base, then
                // "/html/channel", then the channel's storage path. A base of "/opt/page" and a
                // storage path of "/a/b/index.html" give "/opt/page/html/channel/a/b/index.html".
                String htmlPath = path_html_page+page_path_root+page_path_content_channel+cmsChannel.getPageStoragePath();
                //生成静态页面
                System.out.println("siteTpl.getFilePath()="+siteTpl.getFilePath());
                System.out.println("htmlPath="+htmlPath);

                // Renders the template file named by the channel's template record with the
                // assembled model, using the China locale, into htmlPath.
                FreeMarkerUtil.crateHtmlPage(Locale.CHINA, siteTpl.getFilePath(), data, htmlPath);

                //同步页面到服务器
                String pageStoragePath = cmsChannel.getPageStoragePath();
                System.out.println("pageStoragePath="+pageStoragePath);
                System.out.println("pageStoragePath.lastIndexOf="+pageStoragePath.lastIndexOf("/"));
                // Drops the leading character and the file name to get the remote directory, so
                // "/a/b/index.html" becomes "a/b". A path like "/index.html" gives end index 0 and
                // throws here. The page is then rendered but not uploaded.
                String ftpDirectory = pageStoragePath.substring(1, pageStoragePath.lastIndexOf("/"));
                System.out.println("ftpDirectory="+ftpDirectory);
                // The upload target depends on the site id. Sites 3 and 7 share one DAO. Any other
                // site id leaves the page on local disk only.
                switch(cmsChannel.getSiteId()){
                    case 1:
                        //PC站
                        allinPageFtpDAO.uploadPageByFtp(htmlPath,ftpDirectory);
                        // Maps the local file onto the remote page tree by replacing the literal
                        // "/opt/page/html/channel" prefix. "/opt/page/html/channel/a/b/index.html"
                        // becomes "/data/pc_pages/a/b/index.html". When the configured base is not
                        // "/opt/page", the path is left unchanged.
                        String pcPagePath = htmlPath.replace("/opt/page"+page_path_root+page_path_content_channel,"/data/pc_pages");
                        String staticResourcePath = htmlPath.replace("/opt/page"+page_path_root+page_path_content_channel,"/data/static-resource");
                        String command = "cd /data/;gulp INWHtml --env "+shellQuote(pcPagePath)+";chown www.www "+shellQuote(staticResourcePath);
                        // Runs only for site 1, after the FTP upload, with the injected SSH
                        // credentials.
                        SshUtil.execute(ssh_hostname,ssh_username,ssh_password,command);
                        break;
                    case 2:
                        //旧版wap站
                        allinWapOldPageFtpDAO.uploadPageByFtp(htmlPath,ftpDirectory);
                        break;
                    case 3:
                        //骨科合作站点
                        caosSitePageFtpDAO.uploadPageByFtp(htmlPath,ftpDirectory);
                        break;
                    case 7:
                        //骨科合作站点
                        caosSitePageFtpDAO.uploadPageByFtp(htmlPath,ftpDirectory);
                        break;
                    default:
                        break;
                }
            }
        }catch(Exception ex){
            // Every failure, from lookups to rendering, upload or SSH, ends here. Nothing is
            // rethrown, and any steps already done, such as a written file, remain in place.
            ex.printStackTrace();
        }
    }

    /**
     * 以单引号包裹参数，避免路径中的特殊字符被远程shell解释
     * @param value
     * @return
     */
    private static String shellQuote(String value){
        // Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
        // quote, reopen). So a'b becomes 'a'\''b' and the remote shell receives it as one literal
        // word.
        return "'"+value.replace("'", "'\\''")+"'";
    }

    /**
     * 获取广告信息
     * @param channelId
     * @return
     */
    @SuppressWarnings("unchecked")
    private List<AdPosition> listAdPosition(Long channelId){
        // Up to 100 valid ad positions owned by the channel. The result goes straight to
        // generatePage, which calls size on it.
        Map adPositionProfileMap = new HashMap();
        adPositionProfileMap.put("isValid", 1);
        adPositionProfileMap.put("firstResult", 0);
        adPositionProfileMap.put("maxResult", 100);
        adPositionProfileMap.put("ownerChannelId", channelId);
        List<AdPosition> adPositionList = adPositionDAO.getList(adPositionProfileMap);
        return adPositionList;
    }

    /**
     * 获取全部栏目信息
     * @param channelId
     * @return
     */
    @SuppressWarnings("unchecked")
    private List<CmsColumn>  listColumn(Long channelId){
        //获取栏目列表
        Map column_Param = new HashMap();
        // Unlike recommendations, columns are fetched without a practical limit: maxResult is
        // Long.MAX_VALUE and sortOrder is 2.
        column_Param.put("ownerChannelId", channelId);
        column_Param.put("sortOrder", 2);
        column_Param.put("isValid", 1);
        column_Param.put("firstResult", 0);
        column_Param.put("maxResult", Long.MAX_VALUE);
        List<CmsColumn> cmsColumn_list =  columnDAO.getList(column_Param);
        return cmsColumn_list;
    }

    /**
     * 获取全部推荐信息
     * @param columnId
     * @return
     */
    @SuppressWarnings("unchecked")
    private List<CmsRecommend>  listRecommend(Long columnId){
        //获取栏目下推荐列表
        Map recommendParam = new HashMap();
        // The standard recommendation query: owning column, sortOrder 2, valid only, first 20
        // rows. getCustomerList, getVideoList, getNewVideoList, getNewDocList, getNewCaseList and
        // getNewTagList repeat the same query.
        recommendParam.put("ownerColumnId", columnId);
        recommendParam.put("sortOrder", 2);
        recommendParam.put("isValid", 1);
        recommendParam.put("firstResult", 0);
        recommendParam.put("maxResult", 20);

        List<CmsRecommend> cmsRecommend_list =   recommendDAO.getList(recommendParam);
        return cmsRecommend_list;
    }

    /**
     * NOT_SUPPORTED suspends any surrounding transaction, so this and the other read methods run
     * without one despite the class-level annotation.
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public CmsChannel getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        // Paging parameters travel inside the map, and the DAO builds the Page.
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public List<CmsChannel> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * 同步页面到服务器
     * @param channelId
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public void uploadPageServer(Long channelId){
        // Re-uploads an already rendered page without regenerating it. A missing channel throws
        // NullPointerException to the caller, since this method has no catch block.
        CmsChannel cmsChannel =  dao.getById(channelId);
        String htmlPath = path_html_page+page_path_root+page_path_content_channel+cmsChannel.getPageStoragePath();

        //同步页面到服务器
        String pageStoragePath = cmsChannel.getPageStoragePath();
        // Same directory derivation as in generatePage: drop the leading character and the file
        // name.
        String ftpDirectory = pageStoragePath.substring(1, pageStoragePath.lastIndexOf("/"));
        System.out.println("ftpDirectory="+ftpDirectory);
        // Site 2 uses the newer wap DAO here, site 3 is not handled, and no SSH step follows a
        // site 1 upload.
        switch(cmsChannel.getSiteId()){
            case 1:
                //PC站
                allinPageFtpDAO.uploadPageByFtp(htmlPath,ftpDirectory);
                break;
            case 2:
                //wap站
                allinWapPageFtpDAO.uploadPageByFtp(htmlPath,ftpDirectory);
                break;
            case 7:
                //骨科合作站点
                caosSitePageFtpDAO.uploadPageByFtp(htmlPath,ftpDirectory);
                break;
            default:
                break;
        }
    }


    /**
     * 获取广告位内容
     * @param positionId
     * @return
     */

    @SuppressWarnings("unchecked")
    private List<AdProfileAttachment> getAdContent(Long positionId){
        // Starts as an empty list, so a position with no profile still gives generatePage
        // something to store under its ad key.
        List<AdProfileAttachment> returnList = new ArrayList<AdProfileAttachment>();
        Map adPositionProfileMap = new HashMap();
        adPositionProfileMap.put("isValid", 1);
        adPositionProfileMap.put("firstResult", 0);
        adPositionProfileMap.put("maxResult", 100);
        adPositionProfileMap.put("ownerPositionId", positionId);
        // Up to 100 valid profiles for the position are fetched, but only the first one supplies
        // attachments.
        List<AdPositionProfile> adPositionProfileList = (List<AdPositionProfile>) adPositionProfileDAO.getList(adPositionProfileMap);
        if(!CollectionUtils.isEmpty(adPositionProfileList)){
            AdPositionProfile adPositionProfile = adPositionProfileList.get(0);
            Map adProfileAttachmentMap = new HashMap();
            adProfileAttachmentMap.put("isValid", 1);
            adProfileAttachmentMap.put("firstResult", 0);
            adProfileAttachmentMap.put("maxResult", 100);
            // Returns up to 100 valid attachments of that profile's ad profile id, which replace
            // the empty default.
            adProfileAttachmentMap.put("ownerProfileId", adPositionProfile.getAdProfileId());
            returnList = (List<AdProfileAttachment>) adProfileAttachmentDAO.getList(adProfileAttachmentMap);
        }
        return returnList;
    }

    @SuppressWarnings("unchecked")
    private List<Map> getCustomerList(Long columnId){
        // Stays null when the column has no recommendations, so the caller then serializes null.
        List<Map> cms_customer_map_list = null;
        try{
            Map recommendParam = new HashMap();
            recommendParam.put("ownerColumnId", columnId);
            recommendParam.put("sortOrder", 2);
            recommendParam.put("isValid", 1);
            recommendParam.put("firstResult", 0);
            recommendParam.put("maxResult", 20);

            List<CmsRecommend> cmsRecommend_list =   recommendDAO.getList(recommendParam);
            if(!CollectionUtils.isEmpty(cmsRecommend_list)){
                cms_customer_map_list = new ArrayList<Map>();
                for(CmsRecommend cmsRecommend : cmsRecommend_list){
                    Map customerMap = new HashMap();
                    Long customerId =  cmsRecommend.getRefId();
                    //用户
                    CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(customerId);
                    // Stores the formatted auth map. A null auth record still reaches formatMap
                    // here and fails only later, at the company check.
                    customerMap.put("customerAuth", customerAuthDAO.formatMap(customerAuth));
                    Map data_logo_param = new HashMap();
                    data_logo_param.put("isValid", 1);
                    // Always asks for logo flag "5", regardless of the flag generatePage received.
                    // Of the up to 10 rows returned, only the first is used.
                    data_logo_param.put("logoUseFlag", "5");
                    data_logo_param.put("refId", customerId);
                    data_logo_param.put("firstResult", 0);
                    data_logo_param.put("maxResult", 10);
                    List<CommDataLogoUrl> video_list =  (List<CommDataLogoUrl>)commDataLogoUrlDAO.getList(data_logo_param);
                    // With no logo, the shared default video thumbnail stands in as the portrait.
                    if(CollectionUtils.isEmpty(video_list)){
                        customerMap.put("customerPortraitUrl", default_video_thumbnail_157);
                    }else{
                        // Formats the first logo with flag "5", empty title and not-authenticated,
                        // so the portrait URL does not depend on the user's auth state.
                        customerMap.put("customerPortraitUrl", commDataLogoUrlDAO.urlFormat(video_list.get(0).getLogoUrl(), "5","","","",Boolean.FALSE));
                    }
                    // A home-page link is added only for columns 104 and 112. Column 112's link
                    // also carries a video statistics type. Other columns get no customerIndexPage
                    // key.
                    if(columnId.compareTo(104L)==0){
                        customerMap.put("customerIndexPage", "http://www.healthportal.example/call/customer/home/input/?customerId="+customerId);
                    }else if(columnId.compareTo(112L)==0){
                        customerMap.put("customerIndexPage", "http://www.healthportal.example/call/customer/home/input/?statisticsType=video&customerId="+customerId);
                    }
                    //用户职称、科室
                    Map occupParamMap = new HashMap();
                    occupParamMap.put("customerId", customerId);
                    occupParamMap.put("firstResult", 0);
                    occupParamMap.put("maxResult", 20);
                    List<CustomerOccupation> occup_list =  (List<CustomerOccupation>) customerOccupationDAO.getList(occupParamMap);
                    if(!CollectionUtils.isEmpty(occup_list)){
                        // Only the first of up to 20 occupation rows is exposed.
                        customerMap.put("customer_occupation", occup_list.get(0));
                    }
                    //用户个人简介
                    Map baseinfoParamMap = new HashMap();
                    baseinfoParamMap.put("customerId", customerId);
                    baseinfoParamMap.put("firstResult", 0);
                    baseinfoParamMap.put("maxResult", 20);
                    List<CustomerBaseinfo> baseinfo_list =  (List<CustomerBaseinfo>) customerBaseinfoDAO.getList(baseinfoParamMap);
                    if(!CollectionUtils.isEmpty(baseinfo_list)){
                        // Takes the recommend text from the first base info row for the customer.
                        customerMap.put("recommend", baseinfo_list.get(0).getRecommend());
                    }
                    //医院头像
                    Map paMap = new HashMap();
                    paMap.put("firstResult", "0");
                    paMap.put("maxResult", "1");
                    paMap.put("isValid", "1");
                    // The hospital image is looked up by the user's company name. When
                    // customerAuth is null this throws, the catch below returns the maps built so
                    // far, and the remaining users are dropped.
                    if(customerAuth.getCompany()!=null){
                        paMap.put("hospitalNameForWeb", customerAuth.getCompany());
                        List<CommDataHospital> commDataHospitalList =  commDataHospitalDAO.getList(paMap);

                        if(!CollectionUtils.isEmpty(commDataHospitalList)){
                            CommDataHospital CommDataHospital1 = commDataHospitalList.get(0);
                            Map paAttMap = new HashMap();
                            paAttMap.put("firstResult", "0");
                            paAttMap.put("maxResult", "1");
                            paAttMap.put("isValid", "1");
                            paAttMap.put("hospitalId", CommDataHospital1.getId());
                            List<CommDataHospitalAttachment> commDataHospitalAttachmentList = commDataHospitalAttachmentDAO.getList(paAttMap);
                            if(!CollectionUtils.isEmpty(commDataHospitalAttachmentList)){
                                // Drops the first 11 characters of the stored attachment path and
                                // appends the rest to the image host root.
                                customerMap.put("commDataHospitalAttachmentPic","http://img01.healthportal.example/"+commDataHospitalAttachmentList.get(0).getHospitalAttUrl().substring(11));
                            }
                        }
                    }
                    cms_customer_map_list.add(customerMap);
                }
                return cms_customer_map_list;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return cms_customer_map_list;
    }
    /**
     * Legacy video data for old_column_data_list_. Each recommended video becomes a map with the
     * raw entity and a picture URL. Returns null when there are no recommendations.
     */
    @SuppressWarnings("unchecked")
    private List<Map> getVideoList(Long columnId){
        List<Map> cms_video_map_list = null;
        Map recommendParam = new HashMap();
        recommendParam.put("ownerColumnId", columnId);
        recommendParam.put("sortOrder", 2);
        recommendParam.put("isValid", 1);
        recommendParam.put("firstResult", 0);
        recommendParam.put("maxResult", 20);

        List<CmsRecommend> recommend_list =   recommendDAO.getList(recommendParam);
        if(!CollectionUtils.isEmpty(recommend_list)){
            cms_video_map_list = new ArrayList<Map>();
            for(CmsRecommend cmsRecommend : recommend_list){
                Map videoParam = new HashMap();
                Long videoId =  cmsRecommend.getRefId();
                videoParam.put("videoId", videoId);
                videoParam.put("firstResult", 0);
                videoParam.put("maxResult", 20);
                //视频
                List<CmsVideo> video_list =  (List<CmsVideo>) videoDAO.getList(videoParam);
                if(!CollectionUtils.isEmpty(video_list)){
                    HashMap<String,Object> videoMap = new HashMap<String,Object>();
                    videoMap.put("video", video_list.get(0));
                    Map paramMap = new HashMap();
                    paramMap.put("videoId", videoId);
                    // Only columns 110 and 111 narrow the attachment query, to spec 7 or spec 3
                    // with type 1. Other columns take the first attachment of any kind, valid or
                    // not.
                    if(columnId.longValue()==110L){
                        paramMap.put("videoAttSpec", 7);
                        paramMap.put("videoAttType", 1);
                    }else if(columnId.longValue()==111L){
                        paramMap.put("videoAttSpec", 3);
                        paramMap.put("videoAttType", 1);
                    }
                    paramMap.put("firstResult", 0);
                    paramMap.put("maxResult", 20);
                    List<CmsVideoAttachment> list = (List<CmsVideoAttachment>) videoAttDAO.getList(paramMap);
                    if(CollectionUtils.isEmpty(list)){
                        videoMap.put("videoPic", default_video_thumbnail_157);
                    }else{
                        CmsVideoAttachment CmsVideoAttachment1 =   list.get(0);
                        // A null or whitespace-only URL falls back to the default thumbnail, as
                        // does an empty result.
                        if(CmsVideoAttachment1 == null || CmsVideoAttachment1.getVideoAttUrl() ==null ||CmsVideoAttachment1.getVideoAttUrl().trim().length()<=0){
                            videoMap.put("videoPic", default_video_thumbnail_157);
                        }else{
                            // Removes the "image/img04" fragment so the URL points at the stored
                            // image path.
                            videoMap.put("videoPic", CmsVideoAttachment1.getVideoAttUrl().replace("image/img04", ""));
                        }
                    }
                    cms_video_map_list.add(videoMap);
                }
            }
            return cms_video_map_list;
        }
        return cms_video_map_list;
    }

    /**
     * Builds template maps per recommended video: the formatted video, a picture and an author
     * name. Column 110 is fetched as one batch and the rest one by one. Returns null when the
     * column has no recommendations.
     */
    @SuppressWarnings("unchecked")
    private List<Map> getNewVideoList(Long columnId){
        List<Map> cms_video_map_list = null;
        Map recommendParam = new HashMap();
        recommendParam.put("ownerColumnId", columnId);
        recommendParam.put("sortOrder", 2);
        recommendParam.put("isValid", 1);
        recommendParam.put("firstResult", 0);
        recommendParam.put("maxResult", 20);

        List<CmsRecommend> recommend_list =   recommendDAO.getList(recommendParam);
        if(!CollectionUtils.isEmpty(recommend_list)){
            cms_video_map_list = new ArrayList<Map>();
            // For column 110, all ids are sent in one query with sortType 2. Order then follows
            // the DAO's sort rather than the recommendation order, and videos missing from the
            // table are simply absent.
            if(columnId.longValue()==110L){
                StringBuffer videoidlist = new StringBuffer("");
                for(int i=0;i<recommend_list.size();i++){
                    CmsRecommend cmsRecommend = recommend_list.get(i);
                    videoidlist.append(cmsRecommend.getRefId());
                    if(i<recommend_list.size()-1){
                        videoidlist.append(",");
                    }
                }
                Map videoParam = new HashMap();
                videoParam.put("videoIdList", videoidlist.toString());
                videoParam.put("sortType", 2);
                videoParam.put("firstResult", 0);
                // No row limit for the batch, since every id in the list should come back.
                videoParam.put("maxResult", Long.MAX_VALUE);
                List<CmsVideo> video_list =  (List<CmsVideo>) videoDAO.getList(videoParam);
                for(CmsVideo cmsVideo:video_list){
                    HashMap<String,Object> videoMap = new HashMap<String,Object>();
                    videoMap.put("video", videoDAO.formatMap(cmsVideo));


                    Map paramMap = new HashMap();
                    paramMap.put("videoId", cmsVideo.getVideoId());
                    // Column 110 pictures always use useFlag 7 and valid attachments only.
                    paramMap.put("useFlag", 7);
                    paramMap.put("isValid", 1);
                    paramMap.put("firstResult", 0);
                    paramMap.put("maxResult", 20);
                    List<CmsVideoAttachment> list = (List<CmsVideoAttachment>) videoAttDAO.getList(paramMap);
                    if(CollectionUtils.isEmpty(list)){
                        videoMap.put("videoPic", default_video_thumbnail_157);
                    }else{
                        CmsVideoAttachment CmsVideoAttachment1 =   list.get(0);
                        if(CmsVideoAttachment1 == null || CmsVideoAttachment1.getVideoAttUrl() ==null ||CmsVideoAttachment1.getVideoAttUrl().trim().length()<=0){
                            videoMap.put("videoPic", default_video_thumbnail_157);
                        }else{
                            videoMap.put("videoPic", CmsVideoAttachment1.getVideoAttUrl().replace("image/img04", ""));
                        }
                    }


                    // A null author id is treated as 0, which selects the fallback account name
                    // below.
                    Long refCustomerId = cmsVideo.getRefCustomerId()!=null?cmsVideo.getRefCustomerId():0L;
                    if(refCustomerId>0){
                        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(refCustomerId);
                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                            String customerName = customerAuth.getLastName() + customerAuth.getFirstName();
                            videoMap.put("customerName", customerName);
                        }
                    }else if(refCustomerId.longValue()==0){
                        Map unite_paramMap = new HashMap();
                        // The fallback name is the nickname of the customer-unite row for this
                        // fixed customer id. The string values are passed to the DAO as paging
                        // bounds.
                        unite_paramMap.put("customerId", "1407837049840");
                        unite_paramMap.put("firstResult", "0");
                        unite_paramMap.put("maxResult", "1");
                        List<CustomerUnite> customerUniter_list      = customerUniteDAO.getList(unite_paramMap);
                        if(!CollectionUtils.isEmpty(customerUniter_list)){
                                CustomerUnite customerUnite = customerUniter_list.get(0);
                                videoMap.put("customerName", customerUnite.getNickname());
                        }
                    }
                    cms_video_map_list.add(videoMap);
                }
                return cms_video_map_list;
            }
            for(CmsRecommend cmsRecommend : recommend_list){
                Map videoParam = new HashMap();
                Long videoId =  cmsRecommend.getRefId();
                videoParam.put("videoId", videoId);
                videoParam.put("firstResult", 0);
                videoParam.put("maxResult", 20);
                //视频
                List<CmsVideo> video_list =  (List<CmsVideo>) videoDAO.getList(videoParam);
                if(!CollectionUtils.isEmpty(video_list)){
                    HashMap<String,Object> videoMap = new HashMap<String,Object>();
                    videoMap.put("video", videoDAO.formatMap(video_list.get(0)));
                    Map paramMap = new HashMap();
                    paramMap.put("videoId", videoId);
                    // Per-recommendation path. Columns 105 and 109 filter attachments to useFlag
                    // 3. Other columns get no useFlag or validity filter and take the first
                    // attachment found.
                    if(columnId.longValue()==105L){
                        paramMap.put("useFlag", 3);
                    }else if(columnId.longValue()==109L){
                        paramMap.put("useFlag", 3);
                    }else if(columnId.longValue()==110L){
                        paramMap.put("useFlag", 7);
                    }
                    paramMap.put("firstResult", 0);
                    paramMap.put("maxResult", 20);
                    List<CmsVideoAttachment> list = (List<CmsVideoAttachment>) videoAttDAO.getList(paramMap);
                    if(CollectionUtils.isEmpty(list)){
                        videoMap.put("videoPic", default_video_thumbnail_157);
                    }else{
                        CmsVideoAttachment CmsVideoAttachment1 =   list.get(0);
                        if(CmsVideoAttachment1 == null || CmsVideoAttachment1.getVideoAttUrl() ==null ||CmsVideoAttachment1.getVideoAttUrl().trim().length()<=0){
                            videoMap.put("videoPic", default_video_thumbnail_157);
                        }else{
                            videoMap.put("videoPic", CmsVideoAttachment1.getVideoAttUrl().replace("image/img04", ""));
                        }
                    }
                    // The author comes from the first matching video row, with the same null-to-0
                    // rule as the batch path.
                    Long refCustomerId = video_list.get(0).getRefCustomerId()!=null?video_list.get(0).getRefCustomerId():0L;
                    if(refCustomerId>0){
                        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(refCustomerId);
                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                            String customerName = customerAuth.getLastName() + customerAuth.getFirstName();
                            videoMap.put("customerName", customerName);
                        }
                    }else if(refCustomerId.longValue()==0){
                        Map unite_paramMap = new HashMap();
                        unite_paramMap.put("customerId", "1407837049840");
                        unite_paramMap.put("firstResult", "0");
                        unite_paramMap.put("maxResult", "1");
                        List<CustomerUnite> customerUniter_list      = customerUniteDAO.getList(unite_paramMap);
                        if(!CollectionUtils.isEmpty(customerUniter_list)){
                                CustomerUnite customerUnite = customerUniter_list.get(0);
                                videoMap.put("customerName", customerUnite.getNickname());
                        }
                    }
                    cms_video_map_list.add(videoMap);
                }
            }
            return cms_video_map_list;
        }
        return cms_video_map_list;

    }
    /**
     * Builds template maps per recommended document: the formatted document, an optional picture
     * and an author name. Returns null when the column has no recommendations.
     */
    @SuppressWarnings("unchecked")
    private List<Map> getNewDocList(Long columnId){
        List<Map> cms_doc_map_list = null;
        Map recommendParam = new HashMap();
        recommendParam.put("ownerColumnId", columnId);
        recommendParam.put("sortOrder", 2);
        recommendParam.put("isValid", 1);
        recommendParam.put("firstResult", 0);
        recommendParam.put("maxResult", 20);

        List<CmsRecommend> recommend_list =   recommendDAO.getList(recommendParam);
        if(!CollectionUtils.isEmpty(recommend_list)){
            cms_doc_map_list = new ArrayList<Map>();
            for(CmsRecommend cmsRecommend : recommend_list){
                Map videoParam = new HashMap();
                Long docId =  cmsRecommend.getRefId();
                videoParam.put("docId", docId);
                videoParam.put("firstResult", 0);
                videoParam.put("maxResult", 20);
                //文章
                List<CmsDoc> doc_list =  (List<CmsDoc>) docDAO.getList(videoParam);
                if(!CollectionUtils.isEmpty(doc_list)){
                    HashMap<String,Object> docMap = new HashMap<String,Object>();
                    docMap.put("doc", docDAO.formatMap(doc_list.get(0)));
                    Map paramMap = new HashMap();
                    paramMap.put("docId", docId);
                    // Columns 106 and 107 take useFlag 5 images, column 108 takes useFlag 3, and
                    // other columns take any valid attachment.
                    if(columnId.longValue()==107L){
                        paramMap.put("useFlag", 5);
                    }else if(columnId.longValue()==106L){
                        paramMap.put("useFlag", 5);
                    }else if(columnId.longValue()==108L){
                        paramMap.put("useFlag", 3);
                    }
                    paramMap.put("isValid", 1);
                    paramMap.put("firstResult", 0);
                    paramMap.put("maxResult", 20);
                    List<CmsDocAttachment> cms_doc_att_list =  (List<CmsDocAttachment>) docAttDAO.getList(paramMap);
                    if(!CollectionUtils.isEmpty(cms_doc_att_list)){
                        CmsDocAttachment cmsDocAttachment = cms_doc_att_list.get(0);
                        // docPic is set only for a non-blank URL. Unlike videos, there is no
                        // default picture, so the key can be absent.
                        if(cmsDocAttachment != null && cmsDocAttachment.getDocAttUrl() !=null && cmsDocAttachment.getDocAttUrl().trim().length()>0){
                            docMap.put("docPic",cmsDocAttachment.getDocAttUrl().replace("image/img04", ""));
                        }
                    }
                    Long refCustomerId = doc_list.get(0).getRefCustomerId()!=null?doc_list.get(0).getRefCustomerId():0L;
                    if(refCustomerId>0){
                        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(refCustomerId);
                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                            String customerName = customerAuth.getLastName() + customerAuth.getFirstName();
                            docMap.put("customerName", customerName);
                        }
                    }else if(refCustomerId.longValue()==0){
                        // Authorless documents show the nickname of the fixed fallback customer,
                        // looked up as in getNewVideoList.
                        Map unite_paramMap = new HashMap();
                        unite_paramMap.put("customerId", "1407837049840");
                        unite_paramMap.put("firstResult", "0");
                        unite_paramMap.put("maxResult", "1");
                        List<CustomerUnite> customerUniter_list      = customerUniteDAO.getList(unite_paramMap);
                        if(!CollectionUtils.isEmpty(customerUniter_list)){
                                CustomerUnite customerUnite = customerUniter_list.get(0);
                                docMap.put("customerName", customerUnite.getNickname());
                        }
                    }
                    cms_doc_map_list.add(docMap);
                }
            }
            return cms_doc_map_list;
        }
        return cms_doc_map_list;
    }
    /**
     * Builds template maps per recommended case: the formatted case, a picture from urlFormat and
     * an author name. The attachment flag selects images. Column 235 is fetched in one batch;
     * returns null when there are no recommendations.
     */
    @SuppressWarnings("unchecked")
    private List<Map> getNewCaseList(Long columnId,String attUseFlag){
        List<Map> cms_case_map_list = null;
        Map recommendParam = new HashMap();
        recommendParam.put("ownerColumnId", columnId);
        recommendParam.put("sortOrder", 2);
        recommendParam.put("isValid", 1);
        recommendParam.put("firstResult", 0);
        recommendParam.put("maxResult", 20);

        List<CmsRecommend> recommend_list =   recommendDAO.getList(recommendParam);
        if(!CollectionUtils.isEmpty(recommend_list)){
            cms_case_map_list = new ArrayList<Map>();
            // For column 235, ids are joined into one list query with sortType 2, in the same way
            // as video column 110.
            if(columnId.longValue()==235L){
                StringBuffer caseidlist = new StringBuffer("");
                for(int i=0;i<recommend_list.size();i++){
                    CmsRecommend cmsRecommend = recommend_list.get(i);
                    caseidlist.append(cmsRecommend.getRefId());
                    if(i<recommend_list.size()-1){
                        caseidlist.append(",");
                    }
                }
                Map caseParam = new HashMap();
                caseParam.put("caseIdList", caseidlist.toString());
                caseParam.put("sortType", 2);
                caseParam.put("firstResult", 0);
                caseParam.put("maxResult", Long.MAX_VALUE);
                List<CaseBaseinfo> CaseBaseinfo_list =  (List<CaseBaseinfo>) caseBaseinfoDAO.getList(caseParam);
                for(CaseBaseinfo caseBaseinfo:CaseBaseinfo_list){
                    HashMap<String,Object> caseMap = new HashMap<String,Object>();
                    caseMap.put("case", caseBaseinfoDAO.formatMap(caseBaseinfo));
                    Map paramMap = new HashMap();
                    paramMap.put("caseId", caseBaseinfo.getCaseId());
                    paramMap.put("attUseFlag", attUseFlag);
                    paramMap.put("isValid", 1);
                    paramMap.put("orderBySortIdAsc", 1);
                    paramMap.put("firstResult", 0);
                    paramMap.put("maxResult", 1);
                    List<CaseAttachment> cms_case_att_list =  (List<CaseAttachment>) caseAttDAO.getList(paramMap);
                    // An empty CaseAttachment stands in when no image exists, so urlFormat is
                    // still called, with the blank object's URL.
                    CaseAttachment caseAttachment = new CaseAttachment();
                    if(!CollectionUtils.isEmpty(cms_case_att_list)){
                        caseAttachment = cms_case_att_list.get(0);
                    }
                    caseMap.put("casePic", caseAttDAO.urlFormat(caseAttachment.getCaseAttUrl(), attUseFlag, "", ""));
                    Long refCustomerId = caseBaseinfo.getRefCustomerId()!=null?caseBaseinfo.getRefCustomerId():0L;
                    if(refCustomerId>0){
                        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(refCustomerId);
                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                            String customerName = customerAuth.getLastName() + customerAuth.getFirstName();
                            caseMap.put("customerName", customerName);
                        }
                    }else if(refCustomerId.longValue()==0){
                        Map unite_paramMap = new HashMap();
                        unite_paramMap.put("customerId", "1407837049840");
                        unite_paramMap.put("firstResult", "0");
                        unite_paramMap.put("maxResult", "1");
                        List<CustomerUnite> customerUniter_list      = customerUniteDAO.getList(unite_paramMap);
                        if(!CollectionUtils.isEmpty(customerUniter_list)){
                                CustomerUnite customerUnite = customerUniter_list.get(0);
                                caseMap.put("customerName", customerUnite.getNickname());
                        }
                    }
                    cms_case_map_list.add(caseMap);
                }
                return cms_case_map_list;
            }
            for(CmsRecommend cmsRecommend : recommend_list){
                Map caseParam = new HashMap();
                Long caseId =  cmsRecommend.getRefId();
                caseParam.put("caseId", caseId);
                caseParam.put("firstResult", 0);
                // Case lookup by id, with no row limit. Only the first row is used.
                caseParam.put("maxResult", Long.MAX_VALUE);
                List<CaseBaseinfo> CaseBaseinfo_list =  (List<CaseBaseinfo>) caseBaseinfoDAO.getList(caseParam);
                if(!CollectionUtils.isEmpty(CaseBaseinfo_list)){
                    HashMap<String,Object> caseMap = new HashMap<String,Object>();
                    caseMap.put("case", caseBaseinfoDAO.formatMap(CaseBaseinfo_list.get(0)));
                    Map paramMap = new HashMap();
                    paramMap.put("caseId", caseId);
                    paramMap.put("isValid", 1);
                    paramMap.put("orderBySortIdAsc", 1);
                    paramMap.put("attUseFlag", attUseFlag);
                    paramMap.put("firstResult", 0);
                    paramMap.put("maxResult", 20);
                    List<CaseAttachment> cms_case_att_list =  (List<CaseAttachment>) caseAttDAO.getList(paramMap);
                    CaseAttachment caseAttachment = new CaseAttachment();
                    if(!CollectionUtils.isEmpty(cms_case_att_list)){
                        caseAttachment = cms_case_att_list.get(0);
                    }
                    caseMap.put("casePic", caseAttDAO.urlFormat(caseAttachment.getCaseAttUrl(), attUseFlag, "", ""));
                    Long refCustomerId = CaseBaseinfo_list.get(0).getRefCustomerId()!=null?CaseBaseinfo_list.get(0).getRefCustomerId():0L;
                    if(refCustomerId>0){
                        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(refCustomerId);
                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                            String customerName = customerAuth.getLastName() + customerAuth.getFirstName();
                            caseMap.put("customerName", customerName);
                        }
                    }else if(refCustomerId.longValue()==0){
                        Map unite_paramMap = new HashMap();
                        // In this path the fallback author id comes from the ServerConfig
                        // constant.
                        unite_paramMap.put("customerId", ServerConfig.ALLIN_CUSTOME_ID);
                        unite_paramMap.put("firstResult", "0");
                        unite_paramMap.put("maxResult", "1");
                        List<CustomerUnite> customerUniter_list      = customerUniteDAO.getList(unite_paramMap);
                        if(!CollectionUtils.isEmpty(customerUniter_list)){
                                CustomerUnite customerUnite = customerUniter_list.get(0);
                                caseMap.put("customerName", customerUnite.getNickname());
                        }
                    }
                    cms_case_map_list.add(caseMap);
                }
            }
            return cms_case_map_list;
        }
        return cms_case_map_list;
    }
    /**
    *
    * 获取标签数据
    * @param columnId
    * @return List<Map>
    */
    @SuppressWarnings("unchecked")
    private List<Map> getNewTagList(Long columnId){
        // Wraps each recommendation row, unchanged, in a map under cms_recommend, up to 20 per
        // column. Returns null when there are none.
        List<Map> cms_column_map_list = null;
        Map recommendParam = new HashMap();
        recommendParam.put("ownerColumnId", columnId);
        recommendParam.put("sortOrder", 2);
        recommendParam.put("isValid", 1);
        recommendParam.put("firstResult", 0);
        recommendParam.put("maxResult", 20);
        List<CmsRecommend> recommend_list =   recommendDAO.getList(recommendParam);
        if(!CollectionUtils.isEmpty(recommend_list)){
            cms_column_map_list = new ArrayList<Map>();
            for(CmsRecommend cmsRecommend : recommend_list){
                HashMap<String,Object> tagMap = new HashMap<String,Object>();
                tagMap.put("cms_recommend", cmsRecommend);
                cms_column_map_list.add(tagMap);
            }
            return cms_column_map_list;
        }
        return cms_column_map_list;
    }
    /**
     * Builds template maps per recommended topic: the formatted topic, a picture (empty string
     * when none) and the creator's name. Column 238 is fetched in one batch. Returns null when the
     * column has no recommendations.
     */
    @SuppressWarnings("unchecked")
    private List<Map> getNewTopicList(Long columnId,String attUseFlag){
        List<Map> cms_topic_map_list = null;
        Map recommendParam = new HashMap();
        recommendParam.put("ownerColumnId", columnId);
        recommendParam.put("sortOrder", 2);
        recommendParam.put("isValid", 1);
        recommendParam.put("firstResult", 0);
        // Unlike the other helpers, topic recommendations are read without the 20-row cap.
        recommendParam.put("maxResult", Long.MAX_VALUE);
        List<CmsRecommend> recommend_list =   recommendDAO.getList(recommendParam);
        if(!CollectionUtils.isEmpty(recommend_list)){
            cms_topic_map_list = new ArrayList<Map>();
            // For column 238, all topic ids go into one query with sortType 2, mirroring the batch
            // paths for videos and cases.
            if(columnId.longValue()==238L){
                StringBuffer topicIdlist = new StringBuffer("");
                for(int i=0;i<recommend_list.size();i++){
                    CmsRecommend cmsRecommend = recommend_list.get(i);
                    topicIdlist.append(cmsRecommend.getRefId());
                    if(i<recommend_list.size()-1){
                        topicIdlist.append(",");
                    }
                }
                Map topicIdParam = new HashMap();
                topicIdParam.put("topicIdList", topicIdlist.toString());
                topicIdParam.put("sortType", 2);
                topicIdParam.put("firstResult", 0);
                topicIdParam.put("maxResult", Long.MAX_VALUE);
                List<CmsTopic> cms_topic_list =  (List<CmsTopic>) topicDAO.getList(topicIdParam);
                for(CmsTopic cmsTopic:cms_topic_list){
                    HashMap<String,Object> topicMap = new HashMap<String,Object>();
                    topicMap.put("topic", topicDAO.formatMap(cmsTopic));
                    Map paramMap = new HashMap();
                    paramMap.put("topicId", cmsTopic.getTopicId());
                    paramMap.put("isValid", 1);
                    paramMap.put("orderBySortIdAsc", 1);
                    paramMap.put("attUseFlag", attUseFlag);
                    paramMap.put("firstResult", 0);
                    paramMap.put("maxResult", 1);
                    List<CmsTopicAttachment> cms_topic_att_list =  (List<CmsTopicAttachment>) topicAttDAO.getList(paramMap);
                    if(!CollectionUtils.isEmpty(cms_topic_att_list)){
                        CmsTopicAttachment cmsTopicAtt = cms_topic_att_list.get(0);
                        // The first valid attachment for the flag, by ascending sort id, is
                        // formatted through urlFormat with the same flag.
                        topicMap.put("topicPic", topicAttDAO.urlFormat(cmsTopicAtt.getTopicAttUrl(), attUseFlag, "", ""));
                    }else{
                        topicMap.put("topicPic", "");
                    }
                    Long refCustomerId = cmsTopic.getCustomerId()!=null?cmsTopic.getCustomerId():0L;
                    if(refCustomerId>0){
                        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(refCustomerId);
                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                            String customerName = customerAuth.getLastName() + customerAuth.getFirstName();
                            topicMap.put("customerName", customerName);
                        }
                    }else if(refCustomerId.longValue()==0){
                        Map unite_paramMap = new HashMap();
                        unite_paramMap.put("customerId", ServerConfig.ALLIN_CUSTOME_ID);
                        unite_paramMap.put("firstResult", "0");
                        unite_paramMap.put("maxResult", "1");
                        List<CustomerUnite> customerUniter_list      = customerUniteDAO.getList(unite_paramMap);
                        if(!CollectionUtils.isEmpty(customerUniter_list)){
                                CustomerUnite customerUnite = customerUniter_list.get(0);
                                topicMap.put("customerName", customerUnite.getNickname());
                        }
                    }
                    cms_topic_map_list.add(topicMap);
                }
                return cms_topic_map_list;
            }
            for(CmsRecommend cmsRecommend : recommend_list){
                Map topicIdParam = new HashMap();
                Long topicId =  cmsRecommend.getRefId();
                topicIdParam.put("topicId", topicId);
                topicIdParam.put("firstResult", 0);
                // The per-recommendation path fetches one topic row by id. Missing topics are
                // skipped.
                topicIdParam.put("maxResult", 1);
                List<CmsTopic> cms_topic_list =  (List<CmsTopic>) topicDAO.getList(topicIdParam);
                if(!CollectionUtils.isEmpty(cms_topic_list)){
                    HashMap<String,Object> topicMap = new HashMap<String,Object>();
                    topicMap.put("topic", topicDAO.formatMap(cms_topic_list.get(0)));
                    Map paramMap = new HashMap();
                    paramMap.put("topicId", topicId);
                    paramMap.put("isValid", 1);
                    paramMap.put("orderBySortIdAsc", 1);
                    paramMap.put("attUseFlag", attUseFlag);
                    paramMap.put("firstResult", 0);
                    paramMap.put("maxResult", 1);
                    List<CmsTopicAttachment> cms_topic_att_list =  (List<CmsTopicAttachment>) topicAttDAO.getList(paramMap);
                    if(!CollectionUtils.isEmpty(cms_topic_att_list)){
                        CmsTopicAttachment cmsTopicAtt = cms_topic_att_list.get(0);
                        topicMap.put("topicPic", topicAttDAO.urlFormat(cmsTopicAtt.getTopicAttUrl(), attUseFlag, "", ""));
                    }else{
                        topicMap.put("topicPic", "");
                    }
                    Long refCustomerId = cms_topic_list.get(0).getCustomerId()!=null?cms_topic_list.get(0).getCustomerId():0L;
                    if(refCustomerId>0){
                        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(refCustomerId);
                        if(customerAuth!=null&&customerAuth.getFirstName()!=null&&customerAuth.getLastName()!=null){
                            String customerName = customerAuth.getLastName() + customerAuth.getFirstName();
                            topicMap.put("customerName", customerName);
                        }
                    }else if(refCustomerId.longValue()==0){
                        Map unite_paramMap = new HashMap();
                        unite_paramMap.put("customerId", ServerConfig.ALLIN_CUSTOME_ID);
                        unite_paramMap.put("firstResult", "0");
                        unite_paramMap.put("maxResult", "1");
                        List<CustomerUnite> customerUniter_list      = customerUniteDAO.getList(unite_paramMap);
                        if(!CollectionUtils.isEmpty(customerUniter_list)){
                                CustomerUnite customerUnite = customerUniter_list.get(0);
                                topicMap.put("customerName", customerUnite.getNickname());
                        }
                    }
                    cms_topic_map_list.add(topicMap);
                }
            }
            return cms_topic_map_list;
        }
        return cms_topic_map_list;
    }
    /**
     * Produces a map per valid conference, up to 200, each holding the conference and two menu
     * URLs. An empty string stands in when a menu is missing. Returns an empty list, never null.
     */
    @SuppressWarnings("unchecked")
    private List<Map> getConferenctList(){
        List<Map> Conferenc_list = new ArrayList<Map>();
        Map conferenceParam = new HashMap();
        conferenceParam.put("isValid", 1);
        conferenceParam.put("firstResult", 0);
        conferenceParam.put("maxResult", 200);
        List<Conference> conference_list = (List<Conference>) conferenceDAO.getList(conferenceParam);
        if(!CollectionUtils.isEmpty(conference_list)){
            for(Conference conference:conference_list){
                HashMap<String,Object> conMap = new HashMap<String,Object>();
                conMap.put("conference", conference);
                Long conId = conference.getConId();
                Map  conferenceMenu = new HashMap();
                conferenceMenu.put("conId", conId);
                // The menu with tplPath 13 supplies the detail-page URL, limited to site 1 and
                // valid menus.
                conferenceMenu.put("tplPath", 13);
                //会议详情页地址
                conferenceMenu.put("isValid", 1);
                conferenceMenu.put("siteId", 1);
                conferenceMenu.put("firstResult", 0);
                conferenceMenu.put("maxResult", 1);
                List<ConferenceMenu> list_detail = (List<ConferenceMenu>) conferenceMenuDAO.getList(conferenceMenu);
                if(!CollectionUtils.isEmpty(list_detail)){
                    ConferenceMenu detail_con =  list_detail.get(0);
                    conMap.put("menuUrlAllin_detail", detail_con.getMenuUrlAllin());
                }else{
                    conMap.put("menuUrlAllin_detail", "");
                }
                //会议日程页地址
                conferenceMenu.put("tplPath", 17);
                // The same parameter map is reused with tplPath switched to 17 for the schedule
                // page. The detail lookup must run first, because this overwrites its tplPath.
                List<ConferenceMenu> list_program =  (List<ConferenceMenu>) conferenceMenuDAO.getList(conferenceMenu);
                if(!CollectionUtils.isEmpty(list_program)){
                    ConferenceMenu program_con =    list_program.get(0);
                    conMap.put("menuUrlAllin_program", program_con.getMenuUrlAllin());
                }else{
                    conMap.put("menuUrlAllin_program", "");
                }
                Conferenc_list.add(conMap);
            }
            return Conferenc_list;
        }
        return Conferenc_list;
    }

    /**
     * Produces a map per valid fellowship main record, with no row limit. Each map holds the
     * formatted record and its home menu URL, or an empty string when there is none. Returns an
     * empty list, never null.
     */
    @SuppressWarnings("unchecked")
    /**
    *
    * 查询学术联盟列表
    * @return List<Map>
    */
    private List<Map> getFellowShipList(){
        List<Map> fellowship_list = new ArrayList<Map>();
        Map fellowshipParam = new HashMap();
        fellowshipParam.put("isValid", 1);
        // Besides filtering on isValid 1, the DAO is asked to order by the isValid column.
        fellowshipParam.put("orderByIsValid", 1);
        fellowshipParam.put("firstResult", 0);
        fellowshipParam.put("maxResult", Long.MAX_VALUE);
        List<FellowshipMain> list_fellowship = (List<FellowshipMain>) fellowshipMainDAO.getList(fellowshipParam);
        if(!CollectionUtils.isEmpty(list_fellowship)){
            for(FellowshipMain fellowshipMain:list_fellowship){
                HashMap<String,Object> fellowMap = new HashMap<String,Object>();
                fellowMap.put("fellowship_main", fellowshipMainDAO.formatMap(fellowshipMain));
                Long fellowshipmainid = fellowshipMain.getFellowshipMainId();
                Map  fellowshipMenu = new HashMap();
                fellowshipMenu.put("fellowshipMainId", fellowshipmainid);
                //学术联盟首页地址
                fellowshipMenu.put("tplPath", 71);
                // Only the menu with tplPath 71 is read, one valid row per fellowship, to provide
                // its home URL.
                fellowshipMenu.put("isValid", 1);
                fellowshipMenu.put("firstResult", 0);
                fellowshipMenu.put("maxResult", 1);
                List<FellowshipMainMenu> mainmenu_list = (List<FellowshipMainMenu>) fellowshipMainMenuDAO.getList(fellowshipMenu);
                if(!CollectionUtils.isEmpty(mainmenu_list)){
                    FellowshipMainMenu mainmenu_obj = mainmenu_list.get(0);
                    fellowMap.put("menuUrlAllin", mainmenu_obj.getMenuUrlAllin());
                }else{
                    fellowMap.put("menuUrlAllin", "");
                }
                fellowship_list.add(fellowMap);
            }
            return fellowship_list;
        }
        return fellowship_list;
    }

    /**
    *
    * 设置作者
    * @param customerId
    * @return String
    */
    private String setAuthor(Long customerId){
        // Returns the empty string when the auth record or its last name is missing. Otherwise it
        // returns last name followed by first name with no separator.
        String returnStr = "";
        CustomerAuth customerAuth = (CustomerAuth) customerAuthDAO.getById(customerId);
        if(customerAuth!=null&&customerAuth.getLastName()!=null){
            returnStr = customerAuth.getLastName()+customerAuth.getFirstName();
        }
        return returnStr;
    }
}
