/*
 * Integer ids for three theme and style resources; Custom_Progress has the same value as in the
 * syslayerselector package.
 */
package org.cyvirix.lib.syscollage;

public final class R$style {
    public static final int AppBaseTheme = 2131755017;
    public static final int AppTheme = 2131755018;
    public static final int Custom_Progress = 2131755247;

    private R$style() {
    }
}
