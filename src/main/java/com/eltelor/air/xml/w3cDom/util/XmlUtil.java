package com.eltelor.air.xml.w3cDom.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers for DOM lookups: by tag name over a whole file, among direct children, and by chains of
 * child names.
 */
public class XmlUtil {
   private static final Transformer plainTextXslTransformer;
  
   static{
      try{
         String xslFileName ="";
         // A class-path resource name, so it has no leading slash.
         xslFileName = xslFileName + "com/eltelor/air/xml/w3cDom/util/plainText.xsl";
         InputStream is =
            XmlUtil.class.getClassLoader().getResourceAsStream(xslFileName);
         StreamSource xslSrc = new StreamSource(is);
   
         TransformerFactory tFactory = TransformerFactory.newInstance();
         // The field is final, so any failure to load or compile the stylesheet aborts class
         // initialization.
         plainTextXslTransformer = tFactory.newTransformer(xslSrc);
      }catch(Exception exp){
         throw new RuntimeException(exp);
      }//END: catch()
      
   }//END: Static Initialization

	/**
	 * Returns the only element named name anywhere in the file. More than one match throws.
	 */
	public static Node getNode(File xmlFile, String name) throws Exception {
		Node rtn = null;
		FileInputStream in = new FileInputStream(xmlFile);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(in);
		NodeList nodeList = doc.getElementsByTagName(name);

		// verify that there is only one match
		if (nodeList.getLength() > 1) {
			String msg = "";
			msg = msg + "Node has " + nodeList.getLength();
			msg = msg + " matching children for " + name;
			msg = msg + " (MUST HAVE EXACTLY 1)";
			throw new Exception(msg);
		}// END: if() more than one match found

		// grab the node
		rtn = nodeList.item(0);
		return rtn;

	}// END: getNode()

	/**
	 * Every element named name, in document order.
	 */
	public static ArrayList<Node> getNodes(File xmlFile, String name)
			throws Exception {

		// read XML file into Document
		FileInputStream in = new FileInputStream(xmlFile);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(in);

		// grab nodes
		NodeList nodeList = doc.getElementsByTagName(name);
		ArrayList<Node> rtn = new ArrayList<Node>();

		// loop through nodelist
		for (int i = 0; i < nodeList.getLength(); i++) {
			// get the node
			Node node = nodeList.item(i);
			rtn.add(node);
		}// END: for() all nodes with the given name

		return rtn;
	}// END: getNodes

	/**
	 * Returns the attribute's value, or null when it is absent. Only element nodes have
	 * attributes, so node must be an element.
	 */
	public static String getValue(Node node, String name) {
		String rtn = null;

		// grab node attribute value
		Node valueNode = node.getAttributes().getNamedItem(name);

		// set return string if found
		if (valueNode != null) {
			rtn = valueNode.getNodeValue();
		}// END: if() VALUE FOUND

		return rtn;
	}// END: getValue()

   /**
    * All direct children, text and comment nodes included.
    */
   public static ArrayList<Node> getChildren(Node node)
      throws Exception {
      ArrayList<Node> rtn = new ArrayList<Node>();
      
      // check for children
      NodeList nodeList = node.getChildNodes();

      for (int i = 0; i < nodeList.getLength(); i++) {
         rtn.add(nodeList.item(i));
      }// END: for() all matching children

      return rtn;

   }// END: getChildren()
  
   
	/**
	 * Direct children whose node name equals name exactly. A null name gives an empty list.
	 */
	public static ArrayList<Node> getChildren(Node node, String name) {
		// check for children
		NodeList nodeList = node.getChildNodes();
		ArrayList<Node> rtn = new ArrayList<Node>();

		// verify node list and name aren't null
		if ((nodeList == null) || (name == null)) {
			return rtn;
		}// END: if() NODE LIST NULL

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node child = nodeList.item(i);
			if (name.equals(child.getNodeName())) {
				rtn.add(child);
			}//END: if() match found
		}// END: for() all matching children

