package com.eltelor.air.xml.w3cDom.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XmlUtilTest {

	@Test
	public void plainTextKeepsTheTextAndDropsTheMarkup() throws Exception {
		assertEquals("x y", XmlUtil.getAsciiForXml("<a>x <b>y</b></a>"));
		assertEquals("x\ny", XmlUtil.getAsciiForXml("<a>x<b/>\ny</a>"));
	}//END: plainTextKeepsTheTextAndDropsTheMarkup()
}//END: XmlUtilTest
