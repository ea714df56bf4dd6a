/*
 * Image resource that holds a list of collage templates and reports how many there are.
 */
package org.cyvirix.lib.collagelib.res;

import java.util.List;

import org.cyvirix.lib.collagelib.resource.collage.CollageTemplate;
import org.cyvirix.lib.resource.WBImageRes;

public class CollageRes extends WBImageRes {
 
	

	List<CollageTemplate> templates;
	
	/**
	 * Templates must be set first, because a null list throws here.
	 */
	public int getCount(){
		return templates.size();
	}

	public List<CollageTemplate> getTemplates() {
		return templates;
	}

	
	
}
