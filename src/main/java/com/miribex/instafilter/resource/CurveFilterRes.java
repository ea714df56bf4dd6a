/*
 * Carries one curve preset as public fields, with gray defaulting to false.
 */
package com.miribex.instafilter.resource;

public class CurveFilterRes extends TRes {

    public int crvTimes;
    public String acvFile;
    public String[] lenFiles;
    public Boolean gray = false;

    @Override
    public String getType() {
        return "CurveFilterRes";
    }
}
