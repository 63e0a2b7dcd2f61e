/*
 * Declares a single update operation whose arguments arrive as an untyped map.
 */
package com.daldaro.ws.business.useful.dao;

import java.util.Map;

public interface UsefulDAO {
	void updateNum(Map mParam);
}
