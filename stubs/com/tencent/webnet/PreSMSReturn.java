// Stand-in for the Tencent billing SDK (not the vendor's code): the text shown before a billing point.
package com.tencent.webnet;

public class PreSMSReturn {
	public String m_contents;

	public PreSMSReturn(String contents) {
		m_contents = contents;
	}
}
