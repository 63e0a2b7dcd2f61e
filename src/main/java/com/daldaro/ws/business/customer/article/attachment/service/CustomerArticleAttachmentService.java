/*
 * Declares the attachment operations that CustomerArticleAttachmentResource delegates to:
 * map-based create and update returning a BaseResponseObject, lookup by Long id, and paged, listed
 * and counted queries built from a parameter Map.
 */
package com.daldaro.ws.business.customer.article.attachment.service;

import com.comm.model.CustomerArticleAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerArticleAttachmentService {
    BaseResponseObject create(Map paramMap);

    BaseResponseObject update(Map paramMap);

    CustomerArticleAttachment getById(Long id);

    Page getPageList(Map paramMap);

    List<CustomerArticleAttachment> getList(Map paramMap);

    Integer getCount(Map paramMap);
}
