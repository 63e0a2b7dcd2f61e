/*
 * iBatis type handler that binds any parameter by its toString text and reads results back as
 * plain strings.
 */
package com.comm.util.generic.dao.impl;

import com.ibatis.sqlmap.client.extensions.ParameterSetter;
import com.ibatis.sqlmap.client.extensions.ResultGetter;
import com.ibatis.sqlmap.client.extensions.TypeHandlerCallback;

import java.sql.SQLException;

/**
 * 以 StringBuffer/StringBuilder 传入的参数(如拼好的 xxxIdList)按其文本绑定(sqlmap-config.xml 登记)
 */
public class TextBufferTypeHandler implements TypeHandlerCallback {

	public void setParameter(ParameterSetter setter, Object parameter) throws SQLException {
		// Works for a StringBuffer, a StringBuilder or any other object, since only toString is
		// used.
		setter.setString(parameter.toString());
	}

	public Object getResult(ResultGetter getter) throws SQLException {
		// Results come back as String, never as a buffer.
		return getter.getString();
	}

	public Object valueOf(String s) {
		return s;
	}
}
