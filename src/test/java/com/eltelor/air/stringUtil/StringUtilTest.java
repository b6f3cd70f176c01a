/*
 * Pins down three StringUtil helpers: toProper changes only the first character and rejects an
 * empty string, isEmpty treats null and whitespace-only text as empty, and normalizeWhiteSpace
 * turns each whitespace run into one space.
 */
package com.eltelor.air.stringUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void toProperUpperCasesTheFirstCharacterOnly() {
		assertEquals("Hello wORLD", StringUtil.toProper("hello wORLD"));
		try {
			// An empty string has no first character, so the call must throw an unchecked
			// exception.
			StringUtil.toProper("");
			fail("an empty string must throw");
		} catch (RuntimeException expected) {
		}
	}//END: toProperUpperCasesTheFirstCharacterOnly()

	@Test
	public void isEmptyForNullAndBlanks() {
		assertTrue(StringUtil.isEmpty(null));
		assertTrue(StringUtil.isEmpty(""));
		assertTrue(StringUtil.isEmpty(" \t\n"));
		assertFalse(StringUtil.isEmpty(" x "));
	}//END: isEmptyForNullAndBlanks()

	@Test
	public void normalizeWhiteSpaceCollapsesRunsWithoutTrimming() {
		// The leading " \t" and trailing "\t" each become one space instead of being trimmed, and
		// "\n\n " between a and b collapses to a single space.
		assertEquals(" a b c ", StringUtil.normalizeWhiteSpace(" \ta \n\n b c\t"));
		// null gives "" rather than an exception.
		assertEquals("", StringUtil.normalizeWhiteSpace(null));
	}//END: normalizeWhiteSpaceCollapsesRunsWithoutTrimming()
}//END: StringUtilTest
