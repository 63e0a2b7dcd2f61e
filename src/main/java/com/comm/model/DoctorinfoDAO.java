/*
 * Declares the data-access contract for Doctorinfo rows: count, delete, select and update either
 * by a DoctorinfoExample criteria object or by the Integer primary key, plus two insert variants,
 * and every method may throw SQLException.
 */
package com.comm.model;

import java.sql.SQLException;
import java.util.List;

public interface DoctorinfoDAO  {

	public int countByExample(DoctorinfoExample example) throws SQLException;
    
	public int deleteByExample(DoctorinfoExample example) throws SQLException;
    
	public int deleteByPrimaryKey(Integer id) throws SQLException;
    
	public void insert(Doctorinfo record) throws SQLException;
    
	public void insertSelective(Doctorinfo record) throws SQLException;
    
	/**
	 * Returns a raw List, so callers must cast each element themselves.
	 */
	public List selectByExample(DoctorinfoExample example) throws SQLException;
    
	public Doctorinfo selectByPrimaryKey(Integer id) throws SQLException;
    
	public int updateByExampleSelective(Doctorinfo record, DoctorinfoExample example) throws SQLException;
    
	public int updateByExample(Doctorinfo record, DoctorinfoExample example) throws SQLException;
    
	public int updateByPrimaryKeySelective(Doctorinfo record) throws SQLException;
    
	public int updateByPrimaryKey(Doctorinfo record) throws SQLException;
    
}
