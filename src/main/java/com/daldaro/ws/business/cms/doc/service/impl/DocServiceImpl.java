/*
 * Manages CMS document records: it creates and updates rows through DocDAO, reacts to
 * review-status changes with an owner email and an in-site message, and renders each document into
 * static HTML pages for every site whose template matches. create, update, create2 and update2
 * follow one path: write the row, optionally call generatePage either for sites 1, 2 and 5 or for
 * one requested site, and, in the two update methods, add a customer trend record if none exists
 * yet. The list and detail methods load documents, batch-load authors, logos, tags, attachments
 * and the session viewer's follow, collection, prefer and reprint records, then join them to each
 * document in memory. Apart from injected DAOs, services and configuration values, the class keeps
 * no state between calls.
 */
package com.daldaro.ws.business.cms.doc.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocAuthorDAO;
import com.daldaro.ws.business.cms.doc.dao.DocContentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.doc.dao.DocTagDAO;
import com.daldaro.ws.business.cms.doc.service.DocAttachmentService;
import com.daldaro.ws.business.cms.doc.service.DocService;
import com.daldaro.ws.business.cms.doc.service.DocTagService;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.cooperation.dao.CooperationInvokeElementDAO;
import com.daldaro.ws.business.cooperation.dao.CooperationResourceDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.message.dao.CustomerMessageDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.common.email.service.EmailService;
import com.daldaro.ws.common.ftp.dao.AllinPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.AllinWapPageFtpDAO;
import com.daldaro.ws.search.solr.service.DocSearchService;
import com.comm.constants.ServerConfig;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsDocAuthor;
import com.comm.model.CmsDocContent;
import com.comm.model.CmsDocTag;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CooperationInvokeElement;
import com.comm.model.CooperationResource;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerCollection;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerReprint;
import com.comm.model.CustomerTrends;
import com.comm.model.CustomerUnite;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;
import com.comm.util.SshUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.app.VelocityEngine;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.velocity.VelocityEngineUtils;

/**
 * Public methods run in a Spring transaction that rolls back on any exception that reaches the
 * proxy. Most methods here catch their own exceptions and report failure through
 * BaseResponseObject instead. An error caught that way does not roll back rows already written
 * earlier in the same call.
 */
@Service("docService")
@Transactional(rollbackFor = Exception.class)
public class DocServiceImpl implements DocService {

    @Autowired
    CustomerMessageDAO customerMessageDAO;
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;

    @Autowired
    CustomerTrendsDAO customerTrendsDAO;

    @Autowired
    LogOpLocationDAO logOpLocationDAO;

    @Autowired
    DocSearchService docSearchService;

    @Resource
    private VelocityEngine velocityEngine;
    /**
     * These are the fixed path segments for newly generated pages: the local root folder and the
     * PC document folder. generatePage joins them with the date folders and the document id; the
     * mobile and app folders come from configuration below.
     */
    private String page_path_root = "/html";
    private String page_path_content_doc = "/doc";

    /**
     * These connection settings are used only by generatePage, after a siteId 1 page has been
     * written, to run the remote build command over SSH.
     */
    @Value("${ssh.hostname}")
    private String ssh_hostname = "";
    @Value("${ssh.username}")
    private String ssh_username = "";
    @Value("${ssh.password}")
    private String ssh_password = "";
    /**
     * This is the local filesystem prefix for generated files. generatePage appends a site's
     * storage path to it, and the siteId 1 branch then rewrites the /opt/page/ part of the result
     * into the remote build and static-resource paths.
     */
    @Value("${path.html.page}")
    private String path_html_page = "";
    /**
     * These are the folder segments used in place of the PC document folder when building the wap
     * path (sites 2 and 10) and the app path (site 5) of a new page.
     */
    @Value("${page.path.mobile.doc}")
    private String page_path_mobile_doc = "";
    @Value("${page.path.app.doc}")
    private String page_path_app_doc = "";

    @Autowired
    CustomerUniteDAO customerUniteDAO;

    @Autowired
    AllinPageFtpDAO allinPageFtpDAO;

    @Autowired
    AllinWapPageFtpDAO allinWapPageFtpDAO;

    @Autowired
    DocTagDAO docTagDAO;

    @Autowired
    DocAttachmentDAO docAttachmentDAO;

    @Autowired
    DocAuthorDAO docAuthorDAO;

    @Autowired
    DocContentDAO docContentDAO;

    @Autowired
    SiteTplDAO siteTplDAO;

    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;

    @Autowired
    CustomerAuthDAO customerAuthDAO;

    /**
     * This is the main document DAO. It is used for reads, inserts and updates, and its formatMap
     * turns a CmsDoc into the map shape used in every response list.
     */
    @Autowired
    DocDAO dao;

    @Autowired
    EmailService emailService;

    @Autowired
    CooperationInvokeElementDAO cooperationInvokeElementDAO;

    /**
     * This field has the same DAO type as commDataLogoUrlDAO above, but only getAuthorBaseinfo
     * uses it, to look up author logos one customer at a time.
     */
    @Autowired
    CommDataLogoUrlDAO logoDAO;

    @Autowired
    CooperationResourceDAO cooperationResourceDAO;
    @Autowired
    CustomerFollowResourceDAO customerFollowResourceDAO;
    @Autowired
    CustomerCollectionDAO customerCollectionDAO;

    @Autowired
    CustomerPreferDAO customerPreferDAO;
    @Autowired
    CustomerReprintDAO customerReprintDAO;

    @Autowired
    DocTagService docTagService;

    @Autowired
    DocAttachmentService docAttachmentService;


    /**
     * updateSendEmail reads these two settings. When debug.send.email.on parses as true under
     * Boolean.parseBoolean ("true" in any letter case), every status email goes to the debug
     * address instead of the document owner.
     */
    @Value("${debug.send.email.address}")
    private String debug_send_email_address = "";
    @Value("${debug.send.email.on}")
    private String debug_send_email_on = "";

    /**
     * Inserts a new document and can render its pages right away. The returned object carries the
     * new docId as responsePk and status true once the insert succeeds. Any exception is printed
     * and leaves the status as it was at that moment. The response code is always reset to an
     * empty string in finally.
     */
    @Override
    public BaseResponseObject create(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        // The status starts out false so that a failure before dao.create returns an unsuccessful
        // response.
        responseObject.setResponseStatus(false);

        try {

            // The key is created here, not by the database, so that it can be written into the map
            // and reused for page generation. It is also returned to the caller before any row is
            // read back.
            Long docId = DateTimeUtil.uniqueCurrentTimeMillis();
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");

            String isJoa = StringTool.getMapString(paramMap, "isJoa");


            // dao.create reads the id from the map, so this put must come before the insert.
            paramMap.put("docId", docId);

            // A JOA document always gets template path 80, even when the caller sent a tplPath.
            // Otherwise a missing tplPath defaults to 32; an explicit one is kept.
            if (isJoa.equals("JOA"))
                paramMap.put("tplPath", "80");
            else if (paramMap.get("tplPath") == null) {
                paramMap.put("tplPath", "32");
            }
            // The site id is read before the map passes through MapUtil.changeVisitSiteId, so page
            // generation uses the value as the caller sent it, whatever that call does to the map.
            // A missing value becomes "10", which generatePage treats as no site filter.
            String visitSiteId = (StringTool.getMapString(paramMap, "visitSiteId") != "") ? StringTool.getMapString(paramMap, "visitSiteId") : "10";
            MapUtil.changeVisitSiteId(paramMap);
            // The row is inserted with everything the caller put in the map plus the docId and
            // tplPath set above.
            dao.create(paramMap);

            // 设置返回值
            responseObject.setResponsePk(docId);
            // Success is flagged before page generation. generatePage catches its own errors, so a
            // failed render still leaves this response successful.
            responseObject.setResponseStatus(true);
            String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
            // Pages are generated only when the caller sends an isGenerate key; its value is
            // ignored, only its presence counts. docId is always positive here, so that test only
            // guards the call shape.
            if (docId > 0 && paramMap.get("isGenerate") != null) {
                // With no generateSiteId, the www (1), wap (2) and app (5) pages are rendered in
                // turn. Each call filters templates by its own siteId.
                if (generateSiteId.length() == 0) {
                    generatePage(docId, "1", logoUseFlag, attUseFlag); //www站
                    generatePage(docId, "2", logoUseFlag, attUseFlag); //wap站
                    generatePage(docId, "5", logoUseFlag, attUseFlag); //app wap 站站
                } else {
                    // With generateSiteId present, only visitSiteId is rendered. If that is "10",
                    // generatePage applies no site filter and renders every matching template
                    // across all sites.
                    generatePage(docId, visitSiteId, logoUseFlag, attUseFlag);
                }
            }

        } catch (Exception ex) {
            // The exception is swallowed, so the caller only sees responseStatus. A failure after
            // the insert returns true together with the new id.
            ex.printStackTrace();
        } finally {
            // 设置响应码
            responseObject.setResponseCode("");
        }

        return responseObject;

    }

    /**
     * Updates a document row. With customerMerge set it only writes the map. Otherwise it also
     * handles review-status changes (email plus in-site message), optional page generation, and a
     * one-time trend record for the document's owner.
     */
    @Override
    public BaseResponseObject update(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);

        try {
            // 更新数据
            String customerMerge = StringTool.getMapString(paramMap, "customerMerge");
            // A non-empty customerMerge takes the short path: plain dao.update, with no status
            // handling, no page generation and no trend record.
            if (!StringUtils.isEmpty(customerMerge)) {

                dao.update(paramMap);
            } else {
                String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
                String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");

                String isJoa = StringTool.getMapString(paramMap, "isJoa");

                Long docId = 0L;
                if (paramMap.get("docId") != null)
                    docId = Long.valueOf(paramMap.get("docId").toString());
                String visitSiteId = (StringTool.getMapString(paramMap, "visitSiteId") != "") ? StringTool.getMapString(paramMap, "visitSiteId") : "10";
                if (isJoa.equals("JOA")) {
                    paramMap.put("tplPath", "80");
                }
                // Status handling runs only when the caller sends docStatus. The stored row is
                // read first so that the old status can be compared before the update overwrites
                // it.
                if (paramMap.get("docStatus") != null) {
                    CmsDoc doc = dao.getById(docId);
                    int docStatus_old = doc.getDocStatus();
                    int docStatus_new = Integer.parseInt(paramMap.get("docStatus").toString());
                    Long customerId = 0L;
                    if (doc != null && doc.getRefCustomerId() != null) {
                        customerId = doc.getRefCustomerId();
                    }
                    // Notifications go out only when the status really changes and the document
                    // has never been approved (status 2). For example, 1 to 2 notifies, but 2 to 3
                    // or 3 to 3 does not.
                    if (docStatus_old != 2 && docStatus_old != docStatus_new) {
                        String tplPath = "";
                        String opType = "";
                        // The new status picks both the email template and the message opType: 2
                        // gives template 36 and opType 51, while 3 or 4 gives template 40 and
                        // opType 52. Any other status leaves both as empty strings.
                        switch (docStatus_new) {
                            case 2:
                                tplPath = "36";
                                opType = "51";
                                break;
                            case 3:
                                tplPath = "40";
                                opType = "52";
                                break;
                            case 4:
                                tplPath = "40";
                                opType = "52";
                                break;
                        }

                        // The email is built before dao.update, so it reads the stored row. The
                        // new status and reason reach it only through the docStatusNew argument
                        // and paramMap.
                        updateSendEmail(docId, tplPath, docStatus_new, paramMap);
                        // The owner id and opType are put into the update map because
                        // createDocAudiuMessage reads its input from that same map. They then also
                        // travel into dao.update.
                        paramMap.put("customerId", customerId);
                        paramMap.put("opType", opType);
                        createDocAudiuMessage(paramMap);
                    }
                }
                // The row is written after the notifications and before page generation, so
                // generatePage renders the new field values.
                dao.update(paramMap);

                String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
                // The generation rules are the same as in create: no generateSiteId means sites 1,
                // 2 and 5; otherwise only visitSiteId.
                if (docId > 0 && paramMap.get("isGenerate") != null) {
                    if (generateSiteId.length() == 0) {
                        generatePage(docId, "1", logoUseFlag, attUseFlag); //www站
                        generatePage(docId, "2", logoUseFlag, attUseFlag); //wap站
                        generatePage(docId, "5", logoUseFlag, attUseFlag); //app wap 站站
                    } else {
                        generatePage(docId, visitSiteId, logoUseFlag, attUseFlag);
                    }
                }


                // trends update
                CmsDoc docTrends = dao.getById(docId);
                // The row is reloaded after generatePage because generation may have just stored
                // the page paths. The trend record then links to the current pageStoragePath.
                if (docTrends != null && docTrends.getRefCustomerId() != null && !StringUtils.isEmpty(docTrends.getRefCustomerId().toString()) && docTrends.getDocId() != null) {
                    Map trens_param_map = new HashMap();
                    // Owner id 0 is replaced by ServerConfig.ALLIN_CUSTOME_ID, so documents
                    // without an owner are credited to that default customer. This changes only
                    // the in-memory object.
                    if (docTrends.getRefCustomerId().compareTo(0L) == 0)
                        docTrends.setRefCustomerId(ServerConfig.ALLIN_CUSTOME_ID);

                    String customerId = docTrends.getRefCustomerId().toString();
                    String trendType = "2";
                    String resourceId = docTrends.getDocId().toString();
                    String trendName = "发布了文库";
                    String docName = "";
                    // Names over 500 characters are shortened with substring(0, 499) before they
                    // are stored as the trend's resource and header names.
                    if (docTrends.getDocName() != null && docTrends.getDocName().length() > 500)
                        docName = docTrends.getDocName().substring(0, 499);
                    else
                        docName = docTrends.getDocName();

                    trens_param_map.put("customerId", customerId);
                    trens_param_map.put("trendType", trendType);
                    trens_param_map.put("resourceId", resourceId);
                    trens_param_map.put("opId", "0");
                    trens_param_map.put("firstResult", 0);
                    trens_param_map.put("maxResult", 1);
                    // This checks whether a trend of type 2 with opId 0 already exists for this
                    // customer and document; one row is enough to decide.
                    List<CustomerTrends> trendsList = customerTrendsDAO.getList(trens_param_map);

                    // A trend is created only when none exists, so repeated updates of the same
                    // document add at most one trend per owner.
                    if (CollectionUtils.isEmpty(trendsList)) {
                        trens_param_map = new HashMap();


                        // The site fields are copied from the request map before the trend values
                        // are added. The resource and header both point to the same document id,
                        // name and page path.
                        MapUtil.changeVisitSiteId(trens_param_map, paramMap);
                        trens_param_map.put("customerId", customerId);
                        trens_param_map.put("trendType", trendType);
                        trens_param_map.put("trendName", trendName);
                        trens_param_map.put("trendContent", docTrends.getDocAbstract());
                        trens_param_map.put("opId", "0");
                        trens_param_map.put("resourceId", resourceId);
                        trens_param_map.put("resourceName", docName);
                        trens_param_map.put("headerId", resourceId);
                        trens_param_map.put("headerName", docName);
                        trens_param_map.put("resourceUrl", docTrends.getPageStoragePath());
                        trens_param_map.put("headerUrl", docTrends.getPageStoragePath());
                        trens_param_map.put("resourceType", trendType);
                        customerTrendsDAO.create(trens_param_map);
                    }
                }


            }
            // 设置返回值
            responseObject.setResponseStatus(true);


        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // 设置响应码
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * Writes an in-site message to the document owner about a review result. It reads customerId,
     * opType and docId from the map that update prepared. The sender id and sender name are fixed
     * values; refType 2 points the message at a document, and the message is stored as valid and
     * flagged for reminding.
     */
    private void createDocAudiuMessage(Map paramMap) {
        String customerId = StringTool.getMapString(paramMap, "customerId");
        String opType = StringTool.getMapString(paramMap, "opType");
        String docId = StringTool.getMapString(paramMap, "docId");
        String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
        Map message_paramMap = new HashMap();
        MapUtil.changeVisitSiteId(message_paramMap, paramMap);
        message_paramMap.put("sendCustomerId", 1407837049840L);
        message_paramMap.put("refType", 2);
        message_paramMap.put("refId", docId);
        message_paramMap.put("opType", opType);
        message_paramMap.put("sendCustomerName", "医库小编");
        message_paramMap.put("messageType", 2);
        message_paramMap.put("isRemind", 1);
        message_paramMap.put("isValid", 1);
        message_paramMap.put("customerId", customerId);
        customerMessageDAO.create(message_paramMap);
    }

    /**
     * This is a plain read by primary key with no transaction. Calls from inside this class go
     * straight to the method, so the NOT_SUPPORTED setting applies only to calls that come in
     * through the Spring proxy.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CmsDoc getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {

        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CmsDoc> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * Returns a datagrid-style map: "total" holds the count query and "rows" holds the page of
     * documents. Both queries get the same filter map, so they describe the same set.
     */
    @Override
    public HashMap<String, Object> queryByUnReCommend(Map paramMap) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("total", dao.queryByUnReCommendCount(paramMap));
        result.put("rows", dao.queryByUnReCommend(paramMap));
        return result;
    }


