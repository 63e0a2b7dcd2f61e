/*
 * Declares data access for customer auth attachment records: create returns a Long, update and
 * delete return nothing, and queries take a raw criteria Map.
 */
package com.daldaro.ws.business.customer.auth.dao;

import com.comm.model.CustomerAuthAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 类说明：关于对对应表的操作的一些操作
 */


public interface CustomerAuthAttachmentDAO{
	Long create(Map paramMap);
	void update(Map paramMap);
	CustomerAuthAttachment getById(Long id);
	Page getPageList(Map paramMap);
	List<CustomerAuthAttachment> getList(Map paramMap);
	int getCount(Map paramMap);

	Map formatMap(CustomerAuthAttachment model, String serverInfoImageUrl);
	/**
	 * Unlike formatMap, it also takes an FTP server and path besides the image URL base.
	 */
	String urlFormat(String attachmentUrl, String serverInfoFtp, String serverInfoImageUrl, String ftpPath);

	void delete(Map paramMap);
}
