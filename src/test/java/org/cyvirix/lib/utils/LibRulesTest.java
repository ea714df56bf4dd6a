/*
 * Checks, under Robolectric on a bare Application, the pixel sizes ScreenUtils gives at xxhdpi,
 * preference defaults and writes, the first launch time LaunchTimeUtil keeps, and StringReplacer.
 * The preference test reads RateManager's writes back through PrefsStore, so both must agree on
 * the file and key names.
 */
package org.cyvirix.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.miribex.StyleInstaFrame.frame.SysConfig;
import com.miribex.photoframe.rate.RateManager;

import org.cyvirix.lib.prefs.PrefsStore;
import org.cyvirix.lib.sticker.util.StringReplacer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Screen metrics, preference defaults and the first-launch time that the screens rest on, and the
 * sticker library's string replacing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own start writes the launch time and rate count
public class LibRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dpAndScreenSizeInPixels() {
        // At xxhdpi the density is 3, so 10dp gives 30px and the 360x640dp screen gives 1080x1920.
        assertEquals(30, ScreenUtils.dip2px(context, 10));
        // 0.5dp is 1.5px, which comes back as 2, so dip2px rounds rather than truncates.
        assertEquals(2, ScreenUtils.dip2px(context, 0.5f));
        assertEquals(1080, ScreenUtils.getScreenWidth(context));
        assertEquals(1920, ScreenUtils.getScreenHeight(context));
    }

    @Test
    public void preferencesStartEmptyAndKeepWhatIsPut() {
        assertNull(PrefsStore.get(context, "Setting", "ImgShareApp"));
        assertEquals(0, RateManager.getRateTimes(context));
        RateManager.incrementRateTime(context);
        RateManager.incrementRateTime(context);
        assertEquals(2, RateManager.getRateTimes(context));
        // The first check stores "0" under is_old_user and a later one stores "1".
        RateManager.checkOldUser(context);
        assertEquals("0", PrefsStore.get(context, "sp_rate_prefs", "is_old_user"));
        RateManager.checkOldUser(context);
        assertEquals("1", PrefsStore.get(context, "sp_rate_prefs", "is_old_user"));
        SysConfig config = new SysConfig();
        // 612 is what getSavePix gives when no size has been stored.
        assertEquals(612, config.getSavePix(context));
        config.setSavePix(context, 1280);
        assertEquals(1280, config.getSavePix(context));
    }

    @Test
    public void firstLaunchTimeIsKeptOnLaterLaunches() throws Exception {
        // refresh clears any stored time, after which getLaunchTime gives -1.
        LaunchTimeUtil.refresh(context);
        assertFalse(new LaunchTimeUtil().hasLaunchTime(context));
        assertEquals(-1, LaunchTimeUtil.getLaunchTime(context));
        long before = System.currentTimeMillis();
        LaunchTimeUtil.saveLaunchTime(context);
        long first = LaunchTimeUtil.getLaunchTime(context);
        assertTrue(first >= before);
        // The pause makes a second save write a later time if it overwrote, so the equal value
        // below shows the first one is kept.
        Thread.sleep(5);
        LaunchTimeUtil.saveLaunchTime(context);
        assertTrue(new LaunchTimeUtil().hasLaunchTime(context));
        assertEquals(first, LaunchTimeUtil.getLaunchTime(context));
    }

    @Test
    public void replaceStringReplacesEveryMatch() {
        // Both spaces are replaced, not only the first.
        assertEquals("%20%20x", StringReplacer.replaceString("  x", " ", "%20"));
    }
}
