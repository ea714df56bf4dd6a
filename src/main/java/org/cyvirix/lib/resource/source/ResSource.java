/*
 * Indexed collection of WBRes items: getCount gives the size, and getRes fetches by position.
 */
package org.cyvirix.lib.resource.source;

import org.cyvirix.lib.resource.WBRes;

public interface ResSource {
   int getCount();
   WBRes getRes(int position);
}
