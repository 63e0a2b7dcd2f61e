/*
 * Contract for actions driven by a parameter map, with a separate trend variant.
 */
package com.daldaro.ws.business.useful.commad;

import java.util.Map;

public interface Command {
	public void execute(Map mParam);

	public void executeTrend(Map mParam);
}
