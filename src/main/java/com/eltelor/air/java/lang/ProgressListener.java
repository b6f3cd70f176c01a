/*
 * Receives progress as a start-to-end range and a current count, optionally labelled.
 */
package com.eltelor.air.java.lang;

public interface ProgressListener {
	public void updateProgress(int startVal, int endVal, int count) throws Exception;
	public void updateProgress(String msg, int startVal, int endVal, int count) throws Exception;
}
