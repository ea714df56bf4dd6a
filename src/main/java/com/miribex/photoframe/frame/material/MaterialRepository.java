package com.miribex.photoframe.frame.material;

import com.miribex.photoframe.mag.res.mag.MagRes;

import org.cyvirix.lib.resource.WBRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The templates shipped in the assets, in list order. Each is a folder under assets/ holding
 * PuzzleInfo.xml, thumbnail.post and the images the XML names.
 */
public class MaterialRepository {
    /** photo count, id, asset folder */
    private static final String[][] ASSET_TEMPLATES = {
            {"1", "11n", "1/1/"},
            {"3", "38n", "3/8/"},
            {"1", "12n", "1/2/"},
            {"3", "33n", "3/3/"},
            {"3", "314n", "3/14/"},
            {"5", "52n", "5/2/"},
            {"1", "frame1n", "frame/1/"},
            {"2", "21n", "2/1/"},
    };

    /**
     * Built eagerly when the class loads; every caller shares the same list.
     */
    private static final MaterialRepository INSTANCE = new MaterialRepository();

    private final List<MagRes> materials = new ArrayList<>();

    private MaterialRepository() {
        // Array order is list order.
        for (String[] t : ASSET_TEMPLATES) {
            MagRes res = new MagRes();
            res.setPhotoNum(t[0]);
            res.setResId(t[1]);
            // The id doubles as the display name.
            res.setResName(t[1]);
            // The path is relative to assets/ and ends with "/".
            res.setResAddr(t[2]);
            res.setIconType(WBRes.LocationType.ASSERT);
            res.setResType(WBRes.LocationType.ASSERT);
            // Asset templates are always present, so nothing is downloaded for them.
            res.setIsContentExit(true);
            materials.add(res);
        }
    }

    public static MaterialRepository getInstance() {
        return INSTANCE;
    }

    public List<MagRes> getMaterials() {
        // A read-only view. Callers that add catalogue entries must copy it first, as
        // FrameMaterialActivity does.
        return Collections.unmodifiableList(materials);
    }
}
