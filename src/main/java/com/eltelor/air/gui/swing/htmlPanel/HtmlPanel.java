/*
 * Shows HTML in a read-only editor pane that fills the panel through a scroll pane, and serves as
 * a StringUser: each useString call adds a fragment to the end of the rendered document. setText
 * and reset replace the whole content, and every change goes through the one pane made in the
 * constructor.
 */
package com.eltelor.air.gui.swing.htmlPanel;

import com.eltelor.air.stringUtil.StringUser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class HtmlPanel extends JPanel implements StringUser {
    
    private JEditorPane content;
    private String htmlString = "";

    public HtmlPanel() {
        this.content = new JEditorPane();
        this.content.setContentType("text/html");
        this.content.setText("");
        this.content.setEditable(false);

        setBackground(Color.white);
        setLayout(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane(this.content);
        add(scrollPane, BorderLayout.CENTER);
    }//END: Constructor

    public void setDropListener(DropTargetAdapter listener) {
    	setDropTarget(new DropTarget(this.content, listener));
     }
    
    public void setText(String str) {
        this.content.setText(str);
    }
    

	/**
	 * The casts to HTMLEditorKit and HTMLDocument hold only because the constructor set the
	 * content type to text/html; changing that type makes this call throw.
	 */
	public void useString(String html) throws Exception {
		this.htmlString = htmlString + html;
		Document doc = this.content.getDocument();
		EditorKit editorKit = this.content.getEditorKit();
		// append the html just before the end of the document
		((HTMLEditorKit)editorKit).insertHTML((HTMLDocument) doc, doc.getEndPosition().getOffset() - 1, html, 1, 0, null);
	}

	/**
	 * Clears the shown content by setting empty HTML text.
	 */
	public void reset() throws Exception {
		this.setText("");
	}
	
	public void close() {
		// DO NOTHING
		
	}
    
}//END: HtmlPanel
