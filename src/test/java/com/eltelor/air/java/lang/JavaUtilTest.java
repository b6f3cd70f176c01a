package com.eltelor.air.java.lang;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JavaUtilTest {

	/** A helper in another class, as a library method that wants to know its caller. */
	static class Helper {
		static String callingClass() {
			return JavaUtil.getCallingClass();
		}

		static String callingClassPath() {
			return JavaUtil.getCallingClassPath();
		}
	}//END: Helper

	@Test
	public void namesTheClassThatCalledTheHelper() {
		assertEquals("com.eltelor.air.java.lang.JavaUtilTest", Helper.callingClass());
		assertEquals("com/eltelor/air/java/lang/JavaUtilTest", Helper.callingClassPath());
	}//END: namesTheClassThatCalledTheHelper()
}//END: JavaUtilTest
