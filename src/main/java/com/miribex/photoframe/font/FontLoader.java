/*
 * Provides typefaces from two places: bundled assets under nfonts/, or files kept in an
 * examplesoft folder inside the app cache directory. loadFont asks a web service for a font by
 * name and reads a download URL from the font_info field of its JSON reply. It then starts a
 * FontDownloadTask, which saves the file into that cache folder, named after the last segment of
 * the URL. loadTypeface and isFontAvailable look in the same folder, so a download counts as
 * available only when the caller later asks for it under that file name. Results reach the caller
 * through FontLoadCallback.
 */
package com.miribex.photoframe.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.cyvirix.lib.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

public class FontLoader {

    /**
     * source must be non-null, because it is compared by calling equals on it. Any value other
     * than "Assets" is treated as a font downloaded into the cache folder.
     */
    public static Typeface loadTypeface(Context context, String fileName, String source){

        if (source.equals("Assets")) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "nfonts/" + fileName);
            if (typeface != null) {
                return typeface;
            }
            return Typeface.DEFAULT;
        }

        String path = context.getCacheDir() + "/examplesoft/" + fileName;

        File file = new File(path);
        // A font that has not been downloaded falls back to the system default typeface, without
        // an error.
        if (!file.exists())
            return Typeface.DEFAULT;

        Typeface typeface = Typeface.createFromFile(path);

        if(typeface != null){
            return typeface;
        } else {
            // A file that gives no typeface is removed, so isFontAvailable reports false
            // afterwards and the font can be fetched again.
            file.delete();
        }

        return Typeface.DEFAULT;

    }

    /**
     * Asset fonts are assumed to be present. For cached fonts only the file's existence is
     * checked, not whether it parses.
     */
    public static boolean isFontAvailable(Context context, String fileName, String source){

        if (source.equals("Assets")) {
            return true;
        }

        String path = context.getCacheDir() + "/examplesoft/" + fileName;

        File file = new File(path);
        if (!file.exists()) {
            return false;
        } else {
            return true;
        }

    }

    public void loadFont(final Context context, final String name, final FontLoadCallback callback) {

        try {
            // The name is URL-encoded so that spaces and symbols survive in the query string. An
            // encoding failure lands in the outer catch and is reported as onFailure.
            String url = "https://s1.examplesoft.example/single_material_src/public/material/getOne?name=" + URLEncoder.encode(name, "UTF-8");
            HttpRequest.get(url, new HttpRequest.Callback() {
                @Override
                public void onFailure(Exception e) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onSuccess(String result) {
                    if (result != null && !result.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // isNull guards against a missing or null status. A status that is not
                            // numeric makes getInt throw, which the catch below reports as a
                            // failure.
                            if (!jsonObject.isNull("status") &&
                                    jsonObject.getInt("status") == 1) {

                                String jsonInfo = jsonObject.getString("font_info");
                                // Removes every backslash, so escaped slashes such as "\/" in the
                                // URL become plain "/".
                                jsonInfo = jsonInfo.replace("\\", "");
                                if (jsonInfo != null && !jsonInfo.isEmpty()) {
                                    // A new task is created for each request, because an AsyncTask
                                    // instance can be executed only once.
                                    final FontDownloadTask task = new FontDownloadTask(context);
                                    task.setCallback(new FontLoadCallback() {

                                        @Override
                                        public void onSuccess() {
                                            if (callback != null) {
                                                callback.onSuccess();
                                            }
                                        }

                                        @Override
                                        public void onFailure() {
                                            if (callback != null) {
                                                callback.onFailure();
                                            }
                                        }

                                    });
                                    // jsonInfo becomes sUrl[0] in doInBackground, which runs on a
                                    // background thread.
                                    task.execute(jsonInfo);
                                    // Returning here skips the failure call below; the task
                                    // reports the outcome through the wrapper callback instead.
                                    return;
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            if (callback != null) {
                                callback.onFailure();
                            }
                            return;
                        }
                    }
                    // An empty answer, another status or no font_info: nothing to download.
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            if (callback != null) {
                callback.onFailure();
            }
        }

    }

    /**
     * Declared as an inner class, so each task also holds a reference to its FontLoader. The
     * Context is held only weakly, so a screen that closes during a download can still be
     * released; the task then ends with an empty result, which is reported as a failure.
     */
    public class FontDownloadTask extends AsyncTask<String, Integer, String> {
        WeakReference<Context> contextRef;
        File outputFile;
        FontLoadCallback callback;

        FontDownloadTask(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        protected String doInBackground(String... sUrl) {
            FileOutputStream outputStream = null;
            BufferedInputStream inputStream = null;
            long total = 0;
            try {
                URL url = new URL(sUrl[0]);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(5000);
                // The size reported by the server; it drives the progress percentage below.
                int length = connection.getContentLength();
                inputStream = new BufferedInputStream(connection.getInputStream());


                Context context = contextRef.get();
                if (context == null) {
                    return "";
                }
                // The file name is everything after the last slash of the URL. For example, a URL
                // ending in /abc.ttf is saved as examplesoft/abc.ttf under the cache directory.
                String fileName = context.getCacheDir() + "/examplesoft/" + sUrl[0].split("/")[sUrl[0].split("/").length - 1];
                outputFile = new File(fileName);

                if (!outputFile.exists()) {

                    // The examplesoft folder may not exist before the first download, so it is
                    // created first.
                    if (!outputFile.getParentFile().exists()) {
                        outputFile.getParentFile().mkdirs();
                    }

                    outputFile.createNewFile();
                }

                // Opening the stream truncates any existing file, so a repeated download replaces
                // the old file instead of appending to it.
                outputStream = new FileOutputStream(outputFile);
                byte data[] = new byte[4096];
                int count;

                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / length));
                    outputStream.write(data, 0, count);
                    outputStream.flush();
                }
                outputStream.flush();
                return outputFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();

                // A partly written file is removed so that isFontAvailable does not report it as a
                // usable font.
                if (outputFile != null && outputFile.exists()) {
                    outputFile.delete();
                }

            } finally {
                if (outputStream != null)
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();

                        if (outputFile != null && outputFile.exists()) {
                            outputFile.delete();
                        }


                    }
                if (inputStream != null)
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();

                        if (outputFile != null && outputFile.exists()) {
                            outputFile.delete();
                        }

                    }
            }
            // An empty string is the failure value. onPostExecute maps it to onFailure.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            // Failures are reported here too, on the main thread, as an empty result.
            if (result != null && !result.isEmpty()) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (callback != null) {
                callback.onFailure();
            }
        }

        /**
         * Must be called before execute; otherwise the result is dropped silently.
         */
        public void setCallback(FontLoadCallback callback) {
            this.callback = callback;
        }
    }

    public interface FontLoadCallback {
        void onSuccess();

        void onFailure();
    }
}
