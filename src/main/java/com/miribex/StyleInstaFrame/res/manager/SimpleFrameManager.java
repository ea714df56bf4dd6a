/*
 * Loads sixteen plain frame entries into the shared list in descending name order, from
 * simple_0015 down to simple_0000, so position 0 is simple_0015 and position 15 is simple_0000.
 * Each entry pairs an icon and a frame image under frame/, has no mask image, and gets a mask
 * rectangle; twelve of these rectangles are inset by the same amount on every side. As with the
 * other manager, setContext must come before init, and each init call appends all entries again.
 */
package com.miribex.StyleInstaFrame.res.manager;

import android.graphics.Rect;

import com.miribex.StyleInstaFrame.res.TRes;

public class SimpleFrameManager extends CommonFrameManager {

    @Override
    public void init() {
        // (22, 22, 938, 938): a 916-square area, shared by simple_0014, simple_0013 and
        // simple_0004.
        resList.add(initFrameResItem(getContext(), "simple_0015", "frame/simple_icon/simple_0015.jpg", "frame/simple_frame/simple_0015.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(22, 22, 960 - 22, 960 - 22)));
        resList.add(initFrameResItem(getContext(), "simple_0014", "frame/simple_icon/simple_0014.jpg", "frame/simple_frame/simple_0014.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(22, 22, 960 - 22, 960 - 22)));
        resList.add(initFrameResItem(getContext(), "simple_0013", "frame/simple_icon/simple_0013.jpg", "frame/simple_frame/simple_0013.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(22, 22, 960 - 22, 960 - 22)));
        // An extra 156 comes off the bottom: (15, 15, 942, 786), 927 wide and 771 high, the only
        // rectangle in this list wider than it is high.
        resList.add(initFrameResItem(getContext(), "simple_0012", "frame/simple_icon/simple_0012.jpg", "frame/simple_frame/simple_0012.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(15, 15, 960 - 18, 960 - 18 - 156)));
        resList.add(initFrameResItem(getContext(), "simple_0011", "frame/simple_icon/simple_0011.jpg", "frame/simple_frame/simple_0011.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(27, 27, 960 - 27, 960 - 27)));
        // Insets differ by axis: (45, 5, 915, 955) is 870 wide and 950 high.
        resList.add(initFrameResItem(getContext(), "simple_0010", "frame/simple_icon/simple_0010.jpg", "frame/simple_frame/simple_0010.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(45, 5, 960 - 45, 960 - 5)));
        resList.add(initFrameResItem(getContext(), "simple_0009", "frame/simple_icon/simple_0009.jpg", "frame/simple_frame/simple_0009.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(27, 27, 960 - 27, 960 - 27)));
        // The full 0 to 960 span with no inset.
        resList.add(initFrameResItem(getContext(), "simple_0008", "frame/simple_icon/simple_0008.jpg", "frame/simple_frame/simple_0008.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(0, 0, 960, 960)));
        // Insets differ by side, 12 at left and top and 10 at right and bottom, giving (12, 12,
        // 950, 950).
        resList.add(initFrameResItem(getContext(), "simple_0007", "frame/simple_icon/simple_0007.jpg", "frame/simple_frame/simple_0007.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(12, 12, 960 - 10, 960 - 10)));
        resList.add(initFrameResItem(getContext(), "simple_0006", "frame/simple_icon/simple_0006.jpg", "frame/simple_frame/simple_0006.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(20, 20, 960 - 20, 960 - 20)));
        resList.add(initFrameResItem(getContext(), "simple_0005", "frame/simple_icon/simple_0005.jpg", "frame/simple_frame/simple_0005.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(20, 20, 960 - 20, 960 - 20)));
        resList.add(initFrameResItem(getContext(), "simple_0004", "frame/simple_icon/simple_0004.jpg", "frame/simple_frame/simple_0004.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(22, 22, 960 - 22, 960 - 22)));
        // (37, 37, 921, 921), 884 square, with an inset 2 larger on the right and bottom.
        resList.add(initFrameResItem(getContext(), "simple_0003", "frame/simple_icon/simple_0003.jpg", "frame/simple_frame/simple_0003.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(37, 37, 960 - 39, 960 - 39)));
        resList.add(initFrameResItem(getContext(), "simple_0002", "frame/simple_icon/simple_0002.jpg", "frame/simple_frame/simple_0002.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(27, 27, 960 - 27, 960 - 27)));
        resList.add(initFrameResItem(getContext(), "simple_0001", "frame/simple_icon/simple_0001.jpg", "frame/simple_frame/simple_0001.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(27, 27, 960 - 27, 960 - 27)));
        // (27, 27, 933, 933), the same rectangle as simple_0011, simple_0009, simple_0002 and
        // simple_0001.
        resList.add(initFrameResItem(getContext(), "simple_0000", "frame/simple_icon/simple_0000.jpg", "frame/simple_frame/simple_0000.png", TRes.LocationType.ASSERT, null, TRes.LocationType.ASSERT, new Rect(27, 27, 960 - 27, 960 - 27)));
    }
}
