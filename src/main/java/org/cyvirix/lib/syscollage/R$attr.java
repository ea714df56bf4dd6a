/*
 * Holds integer ids for the collage library's two custom attributes; the class only carries
 * constants.
 */
package org.cyvirix.lib.syscollage;

public final class R$attr {
    public static final int res_fiterDividerWidth = 2130969270;
    /**
     * Same value as sysutil_dividerWidth in the syslayerselector R$attr class, so either constant
     * names the same attribute.
     */
    public static final int sysutil_dividerWidth = 2130969351;

    private R$attr() {
    }
}
