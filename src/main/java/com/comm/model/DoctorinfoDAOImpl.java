/*
 * Implements DoctorinfoDAO by passing each call to an iBATIS SqlMapClient that is given once in
 * the constructor. Each method names a statement in the "doctorinfo" namespace and hands over
 * either the example, the record, a key-only Doctorinfo, or an UpdateByExampleParms that bundles a
 * record with example criteria. Row counts come back as the client reports them, and any
 * SQLException from the client propagates to the caller.
 */
package com.comm.model;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

public class DoctorinfoDAOImpl implements DoctorinfoDAO {
   /**
    * Set only by the constructor and used by every method, so all operations share this one
    * client.
    */
   private SqlMapClient sqlMapClient;

      public DoctorinfoDAOImpl(SqlMapClient sqlMapClient) {
		super();
		this.sqlMapClient = sqlMapClient;
	}

   @Override
   public int countByExample(DoctorinfoExample example) throws SQLException {
      // The cast to Integer relies on the mapped count statement returning an Integer result.
      Integer count = (Integer)sqlMapClient.queryForObject("doctorinfo.ibatorgenerated_countByExample", example);
      return count.intValue();
   }

   @Override
   public int deleteByExample(DoctorinfoExample example) throws SQLException {
      int rows = sqlMapClient.delete("doctorinfo.ibatorgenerated_deleteByExample", example);
      return rows;
   }

   @Override
   public int deleteByPrimaryKey(Integer id) throws SQLException {
      // Wraps the bare id in a Doctorinfo so the mapped statement can read it as the bean property
      // id.
      Doctorinfo key = new Doctorinfo();
      key.setId(id);
      int rows = sqlMapClient.delete("doctorinfo.ibatorgenerated_deleteByPrimaryKey", key);
      return rows;
   }

   @Override
   public void insert(Doctorinfo record) throws SQLException {
      sqlMapClient.insert("doctorinfo.ibatorgenerated_insert", record);
   }

   @Override
   public void insertSelective(Doctorinfo record) throws SQLException {
      sqlMapClient.insert("doctorinfo.ibatorgenerated_insertSelective", record);
   }

   @Override
   public List selectByExample(DoctorinfoExample example) throws SQLException {
      // The element type of the returned list is decided by the result map of the mapped
      // statement, not by this method.
      List list = sqlMapClient.queryForList("doctorinfo.ibatorgenerated_selectByExample", example);
      return list;
   }

   @Override
   public Doctorinfo selectByPrimaryKey(Integer id) throws SQLException {
      Doctorinfo key = new Doctorinfo();
      key.setId(id);
      Doctorinfo record = (Doctorinfo)sqlMapClient.queryForObject("doctorinfo.ibatorgenerated_selectByPrimaryKey", key);
      return record;
   }

   @Override
   public int updateByExampleSelective(Doctorinfo record, DoctorinfoExample example) throws SQLException {
      // The update statements take a single parameter object, so the record and the criteria are
      // combined into one UpdateByExampleParms.
      UpdateByExampleParms parms = new UpdateByExampleParms(record, example);
      int rows = sqlMapClient.update("doctorinfo.ibatorgenerated_updateByExampleSelective", parms);
      return rows;
   }

   @Override
   public int updateByExample(Doctorinfo record, DoctorinfoExample example) throws SQLException {
      UpdateByExampleParms parms = new UpdateByExampleParms(record, example);
      int rows = sqlMapClient.update("doctorinfo.ibatorgenerated_updateByExample", parms);
      return rows;
   }

   @Override
   public int updateByPrimaryKeySelective(Doctorinfo record) throws SQLException {
      // The Selective variant passes the same record as updateByPrimaryKey; the two differ only in
      // the mapped statement they name.
      int rows = sqlMapClient.update("doctorinfo.ibatorgenerated_updateByPrimaryKeySelective", record);
      return rows;
   }

   @Override
   public int updateByPrimaryKey(Doctorinfo record) throws SQLException {
      int rows = sqlMapClient.update("doctorinfo.ibatorgenerated_updateByPrimaryKey", record);
      return rows;
   }

   /**
    * Carries the record together with the example criteria for the update-by-example statements.
    */
   private static class UpdateByExampleParms extends DoctorinfoExample {
      private Object record;

      /**
       * Passes the example to the DoctorinfoExample constructor so this one object carries the
       * criteria next to the record.
       */
      public UpdateByExampleParms(Object record, DoctorinfoExample example) {
         super(example);
         this.record = record;
      }

	/**
	 * Exposes the record as a bean property named record, which is how iBATIS reads values from a
	 * parameter object.
	 */
	public Object getRecord() {
		return record;
	}
   }
}