		return rtn;

	}// END: getChildren()

	/**
	 * The result is grouped by name in the order of names, not in document order.
	 */
	public static ArrayList<Node> getChildren(Node node, String[] names) {
		ArrayList<Node> rtn = new ArrayList<Node>();

		for (int i = 0; i < names.length; i++) {
			rtn.addAll(getChildren(node, names[i]));
		}// END: for() all possible children

		return rtn;
	}// END: getChildren()

	/**
	 * Children named name of each node, concatenated in list order.
	 */
	public static ArrayList<Node> getChildren(ArrayList<Node> nodes, String name) {
		ArrayList<Node> rtn = new ArrayList<Node>();

		// check for children for each node
		for (int i = 0; i < nodes.size(); i++) {
			ArrayList<Node> children = getChildren(nodes.get(i), name);
			rtn.addAll(children);
		}// END: for() each node

		return rtn;
	}// END: getChildren()

	/**
	 * An empty path returns an empty list.
	 */
	public static ArrayList<Node> getMatchingChildren(Node node, String[] path) {
		ArrayList<Node> nodeList = new ArrayList<Node>();
		nodeList.add(node);
		return getMatchingChildren(nodeList, path);

	}// END: getMatchingChildren()

	public static ArrayList<Node> getMatchingChildren(ArrayList<Node> nodeList,
			String[] path) {
		// The recursion consumes this copy, which leaves the caller's array untouched.
		ArrayList<String> pathList = new ArrayList<String>();

		// convert path
		for (int i = 0; i < path.length; i++) {
			pathList.add(path[i]);
		}// END: for() each path

		ArrayList<Node> rtn = new ArrayList<Node>();
		getMatchingChildren(nodeList, pathList, rtn);
		return rtn;
	}// END: getMatchingChildren

	/**
	 * Every level removes the first name from the same path list and hands the rest down, so only
	 * the level of the last name adds matches.
	 */
	private static void getMatchingChildren(ArrayList<Node> parent,
			ArrayList<String> path, ArrayList<Node> matches) {
		if (path.size() > 1) {
			ArrayList<Node> children = getChildren(parent, path.get(0));
			path.remove(0);
			getMatchingChildren(children, path, matches);
			return;
		}// END: if() more nodes in path

		// add all matching children
		if (path.size() == 1) {
			matches.addAll(getChildren(parent, path.get(0)));
		}// END: if() SEARCH CRITERIA FOUND
	}// END: getMatchingChildren()

	/**
	 * Returns null when there is no such child and throws when there are several.
	 */
	public static Node getChild(Node node, String name) throws Exception {

		ArrayList<Node> list = getChildren(node, name);

		if (list.size() == 0) {
			return null;
		}// END: if() MATCH NOT FOUND

		if (list.size() > 1) {
			throw new Exception(
					"More than one value found for: " + name);
		}// END: if()

		return list.get(0);

	}// END: getChild()

	/**
	 * Searches the whole subtree depth first in document order. node itself is never matched, and
	 * a null node gives an empty list.
	 */
	public static ArrayList<Node> getDescendants(Node node, String name) {
		// return list
		ArrayList<Node> matches = new ArrayList<Node>();

		if (node != null) {
			getDescendants(node, name, matches);
		}// END: if() Node not null

		return matches;
	}// END: getDescendants()

	private static void getDescendants(Node node, String name,
			ArrayList<Node> matches) {
		NodeList children = node.getChildNodes();

		for (int i = 0; i < children.getLength(); i++) {
			// grab current child
			Node child = children.item(i);

			// check if child is a match
			if (name.equals(child.getNodeName())) {
				matches.add(child);
			}// END: if() match found

			// search child's descendants
			getDescendants(child, name, matches);

		}// END: for() each child

	}// END: getDescendants()

	/**
	 * A new transformer is built on every call, with indentation on and no XML declaration.
	 */
	public static String toXmlString(Node node) throws Exception {
		TransformerFactory transfac = TransformerFactory.newInstance();
		Transformer trans = transfac.newTransformer();

		// configure transformer
		trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		trans.setOutputProperty(OutputKeys.INDENT, "yes");

		// create string writer
		StringWriter sw = new StringWriter();
		StreamResult result = new StreamResult(sw);

		// generate XML string
		DOMSource source = new DOMSource(node);
		trans.transform(source, result);
		String xmlString = sw.toString();

		return xmlString;

	}// END: toXmlString()

   /**
    * Runs xml through the plainText.xsl stylesheet loaded when the class is initialized.
    */
   public static String getAsciiForXml(String xml) throws Exception{
      String rtn = transformXml(xml, plainTextXslTransformer);
      return rtn;
   }//END: getAsciiForXml()
   


	/**
	 * The text goes to the transformer as UTF-8 bytes, and the output is collected into a string.
	 */
	public static String transformXml(String xmlString, Transformer transformer)
			throws Exception {
		// convert xml String to a source
		InputStream xmlStr = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
		StreamSource xmlSrc = new StreamSource(xmlStr);

		// create result
		StringWriter sw = new StringWriter();
		StreamResult res = new StreamResult(sw);
		transformer.transform(xmlSrc, res);

		// return string
		String htmlString = sw.toString();
		return htmlString;

	}// END: transformXml()


}// END: XmlUtil
