/*
 * Reads and writes customer authentication records through the inherited generic iBatis DAO under
 * the customer_auth namespace, plus two direct statements for doctor counts and doctor lists. It
 * also builds a display map from one record. formatMap copies each field with a fallback and turns
 * coded medical titles and areas of expertise into readable comma-joined text. It does this by
 * keeping the text after the first underscore of each entry. The joined titles then go to
 * formatMedicalTitle, which picks a single title by a fixed list order.
 */
package com.daldaro.ws.business.customer.auth.dao.impl.ibatis;

import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.comm.model.CustomerAuth;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerAuthDAO")
public class CustomerAuthDAOImplIbatis extends GenericDAOIbatisImpl<CustomerAuth>
		implements CustomerAuthDAO {
	private static final Logger logger = Logger
			.getLogger(CustomerAuthDAOImplIbatis.class);

	/**
	 * getDoctorCount and getDoctorList append their statement id to this prefix, giving for
	 * example "customer_auth.getDoctorCount".
	 */
	private static String IBATIS_NS_PREFIX = "customer_auth" + ".";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerAuth getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerAuth> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public int getDoctorCount(Map paramMap) {
		// The statement must return an Integer: other types fail the cast, and a null result
		// throws when unboxed to int.
		return (Integer) (getSqlMapClientTemplate().queryForObject(
				IBATIS_NS_PREFIX + "getDoctorCount", paramMap));
	}

	@Override
	public Map formatMap(CustomerAuth customerAuth) {
		// 定义返回对象
		Map returnMap = new HashMap();
		// Any exception is printed and swallowed, so the caller gets whatever keys were put before
		// the failure.
		try {
			// 客户ID
			if (null != customerAuth && customerAuth.getCustomerId() != null) {
				returnMap.put("customerId", customerAuth.getCustomerId());
			} else {
				returnMap.put("customerId", 0);
			}
			// 姓
			if (null != customerAuth && customerAuth.getFirstName() != null) {
				returnMap.put("firstName", customerAuth.getFirstName());
			} else {
				returnMap.put("firstName", "");
			}
			// 名
			if (null != customerAuth && customerAuth.getLastName() != null) {
				returnMap.put("lastName", customerAuth.getLastName());
			} else {
				returnMap.put("lastName", "");
			}
			// 公司、医院
			if (null != customerAuth && customerAuth.getCompany() != null) {
				returnMap.put("company", customerAuth.getCompany());
			} else {
				returnMap.put("company", "");
			}
			// 公司Title
			if (null != customerAuth && customerAuth.getSocialTitle() != null) {
				returnMap.put("socialTitle", customerAuth.getSocialTitle());
			} else {
				returnMap.put("socialTitle", "");
			}
			// 医师Title
			if (null != customerAuth
					&& StringUtils.isNotEmpty(customerAuth.getMedicalTitle())) {
				String title = "";
				StringBuffer sb = new StringBuffer();
				// indexOf > 0 sends a title that starts with a comma to the single-value branch,
				// unlike the expertise check below, which uses > -1.
				if (customerAuth.getMedicalTitle().indexOf(",") > 0) {
					String[] parts = customerAuth.getMedicalTitle().split(",");
					if (parts.length > 0) {
						for (int i = 0; i < parts.length; i++) {
							if (StringUtils.isNotEmpty(parts[i])
									&& parts[i].indexOf("_") > 0) {
								// An underscore after the first character keeps only the second
								// piece of the split. "1_主治医师" gives "主治医师", "1_a_b" gives "a",
								// and "1_" splits into one piece and gives "". Entries with no
								// such underscore are kept whole.
								title = parts[i].split("_").length > 1 ? parts[i]
										.split("_")[1] : "";
							} else {
								title = parts[i];
							}
							sb.append(title);
							if (i < parts.length - 1) {
								sb.append(",");
							}

						}
					}
				} else {
					String medicalTitle = customerAuth.getMedicalTitle();
					if (StringUtils.isNotEmpty(medicalTitle)
							&& medicalTitle.indexOf("_") > 0) {
						medicalTitle = medicalTitle.split("_").length > 1 ? medicalTitle
								.split("_")[1]
								: "";
					} else {
						medicalTitle = customerAuth.getMedicalTitle();
					}
					sb.append(medicalTitle);
				}
				// medicalTitleShow receives one title picked from the joined list, not the list
				// itself, while medicalTitle keeps the raw coded string.
				returnMap.put("medicalTitleShow", formatMedicalTitle(sb
						.toString()));
				returnMap
						.put("medicalTitle", customerAuth.getMedicalTitle());
			} else {
				returnMap.put("medicalTitleShow", "");
				returnMap.put("medicalTitle", "");
			}

			// 擅长领域
			if (null != customerAuth
					&& customerAuth.getAreasExpertise() != null) {
				String title = "";
				StringBuffer sb = new StringBuffer();
				if (customerAuth.getAreasExpertise().indexOf(",") > -1) {
					String[] parts = customerAuth.getAreasExpertise()
							.split(",");
					if (parts.length > 0) {
						for (int i = 0; i < parts.length; i++) {
							if (StringUtils.isNotEmpty(parts[i])
									&& parts[i].indexOf("_") > 0) {
								title = parts[i].split("_").length > 1 ? parts[i]
										.split("_")[1] : "";
							} else {
								title = parts[i];
							}
							sb.append(title);
							if (i < parts.length - 1) {
								sb.append(",");
							}
						}
					}
				} else {
					String areasExpertise = customerAuth.getAreasExpertise();
					if (StringUtils.isNotEmpty(areasExpertise)
							&& areasExpertise.indexOf("_") > 0) {
						areasExpertise = areasExpertise.split("_").length > 1 ? areasExpertise
								.split("_")[1]
								: "";
					} else {
						areasExpertise = customerAuth.getAreasExpertise();
					}
					sb.append(areasExpertise);
				}
				returnMap.put("areasExpertiseShow", sb.toString());
				returnMap.put("areasExpertise", customerAuth
						.getAreasExpertise());
			} else {
				returnMap.put("areasExpertiseShow", "");
				returnMap.put("areasExpertise", "");
			}
			// 状态
			if (null != customerAuth && customerAuth.getState() != null) {
				returnMap.put("state", customerAuth.getState());
			} else {
				returnMap.put("state", 0);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return returnMap;
	}

	/**
	 * Returns the first entry of the fixed list found anywhere in the input, or an empty string
	 * for null or no match. The order matters because "副主任医师" contains "主任医师", so the longer title
	 * is tested first. Input "主治医师,主任医师" returns "主治医师", since it comes earlier in the list.
	 */
	public String formatMedicalTitle(String old_medicalTitle) {
		String new_medicalTitle = "";
		if (old_medicalTitle != null) {
			List<String> s_list = new ArrayList<String>();
			// 首先构建排序
			s_list.add("住院医师");
			s_list.add("主治医师");
			s_list.add("副主任医师");
			s_list.add("主任医师");
			// 根据排序取第一个出现在字符串中的即可
			for (String title : s_list) {
				if (old_medicalTitle.indexOf(title) > -1) {
					new_medicalTitle = title;
					break;
				}
			}
		}
		return new_medicalTitle;
	}

	public static void main(String[] args) {
		String text = "a_";
		// Splitting on an empty regex breaks the sample into single characters, and the piece
		// count is printed.
		String[] arr = text.split("");
		System.out.println("------" + arr.length);
	}

	@Override
	public List<Map> getDoctorList(Map paramMap) {
		// Returns raw rows as maps straight from the getDoctorList statement, without formatMap
		// conversion.
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "getDoctorList", paramMap);
	}
}
