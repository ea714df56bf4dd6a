/*
 * Adds a read-only integer index to WBRes; this class never assigns it, so it reads 0.
 */
package org.cyvirix.lib.resource;

public class IndexRes extends WBRes {
   private int index;

   public int getIndex() {
      return index;
   }
}
