/*
 * Reads and writes customer authentication attachment records through the inherited generic iBatis
 * DAO under the customer_auth_attachment namespace. It also turns one attachment into a map of
 * display fields. formatMap copies the id, type and code with empty-string fallbacks, then builds
 * the image URL through urlFormat. For an empty or "0" flag, urlFormat asks sceneFormat for a size
 * flag derived from site and scene.
 */
package com.daldaro.ws.business.customer.auth.dao.impl.ibatis;

import com.daldaro.ws.business.customer.auth.dao.CustomerAuthAttachmentDAO;
import com.comm.model.CustomerAuthAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerAuthAttachmentDAO")
public class CustomerAuthAttachmentDAOImplIbatis extends
		GenericDAOIbatisImpl<CustomerAuthAttachment> implements
		CustomerAuthAttachmentDAO {
	private static final Logger logger = Logger
			.getLogger(CustomerAuthAttachmentDAOImplIbatis.class);

	/**
	 * Namespace prefix handed to each inherited generic call.
	 */
	private static String IBATIS_NS_PREFIX = "customer_auth_attachment" + ".";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerAuthAttachment getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerAuthAttachment> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public Map formatMap(CustomerAuthAttachment customerAuthAttachment,
			String attUseFlag) {
		// 定义返回对象
		Map returnMap = new HashMap();
		String attUrl = "";
		// 客户ID
		if (customerAuthAttachment.getCustomerId() != null) {
			returnMap.put("customerId", customerAuthAttachment.getCustomerId());
		} else {
			returnMap.put("customerId", "");
		}
		// 类型
		if (customerAuthAttachment.getAttType() != null) {
			returnMap.put("attType", customerAuthAttachment.getAttType());
		} else {
			returnMap.put("attType", "");
		}
		if (customerAuthAttachment.getAttCode() != null) {
			returnMap.put("attCode", customerAuthAttachment.getAttCode());
		} else {
			returnMap.put("attCode", "");
		}
		// 路径
		if (customerAuthAttachment.getAttPath() != null) {

			// siteId and scene are passed empty, so urlFormat falls back to site 1, scene 1.
			returnMap.put("attPath", urlFormat(customerAuthAttachment
					.getAttPath(), attUseFlag, "", ""));

		} else {
			// A missing path yields the same default image that urlFormat returns for an empty
			// path.
			returnMap.put("attPath", "http://img00.images.example/default/customer/190_190.jpg");
		}

		return returnMap;
	}

	@Override
	public String urlFormat(String url, String useFlag, String siteId,
			String scene) {
		String checkUrl = url;
		if (StringUtils.isEmpty(checkUrl)) {
			return "http://img00.images.example/default/customer/190_190.jpg";
		}
		// Any url containing "http" anywhere is returned unchanged, with no size suffix and no
		// host prefix.
		if (checkUrl.indexOf("http") > -1) {
			return url;
		}
		// 名称、后缀
		String headerUrl = "http://img05.images.example/";
		String attUrl = "";
		// The path must contain a dot here, otherwise lastIndexOf gives -1 and substring throws;
		// "u/a.jpg" splits into "u/a" and ".jpg".
		String path = url.substring(0, url.lastIndexOf("."));
		String file_suffix = url.substring(url.lastIndexOf("."), url.length());
		if (StringUtils.isEmpty(siteId)) {
			siteId = "1";
		}
		if (StringUtils.isEmpty(scene)) {
			scene = "1";
		}
		if (StringUtils.isEmpty(useFlag)) {
			useFlag = "0";
		}
		// Only flag "0" (including an empty flag) consults sceneFormat; with site 1 and scene 1 it
		// returns "11".
		if (useFlag.compareTo("0") == 0) {
			useFlag = sceneFormat(siteId, scene);
		}
		// A non-numeric flag makes Integer.valueOf throw. Flags 7 to 11 from sceneFormat match no
		// case and take the default, which keeps the path whole. Flag "3" on "u/a.jpg" gives
		// "u/a_c_p_100_100.jpg".
		switch (Integer.valueOf(useFlag)) {
		case 1:
			attUrl = url;
			break; // 原图

		case 2:
			attUrl = path + "_c" + file_suffix;
			break; // 裁剪图

		case 3:
			attUrl = path + "_c_p_100_100" + file_suffix;
			break;

		case 4:
			attUrl = path + "_c_p_150_150" + file_suffix;
			break;

		case 5:
			attUrl = path + "_c_p_300_300" + file_suffix;
			break;
		default:
			attUrl = url;
			break;
		}
		// 追加路径
		if (attUrl.indexOf("http") < 0) {
			attUrl = headerUrl + attUrl;
		}
		return attUrl;
	}

	// 根据站点和场景得出图片尺寸标识
	public String sceneFormat(String siteId, String scene) {
		String useFlag = "0";
		// For sites 1, 2 and 5, scenes 1 to 4 map to 11, 7, 8, then 9 (site 1) or 10 (sites 2 and
		// 5). Every other site or scene gives "0". A non-numeric site throws, and the scene is
		// parsed only for sites 1, 2 and 5.
		switch (Integer.valueOf(siteId)) {
		case 1:
			switch (Integer.valueOf(scene)) {
			case 1:
				useFlag = "11";
				break;
			case 2:
				useFlag = "7";
				break;
			case 3:
				useFlag = "8";
				break;
			case 4:
				useFlag = "9";
				break;
			default:
				useFlag = "0";
			}
			break;
		case 2:
			switch (Integer.valueOf(scene)) {
			case 1:
				useFlag = "11";
				break;
			case 2:
				useFlag = "7";
				break;
			case 3:
				useFlag = "8";
				break;
			case 4:
				useFlag = "10";
				break;
			default:
				useFlag = "0";
			}
			break;
		case 3:
			useFlag = "0";
			break;
		case 4:
			useFlag = "0";
			break;
		case 5:
			switch (Integer.valueOf(scene)) {
			case 1:
				useFlag = "11";
				break;
			case 2:
				useFlag = "7";
				break;
			case 3:
				useFlag = "8";
				break;
			case 4:
				useFlag = "10";
				break;
			default:
				useFlag = "0";
			}
			break;
		case 6:
			useFlag = "0";
			break;
		case 7:
			useFlag = "0";
			break;
		default:
			useFlag = "0";
		}

		return useFlag;
	}
}
