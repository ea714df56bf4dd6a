/*
 * Loads fourteen magazine-style frame entries, mag_0001 to mag_0014, each pairing an icon and a
 * frame image under frame/ with no mask image and a fixed mask rectangle. setContext has to be
 * called before init, because each entry is built with getContext(); each init call appends all
 * fourteen again.
 */
package com.miribex.StyleInstaFrame.res.manager;

import android.graphics.Rect;

import com.miribex.StyleInstaFrame.res.TRes;

public class MagFrameManager extends CommonFrameManager {

    @Override
    public void init() {
        // Rect arguments are left, top, right, bottom; here the area runs from 30 to 930 on both
        // axes, 900 wide and 900 high.
        resList.add(initFrameResItem(getContext(), "mag_0001", "frame/mag_icon/mag_0001.jpg", "frame/mag_frame/mag_0001.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(30, 30, 930, 930)));
        // Worked out, this rectangle is (16, 55, 943, 943): 927 wide and 888 high, so unlike most
        // entries it is not square.
        resList.add(initFrameResItem(getContext(), "mag_0002", "frame/mag_icon/mag_0002.jpg", "frame/mag_frame/mag_0002.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(16, 55, 960 - 17, 960 - 17)));
        // Becomes (0, 170, 959, 959), 959 wide and 789 high.
        resList.add(initFrameResItem(getContext(), "mag_0003", "frame/mag_icon/mag_0003.jpg", "frame/mag_frame/mag_0003.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(0, 170, 960 - 1, 960 - 1)));
        resList.add(initFrameResItem(getContext(), "mag_0004", "frame/mag_icon/mag_0004.jpg", "frame/mag_frame/mag_0004.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(40, 40, 920, 920)));
        // Becomes (0, 55, 959, 930), 959 wide and 875 high.
        resList.add(initFrameResItem(getContext(), "mag_0005", "frame/mag_icon/mag_0005.jpg", "frame/mag_frame/mag_0005.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(0, 55, 960 - 1, 960 - 30)));
        // The left edge at 300 leaves this rectangle 647 wide and 935 high.
        resList.add(initFrameResItem(getContext(), "mag_0006", "frame/mag_icon/mag_0006.jpg", "frame/mag_frame/mag_0006.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(300, 12, 947, 947)));
        resList.add(initFrameResItem(getContext(), "mag_0007", "frame/mag_icon/mag_0007.jpg", "frame/mag_frame/mag_0007.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(16, 16, 960 - 17, 960 - 17)));
        resList.add(initFrameResItem(getContext(), "mag_0008", "frame/mag_icon/mag_0008.jpg", "frame/mag_frame/mag_0008.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(16, 16, 960 - 17, 960 - 17)));
        resList.add(initFrameResItem(getContext(), "mag_0009", "frame/mag_icon/mag_0009.jpg", "frame/mag_frame/mag_0009.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(18, 18, 941, 941)));
        // (0, 0, 959, 959), one short of the 960 used by mag_0011 on each side.
        resList.add(initFrameResItem(getContext(), "mag_0010", "frame/mag_icon/mag_0010.jpg", "frame/mag_frame/mag_0010.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(0, 0, 960 - 1, 960 - 1)));
        // Covers the full span from 0 to 960 on both axes, as does mag_0014.
        resList.add(initFrameResItem(getContext(), "mag_0011", "frame/mag_icon/mag_0011.jpg", "frame/mag_frame/mag_0011.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(0, 0, 960, 960)));
        resList.add(initFrameResItem(getContext(), "mag_0012", "frame/mag_icon/mag_0012.jpg", "frame/mag_frame/mag_0012.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(17, 16, 960 - 18, 960 - 18)));
        resList.add(initFrameResItem(getContext(), "mag_0013", "frame/mag_icon/mag_0013.jpg", "frame/mag_frame/mag_0013.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(17, 17, 960 - 18, 960 - 18)));
        resList.add(initFrameResItem(getContext(), "mag_0014", "frame/mag_icon/mag_0014.jpg", "frame/mag_frame/mag_0014.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(0, 0, 960, 960)));
    }
}
