package com.comm.util.generic.dao.impl;

/**
 * 统计表 DAO 的基类，与 {@link GenericDAOIbatisImpl} 同一约定
 */
public class GenericDAOIbatisImplStat<T> extends GenericDAOIbatisImpl<T> {
}