    @Override
    public int getSearchCount(Map paramMap) {
        return dao.getSearchCount(paramMap);
    }


    @Override
    public Page getSearchPageList(Map paramMap) {


        return dao.getSearchPageList(paramMap);

    }

    /**
     * Builds and sends the review-result email for a document. It renders a Velocity template and
     * hands it to EmailService. Nothing is sent when neither the debug address nor the owner's
     * email is available. Errors are printed and swallowed so that the status update that called
     * it can go on.
     */
    public boolean updateSendEmail(Long docId, String tplPath, int docStatusNew, Map upDocMap) {

        boolean returnBol = false;

        try {

            // Logo use flag 5 is fixed for email rendering, unlike page generation where the
            // caller chooses it.
            String logoUseFlag = "5";

            // getById is called directly, so this read joins the caller's transaction rather than
            // suspending it.
            CmsDoc doc = getById(docId);

            Map<String, Object> data = new HashMap<String, Object>();

            data.put("doc", doc);
            Map customerAuth_map = getCaseCustomerAuth(doc);
            if (customerAuth_map != null && customerAuth_map.containsKey("firstName"))
                data.put("customer_auth", customerAuth_map);

            // logo url
            data.put("upload_author_logo", getUploadAuthorLogo(doc, logoUseFlag));


            String pageStoragePath = "";
            String docUrl = "";
            String htmlPath = path_html_page + pageStoragePath;
            SiteTpl siteTpl = siteTplDAO.getById(Long.valueOf(doc.getTplPath()));

            Map<String, Object> model = new HashMap<String, Object>();

            model.put("memberCode", (doc.getDocId()));

            // The template gets the page path with a fixed host prefix in front of the stored
            // pageStoragePath.
            pageStoragePath = "www.medlib.example" + doc.getPageStoragePath();
            model.put("pageStoragePath", pageStoragePath);
            String docName = "";
            docName = doc.getDocName();

            CustomerUnite customerUnite = customerUniteDAO.getById(doc.getRefCustomerId());
            String email = "";
            // In debug mode the owner's address is never read. Otherwise a missing email becomes
            // "", which later skips sending.
            if (Boolean.parseBoolean(debug_send_email_on))
                email = debug_send_email_address;
            else
                email = customerUnite.getEmail() != null ? customerUnite.getEmail() : "";

            CustomerAuth customerAuth = customerAuthDAO.getById(doc.getRefCustomerId());
            String trueName = "";
            trueName = customerAuth.getLastName() + customerAuth.getFirstName() != null ? customerAuth.getLastName() + customerAuth.getFirstName() : "";
            // A blank name falls back to a generic form of address in the greeting.
            if (trueName.length() <= 0)
                trueName = "医师";
            // The upload date is cut from the string form of createTime by position: characters
            // 0-4 for the year, 5-7 for the month and 8-10 for the day. So "YYYY-MM-DD hh:mm:ss"
            // becomes year, month and day joined with the Chinese unit characters.
            String UploadTime = doc.getCreateTime().toString();
            UploadTime = UploadTime.substring(0, 4) + "年" + UploadTime.substring(5, 7) + "月" + UploadTime.substring(8, 10) + "日";

            String[] reasonArray = null;
            String reason = "";
            // A reason sent with the request is split on commas into a list for the template. The
            // stored reason is used only as a single string, and no reasonList is set in that
            // case.
            if (upDocMap.get("reason") != null) {
                reason = upDocMap.get("reason").toString();
                reasonArray = reason.split(",");
            } else
                reason = doc.getReason();
            // For example, reason "a,b" gives reasonList [a, b] and reason "a,b". Without a reason
            // in the request only "reason" is set, from the stored row.
            if (reasonArray != null && reasonArray.length > 0) {
                List reasonList = Arrays.asList(reasonArray);
                model.put("reasonList", reasonList);
            }
            // Sending happens only when an address was found; the template model fields are filled
            // only on this path.
            if (email.length() > 0) {
                model.put("email", email);
                model.put("tureName", trueName);
                model.put("uploadTime", UploadTime);
                model.put("docName", docName);
                model.put("reason", reason);


                String emailSubject = "";
                // The subject follows the new status: 2 gets the approval subject, while 3 and 4
                // share the rejection subject. Any other status leaves it empty.
                if (docStatusNew == 2) {
                    emailSubject = "您在医库网上传的文档已通过审核";
                }
                if (docStatusNew == 3) {
                    emailSubject = "您在医库网上传的文档未通过审核";
                }
                if (docStatusNew == 4) {
                    emailSubject = "您在医库网上传的文档未通过审核";
                }

                // The template file name is the tplPath chosen by the caller. For example, "36"
                // loads vm/36.vm through the injected VelocityEngine.
                String templateName = "vm/" + tplPath + ".vm";
                String emailContent = null;
                try {
                    // A rendering error is printed here, and the method goes on to build the email
                    // with whatever emailContent holds.
                    emailContent = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, templateName, "UTF-8", model);
                } catch (Exception e) {
                    e.printStackTrace();


                }
                // sendChannelId and toEmailAddress are required by the email service. The body is
                // sent as HTML through updateSendByHtml with sendType 3.
                Map emailMap = new HashMap();
                emailMap.put("sendChannelId", "1"); // required parameter
                emailMap.put("toEmailAddress", email); // required parameter
                emailMap.put("emailSubject", emailSubject);
                emailMap.put("emailContent", emailContent);
                emailMap.put("sendType", 3);

                BaseResponseObject bo = emailService.updateSendByHtml(emailMap);
                System.out.println("bo=" + bo.getResponseStatus());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            returnBol = false;
        }
        return returnBol;
    }

