/*
 * Exercises the template catalogue under Robolectric: the list screen with and without the local
 * HTTP server, downloading and opening a served template, MagStore's save and delete, and
 * JsonCache's freshness and failure rules. A test that needs the catalogue starts
 * MagCatalogueServer on the port of URL, serving the teal and amber folders from the test
 * resources. tearDown stops the server, unregisters the EventBus listener and clears the
 * MagDataWrapper singleton again. waitFor is the common way to wait: it polls a condition while
 * giving both real time and main-looper time, since results come from other threads and from
 * main-thread posts.
 */
package com.miribex.photoframe.mag.material.store.mag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.frame.FrameMaterialActivity;
import com.miribex.photoframe.frame.theme.FrameActivity;
import com.miribex.photoframe.mag.res.mag.MagRes;
import com.miribex.photoframe.mag.theme.ThemeActivity;
import com.miribex.photoframe.mag.view.MagView;
import com.miribex.photoframe.storage.FileConfig;
import com.miribex.photoframe.storage.JsonCache;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import materialstore.MagCatalogueServer;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.cyvirix.lib.resource.WBRes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The template catalogue from the stand-in server on this machine (MAG_NET_URL, set by the pom). */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * The catalogue address; startServer binds to its port, so requests the app makes to it reach
     * the test server.
     */
    private static final String URL = MagDataWrapper.MAG_NET_URL;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects EventBus posts only between its register in a test and the unregister in tearDown.
     */
    private final Messages messages = new Messages();
    /**
     * Null until startServer runs; tearDown stops it only when set.
     */
    private HttpServer server;

    /** MagStore's EventBus messages, as "DownloadProgress 100". */
    public static class Messages {
        /**
         * A copy-on-write list, because a subscriber may add from the posting thread while the
         * test thread reads and compares it.
         */
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(Message msg) {
            // Each entry is the download message followed by arg1, e.g. a finish post with arg1 0
            // reads "DownloadFinish 0"; the cast requires every Message posted on the default bus
            // to carry a MagRes in obj.
            seen.add(((MagRes) msg.obj).getDownloadMessage() + " " + msg.arg1);
        }
    }

    private void startServer() throws Exception {
        // A relative path, so the tests must run with the module directory as the working
        // directory.
        File folders = new File("src/test/resources/catalogue");
        server = MagCatalogueServer.start(URI.create(URL).getPort(), List.of(new File(folders, "teal"), new File(folders, "amber")));
    }

    /**
     * The catalogue stays in the singleton, and a request that an earlier test left running may
     * answer only after that test: each test starts again from the local list.
     */
    @Before
    public void resetCatalogue() throws Exception {
        // Sets the static magDataWrapper field to null by reflection, so the wrapper holding the
        // previous catalogue is dropped.
        Field instance = MagDataWrapper.class.getDeclaredField("magDataWrapper");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop(0);
        EventBus.getDefault().unregister(messages);
        // Clearing again after the test as well as before the next one, once the server is already
        // stopped.
        resetCatalogue();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of a 25 ms real sleep plus 20 ms of main-looper time, so about 10 s
        // of wall time; background work needs the real time, and main-thread posts run only when
        // the paused looper is idled.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more after the loop, so a condition that never held fails the test here.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void catalogueTemplatesFollowTheLocalOnesAndOpenOnceDownloaded() throws Exception {
        // server down: the local templates stay
        RecyclerView list = Robolectric.setupActivity(FrameMaterialActivity.class).findViewById(R.id.mag_list);
        // The item count is read only after inProcess drops, so the local list is complete.
        waitFor(() -> !MagDataWrapper.getInstance().inProcess);
        assertEquals(8, list.getAdapter().getItemCount());

        startServer();
        // A second screen opened after the server starts; its list grows to 10 items, 2 more than
        // without the server.
        FrameMaterialActivity screen = Robolectric.setupActivity(FrameMaterialActivity.class);
        RecyclerView online = screen.findViewById(R.id.mag_list);
        waitFor(() -> online.getAdapter().getItemCount() == 10);
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, new Intent(app, ThemeActivity.class)
                .putExtra("magres", MagDataWrapper.getInstance().getMagResList().get(1))).setup().get();
        // The template at index 1 opened in ThemeActivity lists 8 items in its strip.
        assertEquals(8, ((RecyclerView) theme.findViewById(R.id.list)).getAdapter().getItemCount());

        // the first catalogue template is downloaded, with progress, then opened from the store
        EventBus.getDefault().register(messages);
        // Position 8 is the first item after the 8 local ones; scrolling first makes the
        // RecyclerView bind a holder for it, which the click needs.
        online.scrollToPosition(8);
        waitFor(() -> online.findViewHolderForAdapterPosition(8) != null);
        online.findViewHolderForAdapterPosition(8).itemView.performClick();
        View progress = screen.findViewById(R.id.download_progressBar);
        // The progress bar shows right after the click and is then awaited until it hides.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        // The whole sequence is compared, so one progress post at 100 must come before the finish,
        // and nothing else may be posted.
        assertEquals(List.of("DownloadProgress 100", "DownloadFinish 0"), messages.seen);
        // The click starts the editor with the downloaded MagRes, stored as CACHE under the store
        // directory.
        Intent editor = shadowOf(screen).getNextStartedActivity();
        MagRes teal = (MagRes) editor.getSerializableExtra("magres");
        assertEquals("teal", teal.getResName());
        assertEquals(WBRes.LocationType.CACHE, teal.getResType());
        assertTrue(teal.getResAddr().startsWith(MagStore.getBaseStoreDir(app)));

        // its PuzzleInfo.xml: 500x700 on #00897B
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, editor).setup().get();
        // The frame screen renders asynchronously, so its result bitmap is awaited before its size
        // and the colour at (10,10) are read.
        waitFor(() -> ((MagView) frame.findViewById(R.id.mag_view)).getResultBitmap() != null);
        Bitmap result = ((MagView) frame.findViewById(R.id.mag_view)).getResultBitmap();
        assertEquals(500, result.getWidth());
        assertEquals(700, result.getHeight());
        assertEquals(0xFF00897B, result.getPixel(10, 10));
    }

    private static MagRes template(String name) {
        // get() throws when no entry has that name, which fails the test.
        return MagDataWrapper.getInstance().getMagResList().stream().filter(r -> name.equals(r.getResName())).findFirst().get();
    }

    @Test
    public void oneStoreUnzipsEachDownloadInItsOwnFolderAndDeletesEachAskedTemplate() throws Exception {
        startServer();
        // getData starts the load; teal and amber must be in the 8 entries, or template() below
        // throws.
        MagDataWrapper.getInstance().getData();
        waitFor(() -> MagDataWrapper.getInstance().getMagResList().size() == 8);
        MagRes teal = template("teal");
        MagRes amber = template("amber");
        // One store serves both downloads and both deletes.
        MagStore store = new MagStore(app);
        List<String> done = new CopyOnWriteArrayList<>();
        MagStore.StoreCallback callback = new MagStore.StoreCallback() {
            public void down() {
                done.add("down");
            }

            // Runs on each progress report, so a lookup in the store happens while a download is
            // still under way.
            public void progress(int currentSize, int cotentSize) {
                // the strip asks whether amber is stored while teal downloads
                store.isMagExist(amber);
            }

            public void error() {
                done.add("error");
            }
        };
        // The second save starts only once the first has reported, so done grows to 1 and then to
        // 2.
        store.save(app, amber, callback);
        waitFor(() -> done.size() == 1);
        store.save(app, teal, callback);
        waitFor(() -> done.size() == 2);
        // Both saves must report down, neither error.
        assertEquals(List.of("down", "down"), done);
        assertTrue(store.isMagExist(teal));
        assertTrue(store.isMagExist(amber));

        // two deletes asked while the store is busy: each removes its own template
        CountDownLatch busy = new CountDownLatch(1);
        // Occupies the serial executor with a task that waits on the latch, so work queued there
        // after it, such as the deletes, runs only after countDown.
        FileConfig.SERIAL_EXECUTOR.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        store.delete(teal.getResId());
        store.delete(amber.getResId());
        busy.countDown();
        // Both must be gone; a delete that acted on the other template's id would leave one of
        // them behind.
        waitFor(() -> !store.isMagExist(teal) && !store.isMagExist(amber));
    }

    private static Call call(String url, boolean post) {
        Request.Builder request = new Request.Builder().url(url);
        // A new client per call; with post true the request is a POST with an empty body,
        // otherwise a GET.
        return new OkHttpClient().newCall(post ? request.post(RequestBody.create(new byte[0])).build() : request.build());
    }

    @Test
    public void cacheRulesMalformedCatalogueAndEscapingTemplate() throws Exception {
        // JsonCache: stale until a refresh time is set, fresh until it passes
        JsonCache cache = new JsonCache(app);
        List<String> answers = new CopyOnWriteArrayList<>();
        cache.setCallback(new JsonCache.JsonCallback() {
            public void dataError() {
                answers.add("error");
            }

            public void jsonDown(String json) {
                answers.add(json);
            }
        });
        // Before any refresh the entry needs an update; a 60 s refresh makes it fresh, and a 0 ms
        // one makes it stale again at once.
        assertTrue(cache.needsUpdate(app, URL));
        cache.refresh(app, URL, 60_000L);
        assertFalse(cache.needsUpdate(app, URL));
        cache.refresh(app, URL, 0L);
        assertTrue(cache.needsUpdate(app, URL));

        // a first request (mode 0) with the server down: an error, no cache
        cache.request(call(URL, true), URL, 0);
        waitFor(() -> answers.size() == 1);
        assertEquals("error", answers.get(0));
        assertFalse(cache.hasCache(app, URL));
        // with the server up the answer is cached; a failed refresh (mode 1) keeps it
        startServer();
        // The server's answer goes to jsonDown and is read back unchanged from the cache.
        cache.request(call(URL, true), URL, 0);
        waitFor(() -> answers.size() == 2);
        assertTrue(answers.get(1).startsWith("{\"status\":200"));
        assertEquals(answers.get(1), cache.read(URL));
        server.stop(0);
        // Mode 1 with the server stopped reports an error but leaves the earlier answer in the
        // cache.
        cache.request(call(URL, true), URL, 1);
        waitFor(() -> answers.size() == 3);
        assertEquals("error", answers.get(2));
        assertEquals(answers.get(1), cache.read(URL));

        // a malformed catalogue in a fresh cache: the local list, and the cache made stale
        startServer();
        String thumbnail = URL.substring(0, URL.indexOf('/', 7)) + "/teal/thumbnail.post";
        // The thumbnail body is stored under the catalogue's URL, so the cache for URL now holds
        // something that is not a catalogue.
        cache.request(call(thumbnail, false), URL, 0);
        waitFor(() -> answers.size() == 4);
        cache.refresh(app, URL, 60_000L);
        // With that body marked fresh, getData gives the local list of 6, and the entry needs an
        // update again.
        MagDataWrapper.getInstance().getData();
        assertEquals(6, MagDataWrapper.getInstance().getMagResList().size());
        assertTrue(cache.needsUpdate(app, URL));

        // MagStore refuses a template whose folder would lie outside the store
        EventBus.getDefault().register(messages);
        MagRes escaping = new MagRes();
        escaping.setResId("x");
        escaping.setResName("../../escape");
        // The zip address is a real served template, so only the folder check can refuse the save.
        escaping.setDataUrl(thumbnail.replace("thumbnail.post", "teal.zip"));
        // A null callback, so the outcome shows only through EventBus.
        new MagStore(app).save(app, escaping, null);
        waitFor(() -> !messages.seen.isEmpty());
        // Exactly one error post, nothing written at the escaped folder, and the store does not
        // report the template as present.
        assertEquals(List.of("DownloadError 0"), messages.seen);
        assertFalse(new File(MagStore.getBaseStoreDir(app), "../../escape_x_material").exists());
        assertFalse(new MagStore(app).isMagExist(escaping));
    }
}
