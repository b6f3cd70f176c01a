import java.io.File;

import javax.swing.JFrame;

import com.eltelor.air.fileUtil.FileUtil;
import com.eltelor.air.gui.swing.htmlPanel.HtmlPanel;
import com.eltelor.air.stringUtil.StringUtil;
import com.eltelor.air.xml.w3cDom.util.XmlUtil;

/**
 * Shows the text of an XML file, its whitespace collapsed, in an HtmlPanel.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.out.println("usage: java -cp target/classes example/Example.java FILE.xml");
			return;
		}
		String xml = FileUtil.getAsString(new File(args[0]));
		String text = StringUtil.normalizeWhiteSpace(XmlUtil.getAsciiForXml(xml));

		HtmlPanel panel = new HtmlPanel();
		panel.useString(text);
		JFrame frame = new JFrame(args[0]);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		frame.setSize(500, 300);
		frame.setVisible(true);
	}//END: main()
}//END: Example
