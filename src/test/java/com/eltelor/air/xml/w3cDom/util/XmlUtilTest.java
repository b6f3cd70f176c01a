package com.eltelor.air.xml.w3cDom.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Node;

import com.eltelor.air.fileUtil.FileUtil;

public class XmlUtilTest {

	private File items() throws Exception {
		return FileUtil.getFile(this, "items.xml");
	}

	private Node root() throws Exception {
		return XmlUtil.getNode(items(), "root");
	}

	/** Each node's name attribute, or its text where it has none. */
	private static List<String> labels(List<Node> nodes) {
		List<String> rtn = new ArrayList<String>();
		for (Node node : nodes) {
			String name = XmlUtil.getValue(node, "name");
			rtn.add(name == null ? node.getTextContent() : name);
		}
		return rtn;
	}

	@Test
	public void matchingChildrenFollowTheWholePath() throws Exception {
		Node root = root();
		assertEquals(List.of("p1", "p2"), labels(XmlUtil.getMatchingChildren(root, new String[] { "item", "part" })));
		assertEquals(List.of("inner"), labels(XmlUtil.getMatchingChildren(root, new String[] { "item", "item" })));
		assertEquals(List.of("top"), labels(XmlUtil.getMatchingChildren(root, new String[] { "part" })));
		assertTrue(XmlUtil.getMatchingChildren(root, new String[0]).isEmpty());
	}//END: matchingChildrenFollowTheWholePath()

	@Test
	public void plainTextKeepsTheTextAndDropsTheMarkup() throws Exception {
		assertEquals("x y", XmlUtil.getAsciiForXml("<a>x <b>y</b></a>"));
		assertEquals("x\ny", XmlUtil.getAsciiForXml("<a>x<b/>\ny</a>"));
	}//END: plainTextKeepsTheTextAndDropsTheMarkup()
}//END: XmlUtilTest