    /**
     * Renders one document into static HTML for every site template that matches its tplPath (and
     * visitSiteId unless that is "10"). The first run fixes and stores the page paths. It fills
     * one shared data map with the document, SEO text, tags, attachments, authors, neighbours and
     * related documents, writes each file through siteTplDAO.generateFile, and for siteId 1 runs
     * the remote build over SSH. Errors are printed and swallowed.
     */
    @Override
    @SuppressWarnings("unused")
    public boolean generatePage(Long docId, String visitSiteId, String logoUseFlag, String attUseFlag) {

        boolean returnBol = false;


        try {
            // Blank flags fall back to attachment use flag 4 and logo use flag 3. They are applied
            // before any lookup, so every helper below sees the same values.
            if (StringUtils.isEmpty(attUseFlag)) {
                attUseFlag = "4"; //默认是原始附件
            }
            if (StringUtils.isEmpty(logoUseFlag)) {
                logoUseFlag = "3"; //订阅品用户
            }

            // This reads the row as it is now. When called from update it already holds the new
            // values, because update writes before generating.
            CmsDoc doc = getById(docId);

            Map<String, Object> data = new HashMap<String, Object>();

            // 是否机构用户
            if (doc.getRefCustomerId() != null && doc.getRefCustomerId() > 0) {
                // isOrg is set only for an owner whose customer role is 2. It is absent, not "0",
                // for everyone else, so templates must test for presence.
                CustomerUnite customerUnite = customerUniteDAO.getById(doc.getRefCustomerId());
                if (customerUnite != null && customerUnite.getCustomerRole().compareTo(2) == 0)
                    data.put("isOrg", "1");
            }
            // docAttUrl first gets the PDF with use flag 1 from getAttachment. It is overwritten
            // below when getDocAttachment finds a PDF with use flag 0.
            data.put("docAttUrl", getAttachment(doc));
            data.put("docTagList", getDocTag(doc));//文档标签

            data.put("docContent", getDocContent(doc)); //文档内容
            data.put("seoTitle", getSeoTitle(doc));
            data.put("seoMetaDescription", getSeoMetaDescription(doc));

            data.put("seoMetaKeyword", getSeoMetaKeyword(doc));
            data.put("last_doc_data", getRelationDocInfo(doc, "last"));//获得 上一个列表

            data.put("next_doc_data", getRelationDocInfo(doc, "next"));//获得下一个列表


            // Long author and translator lists are shortened on the doc object itself, after
            // getSeoMetaKeyword has already used the full author string. The keywords keep every
            // name while the page shows the short form.
            if (doc.getDocAuthor() != null && doc.getDocAuthor().length() > 0)
                doc.setDocAuthor(formatDocPerson(doc.getDocAuthor()));
            if (doc.getDocTranslator() != null && doc.getDocTranslator().length() > 0)
                doc.setDocTranslator(formatDocPerson(doc.getDocTranslator()));

            Map customerAuth_map = getCaseCustomerAuth(doc);
            if (customerAuth_map != null && customerAuth_map.containsKey("firstName"))
                data.put("customer_auth", customerAuth_map);

            // logo url
            data.put("upload_author_logo", getUploadAuthorLogo(doc, logoUseFlag));

            // The use-flag-0 PDF takes priority for docAttUrl when present, and the whole
            // attachment object (or null) is also exposed as docAttachmentlist.
            CmsDocAttachment cmsDocAttachment = getDocAttachment(doc);
            if (cmsDocAttachment != null)
                data.put("docAttUrl", cmsDocAttachment.getDocAttUrl());
            // 文档pdf的附件信息
            data.put("docAttachmentlist", cmsDocAttachment);

            // 文档logo
            data.put("doc_logo_url", getDocLogoUrl(doc));

            // all authors auth  一个文档的所有作者列表
            String ids = getIds(doc);
            // Author lists are added only when at least one author row has a customer id.
            // Otherwise authorList and baseinfoList are absent from the data map.
            if (ids.length() > 0) {
                data.put("authorList", getAuthorAuth(ids));
                data.put("baseinfoList", getAuthorBaseinfo(ids));

            }
            //文档推送的作者名字
            data.put("docCustomerName", getDocCustomerName(doc));
            //合作调用元素
            data.put("cooperationInvokeElementList", getCooperationInvokeElement(docId, 1));
            // Cooperation elements are loaded twice for the same document, with type ids 1 and 3,
            // into separate keys.
            data.put("cooperationInvokeElementList_zh", getCooperationInvokeElement(docId, 3));


            // Up to ten related documents are requested. getRelateDocList is called directly here,
            // so its @Cacheable setting does not take effect for this call.
            Map relateMap = new HashMap();
            relateMap.put("docId", docId);
            relateMap.put("firstResult", 0);
            relateMap.put("maxResult", 10);

            // Each related document becomes a bean map with its cover image URL added under
            // docLogoUrl. A null or empty result gives an empty list, not a missing key.
            List<CmsDoc> relateDocList = getRelateDocList(relateMap);
            List<Map> relateDocs = new ArrayList<Map>();
            if (!CollectionUtils.isEmpty(relateDocList)) {
                for (CmsDoc cmsDoc : relateDocList) {
                    Map relateDocMap = MapUtil.transBean2Map(cmsDoc);
                    relateDocMap.put("docLogoUrl", getDocLogoUrl(cmsDoc));
                    relateDocs.add(relateDocMap);
                }
            }
            data.put("relateDocList", relateDocs);

            String pageStoragePath = "";
            String wapStoragePath = "";
            String appStoragePath = "";


            String docUrl = "";
            // A stored docUrl means the document was generated before, so its stored PC, wap and
            // app paths are reused. Later renders overwrite the same files instead of creating new
            // dated ones.
            if (StringUtils.isNotBlank(doc.getDocUrl())) {
                docUrl = doc.getDocUrl();
                pageStoragePath = doc.getPageStoragePath();
                wapStoragePath = doc.getWebStoragePath();
                appStoragePath = doc.getAppStoragePath();
            } else {
                // New paths use the current date, not the document's dates. With docId 123 the PC
                // file becomes /html/doc/<year>/<month>/<day>/123.html, and the wap and app files
                // use the configured mobile and app folders under /html instead of /doc.
                docUrl = page_path_content_doc + "/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + docId + ".html";
                pageStoragePath = page_path_root + page_path_content_doc + "/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + docId + ".html";
                wapStoragePath = page_path_root + page_path_mobile_doc + "/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + docId + ".html";
                appStoragePath = page_path_root + page_path_app_doc + "/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + docId + ".html";

                // The new paths are set on the in-memory doc as well, so the templates rendered
                // below see them without a second read.
                doc.setPageStoragePath(pageStoragePath);
                doc.setWebStoragePath(wapStoragePath);
                doc.setAppStoragePath(appStoragePath);


                // Only the path columns, plus publishTime when needed, are written back. This
                // update is what makes the paths stable for later runs.
                Map paramMap = new HashMap();
                paramMap.put("docId", docId);
                paramMap.put("docUrl", docUrl);
                paramMap.put("pageStoragePath", pageStoragePath);
                paramMap.put("webStoragePath", wapStoragePath);
                paramMap.put("appStoragePath", appStoragePath);
                // publishTime is filled with the current time, formatted as yyyy-MM-dd HH:mm:ss,
                // only when the row has none. The map test is always true here because the map was
                // just built without that key.
                if (StringUtils.isEmpty(doc.getPublishTime()) && paramMap.get("publishTime") == null) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    paramMap.put("publishTime", df.format(new Date()));
                }

                // This write happens before any file is produced, so the paths are stored even if
                // template rendering fails later.
                dao.update(paramMap);
            }

            // The doc is added to the template data only now, after the author shortening and path
            // updates above.
            data.put("doc", doc);
            // author type
            if (doc.getRefCustomerId() != null && doc.getRefCustomerId() > 0) {
                // The label comes from the first valid author row that links this document to its
                // owner (at most 20 are read). Without an owner, without such a row, or with no
                // positive authorType, the reprint label is used.
                Map paramMap_docAuthor = new HashMap();
                paramMap_docAuthor.put("isValid", 1);
                paramMap_docAuthor.put("docId", doc.getDocId());
                paramMap_docAuthor.put("refCustomerId", doc.getRefCustomerId());
                paramMap_docAuthor.put("firstResult", 0);
                paramMap_docAuthor.put("maxResult", 20);
                List<CmsDocAuthor> docAuthorList = docAuthorDAO.getList(paramMap_docAuthor);
                if (!CollectionUtils.isEmpty(docAuthorList)) {
                    CmsDocAuthor cmsDocAuthor = docAuthorList.get(0);
                    if (cmsDocAuthor.getAuthorType() != null && cmsDocAuthor.getAuthorType() > 0) {
                        data.put("author_type", getAuthorTypeMap(cmsDocAuthor.getAuthorType()));
                    } else
                        data.put("author_type", "转载");

                } else {
                    data.put("author_type", "转载");
                }

            } else {
                data.put("author_type", "转载");
            }

            // This query selects every valid template for the document's tplPath, with no row
            // limit.
            Map site_tpl_path = new HashMap();
            site_tpl_path.put("isValid", "1");
            // Templates 31 and 32 also pull in template 78, so for example tplPath "32" queries
            // tplPathList "32,78" and renders both sets.
            if (doc.getTplPath() != null && (doc.getTplPath().equals("31") || doc.getTplPath().equals("32"))) {
                site_tpl_path.put("tplPathList", doc.getTplPath() + "," + "78");
            } else
                site_tpl_path.put("tplPath", doc.getTplPath());
            site_tpl_path.put("firstResult", 0);
            site_tpl_path.put("maxResult", Long.MAX_VALUE);
            // A visitSiteId of "10", or an empty one, adds no siteId filter, so templates of every
            // site are rendered in this one call.
            if (!StringUtils.isEmpty(visitSiteId) && (visitSiteId.compareTo("10") != 0))
                site_tpl_path.put("siteId", visitSiteId);
            System.out.println("====kele====tpl===" + site_tpl_path);
            List<SiteTpl> siteTpl_list = siteTplDAO.getList(site_tpl_path);
            if (!CollectionUtils.isEmpty(siteTpl_list)) {
                for (SiteTpl siteTpl : siteTpl_list) {
                    String htmlPath = path_html_page;
                    String ftpDirectory = "";
                    System.out.println("siteTpl.id=" + siteTpl.getId());
                    // The page path follows the template's own siteId, not visitSiteId: 1 uses the
                    // PC path, 2 and 10 the wap path, and 5 the app path. Only these four siteIds
                    // get a path.
                    int siteId = (siteTpl.getSiteId().intValue() != 0) ? siteTpl.getSiteId().intValue() : 0;
                    String pagePath = "";
                    switch (siteId) {
                        case 1:
                            pagePath = pageStoragePath;
                            break;
                        case 2:
                            pagePath = wapStoragePath;
                            break;
                        case 5:
                            pagePath = appStoragePath;
                            break;
                        case 10:
                            pagePath = wapStoragePath;
                            break;
                    }
                    // The local target file is the configured page root plus the stored relative
                    // path.
                    htmlPath = htmlPath + pagePath;
                    System.out.println("htmlPath 2=" + htmlPath);
                    // The directory is the relative path without its file name. For example,
                    // /html/doc/Y/M/D/123.html gives /html/doc/Y/M/D, which generateFile receives
                    // as the FTP directory.
                    ftpDirectory = pagePath.substring(0, pagePath.lastIndexOf("/"));

                    System.out.println("====data==kele==" + data);
                    // The same data map is passed to every template, so all sites render from
                    // identical content.
                    siteTplDAO.generateFile(data, siteTpl, htmlPath, ftpDirectory);
                    // Only PC pages trigger the remote step. It runs once per siteId 1 template,
                    // right after that template's file is written.
                    if (siteId == 1) {
                        // Two remote paths come from swapping the /opt/page/ part of the local
                        // path: one under /data/pc_pages/ for the build input and one under
                        // /data/static-resource/ for the ownership change.
                        String pcPath = htmlPath.replace("/opt/page/", "/data/pc_pages/");
                        String staticPath = htmlPath.replace("/opt/page/", "/data/static-resource/");
                        // Both paths go through shellQuote, because the remote shell parses this
                        // whole string as one command line.
                        String sshCommand = "cd /data/;gulp INWHtml --env " + shellQuote(pcPath) + ";chown www.www " + shellQuote(staticPath);
                        System.out.println("=======a=" + pcPath);
                        System.out.println("=======sshCommand=" + sshCommand);
                        // The command runs synchronously with the configured credentials. An
                        // exception here leaves the remaining templates of this call unrendered.
                        SshUtil.execute(ssh_hostname, ssh_username, ssh_password, sshCommand);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            returnBol = false;
        }

        return returnBol;

    }


    /**
     * Wraps a value in single quotes so that the remote shell reads it as one literal word. Each
     * embedded quote becomes '\'' (close the quote, add an escaped quote, reopen the quote). For
     * example, it's becomes 'it'\''s'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Returns the cover image URL of a document: the first valid attachment with spec 1 and use
     * flag 7, formatted by docAttachmentDAO.formatMap with flag "7". When there is no such
     * attachment, or the formatted map has no docAttUrl, it returns "".
     */
    private String getDocLogoUrl(CmsDoc doc) {
        Map<String, Object> paramMap = new HashMap<String, Object>(6);
        paramMap.put("docId", doc.getDocId());
        paramMap.put("docAttSpec", 1);
        paramMap.put("useFlag", 7);//文档列表封面
        paramMap.put("isValid", 1);
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 10);

        List<CmsDocAttachment> docAttachmentlist = docAttachmentDAO.getList(paramMap);
        Map attachment = null;
        if (!CollectionUtils.isEmpty(docAttachmentlist)) {
            attachment = docAttachmentDAO.formatMap(docAttachmentlist.get(0), "7");
        }

        String returnString = "";
        if (attachment != null && attachment.containsKey("docAttUrl"))
            returnString = attachment.get("docAttUrl").toString();
        System.out.println("returnString=" + returnString);
        return returnString;
    }

    //文档内容
    private CmsDocContent getDocContent(CmsDoc doc) {

        // Returns the first valid content row of the document, or null when there is none.
        // Templates therefore get a null docContent for documents without body text.
        Map paramMap = new HashMap();
        paramMap.put("docId", doc.getDocId());
        paramMap.put("isValid", 1);
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 1);
        List<CmsDocContent> list = docContentDAO.getList(paramMap);
        if (!CollectionUtils.isEmpty(list))
            return list.get(0);
        else
            return null;
    }

    /**
     * Builds the display name of the document's owner as last name followed by first name, with no
     * separator. A missing or non-positive owner id falls back to ServerConfig.ALLIN_CUSTOME_ID.
     * It returns "" when no auth row with a positive id is found.
     */
    public String getDocCustomerName(CmsDoc doc) {
        String docCustomerName = "";
        Long customerId = 0L;
        if (doc.getRefCustomerId() != null && doc.getRefCustomerId() > 0)
            customerId = doc.getRefCustomerId();
        else
            customerId = ServerConfig.ALLIN_CUSTOME_ID;
        CustomerAuth auth = customerAuthDAO.getById(customerId);
        if (auth != null && auth.getId() > 0) {
            docCustomerName = auth.getLastName() + auth.getFirstName();
        }
        return docCustomerName;
    }

    /**
     * Loads the auth rows for a comma-separated id string such as "11,13", as produced by getIds.
     */
    public List<CustomerAuth> getAuthorAuth(String ids) {

        Map<String, Object> authParam = new HashMap<String, Object>();

        authParam.put("ids", ids);
        return customerAuthDAO.getList(authParam);
    }

    /**
     * Finds the cooperation elements shown on a document page. It takes the first cooperation
     * resource linked to the document and queries elements for that resource's customer and title
     * under the given typeId.
     */
    public List<CooperationInvokeElement> getCooperationInvokeElement(Long docId, int typeId) {
        Map resource_param_map = new HashMap();
        resource_param_map.put("docId", docId);
        resource_param_map.put("firstResult", 0);
        resource_param_map.put("maxResult", Long.MAX_VALUE);
        List<CooperationResource> list = cooperationResourceDAO.getList(resource_param_map);
        Map param_map = new HashMap();
        if (!CollectionUtils.isEmpty(list)) {
            // When several resources are linked to the document, only the first one returned is
            // used.
            CooperationResource CooperationResource = list.get(0);
            param_map.put("refCustomerId", CooperationResource.getRefCustomerId());
            param_map.put("titleId", CooperationResource.getTitleId());
            param_map.put("typeId", typeId);
            param_map.put("firstResult", 0);
            param_map.put("maxResult", Long.MAX_VALUE);
            // One specific customer id also gets sortType "1"; every other customer uses the DAO's
            // default order.
            if (CooperationResource.getRefCustomerId().compareTo(1409016843948L) == 0)
                param_map.put("sortType", "1");
        }
        // When the document has no cooperation resource, the element query runs with an empty
        // filter map. What it returns then depends on the DAO.
        return cooperationInvokeElementDAO.getList(param_map);
    }

    /**
     * Loads the base info of each listed author and fills in its logo URL from the first valid
     * logo with use flag 2. This runs one logo query per author, in the order the DAO returned the
     * rows.
     */
    public List<CustomerBaseinfo> getAuthorBaseinfo(String ids) {

        Map<String, Object> authParam = new HashMap<String, Object>();

        authParam.put("ids", ids);
        List<CustomerBaseinfo> list = customerBaseinfoDAO.getList(authParam);
        List<CustomerBaseinfo> newList = new ArrayList<CustomerBaseinfo>();
        for (int i = 0; i < list.size(); i++) { //从第一个元素开始
            CustomerBaseinfo customerBaseinfo = list.get(i);
            Map logo_map = new HashMap();

            Map data_logo_param = new HashMap();
            data_logo_param.put("isValid", 1);
            data_logo_param.put("useFlag", 2);
            data_logo_param.put("refId", customerBaseinfo.getCustomerId());
            data_logo_param.put("firstResult", 0);
            data_logo_param.put("maxResult", 10);
            // At most ten logo rows are read, but only the first one is used. Its URL replaces the
            // author's logoUrl only when it is not null.
            List<CommDataLogoUrl> list_logo = logoDAO.getList(data_logo_param);
            if (!CollectionUtils.isEmpty(list_logo) && list_logo.get(0).getLogoUrl() != null)
                customerBaseinfo.setLogoUrl(list_logo.get(0).getLogoUrl());

            newList.add(customerBaseinfo);
        }
        return newList;
    }

