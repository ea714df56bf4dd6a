/*
 * Manages downloaded magazine packages stored on external storage under
 * .materialstore/<package>/mag/. Each package is a zip, named after the last segment of its data
 * URL, plus an unpacked folder named <name>_<id>_material. save downloads the zip, unzips it, and
 * reports progress, completion or failure both to an optional StoreCallback and as android Message
 * objects posted on the default EventBus, where arg2 carries the caller's msgWhat. isMagExist
 * checks both paths and repoints a present entry to its folder, and getData uses it to filter
 * MagDataWrapper's catalogue. The zip and folder paths pass isInStoreDir before they are
 * downloaded to, treated as present or deleted.
 */
package com.miribex.photoframe.mag.material.store.mag;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.miribex.photoframe.storage.FileConfig;
import com.miribex.photoframe.common.res.util.AsyncFileLoader;
import com.miribex.photoframe.common.res.util.ExecutorPools;
import com.miribex.photoframe.mag.res.mag.MagRes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.zip.ZipUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * Uses mag.config as the FileConfig name; the no-argument delete works from the deleteId field.
 */
public class MagStore extends FileConfig {
    /**
     * Per-download listener: progress receives the loader's raw current and total values, while
     * the EventBus message carries a percentage.
     */
    public interface StoreCallback {
        public void down();

        public void progress(int currentSize, int contentSize);

        public void error();
    }

    public static final String CONFIG = "mag.config";
    /**
     * Id that the no-argument delete removes; delete(String) sets it right before calling it in
     * the same task.
     */
    private String deleteId;

    public MagStore(Context appContext) {
        // dirStorePath names the same folder given to FileConfig, with a trailing slash so file
        // names can be appended directly.
        super(appContext, new File(DIR, appContext.getPackageName() + "/mag/"), CONFIG);
        dirStorePath = DIR + appContext.getPackageName() + "/mag/";
    }

    /**
     * Same path as dirStorePath, computed without an instance.
     */
    public static String getBaseStoreDir(Context context) {
        return DIR + context.getPackageName() + "/mag/";
    }

    /**
     * Catalogue entries whose package is on disk, refilled by getData.
     */
    private List<MagRes> entities = new ArrayList<MagRes>();
    String dirStorePath = "";

    /**
     * External storage root plus a dot-prefixed folder, evaluated once when the class loads.
     */
    public static final String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.materialstore/";

    /**
     * Empty override; the download path calls it after unzipping, so nothing is written there.
     */
    @Override
    public void save() {

    }

    /**
     * Runs isMagExist on each entry of MagDataWrapper's full list, which also repoints every
     * present entry to its folder. The present entries go both into entities and into a new list
     * for the callback.
     */
    private void getData(DataCallback callback) {
        entities.clear();
        List<MagRes> list = new ArrayList<>();
        List<MagRes> magDataWrapperList = MagDataWrapper.getInstance().getMagResList();
        for (MagRes imageResource : magDataWrapperList) {
            if (isMagExist(imageResource)) {
                list.add(imageResource);
                entities.add(imageResource);
            }
        }
        if (callback != null) callback.down(list);
    }

    public interface DataCallback {
        public void down(List<MagRes> resList);

        public void error();
    }

    @Override
    protected void delete() {
        getData(null);
        for (int i = 0; i < entities.size(); i++) {
            if (!TextUtils.isEmpty(deleteId) && deleteId.equals(entities.get(i).getResId())) {
                MagRes magRes = entities.remove(i);
                String zipUrl = magRes.getDataUrl();
                // e.g. a data URL ending in /files/abc.zip gives abc.zip, stored as dirStorePath +
                // abc.zip.
                String zipName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
                String zipPath = dirStorePath + zipName;
                File zipFile = new File(zipPath);
                String materialPath = dirStorePath + magRes.getResName() + "_" + magRes.getResId() + "_material/";
                File materialFile = new File(materialPath);
                if (isInStoreDir(zipPath)) {
                    deleteDirectory(zipFile);
                }
                if (isInStoreDir(materialPath)) {
                    deleteDirectory(materialFile);
                }
                break;
            }
        }
    }

