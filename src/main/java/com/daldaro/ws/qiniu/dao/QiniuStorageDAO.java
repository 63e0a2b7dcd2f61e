/*
 * Marker interface for Qiniu storage data access, inheriting every operation from GenericQiniuDAO.
 */
package com.daldaro.ws.qiniu.dao;

import com.comm.util.generic.dao.GenericQiniuDAO;

public interface QiniuStorageDAO extends GenericQiniuDAO{
	
}
