/*
 * Reads the library catalogue in one pass with a pull parser and acts only on start tags. A root
 * tag opens a new root, a channel tag attaches to the last root, and a subject tag attaches to the
 * last channel. End tags are skipped, so nesting comes from tag order alone, and library and any
 * other tag names are passed over.
 */
package com.vellanex.economicsref;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class XmlParserNew {

	/**
	 * Parses the library catalogue into Global.rootarray:
	 * <pre>
	 * &lt;library&gt;
	 *   &lt;root&gt;
	 *     &lt;channel title="..." image="..."&gt;
	 *       &lt;subject name="..." image="..."/&gt;
	 *     &lt;/channel&gt;
	 *   &lt;/root&gt;
	 * &lt;/library&gt;
	 * </pre>
	 * Global.rootarray is replaced only when the whole catalogue has been read.
	 */
	public void parseRootLibrary(InputStream is) throws IOException {
		ArrayList<RootBean> roots = new ArrayList<RootBean>();
		// Holds the latest channel across roots and is not reset when a new root begins, so a
		// subject right after a new root joins the previous root's last channel.
		RootChannelBean channel = null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser detect the encoding from the stream.
			parser.setInput(is, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser
					.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("root")) {
					roots.add(new RootBean());
				} else if (parser.getName().equals("channel")) {
					channel = new RootChannelBean();
					channel.setChannelTitle(parser.getAttributeValue(null, "title"));
					channel.setChannelimage(parser.getAttributeValue(null, "image"));
					// A root tag must come first: with no root yet, get(-1) throws
					// IndexOutOfBoundsException, which is not wrapped in IOException.
					roots.get(roots.size() - 1).getRootchannelBeans().add(channel);
				} else if (parser.getName().equals("subject")) {
					SubjectBean subject = new SubjectBean();
					subject.setSubjectname(parser.getAttributeValue(null, "name"));
					subject.setImagename(parser.getAttributeValue(null, "image"));
					// A channel tag must come first, or channel is still null here.
					channel.getSubjectlist().add(subject);
				}
			}
		} catch (XmlPullParserException e) {
			// Keeps the parse error as the cause. Because the assignment below is skipped,
			// Global.rootarray keeps its old catalogue.
			throw new IOException(e);
		}
		Global.rootarray = roots;
	}
}
