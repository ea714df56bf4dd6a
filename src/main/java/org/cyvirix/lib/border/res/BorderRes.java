/*
 * Image resource tagged with a BorderType, whose only value is Frame.
 */
package org.cyvirix.lib.border.res;

import org.cyvirix.lib.resource.WBImageRes;

public class BorderRes extends WBImageRes {
	public enum BorderType { Frame }

	BorderType type;
	
	public BorderType getType() {
		return type;
	}

}