    /**
     * Collects the customer ids of up to 20 valid author rows of the document into a
     * comma-separated string. Rows whose id ObjectUtils.isNullOrEmpty rejects are skipped. For
     * example, authors with ids 11, none and 13 give "11,13". No authors gives "".
     */
    private String getIds(CmsDoc doc) {

        Map paramMap = new HashMap();
        paramMap.put("isValid", 1);
        paramMap.put("docId", doc.getDocId());
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 20);
        List<CmsDocAuthor> docAuthorList = docAuthorDAO.getList(paramMap);
        StringBuilder ids = new StringBuilder(10);
        if (!CollectionUtils.isEmpty(docAuthorList)) {
            for (CmsDocAuthor author : docAuthorList) {
                if (!ObjectUtils.isNullOrEmpty(author.getRefCustomerId())) {
                    ids.append(author.getRefCustomerId()).append(",");
                }
            }
            // This removes the last trailing comma; it is skipped when nothing was appended.
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
            }

        }
        return ids.toString();
    }

    /**
     * 文档的附件信息
     */
    public CmsDocAttachment getDocAttachment(CmsDoc doc) {

        // Returns the first valid PDF attachment with spec 1 and use flag "0", or null.
        // generatePage prefers its URL over the use-flag-1 PDF.
        Map<String, Object> paramMap = new HashMap<String, Object>(6);
        paramMap.put("docId", doc.getDocId());
        paramMap.put("docAttSpec", 1);
        paramMap.put("docAttFormat", "pdf");
        paramMap.put("isValid", 1);
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 10);
        paramMap.put("useFlag", "0");//阅读文档

        List<CmsDocAttachment> docAttachmentlist = docAttachmentDAO.getList(paramMap);

        CmsDocAttachment attachment = null;
        if (!CollectionUtils.isEmpty(docAttachmentlist)) {

            attachment = docAttachmentlist.get(0);
        }

        return attachment;
    }

    /**
     * Returns up to 20 valid tags of the document for the page's tag list.
     */
    public List<CmsDocTag> getDocTag(CmsDoc doc) {

        Map paramMap = new HashMap();
        paramMap.put("docId", doc.getDocId());
        paramMap.put("isValid", 1);
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 20);
        return docTagDAO.getList(paramMap);
    }

    /**
     * Picks the neighbouring document for the previous ("last") or next link. It always returns
     * exactly one map, whatever the dataFlag. The first choice comes from publish time and id; if
     * there is none it falls back to another ordering without that position filter; if there is
     * still none it uses the document itself.
     */
    public List<Map> getRelationDocInfo(CmsDoc doc, String dataFlag) {
        List<Map> retlist = new ArrayList<Map>();
        // "next" asks for one valid, generated document with a publish time and id relative to
        // this one (nextpublishtime and greaterId), using sortType 11.
        if (dataFlag.equals("next")) {
            Map<String, Object> next_paramMap = new HashMap<String, Object>(3);
            next_paramMap.put("nextpublishtime", doc.getPublishTime());
            next_paramMap.put("htmlPath", "True");
            next_paramMap.put("greaterId", doc.getId());
            next_paramMap.put("isValid", 1);
            next_paramMap.put("sortType", 11);
            next_paramMap.put("firstResult", 0);
            next_paramMap.put("maxResult", 1);
            List<CmsDoc> list = dao.getList(next_paramMap);
            if (!CollectionUtils.isEmpty(list)) {
                retlist.add(dao.formatMap(list.get(0)));
            }
        } else if (dataFlag.equals("last")) {
            Map<String, Object> last_paramMap = new HashMap<String, Object>(3);

            last_paramMap.put("lastpublishtime", doc.getPublishTime());
            last_paramMap.put("htmlPath", "True");
            last_paramMap.put("lessId", doc.getId());
            last_paramMap.put("isValid", 1);
            last_paramMap.put("sortType", 10);
            last_paramMap.put("firstResult", 0);
            last_paramMap.put("maxResult", 1);
            List<CmsDoc> list = dao.getList(last_paramMap);
            if (!CollectionUtils.isEmpty(list)) {
                retlist.add(dao.formatMap(list.get(0)));
            }
        }
        // For documents at either end of the order, the position filter is dropped: "next" falls
        // back to sortType 9 and "last" to sortType 2, keeping only the valid and generated
        // conditions.
        if (CollectionUtils.isEmpty(retlist)) { //若空改下条件
            if (dataFlag.equals("next")) {
                Map<String, Object> last_paramMap = new HashMap<String, Object>(3);

                last_paramMap.put("htmlPath", "True");
                last_paramMap.put("isValid", 1);
                last_paramMap.put("sortType", 9);
                last_paramMap.put("firstResult", 0);
                last_paramMap.put("maxResult", 1);
                List<CmsDoc> list = dao.getList(last_paramMap);
                if (!CollectionUtils.isEmpty(list)) {
                    retlist.add(dao.formatMap(list.get(0)));
                }
            } else if (dataFlag.equals("last")) {
                Map<String, Object> next_paramMap = new HashMap<String, Object>(3);
                next_paramMap.put("htmlPath", "True");
                next_paramMap.put("isValid", 1);
                next_paramMap.put("sortType", 2);
                next_paramMap.put("firstResult", 0);
                next_paramMap.put("maxResult", 1);
                List<CmsDoc> list = dao.getList(next_paramMap);
                if (!CollectionUtils.isEmpty(list)) {
                    retlist.add(dao.formatMap(list.get(0)));
                }


            }
            // As a final fallback the document links to itself. This is also the only result for a
            // dataFlag other than "next" or "last".
            if (CollectionUtils.isEmpty(retlist))
                retlist.add(dao.formatMap(doc));
        }
        return retlist;
    }

    /**
     * The SEO title is the document name followed by a fixed comma-separated site suffix.
     */
    public String getSeoTitle(CmsDoc doc) {

        return doc.getDocName() + ",医库,medlib";
    }

    /**
     * Builds the meta keywords by adding tags, then the author string, each with a leading comma.
     * For example, tags "a,b" and author "Z" give ",a,b,Z". With neither present the result is "".
     */
    public String getSeoMetaKeyword(CmsDoc doc) {
        String docTag = getDocTagList(doc);
        String seo_meta_keyword = "";

        if (docTag != null && StringUtils.isNotEmpty(docTag.trim())) {
            seo_meta_keyword += "," + docTag;
        }
        if (doc.getDocAuthor() != null && StringUtils.isNotEmpty(doc.getDocAuthor().trim())) {
            seo_meta_keyword += "," + doc.getDocAuthor();
        }

        return seo_meta_keyword;
    }

    /**
     * Joins the names of up to 20 valid tags with commas, in DAO order. For example, tags x and y
     * give "x,y". It returns null, not "", when the document has no tags.
     */
    private String getDocTagList(CmsDoc doc) {
        Map<String, Object> paramMap = new HashMap<String, Object>(3);
        paramMap.put("docId", doc.getDocId());
        paramMap.put("isValid", 1);
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 20);
        List<CmsDocTag> list = docTagDAO.getList(paramMap);
        String docTag = null;
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) { //从第一个元素开始
                CmsDocTag CmsDocTag = list.get(i);
                if (docTag != null && docTag.trim() != "") {
                    docTag += "," + CmsDocTag.getTagName();
                } else {
                    docTag = CmsDocTag.getTagName();
                }
            }
            return docTag;
        } else
            return docTag;
    }

    /**
     * Builds the meta description from a fixed lead-in, an optional phrase naming the tags, a
     * fixed noun, and the abstract after a comma. The result is cut to its first 150 characters.
     */
    public String getSeoMetaDescription(CmsDoc doc) {

        String docTag = getDocTagList(doc);
        String seo_meta_description = "";
        seo_meta_description = "医库（medlib.example）提供的";
        // The tag phrase is added only when getDocTagList returned a non-blank string, so
        // documents without tags get the shorter sentence.
        if (docTag != null && StringUtils.isNotEmpty(docTag.trim())) {
            seo_meta_description += "关于" + docTag + "的";
        }

        seo_meta_description += "医学文献";
        if (doc.getDocAbstract() != null && StringUtils.isNotEmpty(doc.getDocAbstract().trim())) {
            seo_meta_description += "," + doc.getDocAbstract();
        }
        //截断到150字
        if (seo_meta_description.length() > 150)
            seo_meta_description = seo_meta_description.substring(0, 150);

        return seo_meta_description;
    }

    /**
     * Shortens a comma-separated name list for display. Lists of four or more names keep the first
     * two, joined by a comma, followed by a suffix with the total count. For example, "A,B,C,D"
     * becomes "A,B" plus the suffix with 4. Lists of three or fewer names are returned unchanged.
     */
    private String formatDocPerson(String docPerson) {
        StringBuffer str = new StringBuffer("");
        String[] docAuthorString = docPerson.split(",");
        // The loop runs only for i = 0 and 1: the comma goes after the first name and the count
        // suffix after the second.
        if (docAuthorString.length > 3) {
            for (int i = 0; i < 2; i++) {
                str.append(docAuthorString[i]);
                if (i < 1)
                    str.append(",");
                else
                    str.append("等" + docAuthorString.length + "人");
            }
        } else
            str.append(docPerson);
        System.out.print("map docPerson=" + str.toString());
        return str.toString();

    }

    /**
     * Lists documents either for one customer's own document page (customerId given) or as a
     * general list (no customerId). It returns the BaseResponseObject converted to a map, with
     * data_list holding the joined rows or a "NO DATA" message. Exceptions are printed, and the
     * response keeps whatever state it had.
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        try {

            String customerId = StringTool.getMapString(paramMap, "customerId");
            if (customerId.length() > 0)
                paramMap.put("refCustomerId", customerId);

            String refCustomerId = StringTool.getMapString(paramMap, "refCustomerId");
            String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
            // When the listed owner and the session customer are the same (compared ignoring
            // case), invalid documents are included through isValidIds "0,1". Everyone else sees
            // only isValid 1. docStatus is removed in both cases, so callers cannot filter by
            // status here.
            if (!StringUtils.isEmpty(refCustomerId) &&
                    !StringUtils.isEmpty(sessionCustomerId) &&
                    (refCustomerId.equalsIgnoreCase(sessionCustomerId))) {

                if (paramMap.containsKey("docStatus"))
                    paramMap.remove("docStatus");
                paramMap.remove("isValid");
                paramMap.put("isValidIds", "0,1");
            } else {
                if (paramMap.containsKey("docStatus"))
                    paramMap.remove("docStatus");
                paramMap.put("isValid", 1);
            }
            // A missing session id becomes 0, which makes getByCustomer skip all session
            // relationship queries.
            Long sessionCustomerId_Long = 0L;
            if (sessionCustomerId.length() > 0)
                sessionCustomerId_Long = Long.valueOf(sessionCustomerId);

            // A missing useFlag defaults to "0" both in the map and in the local variable. The
            // same value filters the documents and later the attachments.
            String useFlag = StringTool.getMapString(paramMap, "useFlag");
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            if (useFlag.length() == 0) {
                paramMap.put("useFlag", "0");
                useFlag = "0";
            }

            System.out.println("==============paramMap=" + paramMap);
            // The whole caller map, after the changes above, is passed straight to the DAO as the
            // filter, including paging keys.
            List<CmsDoc> doc_list = dao.getList(paramMap);
            Map responseData = new HashMap();
            // The owner id list always starts with ServerConfig.ALLIN_CUSTOME_ID, so the default
            // owner's auth, base info and logo are loaded together with the listed owners. For
            // example, owners 5 and 7 give "<ALLIN id>,5,7" once the trailing comma is cut.
            StringBuffer refCustomerIdList = new StringBuffer("");
            refCustomerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);
            refCustomerIdList.append(",");
            StringBuffer docIdList = new StringBuffer("");
            List<Map> respList = new ArrayList<Map>();
            if (!CollectionUtils.isEmpty(doc_list)) {
                for (int i = 0; i < doc_list.size(); i++) {
                    CmsDoc cmsDoc = doc_list.get(i);
                    if (cmsDoc.getRefCustomerId() != null) {
                        refCustomerIdList.append(cmsDoc.getRefCustomerId());
                        refCustomerIdList.append(",");
                    }
                    docIdList.append(cmsDoc.getDocId());
                    docIdList.append(",");
                }
                // The trailing commas are removed from both id lists. The document id list
                // becomes, for example, "d1,d2".
                if (refCustomerIdList.toString().length() > 0)
                    refCustomerIdList.deleteCharAt(refCustomerIdList.length() - 1);
                if (docIdList.toString().length() > 0)
                    docIdList.deleteCharAt(docIdList.length() - 1);


                // With a customerId the response also carries that customer's profile
                // (customer_auth, customer_baseinfo, customer_att) beside data_list, and rows get
                // tags, attachments and session flags. Without it, rows get only owner profile
                // data through getByRef.
                if (customerId.length() > 0) {
                    responseData = getCustomerBasicMap(logoUseFlag, customerId);

                    respList = getByCustomer(doc_list, docIdList.toString(), refCustomerIdList.toString(), useFlag, logoUseFlag, sessionCustomerId_Long);

                } else
                    respList = getByRef(doc_list, refCustomerIdList.toString(), logoUseFlag);

            }

            // An empty row list is reported as failure with "NO DATA", even though the query
            // itself succeeded.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
                responseObject.setResponseData(responseData);
                responseObject.setResponseStatus(true);

            } else {
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The response bean is returned as a map of its properties, so callers read keys such as
        // responseStatus and responseData.
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Joins each document with its owner's auth, base info and logo, its tags, the session
     * customer's follow, reprint, prefer and collection flags, and attachment or link data that
     * depends on its template type. getMapById calls it with at most one document, so the
     * per-document queries below run once.
     */
    private List<Map> getMapByIdRef(List<CmsDoc> doc_list, String customerIdList, String logoUseFlag, String useFlag, String sessionCustomerId) {
        System.out.println("getByRef customerIdList=" + customerIdList);

        List<Map> respList = new ArrayList<Map>();
        StringBuffer docIdList = new StringBuffer("");

        if (!CollectionUtils.isEmpty(doc_list)) {
            for (int i = 0; i < doc_list.size(); i++) {
                CmsDoc docObj = doc_list.get(i);
                docIdList.append(docObj.getDocId());
            }
            docIdList = StringTool.splitTail(docIdList);
            List<CustomerAuth> CustomerAuthList = null;
            List<CustomerBaseinfo> CustomerBaseinfoList = null;
            List<CommDataLogoUrl> commDataLogoUrlList = null;
            Map data_logo_param = new HashMap();
            data_logo_param.put("isValid", 1);
            data_logo_param.put("logoUseFlag", logoUseFlag);
            data_logo_param.put("refIdList", customerIdList);
            data_logo_param.put("firstResult", 0);
            data_logo_param.put("maxResult", Long.MAX_VALUE);
            // Owner logos, auth rows and base info are each loaded once for all owner ids and then
            // matched per document in memory. A matching row is looked for by a linear scan that
            // keeps the first hit.
            commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

            Map auth_param = new HashMap();
            auth_param.put("isValid", 1);
            auth_param.put("customerIdList", customerIdList);
            auth_param.put("firstResult", 0);
            auth_param.put("maxResult", Long.MAX_VALUE);
            CustomerAuthList = customerAuthDAO.getList(auth_param);

            Map baseinfo_param = new HashMap();
            baseinfo_param.put("isValid", 1);
            baseinfo_param.put("customerIdList", customerIdList);
            baseinfo_param.put("firstResult", 0);
            baseinfo_param.put("maxResult", Long.MAX_VALUE);
            CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

            // The four relationship lists are queried only when a session customer id is present.
            // Without one they stay null and every flag below stays "0".
            List<CustomerFollowResource> session_customerFollowPeopleList = null;
            if (sessionCustomerId.length() > 0) {
                Map session_customer_follow_resource_param = new HashMap();
                session_customer_follow_resource_param.put("customerId", sessionCustomerId);
                session_customer_follow_resource_param.put("followType", 6); //文库
                session_customer_follow_resource_param.put("isValid", 1);
                session_customer_follow_resource_param.put("refIdList", docIdList.toString());
                session_customer_follow_resource_param.put("firstResult", 0);
                session_customer_follow_resource_param.put("maxResult", Long.MAX_VALUE);

                session_customerFollowPeopleList = customerFollowResourceDAO.getList(session_customer_follow_resource_param);
            }


            List<CustomerReprint> sessionCustomerReprintList = null;
            if (sessionCustomerId.length() > 0) {

                Map reprint_param = new HashMap();
                reprint_param.put("customerId", sessionCustomerId);
                reprint_param.put("refIdList", docIdList.toString());
                reprint_param.put("reprintType", 2); //医文
                reprint_param.put("isValid", 1);
                reprint_param.put("firstResult", 0);
                reprint_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
            }
            List<CustomerPrefer> sessionCustomerPreferList = null;
            if (sessionCustomerId.length() > 0) {

                Map prefer_param = new HashMap();
                prefer_param.put("customerId", sessionCustomerId);
                prefer_param.put("refIdList", docIdList.toString());
                prefer_param.put("usefulType", 2); //医文
                prefer_param.put("isValid", 1);
                prefer_param.put("firstResult", 0);
                prefer_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);
            }


            List<CustomerCollection> sessionCustomerCollectionList = null;
            if (sessionCustomerId.length() > 0) {

                Map Collection_param = new HashMap();
                Collection_param.put("customerId", sessionCustomerId);
                Collection_param.put("refIdList", docIdList.toString());
                Collection_param.put("collectionType", 2); //医文
                Collection_param.put("isValid", 1);
                Collection_param.put("firstResult", 0);
                Collection_param.put("maxResult", Long.MAX_VALUE);


                sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);
            }
            // Each document yields one map. Its keys are always customer_doc, customer_auth,
            // customer_baseinfo, customer_att, doc_tag and the four relationship flags; doc_att or
            // docType_content depend on tplPath.
            for (CmsDoc cms_doc : doc_list) {
                Map map = new HashMap();
                // Owner id 0 is rewritten to ServerConfig.ALLIN_CUSTOME_ID before matching, so
                // such documents pick up the default owner's profile, which is always in the
                // preloaded lists' id filter.
                if (cms_doc.getRefCustomerId() != null && cms_doc.getRefCustomerId().compareTo(0L) == 0)
                    cms_doc.setRefCustomerId(ServerConfig.ALLIN_CUSTOME_ID);
                map.put("customer_doc", dao.formatMap(cms_doc));
                CustomerAuth ok_customerAuth = new CustomerAuth();
                // When no row matches, an empty CustomerAuth is formatted instead, so
                // customer_auth is always present in the map.
                if (!CollectionUtils.isEmpty(CustomerAuthList)) {
                    for (CustomerAuth CustomerAuth : CustomerAuthList) {
                        if (CustomerAuth.getCustomerId().compareTo(cms_doc.getRefCustomerId()) == 0) {
                            ok_customerAuth = CustomerAuth;
                            break;
                        }
                    }
                }
                map.put("customer_auth", customerAuthDAO.formatMap(ok_customerAuth));

                CustomerBaseinfo ok_customerBaseinfo = new CustomerBaseinfo();
                if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
                    for (CustomerBaseinfo CustomerBaseinfo : CustomerBaseinfoList) {
                        if (CustomerBaseinfo.getCustomerId().compareTo(cms_doc.getRefCustomerId()) == 0) {
                            ok_customerBaseinfo = CustomerBaseinfo;
                            break;
                        }
                    }
                }
                map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_customerBaseinfo));

                String medicalTitle = "";
                if (ok_customerAuth != null && ok_customerAuth.getMedicalTitle() != null)
                    medicalTitle = ok_customerAuth.getMedicalTitle();

                // An owner counts as authenticated only when the auth state is 1 or 2. The flag
                // and the medical title are passed to the logo formatter, which can mark the
                // avatar with them.
                Boolean isCustomerAuth = Boolean.FALSE;
                if (ok_customerAuth != null && ok_customerAuth.getState() != null && (ok_customerAuth.getState() == 1 || ok_customerAuth.getState() == 2))
                    isCustomerAuth = Boolean.TRUE;

                CommDataLogoUrl ok_commDataLogoUrl = new CommDataLogoUrl();

                if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
                    for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                        if (commDataLogoUrl.getRefId() != null && commDataLogoUrl.getRefId().compareTo(cms_doc.getRefCustomerId()) == 0) {
                            ok_commDataLogoUrl = commDataLogoUrl;
                            break;
                        }
                    }
                }
                map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));

                //获取文章标签
                Map tag_param = new HashMap<String, Object>();
                tag_param.put("isValid", 1);
                tag_param.put("docId", cms_doc.getDocId());
                tag_param.put("firstResult", 0);
                tag_param.put("maxResult", Long.MAX_VALUE);
                // Tags are loaded per document through DocTagService, with no row limit.
                List<CmsDocTag> tagList = docTagService.getList(tag_param);
                map.put("doc_tag", docTagService.formatMap(tagList));
                //获取关注关系
                map.put("followRelationship", "0");
                // Each flag is "1" when the session customer has a matching record for this
                // document id, otherwise "0". Follows are filtered by followType 6, while
                // reprints, prefers and collections use their type 2.
                if (!StringUtils.isEmpty(sessionCustomerId) && (!CollectionUtils.isEmpty(session_customerFollowPeopleList))) {
                    for (CustomerFollowResource customerFollowResource : session_customerFollowPeopleList) {
                        if (cms_doc.getDocId() != null && customerFollowResource.getRefId() != null && customerFollowResource.getRefId().compareTo(cms_doc.getDocId()) == 0) {

                            map.put("followRelationship", "1");
                            break;
                        }
                    }
                }
                map.put("reprintRelationship", "0");
                //获取转载关系
                if (!StringUtils.isEmpty(sessionCustomerId) && (!CollectionUtils.isEmpty(sessionCustomerReprintList))) {
                    for (CustomerReprint customerReprint : sessionCustomerReprintList) {
                        if (cms_doc.getDocId() != null && customerReprint.getRefId() != null && customerReprint.getRefId().compareTo(cms_doc.getDocId()) == 0) {

                            map.put("reprintRelationship", "1");
                            break;
                        }
                    }
                }
                map.put("preferRelationship", "0");
                if (!StringUtils.isEmpty(sessionCustomerId) && (!CollectionUtils.isEmpty(sessionCustomerPreferList))) {
                    for (CustomerPrefer customerPrefer : sessionCustomerPreferList) {
                        if (cms_doc.getDocId() != null && customerPrefer.getRefId() != null && customerPrefer.getRefId().compareTo(cms_doc.getDocId()) == 0) {

                            map.put("preferRelationship", "1");
                            break;
                        }
                    }
                }

                map.put("collectionRelationship", "0");
                if (!StringUtils.isEmpty(sessionCustomerId) && (!CollectionUtils.isEmpty(sessionCustomerCollectionList))) {
                    for (CustomerCollection customerCollection : sessionCustomerCollectionList) {
                        if (cms_doc.getDocId() != null && customerCollection.getRefId() != null && customerCollection.getRefId().compareTo(cms_doc.getDocId()) == 0) {

                            map.put("collectionRelationship", "1");
                            break;
                        }
                    }
                }

                // Attachment queries for the document are limited to one valid row each.
                Map doc_att = new HashMap<String, Object>();
                doc_att.put("isValid", 1);
                doc_att.put("docId", cms_doc.getDocId());
                doc_att.put("firstResult", 0);
                doc_att.put("maxResult", 1);
                String appStoragePath = "";
                if (cms_doc != null && !StringUtils.isEmpty(cms_doc.getAppStoragePath()))
                    appStoragePath = "http://m.medlib.example" + cms_doc.getAppStoragePath();

                // tplPath must be numeric; a non-numeric value throws, and getMapById's catch then
                // reports failure for the whole request.
                int TplPath = Integer.parseInt(cms_doc.getTplPath());
                switch (TplPath) {
                    // For types 31 and 32, doc_att gets DocAttFilePdf from the use-flag-1 PDF and
                    // DocAttFileJpg from an attachment with the caller's useFlag. Each key is
                    // absent when its query finds nothing.
                    case 31:  //pdf doc   ppt doc
                    case 32:
                        Map returnMap = new HashMap();
                        doc_att.put("useFlag", 1);
                        doc_att.put("docAttFormat", "pdf");
                        List<CmsDocAttachment> docAttPdfList = docAttachmentService.getList(doc_att);
                        if (!CollectionUtils.isEmpty(docAttPdfList)) {
                            for (CmsDocAttachment obj : docAttPdfList) {
                                returnMap.put("DocAttFilePdf", obj.getDocAttUrl());
                            }
                        }

                        // The PDF filters are removed before the second query, so it matches an
                        // attachment of any format with the requested use flag.
                        doc_att.remove("useFlag");
                        doc_att.remove("docAttFormat");
                        doc_att.put("useFlag", useFlag);
                        List<CmsDocAttachment> docAttJpgList = docAttachmentService.getList(doc_att);
                        if (!CollectionUtils.isEmpty(docAttJpgList)) {
                            for (CmsDocAttachment obj : docAttJpgList) {
                                returnMap.put("DocAttFileJpg", obj.getDocAttUrl());
                            }
                        }
                        map.put("doc_att", returnMap);
                        break;
                    // Video (33, 34), news (52) and JOA news (80) documents get only the full app
                    // page URL, or "" when no app path is stored. Other types get neither doc_att
                    // nor docType_content.
                    case 33: //视频
                    case 34:
                        map.put("docType_content", appStoragePath);
                        break;
                    case 52: //新闻

                        map.put("docType_content", appStoragePath);
                        break;
                    case 80: //JOA新闻

                        map.put("docType_content", appStoragePath);
                        break;
                }
                respList.add(map);
            }
            return respList;
        } else
            return respList;
    }

    /**
     * This is the lighter join used by getMapList without a customerId. Each document gets only
     * its owner's auth, base info and logo, matched from three batch queries over the given owner
     * id list, with empty objects when nothing matches.
     */
    private List<Map> getByRef(List<CmsDoc> doc_list, String customerIdList, String logoUseFlag) {
        System.out.println("getByRef customerIdList=" + customerIdList);

        List<Map> respList = new ArrayList<Map>();
        if (!CollectionUtils.isEmpty(doc_list)) {

            List<CustomerAuth> CustomerAuthList = null;
            List<CustomerBaseinfo> CustomerBaseinfoList = null;
            List<CommDataLogoUrl> commDataLogoUrlList = null;
            Map data_logo_param = new HashMap();
            data_logo_param.put("isValid", 1);
            data_logo_param.put("logoUseFlag", logoUseFlag);
            data_logo_param.put("refIdList", customerIdList);
            data_logo_param.put("firstResult", 0);
            data_logo_param.put("maxResult", Long.MAX_VALUE);
            commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

            Map auth_param = new HashMap();
            auth_param.put("isValid", 1);
            auth_param.put("customerIdList", customerIdList);
            auth_param.put("firstResult", 0);
            auth_param.put("maxResult", Long.MAX_VALUE);
            CustomerAuthList = customerAuthDAO.getList(auth_param);

            Map baseinfo_param = new HashMap();
            baseinfo_param.put("isValid", 1);
            baseinfo_param.put("customerIdList", customerIdList);
            baseinfo_param.put("firstResult", 0);
            baseinfo_param.put("maxResult", Long.MAX_VALUE);
            CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

            for (CmsDoc cms_doc : doc_list) {
                Map map = new HashMap();
                if (cms_doc.getRefCustomerId() != null && cms_doc.getRefCustomerId().compareTo(0L) == 0)
                    cms_doc.setRefCustomerId(ServerConfig.ALLIN_CUSTOME_ID);


                // 获取new 包含app的状态
                if (!StringUtils.isEmpty(cms_doc.getAppStoragePath()))
                    cms_doc.setAppStoragePath("http://m.medlib.example" + cms_doc.getAppStoragePath());
                // Before formatting, a stored app path is turned into a full URL with the fixed
                // mobile host in front, directly on the CmsDoc. The caller's list objects
                // therefore carry the changed value afterwards.
                map.put("customer_doc", dao.formatMap(cms_doc));
                // Matching uses the owner id after the 0 to ServerConfig.ALLIN_CUSTOME_ID rewrite
                // above.
                CustomerAuth ok_customerAuth = new CustomerAuth();
                if (!CollectionUtils.isEmpty(CustomerAuthList)) {
                    for (CustomerAuth CustomerAuth : CustomerAuthList) {
                        if (CustomerAuth.getCustomerId().compareTo(cms_doc.getRefCustomerId()) == 0) {
                            ok_customerAuth = CustomerAuth;
                            break;
                        }
                    }
                }
                map.put("customer_auth", customerAuthDAO.formatMap(ok_customerAuth));

                CustomerBaseinfo ok_customerBaseinfo = new CustomerBaseinfo();
                if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
                    for (CustomerBaseinfo CustomerBaseinfo : CustomerBaseinfoList) {
                        if (CustomerBaseinfo.getCustomerId().compareTo(cms_doc.getRefCustomerId()) == 0) {
                            ok_customerBaseinfo = CustomerBaseinfo;
                            break;
                        }
                    }
                }
                map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_customerBaseinfo));

                String medicalTitle = "";
                if (ok_customerAuth != null && ok_customerAuth.getMedicalTitle() != null)
                    medicalTitle = ok_customerAuth.getMedicalTitle();

                Boolean isCustomerAuth = Boolean.FALSE;
                if (ok_customerAuth != null && ok_customerAuth.getState() != null && (ok_customerAuth.getState() == 1 || ok_customerAuth.getState() == 2))
                    isCustomerAuth = Boolean.TRUE;

                CommDataLogoUrl ok_commDataLogoUrl = new CommDataLogoUrl();

                if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
                    for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                        if (commDataLogoUrl.getRefId() != null && commDataLogoUrl.getRefId().compareTo(cms_doc.getRefCustomerId()) == 0) {
                            ok_commDataLogoUrl = commDataLogoUrl;
                            break;
                        }
                    }
                }
                map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));

                respList.add(map);
            }
            return respList;
        } else
            return respList;
    }

    /**
     * Builds rows for one customer's document list. It joins tags and attachments by document id,
     * and adds the session customer's follow, collection, prefer and reprint records. Tags and
     * attachments are batch-loaded for all documents, and the session lists only when
     * sessionCustomerId is positive. Any exception is printed and the rows built so far are
     * returned.
     */
    private List<Map> getByCustomer(List<CmsDoc> doc_list, String docIdList, String refCustomerIdList, String useFlag, String logoUseFlag, Long sessionCustomerId) {
        List<Map> respList = new ArrayList<Map>();
        try {
            Map tag_param = new HashMap();
            tag_param.put("docIdList", docIdList.toString());
            tag_param.put("isValid", 1);
            tag_param.put("firstResult", 0);
            tag_param.put("maxResult", Long.MAX_VALUE);
            // All valid tags of the listed documents are loaded in one query and grouped per
            // document below.
            List<CmsDocTag> docTag_list = docTagDAO.getList(tag_param);

            Map attachment_param = new HashMap();
            attachment_param.put("docIdList", docIdList.toString());
            attachment_param.put("useFlag", useFlag);// pdf logo
            attachment_param.put("isValid", 1);
            attachment_param.put("firstResult", 0);
            attachment_param.put("maxResult", Long.MAX_VALUE);
            List<CmsDocAttachment> docAttachment_list = docAttachmentDAO.getList(attachment_param);


            List<CustomerFollowResource> CustomerFollowResourceList = null;
            // Unlike getMapByIdRef, these session queries send no isValid filter and use
            // followType 2, so the matching rules differ between the two list paths.
            if (sessionCustomerId > 0) {
                Map followResource_param = new HashMap();
                followResource_param.put("customerId", sessionCustomerId);
                followResource_param.put("refIdList", docIdList.toString());
                followResource_param.put("followType", 2);
                followResource_param.put("firstResult", 0);
                followResource_param.put("maxResult", Long.MAX_VALUE);

                CustomerFollowResourceList = customerFollowResourceDAO.getList(followResource_param);
            }


            List<CustomerCollection> sessionCustomerCollectionList = null;
            if (sessionCustomerId > 0) {
                Map Collection_param = new HashMap();
                Collection_param.put("customerId", sessionCustomerId);
                Collection_param.put("refIdList", docIdList.toString());
                Collection_param.put("collectionType", 2); //医文
                Collection_param.put("firstResult", 0);
                Collection_param.put("maxResult", Long.MAX_VALUE);


                sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);
            }
            List<CustomerPrefer> sessionCustomerPreferList = null;
            if (sessionCustomerId > 0) {
                Map prefer_param = new HashMap();
                prefer_param.put("customerId", sessionCustomerId);
                prefer_param.put("refIdList", docIdList.toString());
                prefer_param.put("usefulType", 2); //医文
                prefer_param.put("firstResult", 0);
                prefer_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);
            }

            List<CustomerReprint> sessionCustomerReprintList = null;
            if (sessionCustomerId > 0) {
                Map reprint_param = new HashMap();
                reprint_param.put("customerId", sessionCustomerId);
                reprint_param.put("refIdList", docIdList.toString());
                reprint_param.put("reprintType", 2); //医文
                reprint_param.put("firstResult", 0);
                reprint_param.put("maxResult", Long.MAX_VALUE);
                sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
            }


            // Rows are built only when there are documents and a non-empty document id list.
            // getMapList fills both from the same loop, so they normally agree.
            if (!CollectionUtils.isEmpty(doc_list) && !StringUtils.isEmpty(docIdList)) {

                for (CmsDoc cmsDoc : doc_list) {
                    Map map = new HashMap();
                    map.put("cms_doc", dao.formatMap(cmsDoc));


                    // isExist is declared once per document and then set by a match in any of the
                    // relationship sections that follow.
                    Boolean isExist = Boolean.FALSE;
                    CustomerFollowResource ok_CustomerFollowResource = new CustomerFollowResource();
                    if (!CollectionUtils.isEmpty(CustomerFollowResourceList)) {
                        for (CustomerFollowResource CustomerFollowResource : CustomerFollowResourceList) {
                            if (CustomerFollowResource.getRefId().compareTo(cmsDoc.getDocId()) == 0 && CustomerFollowResource.getFollowType() == 2) {
                                isExist = Boolean.TRUE;
                                ok_CustomerFollowResource = CustomerFollowResource;
                                break;
                            }
                        }
                    }
                    map.put("customer_follow_resource", customerFollowResourceDAO.formatMap(ok_CustomerFollowResource));

                    //收藏

                    CustomerCollection ok_CustomerCollection = new CustomerCollection();
                    System.out.println("sessionCustomerCollectionList====" + sessionCustomerCollectionList);
                    // A matched collection is sent with isValid set to 1 on the loaded object.
                    // When the session list is null or empty, a fresh record with isValid 0 is
                    // sent, so the key is always present.
                    if (!CollectionUtils.isEmpty(sessionCustomerCollectionList)) {
                        for (CustomerCollection CustomerCollection : sessionCustomerCollectionList) {
                            if (CustomerCollection.getRefId().compareTo(cmsDoc.getDocId()) == 0 && CustomerCollection.getCollectionType() == 2) {
                                isExist = Boolean.TRUE;
                                ok_CustomerCollection = CustomerCollection;
                                ok_CustomerCollection.setIsValid(1);
                                break;
                            }
                        }
                        if (!isExist) {
                            ok_CustomerCollection = new CustomerCollection();
                            ok_CustomerCollection.setIsValid(0);
                        }
                    } else {
                        ok_CustomerCollection = new CustomerCollection();
                        ok_CustomerCollection.setIsValid(0);
                    }
                    map.put("customer_collection", customerCollectionDAO.formatMap(ok_CustomerCollection));

                    //返照
                    CustomerPrefer ok_CustomerPrefer = new CustomerPrefer();
                    System.out.println("sessionCustomerCollectionList====" + sessionCustomerCollectionList);
                    if (!CollectionUtils.isEmpty(sessionCustomerPreferList)) {
                        for (CustomerPrefer CustomerPrefer : sessionCustomerPreferList) {
                            if (CustomerPrefer.getRefId().compareTo(cmsDoc.getDocId()) == 0 && CustomerPrefer.getUsefulType() == 2) {
                                isExist = Boolean.TRUE;
                                ok_CustomerPrefer = CustomerPrefer;
                                ok_CustomerPrefer.setIsValid(1);
                                break;
                            }
                        }
                        if (!isExist) {
                            ok_CustomerPrefer = new CustomerPrefer();
                            ok_CustomerPrefer.setIsValid(0);
                        }
                    } else {
                        ok_CustomerPrefer = new CustomerPrefer();
                        ok_CustomerPrefer.setIsValid(0);
                    }
                    map.put("customer_prefer", customerPreferDAO.formatMap(ok_CustomerPrefer));

                    //转载

                    CustomerReprint ok_CustomerReprint = new CustomerReprint();
                    System.out.println("sessionCustomerCollectionList====" + sessionCustomerCollectionList);
                    if (!CollectionUtils.isEmpty(sessionCustomerReprintList)) {
                        for (CustomerReprint CustomerReprint : sessionCustomerReprintList) {
                            if (CustomerReprint.getRefId().compareTo(cmsDoc.getDocId()) == 0 && CustomerReprint.getReprintType() == 2) {
                                isExist = Boolean.TRUE;
                                ok_CustomerReprint = CustomerReprint;
                                ok_CustomerReprint.setIsValid(1);
                                break;
                            }
                        }
                        if (!isExist) {
                            ok_CustomerReprint = new CustomerReprint();
                            ok_CustomerReprint.setIsValid(0);
                        }
                    } else {
                        ok_CustomerReprint = new CustomerReprint();
                        ok_CustomerReprint.setIsValid(0);
                    }
                    map.put("customer_reprint", customerReprintDAO.formatMap(ok_CustomerReprint));


                    // A document may have several tags and attachments, so both are sent as lists
                    // of formatted maps. An attachment is formatted with the same useFlag that
                    // filtered the query.
                    List a_list = new ArrayList();
                    if (!CollectionUtils.isEmpty(docTag_list)) {

                        for (CmsDocTag cmsDocTag : docTag_list) {
                            if (cmsDocTag.getDocId().compareTo(cmsDoc.getDocId()) == 0) {
                                a_list.add(docTagDAO.formatMap(cmsDocTag));
                            }
                        }
                    }
                    map.put("cms_doc_tag_list", a_list);


                    List b_list = new ArrayList();
                    if (!CollectionUtils.isEmpty(docAttachment_list)) {

                        for (CmsDocAttachment cmsDocAttachment : docAttachment_list) {
                            if (cmsDocAttachment.getDocId().compareTo(cmsDoc.getDocId()) == 0) {
                                b_list.add(docAttachmentDAO.formatMap(cmsDocAttachment, useFlag));
                            }
                        }
                    }
                    map.put("cms_doc_attachment_list", b_list);

                    respList.add(map);
                }
                return respList;
            } else
                return respList;

        } catch (Exception ex) {
            ex.printStackTrace();


            return respList;
        }

    }

    /**
     * Loads the profile header for one customer: the first matching logo, auth row and base info.
     * customer_auth and customer_baseinfo are added only when found. customer_att is always added,
     * formatted from a null logo when none exists, using the auth state (1 or 2) and medical
     * title.
     */
    private Map getCustomerBasicMap(String logoUseFlag, String customerId) {
        Map returnMap = new HashMap();
        List<CustomerAuth> CustomerAuthList = null;
        List<CustomerBaseinfo> CustomerBaseinfoList = null;
        List<CommDataLogoUrl> commDataLogoUrlList = null;
        Map data_logo_param = new HashMap();
        data_logo_param.put("isValid", 1);
        data_logo_param.put("logoUseFlag", logoUseFlag);
        data_logo_param.put("refId", customerId);
        data_logo_param.put("firstResult", 0);
        data_logo_param.put("maxResult", 1);
        commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

        Map auth_param = new HashMap();
        auth_param.put("isValid", 1);
        auth_param.put("customerIdList", customerId);
        auth_param.put("firstResult", 0);
        auth_param.put("maxResult", 1);
        CustomerAuthList = customerAuthDAO.getList(auth_param);

        Map baseinfo_param = new HashMap();
        baseinfo_param.put("isValid", 1);
        baseinfo_param.put("customerIdList", customerId);
        baseinfo_param.put("firstResult", 0);
        baseinfo_param.put("maxResult", 1);
        CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

        Boolean isCustomerAuth = Boolean.FALSE;
        String medicalTitle = "";
        CustomerAuth customerAuth = null;
        // Only the first auth row is used; the query asks for one row.
        if (!CollectionUtils.isEmpty(CustomerAuthList)) {
            customerAuth = CustomerAuthList.get(0);
            returnMap.put("customer_auth", customerAuthDAO.formatMap(customerAuth));
        }

        if (customerAuth != null && customerAuth.getMedicalTitle() != null)
            medicalTitle = customerAuth.getMedicalTitle();

        if (customerAuth != null && customerAuth.getState() != null && (customerAuth.getState() == 1 || customerAuth.getState() == 2))
            isCustomerAuth = Boolean.TRUE;


        if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {

            returnMap.put("customer_baseinfo", customerBaseinfoDAO.formatMap(CustomerBaseinfoList.get(0)));
        }

        CommDataLogoUrl commDataLogoUrl = null;
        if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
            commDataLogoUrl = commDataLogoUrlList.get(0);
        }
        // getMapList uses this map as responseData and then adds data_list to it, so the profile
        // keys and the rows share one level.
        returnMap.put("customer_att", commDataLogoUrlDAO.formatMap(commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));
        return returnMap;
    }


    /**
     * Loads a single document with the caller's filters, paging forced to one row, and returns it
     * joined through getMapByIdRef inside the standard response map. An empty result reports "NO
     * DATA". Any exception sets the status to false and is not printed.
     */
    @Override
    public Map getMapById(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        try {
            // Paging is overwritten so that only the first matching document is returned, whatever
            // the caller sent.
            paramMap.put("firstResult", 0);
            paramMap.put("maxResult", 1);

            String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");

            List<CmsDoc> doc_list = dao.getList(paramMap);

            String useFlag = StringTool.getMapString(paramMap, "useFlag");
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            HashMap responseData = new HashMap();
            StringBuffer refCustomerIdList = new StringBuffer("");
            refCustomerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);
            refCustomerIdList.append(",");
            StringBuffer docIdList = new StringBuffer("");
            List<Map> respList = new ArrayList<Map>();
            if (!CollectionUtils.isEmpty(doc_list)) {
                for (int i = 0; i < doc_list.size(); i++) {
                    CmsDoc cmsDoc = doc_list.get(i);
                    if (cmsDoc.getRefCustomerId() != null) {
                        refCustomerIdList.append(cmsDoc.getRefCustomerId());
                        refCustomerIdList.append(",");
                    }
                }
                if (refCustomerIdList.toString().length() > 0)
                    refCustomerIdList.deleteCharAt(refCustomerIdList.length() - 1);
                // The owner id list starts with ServerConfig.ALLIN_CUSTOME_ID, so the default
                // owner's profile is always loaded for documents whose owner id is 0.
                respList = getMapByIdRef(doc_list, refCustomerIdList.toString(), logoUseFlag, useFlag, sessionCustomerId);

            }
            if (!CollectionUtils.isEmpty(respList)) {

                responseData.put("data_list", respList);
                responseObject.setResponseData(responseData);
                responseObject.setResponseStatus(true);
            } else {
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(false);
            }

        } catch (Exception ex) {
            responseObject.setResponseStatus(false);
        }

        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * This is a variant of create that returns a map instead of the bean. It has no JOA template
     * rule, and it writes an operation-location log when the request carries opIp. Any exception
     * sets the status to false without printing it.
     */
    @Override
    public Map create2(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);

        try {

            Long docId = DateTimeUtil.uniqueCurrentTimeMillis();
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");

            paramMap.put("docId", docId);
            if (paramMap.get("tplPath") == null) {
                paramMap.put("tplPath", "32");
            }
            String visitSiteId = (StringTool.getMapString(paramMap, "visitSiteId") != "") ? StringTool.getMapString(paramMap, "visitSiteId") : "10";
            MapUtil.changeVisitSiteId(paramMap);
            // The value returned by dao.create is kept separately from docId; the log entry below
            // refers to it as opTableId.
            Long id = dao.create(paramMap);

            // 设置返回值
            responseObject.setResponsePk(docId);
            responseObject.setResponseStatus(true);
            String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
            if (docId > 0 && paramMap.get("isGenerate") != null) {
                if (generateSiteId.length() == 0) {
                    generatePage(docId, "1", logoUseFlag, attUseFlag); //www站
                    generatePage(docId, "2", logoUseFlag, attUseFlag); //wap站
                    generatePage(docId, "5", logoUseFlag, attUseFlag); //app wap 站站
                } else {
                    generatePage(docId, visitSiteId, logoUseFlag, attUseFlag);
                }
            }

            // The log entry reuses the whole request map, with its op fields, IP and document
            // fields, plus a fixed description, table name cms_doc and the created row id.
            if (paramMap.containsKey("opIp")) {
                paramMap.put("opDesc", "发布文档");
                paramMap.put("opTable", "cms_doc");
                paramMap.put("opTableId", id);
                logOpLocationDAO.create(paramMap);
            }

        } catch (Exception ex) {
            responseObject.setResponseStatus(false);
        }

        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * This is a variant of update that returns the reloaded document. It sends review emails
     * without in-site messages, keeps body text for news documents (tplPath 52), optionally
     * regenerates pages, adds a one-time owner trend, and formats the stored row into
     * responseData. Any exception is printed and sets the status to false.
     */
    @Override
    public Map update2(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);

        try {

            Long docId = 0L;
            if (paramMap.get("docId") != null)
                docId = Long.valueOf(paramMap.get("docId").toString());
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");

            String isValid = StringTool.getMapString(paramMap, "isValid");
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");

            String visitSiteId = (StringTool.getMapString(paramMap, "visitSiteId") != "") ? StringTool.getMapString(paramMap, "visitSiteId") : "10";


            // The row is read before dao.update, so docStatus_old is the stored status. The same
            // email rule as in update applies: only a real change on a document never approved.
            CmsDoc doc = dao.getById(docId);
            if (paramMap.get("docStatus") != null) {
                int docStatus_old = doc.getDocStatus();
                int docStatus_new = Integer.parseInt(paramMap.get("docStatus").toString());
                //docStatus_old != 2 该文档若未审核通过过，则邮件通知
                if (docStatus_old != 2 && docStatus_old != docStatus_new) {
                    String tplPath = "";
                    // Status 2 picks email template 36, and 3 or 4 picks template 40. No opType is
                    // chosen because no message is written here.
                    switch (docStatus_new) {
                        case 2:
                            tplPath = "36";
                            break;
                        case 3:
                            tplPath = "40";
                            break;
                        case 4:
                            tplPath = "40";
                            break;
                    }
                    updateSendEmail(docId, tplPath, docStatus_new, paramMap);
                }
            }

            // Restoring a document to isValid "1" also sends lastUpdateTime with value 1 to the
            // DAO.
            if (!StringUtils.isEmpty(isValid) && isValid.equals("1")) {
                paramMap.put("lastUpdateTime", 1);
            }


            dao.update(paramMap);

            String docContent = StringTool.getMapString(paramMap, "docContent");
            String tplPath = StringTool.getMapString(paramMap, "tplPath");

            // Body text is saved only for tplPath 52 with a non-empty docContent in the request.
            // tplPath is read from the request, not from the stored row.
            if (docContent.length() > 0 && tplPath.equalsIgnoreCase("52")) {

                Map exist_doc_param = new HashMap();
                exist_doc_param.put("docId", docId);
                exist_doc_param.put("isValid", 1);
                exist_doc_param.put("firstResult", 0);
                exist_doc_param.put("maxResult", 1);


                List<CmsDocContent> content_list = docContentDAO.getList(exist_doc_param);

                // An existing valid content row is updated through the document id. Otherwise a
                // new valid row is created with sortId 0, tplPath 52 and the request's site
                // fields.
                if (!CollectionUtils.isEmpty(content_list)) {
                    CmsDocContent CmsDocContent = content_list.get(0);

                    Map update_content_param = new HashMap();
                    update_content_param.put("docId", docId);
                    update_content_param.put("docContent", docContent);
                    docContentDAO.update(update_content_param);
                } else {
                    Map create_content_param = new HashMap();
                    create_content_param.put("docId", docId);
                    create_content_param.put("createTime", 1);
                    create_content_param.put("sortId", 0);
                    create_content_param.put("tplPath", 52);
                    create_content_param.put("isValid", 1);
                    create_content_param.put("docContent", docContent);
                    MapUtil.changeVisitSiteId(create_content_param, paramMap);
                    docContentDAO.create(create_content_param);
                }
            }

            String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
            if (docId > 0 && paramMap.get("isGenerate") != null) {
                if (generateSiteId.length() == 0) {
                    generatePage(docId, "1", logoUseFlag, attUseFlag); //www站
                    generatePage(docId, "2", logoUseFlag, attUseFlag); //wap站
                    generatePage(docId, "5", logoUseFlag, attUseFlag); //app wap 站站
                } else {
                    generatePage(docId, visitSiteId, logoUseFlag, attUseFlag);
                }
            }
            // trends update
            CmsDoc docTrends = dao.getById(docId);
            // The trend step matches update: reload after generation so that the stored page path
            // is current, and create a type 2 trend only when none exists yet for this owner and
            // document.
            if (docTrends != null && docTrends.getRefCustomerId() != null && !StringUtils.isEmpty(docTrends.getRefCustomerId().toString()) && docTrends.getDocId() != null) {


                Map trens_param_map = new HashMap();

                if (docTrends.getRefCustomerId().compareTo(0L) == 0)
                    docTrends.setRefCustomerId(ServerConfig.ALLIN_CUSTOME_ID);
                String customerId = docTrends.getRefCustomerId().toString();
                String trendType = "2";
                String resourceId = docTrends.getDocId().toString();
                String trendName = "发布了文库";
                String docName = "";
                String docAbstract = "";
                // The abstract is read only when the name is present, so a document without a name
                // gets an empty trend content.
                if (docTrends.getDocName() != null) {

                    if (docTrends.getDocName().length() > 500)
                        docName = docTrends.getDocName().substring(0, 499);
                    else
                        docName = docTrends.getDocName().toString();
                    docAbstract = docTrends.getDocAbstract();
                }

                trens_param_map.put("customerId", customerId);
                trens_param_map.put("trendType", trendType);
                trens_param_map.put("resourceId", resourceId);
                trens_param_map.put("opId", "0");
                trens_param_map.put("firstResult", 0);
                trens_param_map.put("maxResult", 1);
                List<CustomerTrends> trendsList = customerTrendsDAO.getList(trens_param_map);

                if (CollectionUtils.isEmpty(trendsList)) {
                    trens_param_map = new HashMap();
                    trens_param_map.put("customerId", customerId);
                    trens_param_map.put("trendType", trendType);
                    trens_param_map.put("trendName", trendName);
                    trens_param_map.put("trendContent", docAbstract);
                    trens_param_map.put("opId", "0");
                    trens_param_map.put("resourceId", resourceId);
                    trens_param_map.put("resourceName", docName);
                    trens_param_map.put("headerId", resourceId);
                    trens_param_map.put("headerName", docName);
                    trens_param_map.put("resourceUrl", docTrends.getPageStoragePath());
                    trens_param_map.put("headerUrl", docTrends.getPageStoragePath());
                    trens_param_map.put("resourceType", trendType);
                    MapUtil.changeVisitSiteId(trens_param_map, paramMap);
                    customerTrendsDAO.create(trens_param_map);
                }
            }
            // 设置返回值
            responseObject.setResponseStatus(true);

            // The response returns the row as now stored, reloaded after every write above.
            Map responseData = new HashMap();
            CmsDoc cms_doc = dao.getById(docId);


            responseData.put("cms_doc", dao.formatMap(cms_doc));

            responseObject.setResponseData(responseData);

        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseStatus(false);
        }

        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * This is a general-purpose row builder. For each document it adds its first matching
     * attachment, its owner's base info and auth (falling back to the
     * ServerConfig.ALLIN_CUSTOME_ID profile), the session customer's follow and collection
     * records, and its tags. Any exception is printed and the rows built so far are returned.
     */
    public List<Map> getFormatData(List<CmsDoc> doc_list, String useFlag, String sessionCustomerId) {
        List<Map> respList = new ArrayList<Map>();
        try {
            StringBuffer docIdList = new StringBuffer("");
            StringBuffer customerIdList = new StringBuffer("");
            customerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);
            customerIdList.append(",");

            if (!CollectionUtils.isEmpty(doc_list)) {

                // The document ids are joined with commas only between items, so "1,2,3" needs no
                // trimming. Each owner id, or ServerConfig.ALLIN_CUSTOME_ID when missing, is
                // followed by a comma that splitTail then handles.
                for (int i = 0; i < doc_list.size(); i++) {
                    CmsDoc cmsDoc = doc_list.get(i);
                    docIdList.append(cmsDoc.getDocId());
                    if (cmsDoc.getRefCustomerId() != null)
                        customerIdList.append(cmsDoc.getRefCustomerId());
                    else
                        customerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);
                    customerIdList.append(",");

                    if (i < doc_list.size() - 1) {

                        docIdList.append(",");
                    }
                }
                customerIdList = StringTool.splitTail(customerIdList);
                Map tag_param = new HashMap();
                tag_param.put("docIdList", docIdList.toString());
                tag_param.put("isValid", 1);
                tag_param.put("firstResult", 0);
                tag_param.put("maxResult", Long.MAX_VALUE);
                List<CmsDocTag> docTag_list = docTagDAO.getList(tag_param);

                Map attachment_param = new HashMap();
                attachment_param.put("docIdList", docIdList.toString());
                attachment_param.put("useFlag", useFlag);
                attachment_param.put("isValid", 1);
                attachment_param.put("firstResult", 0);
                attachment_param.put("maxResult", Long.MAX_VALUE);
                List<CmsDocAttachment> docAttachment_list = docAttachmentDAO.getList(attachment_param);


                List<CustomerBaseinfo> CustomerBaseinfoList = null;

                if (!StringUtils.isEmpty(customerIdList.toString())) {
                    Map baseinfo_param = new HashMap();
                    baseinfo_param.put("customerIdList", customerIdList.toString());
                    baseinfo_param.put("firstResult", 0);
                    baseinfo_param.put("maxResult", Long.MAX_VALUE);
                    CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

                }

                Map auth_param = new HashMap();
                auth_param.put("customerIdList", customerIdList.toString());
                auth_param.put("firstResult", 0);
                // The auth query is limited to as many rows as there are documents, while the
                // other batch queries have no limit.
                auth_param.put("maxResult", doc_list.size());
                List<CustomerAuth> CustomerauthList = customerAuthDAO.getList(auth_param);


                List<CustomerFollowResource> CustomerFollowResourceList = null;
                if (sessionCustomerId.length() > 0) {
                    Map followResource_param = new HashMap();
                    followResource_param.put("customerId", sessionCustomerId);
                    followResource_param.put("refIdList", docIdList.toString());
                    followResource_param.put("followType", 2);
                    followResource_param.put("firstResult", 0);
                    followResource_param.put("maxResult", Long.MAX_VALUE);

                    CustomerFollowResourceList = customerFollowResourceDAO.getList(followResource_param);
                }


                List<CustomerCollection> sessionCustomerCollectionList = null;
                if (sessionCustomerId.length() > 0) {
                    Map Collection_param = new HashMap();
                    Collection_param.put("customerId", sessionCustomerId);
                    Collection_param.put("refIdList", docIdList.toString());
                    Collection_param.put("collectionType", 2); //医文
                    Collection_param.put("firstResult", 0);
                    Collection_param.put("maxResult", Long.MAX_VALUE);


                    sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);
                }

                if (!CollectionUtils.isEmpty(doc_list)) {
                    for (CmsDoc cmsDoc : doc_list) {
                        Map map = new HashMap();
                        map.put("cms_doc", dao.formatMap(cmsDoc));


                        CmsDocAttachment ok_cmsDocAttachment = new CmsDocAttachment();
                        boolean isExist = Boolean.FALSE;
                        if (!CollectionUtils.isEmpty(docAttachment_list)) {
                            for (CmsDocAttachment cmsDocAttachment : docAttachment_list) {
                                if (cmsDocAttachment.getDocId().compareTo(cmsDoc.getDocId()) == 0) {
                                    ok_cmsDocAttachment = cmsDocAttachment;
                                    break;
                                }
                            }
                        }
                        map.put("cms_doc_attachment", docAttachmentDAO.formatMap(ok_cmsDocAttachment, useFlag));


                        CustomerBaseinfo ok_CustomerBaseinfo = new CustomerBaseinfo();
                        // Two passes set the match: the first picks the default profile as the
                        // fallback, and the second replaces it with the document owner's row when
                        // one exists. The owner's row therefore wins, and the default is used
                        // otherwise.
                        if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
                            for (CustomerBaseinfo CustomerBaseinfo : CustomerBaseinfoList) {
                                if (CustomerBaseinfo.getCustomerId().compareTo(ServerConfig.ALLIN_CUSTOME_ID) == 0) {
                                    ok_CustomerBaseinfo = CustomerBaseinfo;
                                    break;
                                }
                            }
                            for (CustomerBaseinfo CustomerBaseinfo : CustomerBaseinfoList) {
                                if (CustomerBaseinfo.getCustomerId().compareTo(cmsDoc.getRefCustomerId()) == 0) {
                                    ok_CustomerBaseinfo = CustomerBaseinfo;
                                    break;
                                }
                            }
                        }
                        map.put("cms_doc_customer", customerBaseinfoDAO.formatMap(ok_CustomerBaseinfo));

                        isExist = Boolean.FALSE;
                        CustomerAuth ok_CustomerAuth = new CustomerAuth();
                        // The same fallback-then-override order is used for auth rows.
                        if (!CollectionUtils.isEmpty(CustomerauthList)) {
                            for (CustomerAuth CustomerAuth : CustomerauthList) {
                                if (CustomerAuth.getCustomerId().compareTo(ServerConfig.ALLIN_CUSTOME_ID) == 0) {
                                    ok_CustomerAuth = CustomerAuth;
                                    break;
                                }
                            }
                            for (CustomerAuth CustomerAuth : CustomerauthList) {
                                if (CustomerAuth.getCustomerId().compareTo(cmsDoc.getRefCustomerId()) == 0) {
                                    isExist = Boolean.TRUE;
                                    ok_CustomerAuth = CustomerAuth;
                                    break;
                                }
                            }
                        }

                        map.put("cms_doc_customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));


                        CustomerFollowResource ok_CustomerFollowResource = new CustomerFollowResource();
                        if (!CollectionUtils.isEmpty(CustomerFollowResourceList)) {
                            for (CustomerFollowResource CustomerFollowResource : CustomerFollowResourceList) {
                                if (CustomerFollowResource.getRefId().compareTo(cmsDoc.getDocId()) == 0 && CustomerFollowResource.getFollowType() == 2) {
                                    isExist = Boolean.TRUE;
                                    ok_CustomerFollowResource = CustomerFollowResource;
                                    break;
                                }
                            }
                        }
                        map.put("customer_follow_resource", customerFollowResourceDAO.formatMap(ok_CustomerFollowResource));

                        //收藏

                        CustomerCollection ok_CustomerCollection = new CustomerCollection();
                        System.out.println("sessionCustomerCollectionList====" + sessionCustomerCollectionList);
                        if (!CollectionUtils.isEmpty(sessionCustomerCollectionList)) {
                            for (CustomerCollection CustomerCollection : sessionCustomerCollectionList) {
                                if (CustomerCollection.getRefId().compareTo(cmsDoc.getDocId()) == 0 && CustomerCollection.getCollectionType() == 2) {
                                    isExist = Boolean.TRUE;
                                    ok_CustomerCollection = CustomerCollection;
                                    ok_CustomerCollection.setIsValid(1);
                                    break;
                                }
                            }
                            if (!isExist) {
                                ok_CustomerCollection = new CustomerCollection();
                                ok_CustomerCollection.setIsValid(0);
                            }
                        } else {
                            ok_CustomerCollection = new CustomerCollection();
                            ok_CustomerCollection.setIsValid(0);
                        }
                        map.put("customer_collection", customerCollectionDAO.formatMap(ok_CustomerCollection));

                        List a_list = new ArrayList();
                        if (!CollectionUtils.isEmpty(docTag_list)) {

                            for (CmsDocTag cmsDocTag : docTag_list) {
                                if (cmsDocTag.getDocId().compareTo(cmsDoc.getDocId()) == 0) {
                                    a_list.add(docTagDAO.formatMap(cmsDocTag));
                                }
                            }
                        }
                        // The tag list is stored under cms_video_tag_list, so callers of this
                        // builder read that key even for documents.
                        map.put("cms_video_tag_list", a_list);
                        System.out.println("map" + map);
                        respList.add(map);
                    }
                    return respList;
                } else
                    return respList;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return respList;
    }

    /**
     * Returns the URL of the first valid PDF attachment with spec 1 and use flag "1", or "" when
     * there is none. generatePage uses it as the first value of docAttUrl.
     */
    public String getAttachment(CmsDoc doc) {
        String docAttUrl = "";


        Map<String, Object> paramMap = new HashMap<String, Object>(6);
        paramMap.put("useFlag", "1");
        paramMap.put("docId", doc.getDocId());
        paramMap.put("docAttSpec", 1);
        paramMap.put("docAttFormat", "pdf");
        paramMap.put("isValid", 1);
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 10);
        List<CmsDocAttachment> docAttachmentlist = docAttachmentDAO.getList(paramMap);
        if (!CollectionUtils.isEmpty(docAttachmentlist)) {
            CmsDocAttachment attachment = docAttachmentlist.get(0);
            docAttUrl = attachment.getDocAttUrl();
        }
        return docAttUrl;
    }

    //返回作者logo
    public Map getUploadAuthorLogo(CmsDoc doc, String logoUseFlag) {

        // Builds the owner avatar map for templates. It looks up the owner's medical title and
        // auth state, takes the first valid logo with the given use flag, and formats it with flag
        // "1". When no logo exists, an empty CommDataLogoUrl is formatted instead.
        Map upload_author_logo = null;

        // Owner id 0 is replaced with ServerConfig.ALLIN_CUSTOME_ID on the passed document itself.
        // In generatePage that changed doc is later put into the template data.
        if (doc != null && doc.getRefCustomerId() != null && doc.getRefCustomerId() == 0L)
            doc.setRefCustomerId(ServerConfig.ALLIN_CUSTOME_ID);

        String medicalTitle = "";

        Boolean isCustomerAuth = Boolean.FALSE;

        // The auth state counts as authenticated only for 1 or 2. A missing auth row leaves the
        // title empty and the flag false.
        if (doc != null && doc.getRefCustomerId() != null) {
            CustomerAuth customerAuth = customerAuthDAO.getById(doc.getRefCustomerId());
            if (customerAuth != null && customerAuth.getMedicalTitle() != null)
                medicalTitle = customerAuth.getMedicalTitle();
            if (customerAuth != null && customerAuth.getState() != null && (customerAuth.getState() == 1 || customerAuth.getState() == 2))
                isCustomerAuth = Boolean.TRUE;
        }
        Map data_logo_param = new HashMap();
        data_logo_param.put("isValid", 1);
        data_logo_param.put("logoUseFlag", logoUseFlag);
        data_logo_param.put("refId", doc.getRefCustomerId() != null ? doc.getRefCustomerId() : 0L);
        data_logo_param.put("firstResult", 0);
        data_logo_param.put("maxResult", 10);
        List<CommDataLogoUrl> logoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

        CommDataLogoUrl CommDataLogoUrl = null;
        if (!CollectionUtils.isEmpty(logoUrlList)) {
            CommDataLogoUrl = logoUrlList.get(0);
        } else
            CommDataLogoUrl = new CommDataLogoUrl();
        // The second argument is fixed to "1" here, while the list builders pass "".
        upload_author_logo = commDataLogoUrlDAO.formatMap(CommDataLogoUrl, "1", logoUseFlag, medicalTitle, isCustomerAuth);
        System.out.println("upload_author_logo=" + upload_author_logo);
        return upload_author_logo;
    }

    /**
     * Returns the formatted auth map of the document owner, or of ServerConfig.ALLIN_CUSTOME_ID
     * when the owner id is missing or not positive. medicalTitleShow is reduced to the first
     * standard physician title it contains, or to "" when it contains none.
     */
    public Map getCaseCustomerAuth(CmsDoc cms_topic) {
        Map customerAuth = null;
        if (cms_topic.getRefCustomerId() != null && cms_topic.getRefCustomerId() > 0) {
            customerAuth = customerAuthDAO.formatMap(customerAuthDAO.getById(cms_topic.getRefCustomerId()));
        } else
            customerAuth = customerAuthDAO.formatMap(customerAuthDAO.getById(ServerConfig.ALLIN_CUSTOME_ID));

        // This relies on formatMap always putting a medicalTitleShow entry into the map.
        String old_medicalTitle = customerAuth.get("medicalTitleShow").toString();
        String new_medicalTitle = "";
        // Order matters here: the third title contains the fourth as a substring, so it must be
        // tested first, or a holder of the third title would be shown with the fourth.
        List<String> s_list = new ArrayList<String>();
        s_list.add("住院医师");
        s_list.add("主治医师");
        s_list.add("副主任医师");
        s_list.add("主任医师");
        for (String s : s_list) {
            if (old_medicalTitle.indexOf(s) > -1) {
                new_medicalTitle = s;
                break;
            }
        }
        // The original title text is replaced in the map, so templates only ever see one of the
        // four titles or an empty string.
        customerAuth.put("medicalTitleShow", new_medicalTitle);
        return customerAuth;
    }

    /**
     * Results are cached in cache "3" under the string form of paramMap plus a fixed suffix, so
     * the same docId and paging return the cached list. Calls from inside this class, such as the
     * one in generatePage, do not use the cache.
     */
    @Override
    @Cacheable(value = "3", key = "#paramMap+'cms_doc_getRelateDocList'")
    public List<CmsDoc> getRelateDocList(Map paramMap) {
        String docId = StringTool.getMapString(paramMap, "docId");
        List<CmsDoc> recommendList = null;
        // A blank docId skips every query and returns null.
        if (StringUtils.isNotEmpty(docId)) {
            Map tagMap = new HashMap();
            tagMap.put("docId", docId);
            tagMap.put("isValid", 1);
            List<CmsDocTag> tagList = docTagDAO.getList(tagMap);
            String tagIdList = "";
            // All valid tags of the document are read with no row limit and joined into an id
            // list. For example, tag ids 4 and 9 give "4,9".
            if (!CollectionUtils.isEmpty(tagList)) {
                for (int i = 0; i < tagList.size(); i++) {
                    CmsDocTag tag = tagList.get(i);
                    tagIdList += tag.getTagId().toString();
                    if (i < tagList.size() - 1) {
                        tagIdList += ",";
                    }
                }
            }
            Map docMap = new HashMap();
            docMap.put("firstResult", paramMap.get("firstResult"));
            docMap.put("maxResult", paramMap.get("maxResult"));
            docMap.put("isValid", 1);
            // Without tags, the document query runs with only isValid and paging, so any valid
            // documents are returned as related ones.
            if (StringUtils.isNotEmpty(tagIdList)) {
                docMap.put("tagIdList", tagIdList);
            }
            // Paging comes from the caller's map unchanged; generatePage asks for rows 0 to 10.
            recommendList = dao.getList(docMap);
        }
        return recommendList;
    }

    /**
     * Maps an author type to its display label. Labels exist only for types 1 to 5; generatePage
     * calls this only for a positive authorType.
     */
    public String getAuthorTypeMap(int type) {
        Map type_map = new HashMap();
        type_map.put(1, "第一作者");
        type_map.put(2, "第一译者");
        type_map.put(3, "联名作者");
        type_map.put(4, "联名译者");
        type_map.put(5, "转载");
        // The map uses Integer keys, so the int argument is boxed to match them in get.
        return type_map.get(type).toString();

    }

    /**
     * Adjusts one counter of a document (browse, collection, review or prefer) and writes it back
     * through update. Only the row's docId, the new counter value and logFlag "false" are sent.
     * Nothing happens when refId or propertyKey is empty, or when the document does not exist.
     */
    @Override
    public void updateNum(Map paramMap) {
        String propertyKey = StringTool.getMapString(paramMap, "propertyKey");
        String type = StringTool.getMapString(paramMap, "type");
        String refId = StringTool.getMapString(paramMap, "refId");
        // refId is the document's primary key, looked up with getById. The update then uses the
        // row's docId.
        if (paramMap != null && StringUtils.isNotEmpty(refId) && StringUtils.isNotEmpty(propertyKey)) {
            Map pMap = new HashMap();
            CmsDoc cmsObj = this.getById(Long.valueOf(refId));
            if (cmsObj != null) {
                pMap.put("logFlag", "false");
                pMap.put("docId", cmsObj.getDocId());
                if ("browseNum".equals(propertyKey)) {//浏览量
                    // A null stored counter becomes 1 whatever the type. Otherwise getNum applies
                    // it; for example, 41 with "plus" becomes 42.
                    pMap.put("browseNum", cmsObj.getBrowseNum() == null ? 1L : getNum(type, cmsObj.getBrowseNum()));
                } else if ("collectionNum".equals(propertyKey)) {//收藏
                    pMap.put("collectionNum", cmsObj.getCollectionNum() == null ? 1L : getNum(type, cmsObj.getCollectionNum()));
                } else if ("reviewNum".equals(propertyKey)) {//评论
                    pMap.put("reviewNum", cmsObj.getReviewNum() == null ? 1L : getNum(type, cmsObj.getReviewNum()));
                } else if ("preferUpNum".equals(propertyKey)) {//返照
                    pMap.put("preferUpNum", cmsObj.getPreferUpNum() == null ? 1L : getNum(type, cmsObj.getPreferUpNum()));
                }
                // An unknown propertyKey still calls update with only docId and logFlag. Because
                // customerMerge is absent, update takes its full path, which includes the trend
                // check.
                this.update(pMap);
            }
        }
    }

    /**
     * Returns num plus one for "plus", minus one for "minus", and num unchanged for any other
     * type. The result is not bounded, so "minus" on 0 gives -1.
     */
    private Long getNum(String type, Long num) {
        Long n = num;
        if ("plus".equals(type)) {
            n = n + 1;
        } else if ("minus".equals(type)) {
            n = n - 1;
        }
        return n;
    }

    /**
     * Runs a keyword search through DocSearchService and wraps the result in a Page. The same
     * keyword is matched against every document field, restricted to index type "doc".
     */
    @Override
    public Page getSearchPageListBySolr(Map paramMap) {

        String keyword = StringTool.getMapString(paramMap, "keyword");

        //定义变量page
        int pageIndex = ((paramMap.get("page") == null) ? 0 : Integer.parseInt(paramMap.get("page").toString()));
        //a.每页显示多少条记录,定义变量pageSize赋值根据模型层获取
        int pageSize = (paramMap.get("pageSize") == null) ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
        //b.定义变量firstResult
        int firstResult = pageIndex * pageSize - pageSize;
        //c.定义变量maxResult
        int maxResult = pageSize;

        // Pages are counted from 1: page 3 with pageSize 10 gives firstResult 20 and maxResult 10.
        paramMap.put("firstResult", firstResult);
        paramMap.put("maxResult", maxResult);

        Map sortMap = new HashMap();
        sortMap.put("id", 2);
        paramMap.put("orderMap", sortMap);

        // Every attribute gets the same keyword, so a document matches on any of its name, author,
        // abstract, dates, source, journal fields, content or tags.
        Map docMap = new HashMap();
        docMap.put("attr_docname", keyword);
        docMap.put("attr_docauthor", keyword);
        docMap.put("attr_docabstract", keyword);
        docMap.put("attr_doctype", keyword);
        docMap.put("attr_createtime", keyword);

        docMap.put("attr_publishtime", keyword);
        docMap.put("attr_refcustomername", keyword);
        docMap.put("attr_doctranslator", keyword);
        docMap.put("attr_docsource", keyword);
        docMap.put("attr_docpress", keyword);
        docMap.put("attr_docpublicationcode", keyword);

        docMap.put("attr_docjournalyear", keyword);
        docMap.put("attr_docjournalmonth", keyword);
        docMap.put("attr_docjournalcode", keyword);

        docMap.put("attr_doccontent", keyword);
        docMap.put("attr_tagcontent", keyword);
        docMap.put("attr_content", keyword);

        // The index type entry restricts the search to document records.
        docMap.put("attr_indextype", "doc");
        paramMap.put("eqMap", docMap);

        Map doc_map_list = docSearchService.getMapList(paramMap);

        List<Map> resourceListMap = new ArrayList<Map>();
        System.out.println("文库的详细信息是doc_map_list:" + doc_map_list);
        int totalCount = 0;
        // The total and the rows are read from responseData's total_count and data_list. A missing
        // or empty response leaves an empty list and a total of 0.
        if (!CollectionUtils.isEmpty(doc_map_list)) {
            System.out.println("查询出的结果集是responseData：" + doc_map_list.get("responseData"));
            if (!CollectionUtils.isEmpty((Map) doc_map_list.get("responseData"))) {
                totalCount = (Integer) ((Map) doc_map_list.get("responseData")).get("total_count");
                resourceListMap = (List<Map>) ((Map) doc_map_list.get("responseData")).get("data_list");
            }
        }
        // The Page is built from the search's own total, so the pagination counts reflect the
        // index and not the database.
        System.out.println("文库的结果总数是dataListMap:" + resourceListMap.size());
        System.out.println("文库的结果总数是totalCount:" + totalCount);


        //定义有参构造的分页对象为返回值,根据对应的分页对象pageObj赋值到视图层
        Page pageObj = new Page(resourceListMap, totalCount, pageSize, pageIndex);//totalCount:总记录数,pageSize每页显示多少条记录,pageIndex:第几页
        return pageObj;
    }

}
