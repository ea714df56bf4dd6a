/*
 * Checks how GPU filters are built from the app's assets. One test builds the HUDSON filter
 * through the factory and compares the classes of its group members in order. The other feeds the
 * resource loader missing paths and empty names and expects a PassthroughFilter for each, while
 * two assets that exist yield their tone curve filters. The classes helper reduces filters to
 * their runtime classes so whole lists can be compared with a single assertEquals.
 */
package org.cyvirix.lib.filter.gpu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;

import org.cyvirix.lib.filter.gpu.adjust.ContrastFilter;
import org.cyvirix.lib.filter.gpu.effect.PassthroughFilter;
import org.cyvirix.lib.filter.gpu.effect.ToneCurveFilter;
import org.cyvirix.lib.filter.gpu.effect.ToneCurveMapFilter;
import org.cyvirix.lib.filter.gpu.father.FilterGroup;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteMapFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterResourceLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<Class<?>> classes(GPUImageFilter... filters) {
        // A list of classes compares element by element and in order, which is what the expected
        // lists rely on.
        return Arrays.asList(Arrays.stream(filters).map(Object::getClass).toArray(Class<?>[]::new));
    }

    @Test
    public void groupHoldsItsFiltersInOrder() {
        FilterGroup hudson = (FilterGroup) GPUFilterFactory.createFilter(context, GPUFilterType.HUDSON);
        // Order matters: contrast first, then the tone curve map, then the vignette.
        assertEquals(Arrays.asList(ContrastFilter.class, ToneCurveMapFilter.class, VignetteFilter.class),
                classes(hudson.getFilters().toArray(new GPUImageFilter[0])));
    }

    @Test
    public void missingOrEmptyAssetGivesPassthrough() {
        PointF center = new PointF(0.5f, 0.5f);
        // The first four loads have no usable asset or name; the last two read files that exist,
        // a1.acv giving a ToneCurveFilter and d2.dat a ToneCurveMapFilter.
        assertEquals(Arrays.asList(PassthroughFilter.class, PassthroughFilter.class, PassthroughFilter.class,
                        PassthroughFilter.class, ToneCurveFilter.class, ToneCurveMapFilter.class),
                classes(FilterResourceLoader.loadAcv(context, "filter/none.acv"),
                        FilterResourceLoader.loadDat(context, "filter/none.dat"),
                        FilterResourceLoader.loadMapFilter(context, "", ToneCurveMapFilter.class),
                        FilterResourceLoader.loadVignetteMap(context, "", center, 0.2f, 0.75f, VignetteMapFilter.class),
                        FilterResourceLoader.loadAcv(context, "filter/a1.acv"),
                        FilterResourceLoader.loadDat(context, "filter/d2.dat")));
    }
}