    public void delete(final String id) {
        // deleteId is set and read inside one task on SERIAL_EXECUTOR.
        SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                deleteId = id;
                delete();
            }
        });
    }

    /**
     * Uses 1 as msgWhat, which comes back in arg2 of every posted Message.
     */
    public void save(final Context context, MagRes res, final StoreCallback callback) {
        save(context, res, callback, 1);
    }

    /**
     * Returns at once and works on ExecutorPools tasks. A null res is ignored, and an empty data
     * URL does nothing, with no callback or event.
     */
    public void save(final Context context, MagRes res, final StoreCallback callback, final int msgWhat) {
        if (res == null) return;
        final AsyncFileLoader fileLoader = new AsyncFileLoader();
        fileLoader.setStoreDir(DIR + context.getPackageName() + "/mag/");
        ExecutorPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String resUrl = res.getDataUrl();
                if (!TextUtils.isEmpty(resUrl)) {
                    try {
                        String dataName = resUrl.substring(resUrl.lastIndexOf("/") + 1);
                        final String savePath = dirStorePath + dataName;
                        final String desName = dirStorePath + res.getResName() + "_" + res.getResId() + "_material/";
                        // Both target paths must resolve inside the store folder, so a name or URL
                        // containing ../ fails here and is reported through the error path below.
                        if (!isInStoreDir(savePath) || !isInStoreDir(desName)) {
                            throw new IOException("Invalid material path");
                        }
                        fileLoader.downloadFile(res.getDataUrl(), savePath, new AsyncFileLoader.DownloadListener() {
                            @Override
                            public void down() {
                                ExecutorPools.getExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Unzips into the material folder and passes it to
                                        // deleteUselessFile; the zip is kept, since isMagExist
                                        // needs both.
                                        ZipUtil.unZip(savePath, desName);
                                        deleteUselessFile(desName);
                                        Runnable runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                save();
                                                if (callback != null) {
                                                    callback.down();
                                                }
                                                // Runs after callback.down(), so the callback sees
                                                // res before it is repointed to the folder, while
                                                // the EventBus message sees it after.
                                                isMagExist(res);
                                                // Completion message: obj is res with DownloadFinish
                                                // set, arg1 is 0 and arg2 is msgWhat.
                                                Message message = Message.obtain();
                                                res.setDownloadMessage("DownloadFinish");
                                                message.obj = res;
                                                message.arg1 = 0;
                                                message.arg2 = msgWhat;
                                                EventBus.getDefault().post(message);
                                            }
                                        };
                                        ExecutorPools.Pool.getInstance().execute(runnable);
                                    }
                                });

                            }

                            @Override
                            public void downloadProgress(final int progressValue, final int maxValue) {
                                if (callback != null) {
                                    callback.progress(progressValue, maxValue);
                                }
                                Message message = Message.obtain();
                                // e.g. 512 of 2048 gives 25. A maxValue of 0 makes the float
                                // result infinite or NaN, which the cast turns into
                                // Integer.MAX_VALUE or 0.
                                message.arg1 = (int) (progressValue * 100.0f / maxValue);
                                message.arg2 = msgWhat;
                                res.setDownloadMessage("DownloadProgress");
                                message.obj = res;
                                EventBus.getDefault().post(message);
                            }
                        });
                    } catch (Exception e) {
                        // Any exception thrown while checking paths or starting the download is
                        // reported as DownloadError with arg1 0.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.error();
                                }
                                Message message = Message.obtain();
                                message.arg1 = 0;
                                message.arg2 = msgWhat;
                                res.setDownloadMessage("DownloadError");
                                message.obj = res;
                                EventBus.getDefault().post(message);
                            }
                        };
                        ExecutorPools.Pool.getInstance().execute(runnable);
                    }
                }
            }
        });

    }

    /**
     * Returns true only when both the zip and the material folder exist and the folder lists at
     * least one entry; only then is mag repointed to the folder as CACHE content. Any exception,
     * such as a null data URL, yields false, and a false result leaves mag unchanged.
     */
    public boolean isMagExist(MagRes mag) {
        try {
            if (mag != null) {
                String resUrl = mag.getDataUrl();
                String dataName = resUrl.substring(resUrl.lastIndexOf("/") + 1);
                String resName = mag.getResName();
                File zipFile = new File(dirStorePath + dataName);
                File materialFile = new File(dirStorePath + resName + "_" + mag.getResId() + "_material");
                if (!isInStoreDir(zipFile.getPath()) || !isInStoreDir(materialFile.getPath())) {
                    return false;
                }
                if (zipFile.exists() && materialFile.exists()) {
                    // list() returns null when the path is not a readable directory.
                    if (materialFile.list() != null && materialFile.list().length > 0) {
                        mag.setResAddr(dirStorePath + resName + "_" + mag.getResId() + "_material/");
                        mag.setIconType(WBRes.LocationType.CACHE);
                        mag.setResType(WBRes.LocationType.CACHE);
                        mag.setIsContentExit(true);
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Compares canonical paths, with .. segments and symbolic links resolved, against the
     * canonical store folder plus a separator; e.g. store /x/mag with path /x/mag/../other gives
     * /x/other, which fails. The separator stops a sibling such as /x/magic from matching, and it
     * also rejects the store folder itself. An IOException counts as outside.
     */
    private boolean isInStoreDir(String path) {
        try {
            String base = new File(dirStorePath).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
