/*
 * Receives strings one call at a time, with separate reset and close calls.
 */
package com.eltelor.air.stringUtil;

public interface StringUser {
	public void useString(String str) throws Exception;
	public void close() throws Exception;
    public void reset() throws Exception;
}
