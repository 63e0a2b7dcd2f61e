/*
 * iBatis DAO for customer base info, where each statement id is the "customer_baseinfo." namespace
 * plus an operation name. The CRUD, list and count methods delegate to the generic base class. The
 * search methods call the SQL map client directly, normalise each row's medicalTitle, and combine
 * a count with a page of rows into a Page. formatMap builds a display map from an entity and
 * splits the expertise codes into readable names. formatSolrMap builds a snake_case map in which
 * every null field becomes "".
 */
package com.daldaro.ws.business.customerbaseinfo.dao.impl.ibatis;

import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.comm.model.CustomerBaseinfo;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository("customerBaseinfoDAO")
public class CustomerBaseinfoDAOImplIbatis extends
        GenericDAOIbatisImpl<CustomerBaseinfo> implements CustomerBaseinfoDAO {

    private static final Logger logger = Logger
            .getLogger(CustomerBaseinfoDAOImplIbatis.class);

    /**
     * Joined to statement names, e.g. "customer_baseinfo.getByWebsite".
     */
    private static String IBATIS_NS_PREFIX = "customer_baseinfo.";

    @Override
    public Long create(Map paramMap) {
        return create(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public void update(Map paramMap) {
        update(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public CustomerBaseinfo getById(Long id) {
        return getById(IBATIS_NS_PREFIX, id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return getPageList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public List<CustomerBaseinfo> getList(Map paramMap) {
        return getList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public int getCount(Map paramMap) {
        return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public List<CustomerBaseinfo> getByWebsite(String perWebsite) {
        // Returns the rows the getByWebsite statement yields for the given site value.
        return getSqlMapClientTemplate().queryForList(
                IBATIS_NS_PREFIX + "getByWebsite", perWebsite);
    }
    
    @Override
    public List<Map> getSearchList(Map paramMap) {
        // Rows come back as maps. Only the medicalTitle entry is rewritten; every other column
        // passes through unchanged.
        List<Map> map_list = getSqlMapClientTemplate().queryForList(
                IBATIS_NS_PREFIX + "getSearchList", paramMap);
        // Stays null when the query returns no rows, so callers get null rather than an empty
        // list.
        List<Map> return_list = null;
        if (!CollectionUtils.isEmpty(map_list)) {
            return_list = new ArrayList<Map>();
            for(Map map :map_list){
            	String old_medical_title = "";
            	if(map.containsKey("medicalTitle")){
            		old_medical_title = map.get("medicalTitle").toString();
            		map.remove("medicalTitle");
            		// Replaces the raw title with one of four known titles, or "" when none is
            		// found.
            		map.put("medicalTitle", this.formatMedicalTitle(old_medical_title));
            	}
            	return_list.add(map);
            }
            return return_list;
        }
        
        return return_list;
    }

    @Override
    public int getSearchCount(Map paramMap) {
        // The count statement's result is cast to Integer and unboxed.
        return (Integer) getSqlMapClientTemplate().queryForObject(
                IBATIS_NS_PREFIX + "getSearchCount", paramMap);
    }
    
    @Override
    public Page getSearchPageList(Map paramMap) {

        // A missing page defaults to 1 and a missing pageSize to 0, which makes both offsets 0.
        int pageIndex = paramMap.get("page") == null ? 1 : Integer.parseInt(paramMap
                .get("page").toString());
        int pageSize = paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap
                .get("pageSize").toString());
        // Converts a 1-based page to a row offset: page 3 with pageSize 20 gives startIndex 40,
        // and endIndex is the row count 20, not an end position.
        int startIndex = (pageIndex * pageSize) - pageSize;
        int endIndex = pageSize;

        paramMap.put("startIndex", startIndex);
        paramMap.put("endIndex", endIndex);

        // The count and the list both read the same paramMap, which now holds the offsets, so they
        // share the same filters.
        int totalCount = getSearchCount(paramMap);
        Page pageObj = new Page(getSearchList(paramMap), totalCount, pageSize, pageIndex);
        return pageObj;
    }
    
	@Override
	public Map formatMap(CustomerBaseinfo customerBaseinfo) {
		Map returnMap = new HashMap();
		try {
			// A missing entity or levelId falls back to the string "1".
			if (customerBaseinfo != null
					&& customerBaseinfo.getLevelId() != null) {
				returnMap.put("levelId", customerBaseinfo.getLevelId());
			} else {
				returnMap.put("levelId", "1");
			}

			if (customerBaseinfo != null
					&& customerBaseinfo.getAreasExpertise() != null) {
				String title = "";
				StringBuffer str = new StringBuffer();
				if (customerBaseinfo.getAreasExpertise() != null
						&& customerBaseinfo.getAreasExpertise().indexOf(",") > -1) {
					// Each comma-separated entry keeps the text after its first underscore, e.g.
					// "01_Heart,02_Lung" shows as "Heart,Lung". An entry with no underscore is
					// kept whole, and "x_" yields "".
					String[] s = customerBaseinfo.getAreasExpertise().split(",");
					if (s.length > 0) {
						for (int i = 0; i < s.length; i++) {
							if (s[i].indexOf("_") > -1) {
								title = s[i].split("_").length > 1 ? s[i].split("_")[1]
										: "";
							} else {
								title = s[i];
							}
							str.append(title);
							if(i<s.length-1){
								str.append(",");
							}
						}
					}
				} else {
					// A single entry is handled the same way, except that an underscore at
					// position 0 does not count, so "_Lung" is kept whole.
					String areasExpertise = customerBaseinfo.getAreasExpertise();
					if(areasExpertise != null && areasExpertise.indexOf("_")>0){
						title = areasExpertise.split("_").length > 1 ? areasExpertise.split("_")[1]
								: "";
					} else {
						title = areasExpertise;
					} 
					str.append(title);
				}
				// Both the readable names and the raw stored string go into the map.
				returnMap.put("areasExpertiseShow", str.toString());
				returnMap.put("areasExpertise",
						customerBaseinfo.getAreasExpertise());
			} else {
				returnMap.put("areasExpertiseShow", "");
				returnMap.put("areasExpertise", "");
			}

		} catch (Exception ex) {
			// A failure is printed, and the map is returned with whatever keys were set before it.
			ex.printStackTrace();
		}
		return returnMap;
	}
	
	/**
	 * Returns the first of four titles found inside the input, or "" for null or no match. The
	 * order matters: 副主任医师 contains 主任医师, so it is checked first to keep a deputy title from being
	 * reported as the full one.
	 */
	public String formatMedicalTitle(String old_medicalTitle) {
		String new_medicalTitle = "";
		if (old_medicalTitle != null) {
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
		}

		return new_medicalTitle;
	}

	@Override
	public Map formatSolrMap(CustomerBaseinfo customerBaseinfo) {
		// Each field maps to a snake_case key. A null entity or null field gives "" instead of
		// being left out, so the map always has all ten keys.
		Map returnMap = new HashMap();

        if (customerBaseinfo != null && customerBaseinfo.getId() != null) {
            returnMap.put("id", customerBaseinfo.getId());
        } else {
            returnMap.put("id", "");
        }

        if (customerBaseinfo != null && customerBaseinfo.getCustomerId() != null) {
            returnMap.put("customer_id", customerBaseinfo.getCustomerId());
        } else {
            returnMap.put("customer_id", "");
        }

        if (customerBaseinfo != null && customerBaseinfo.getNickname() != null) {
            returnMap.put("nickname", customerBaseinfo.getNickname());
        } else {
            returnMap.put("nickname", "");
        }

        if (customerBaseinfo != null && customerBaseinfo.getSexId() != null) {
            returnMap.put("sex_id", customerBaseinfo.getSexId());
        } else {
            returnMap.put("sex_id", "");
        }

        if (customerBaseinfo != null && customerBaseinfo.getSex() != null) {
            returnMap.put("sex", customerBaseinfo.getSex());
        } else {
            returnMap.put("sex", "");
        }

        if (customerBaseinfo != null
                && customerBaseinfo.getSummary() != null) {
            returnMap.put("summary", customerBaseinfo.getSummary());
        } else {
            returnMap.put("summary",  "");
        }

        if (customerBaseinfo != null
                && customerBaseinfo.getAreasExpertise() != null) {
            returnMap.put("areas_expertise", customerBaseinfo.getAreasExpertise());
        } else {
            returnMap.put("areas_expertise",  "");
        }
        
        if (customerBaseinfo != null
                && customerBaseinfo.getRegistTime() != null) {
            returnMap.put("regist_time", customerBaseinfo.getRegistTime());
        } else {
            returnMap.put("regist_time",  "");
        }
        
        if (customerBaseinfo != null
                && customerBaseinfo.getSignature() != null) {
            returnMap.put("signature", customerBaseinfo.getSignature());
        } else {
            returnMap.put("signature",  "");
        }
        
        if (customerBaseinfo != null
                && customerBaseinfo.getPerWebsite() != null) {
            returnMap.put("per_website", customerBaseinfo.getPerWebsite());
        } else {
            returnMap.put("per_website",  "");
        }

		return returnMap;
	}
    
}
