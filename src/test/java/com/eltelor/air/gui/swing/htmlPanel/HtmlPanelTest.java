/*
 * Tests HtmlPanel from outside by reaching its editor: the first child is taken as a scroll pane
 * whose viewport view is a JEditorPane, and that document's text is compared after setting,
 * appending and resetting content. A second test sets a drop listener and hands a built drop event
 * straight to the panel's DropTarget.
 */
package com.eltelor.air.gui.swing.htmlPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.Document;

import org.junit.Test;

public class HtmlPanelTest {

	private static String shownText(HtmlPanel panel) throws Exception {
		JScrollPane scrollPane = (JScrollPane) panel.getComponent(0);
		Document doc = ((JEditorPane) scrollPane.getViewport().getView()).getDocument();
		// trim removes the whitespace the HTML document keeps around its body text, leaving only
		// the breaks between paragraphs to compare.
		return doc.getText(0, doc.getLength()).trim();
	}

	@Test
	public void showsAppendsAndResets() throws Exception {
		HtmlPanel panel = new HtmlPanel();
		panel.setText("<html><body><p>hello</p></body></html>");
		assertEquals("hello", shownText(panel));
		// useString adds to what is shown instead of replacing it, so each paragraph lands on its
		// own line after the earlier "hello".
		panel.useString("<p>one</p>");
		panel.useString("<p>two</p>");
		assertEquals("hello\none\ntwo", shownText(panel));
		panel.reset();
		assertEquals("", shownText(panel));
	}//END: showsAppendsAndResets()

	@Test
	public void passesDropsToTheListener() throws Exception {
		final ArrayList<DropTargetDropEvent> drops = new ArrayList<DropTargetDropEvent>();
		HtmlPanel panel = new HtmlPanel();
		panel.setDropListener(new DropTargetAdapter() {
			public void drop(DropTargetDropEvent event) {
				drops.add(event);
			}
		});
		DropTarget target = panel.getDropTarget();
		// The event is built on the target's own context at a point inside the panel, with copy as
		// both the drop action and the actions the source allows.
		DropTargetDropEvent event = new DropTargetDropEvent(target.getDropTargetContext(),
				new Point(1, 1), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
		// Calling drop directly stands in for a real drag; exactly one event must arrive, and
		// assertSame shows it is the very object passed in.
		target.drop(event);
		assertEquals(1, drops.size());
		assertSame(event, drops.get(0));
	}//END: passesDropsToTheListener()
}//END: HtmlPanelTest
