/*
 * Base for configuration files kept as JSON text in one directory: subclasses supply save and
 * delete, while this class reads the file whole, rewrites it after validating the JSON and clears
 * the directory. The first instance created after install wipes its directory once, guarded by a
 * SharedPreferences flag that all instances share. It also offers MD5-based key strings and a
 * shared executor that runs submitted tasks one after another on a pool thread.
 */
package com.miribex.photoframe.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.miribex.photoframe.common.res.util.ExecutorPools;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FileConfig {
    /**
     * 8 MiB (8,388,608 bytes), used as the buffer size for both reading and writing the config
     * file.
     */
    protected static final int IO_BUFFER_SIZE = 1024 * 1024 * 8;
    protected File configFile;
    protected Writer configWriter;
    private String name;
    private File directory;
    public static final String SP_LOADED = "sp_loaded";
    public static final String KEY_LOADED = "key_loaded";

    /**
     * The directory is wiped before it is recreated, so on the very first construction any
     * leftover files are removed and the config file starts absent.
     */
    public FileConfig(Context context, File directory, String filename) {
        deleteConfig(context, directory);
        this.name = filename;
        this.directory = directory;
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
        configFile = new File(directory, filename);
    }

    /**
     * Each byte is masked to 0-255 and written as two lowercase hex digits, e.g. -1 becomes "ff"
     * and 10 becomes "0a".
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Deletes only while the flag is unset, then sets it with a synchronous commit, so later
     * instances, whatever their directory, leave existing files alone.
     */
    private void deleteConfig(Context context, File dir) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_LOADED, Context.MODE_PRIVATE);
        boolean loaded = sharedPreferences.getBoolean(KEY_LOADED, false);
        if (!loaded) {
            deleteDirectory(dir);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(KEY_LOADED, true);
            editor.commit();
        }
    }


    /**
     * Gives the 32-character lowercase hex MD5 of the string's default-charset bytes; if MD5 is
     * unavailable it falls back to the decimal hashCode, which has a different length and can
     * collide.
     */
    public static String key(String original) {
        String cacheKey;
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(original.getBytes());
            cacheKey = bytesToHexString(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(original.hashCode());
        }
        return cacheKey;
    }

    /**
     * Deletes depth first, since File.delete removes only empty directories; any exception, such
     * as a null listing for an unreadable directory, ends the deletion silently.
     */
    protected void deleteDirectory(File path) {
        try {
            if (!path.exists())
                return;
            if (path.isFile()) {
                path.delete();
                return;
            }
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteDirectory(files[i]);
            }
            path.delete();
        } catch (Exception e) {

        }
    }

    /**
     * Only subdirectories of foldPath are removed; plain files directly inside it are kept.
     */
    protected void deleteUselessFile(String foldPath) {
        File dirFile = new File(foldPath);
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                }
            }
        }
    }

    protected abstract void delete();

    public abstract void save();

    /**
     * Returns null when the file cannot be read; the whole file is decoded at once with the default
     * charset.
     */
    public String get() {

        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(configFile),
                IO_BUFFER_SIZE)) {

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Copies in 4 KB chunks until read returns -1, so an empty file yields an empty string
            // rather than null.
            byte[] b = new byte[4096];
            for (int n; (n = inputStream.read(b)) != -1; ) {
                buffer.write(b, 0, n);
            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public String getName() {
        return name;
    }

    public void updateConfigJson(String json) {
        try {
            // parsing only validates the JSON before it is written
            JSONObject jsonObject = new JSONObject(json);

            // Opened without append, so the old content is truncated and replaced; invalid JSON
            // has already thrown before this point and left the old file intact.
            configWriter = new BufferedWriter(new FileWriter(configFile, false), IO_BUFFER_SIZE);
            try {
                configWriter.write(json);
                configWriter.flush();
            } finally {
                configWriter.close();
                configWriter = null;
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("tag", "c1");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "c2");
        }
    }

    /**
     * Removes the whole directory, config file included.
     */
    public void deleteConfig() {
        if (directory.exists()) {
            deleteDirectory(directory);
        }
    }

    /**
     * Tasks passed here run one at a time in submission order, each on a thread from
     * ExecutorPools.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    private static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> taskQueue = new ArrayDeque<Runnable>();
        Runnable activeTask;

        /**
         * Moves the next queued task into activeTask and hands it to the pool; an empty queue sets
         * activeTask to null, which lets the next execute start work at once.
         */
        protected synchronized void scheduleNext() {
            if ((activeTask = taskQueue.poll()) != null) {
                ExecutorPools.getExecutor().execute(activeTask);
            }
        }

        @Override
        public synchronized void execute(final Runnable task) {
            // The wrapper schedules the next task in finally, so a task that throws still lets the
            // queue advance.
            taskQueue.offer(new Runnable() {

                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });

            // Starts the chain only when nothing is running; otherwise the running task's wrapper
            // picks this one up when it finishes.
            if (activeTask == null) {
                scheduleNext();
            }
        }
    }
}
