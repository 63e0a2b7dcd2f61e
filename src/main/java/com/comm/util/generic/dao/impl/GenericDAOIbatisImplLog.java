package com.comm.util.generic.dao.impl;

/**
 * 日志表 DAO 的基类，与 {@link GenericDAOIbatisImpl} 同一约定
 */
public class GenericDAOIbatisImplLog<T> extends GenericDAOIbatisImpl<T> {
}
