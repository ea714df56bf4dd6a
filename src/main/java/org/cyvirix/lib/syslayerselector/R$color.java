/*
 * Integer id of the single colour resource, text_color, in the layer selector library.
 */
package org.cyvirix.lib.syslayerselector;

public final class R$color {
    public static final int text_color = 2131099998;

    private R$color() {
    }
}
