/*
 * Integer ids for four colour resources, exposed as static constants; the private constructor
 * stops anyone creating an instance.
 */
package org.cyvirix.lib.syscollage;

public final class R$color {
    public static final int bg_brown1 = 2131099696;
    public static final int bg_fresh1 = 2131099702;
    public static final int black = 2131099719;
    public static final int white = 2131100030;

    private R$color() {
    }
}
