/*
 * Tests the DOM helpers of XmlUtil against items.xml, a resource looked up next to this class. It
 * covers unique and repeated element lookup in a file, walking the children and descendants of the
 * root, following a path of child names, writing a node back out, running an XSLT transform, and
 * reducing markup to plain text. The labels helper turns node lists into short strings, so each
 * expected list also records the file's layout. The root holds item elements labelled b and a and
 * a part "top". Item b contains an item "inner", and the parts p1 and p2 lie inside the items.
 */
package com.eltelor.air.xml.w3cDom.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;
import org.w3c.dom.Node;

import com.eltelor.air.fileUtil.FileUtil;

public class XmlUtilTest {

	private File items() throws Exception {
		return FileUtil.getFile(this, "items.xml");
	}

	private Node root() throws Exception {
		// Each call looks the root up again from the file, so no node is shared between tests.
		return XmlUtil.getNode(items(), "root");
	}

	/** Each node's name attribute, or its text where it has none. */
	private static List<String> labels(List<Node> nodes) {
		List<String> rtn = new ArrayList<String>();
		for (Node node : nodes) {
			String name = XmlUtil.getValue(node, "name");
			// Parts carry no name attribute, so getValue returns null for them and their text
			// content is used instead.
			rtn.add(name == null ? node.getTextContent() : name);
		}
		return rtn;
	}

	@Test
	public void findsElementsInAFile() throws Exception {
		assertEquals("root", root().getNodeName());
		// No match gives null, while an element that occurs more than once, such as item, makes
		// getNode throw.
		assertNull(XmlUtil.getNode(items(), "missing"));
		try {
			XmlUtil.getNode(items(), "item");
			fail("several matches must throw");
		} catch (Exception expected) {
		}
		// getNodes collects every part in the file at any depth: the nested p1 and p2 as well as
		// top.
		List<Node> parts = XmlUtil.getNodes(items(), "part");
		assertEquals(List.of("p1", "p2", "top"), labels(parts));
		assertNull(XmlUtil.getValue(parts.get(0), "name"));
	}//END: findsElementsInAFile()

	@Test
	public void walksANode() throws Exception {
		Node root = root();
		ArrayList<Node> all = XmlUtil.getChildren(root);
		// The 7 children include the whitespace text nodes around the elements, which is why the
		// first entry is a text node and not an element.
		assertEquals(7, all.size());
		assertEquals(Node.TEXT_NODE, all.get(0).getNodeType());

		ArrayList<Node> items = XmlUtil.getChildren(root, "item");
		assertEquals(List.of("b", "a"), labels(items));
		// Names match case-sensitively, and a null name matches nothing instead of throwing.
		assertTrue(XmlUtil.getChildren(root, "Item").isEmpty());
		assertTrue(XmlUtil.getChildren(root, (String) null).isEmpty());
		// Given an array of names, a child matching any one of them is returned.
		assertEquals(List.of("top", "b", "a"), labels(XmlUtil.getChildren(root, new String[] { "part", "item" })));
		// Given a list of nodes, children are gathered from each in turn, so the parts inside the
		// items come back but root's own part does not.
		assertEquals(List.of("p1", "p2"), labels(XmlUtil.getChildren(items, "part")));

		// getChild looks only one level down, so it finds root's part "top" and not the deeper p1
		// or p2.
		assertEquals("top", XmlUtil.getChild(root, "part").getTextContent());
		assertNull(XmlUtil.getChild(root, "missing"));
		try {
			XmlUtil.getChild(root, "item");
			fail("several children must throw");
		} catch (Exception expected) {
		}

		// Descendants come in pre-order: item b, then the inner item it holds, then a.
		assertEquals(List.of("b", "inner", "a"), labels(XmlUtil.getDescendants(root, "item")));
		// The start node itself is not included, so starting at b yields only inner.
		assertEquals(List.of("inner"), labels(XmlUtil.getDescendants(items.get(0), "item")));
		assertTrue(XmlUtil.getDescendants(null, "item").isEmpty());
	}//END: walksANode()

	@Test
	public void matchingChildrenFollowTheWholePath() throws Exception {
		Node root = root();
		// Each name in the path goes one level deeper: items under root, then parts under those
		// items.
		assertEquals(List.of("p1", "p2"), labels(XmlUtil.getMatchingChildren(root, new String[] { "item", "part" })));
		assertEquals(List.of("inner"), labels(XmlUtil.getMatchingChildren(root, new String[] { "item", "item" })));
		assertEquals(List.of("top"), labels(XmlUtil.getMatchingChildren(root, new String[] { "part" })));
		// An empty path gives an empty list rather than the root itself.
		assertTrue(XmlUtil.getMatchingChildren(root, new String[0]).isEmpty());
	}//END: matchingChildrenFollowTheWholePath()

	@Test
	public void writesAndTransforms() throws Exception {
		Node part = XmlUtil.getChild(root(), "part");
		// The fragment is written without an XML declaration; trim allows any whitespace around
		// it.
		String xml = XmlUtil.toXmlString(part);
		assertEquals("<part>top</part>", xml.trim());
		assertFalse(xml.contains("<?xml"));

		String xsl = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:output method='text'/>"
				+ "<xsl:template match='/'><xsl:value-of select='count(//b)'/></xsl:template>"
				+ "</xsl:stylesheet>";
		Transformer counter = TransformerFactory.newInstance().newTransformer(new StreamSource(new StringReader(xsl)));
		// The XML string is parsed and passed through the given transformer, and its text output
		// is returned: two b elements, one nested inside c.
		assertEquals("2", XmlUtil.transformXml("<a><b/><c><b/></c></a>", counter));
	}//END: writesAndTransforms()

	@Test
	public void plainTextKeepsTheTextAndDropsTheMarkup() throws Exception {
		// Tags are dropped and the text between them is kept as it is, including the space after
		// x.
		assertEquals("x y", XmlUtil.getAsciiForXml("<a>x <b>y</b></a>"));
		// An empty element adds nothing, and the newline in the source text survives.
		assertEquals("x\ny", XmlUtil.getAsciiForXml("<a>x<b/>\ny</a>"));
	}//END: plainTextKeepsTheTextAndDropsTheMarkup()
}//END: XmlUtilTest
