/*
 * Holds the integer id of the one custom attribute in the layer selector library.
 */
package org.cyvirix.lib.syslayerselector;

public final class R$attr {
    public static final int sysutil_dividerWidth = 2130969351;

    private R$attr() {
    }
}
