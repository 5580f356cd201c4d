package com.share.utils;

import android.content.Context;
import android.util.Xml;

import com.share.android.utils.YLog;

import java.io.InputStream;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class Xml2Json {
	private static final String TAG = "Xml2Json";

	/**
	 * Turns a raw XML resource into JSON: the root element's children become the keys, an element
	 * with child elements becomes a JSONObject and a leaf its trimmed text. For example
	 * <config><hint><title>T</title></hint></config> gives {"hint":{"title":"T"}}. Null when resId
	 * is 0 or the resource can't be read.
	 */
	public static JSONObject getJsonFromXml(Context context, int resId) {
		if (resId == 0) {
			YLog.e(TAG, "raw xml resource not found");
			return null;
		}
		try {
			InputStream in = context.getResources().openRawResource(resId);
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "utf-8");
				// nextTag moves onto the root start tag, skipping the prolog and whitespace, so
				// readElement starts at the root.
				parser.nextTag();
				// A root holding only text yields a String. The cast then throws into the catch,
				// so the result is null.
				return (JSONObject) readElement(parser);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			YLog.e(TAG, "read raw xml " + resId + " failed", e);
			return null;
		}
	}

	/**
	 * Reads from a START_TAG to its END_TAG: a JSONObject when children were met, else the text.
	 */
	private static Object readElement(XmlPullParser parser) throws Exception {
		JSONObject children = null;
		StringBuilder text = new StringBuilder();
		// Each recursive call consumes its own element's END_TAG, so this loop stops only at the
		// end of its own element.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				if (children == null) {
					children = new JSONObject();
				}
				String name = parser.getName();
				// A repeated child name overwrites the earlier value; text mixed in with children
				// is dropped.
				children.put(name, readElement(parser));
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		return children != null ? children : text.toString().trim();
	}
}
