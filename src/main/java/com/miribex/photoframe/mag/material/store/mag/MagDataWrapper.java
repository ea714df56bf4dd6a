/*
 * Keeps one shared catalogue of magazine templates: six built-in asset entries are created at
 * construction, and entries parsed from a server JSON response are appended after them. The
 * response is fetched through JsonCache with a form POST whose parameters are RSA-encrypted.
 * getData chooses between parsing the cached body, requesting a new one, or doing nothing.
 * parseJson rebuilds the lists from scratch each time, so the local entries always come first.
 * Notifications carry no argument, so observers must read the lists through the getters.
 */
package com.miribex.photoframe.mag.material.store.mag;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.miribex.photoframe.application.StyleFxCollageEditorApplication;
import com.miribex.photoframe.storage.JsonCache;
import com.miribex.photoframe.common.res.util.RsaUtil;
import com.miribex.photoframe.mag.res.mag.MagRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.cyvirix.lib.resource.WBRes;
import org.json.JSONException;
import org.json.JSONObject;

public class MagDataWrapper extends Observable {
    /**
     * Can be overridden with the system property mag.net.url; the same string is both the POST
     * target and the key passed to every JsonCache call.
     */
    public static final String MAG_NET_URL = System.getProperty("mag.net.url", "http://s2.materialstore.example/Material_library/public/V2/MagCollageMaker/getGroupMagazines?statue=2");
    /**
     * Differs from the default MAG_NET_URL only in the statue query value.
     */
    public static final String MAG_NET_URL_TEST = "http://s2.materialstore.example/Material_library/public/V2/MagCollageMaker/getGroupMagazines?statue=1";
    private static final String TAG = "MagDataWrapperT";

    /**
     * Full catalogue: the local entries followed by any parsed network entries; getMagResById and
     * isApplyNetwork read it.
     */
    private final List<MagRes> magResList = new ArrayList<>();
    /**
     * Only the asset entries; its size is the baseline that isApplyNetwork compares against.
     */
    private final List<MagRes> magResListLocal = new ArrayList<>();
    /**
     * Home list: two of the local entries (38n and 314n) plus every parsed network entry.
     */
    private final List<MagRes> homeMagResList = new ArrayList<>();

    private static MagDataWrapper magDataWrapper;


    /**
     * Lazily creates the single instance with double-checked locking; the constructor builds the
     * local lists, so the first call does that work.
     */
    public static MagDataWrapper getInstance() {
        if (magDataWrapper == null) {
            synchronized (MagDataWrapper.class) {
                if (magDataWrapper == null) {
                    magDataWrapper = new MagDataWrapper();
                }
            }
        }
        return magDataWrapper;
    }

    private MagDataWrapper() {
        initLocalList();
    }

    public List<MagRes> getHomeMagResList() {
        return homeMagResList;
    }

    public List<MagRes> getMagResList() {
        return magResList;
    }

    /**
     * Ids 1n and 2n get a fresh asset entry on each call, not one held in the lists. Other ids are
     * matched linearly against magResList, and the first equal id wins, else null.
     * initAssetsMagRes stores its id only as the resource name, not through setResId. A null
     * argument throws at the first equals.
     */
    public MagRes getMagResById(String mResId) {
        if (mResId.equals("1n")) {
            return initAssetsMagRes("1", "1n", "1/1/");
        } else if (mResId.equals("2n")) {
            return initAssetsMagRes("1", "2n", "1/2/");
        }
        if (magResList.size() > 0) {
            for (MagRes res : magResList) {
                String resId = res.getResId();
                if (resId != null && resId.equals(mResId)) {
                    return res;
                }
            }
        }
        return null;
    }

    public interface DataCallback {
        void done(List<MagRes> magResList);
    }

    /**
     * Set while a JsonCache request is pending and cleared by either callback; a getData call
     * during that time only notifies observers.
     */
    public boolean inProcess = false;

    public void getData() {
        // Observers are notified first, so they see the current lists even when the method returns
        // early.
        setChanged();
        notifyObservers();
        //如果获取网络数据了。就不获取了
        if (isApplyNetwork()) {
            return;
        }
        if (inProcess) {
            setChanged();
            notifyObservers();
            return;
        }

        // A new cache per call; its callback clears inProcess on both outcomes, and on success
        // parses the body and then calls refresh with 1000L.
        final JsonCache cache = new JsonCache(getContext());
        cache.setCallback(new JsonCache.JsonCallback() {
            @Override
            public void dataError() {
                inProcess = false;
                setChanged();
                notifyObservers();
            }

            @Override
            public void jsonDown(String jsonRes) {
                inProcess = false;
                parseJson(jsonRes, getContext());
                cache.refresh(getContext(), MAG_NET_URL, 1000L);
            }
        });
        // Three paths: stale with a cached copy parses that copy at once and then requests with 1;
        // stale with no copy requests with 0 and keeps only the local entries until jsonDown;
        // fresh parses the cached copy and sends no request.
        if (cache.needsUpdate(getContext(), MAG_NET_URL)) {
            inProcess = true;
            if (cache.hasCache(getContext(), MAG_NET_URL)) {
                parseJson(cache.read(MAG_NET_URL), getContext());
                cache.request(getCall(), MAG_NET_URL, 1);
            } else {
                cache.request(getCall(), MAG_NET_URL, 0);
            }
        } else {
            parseJson(cache.read(MAG_NET_URL), getContext());
        }

    }

    /**
     * True once parsing has appended at least one network entry, since magResList always begins
     * with the six local ones; e.g. 6 local plus 4 parsed gives 10 > 6.
     */
    public boolean isApplyNetwork() {
        return magResList.size() > magResListLocal.size();
    }

    /**
     * Resets to the local-only state before anything else, so a null or malformed body still
     * leaves the six asset entries. A null body returns without notifying; any other body notifies
     * at the end, whether it parsed or failed.
     */
    private void parseJson(String jsonRes, Context context) {
        magResList.clear();
        homeMagResList.clear();
        initLocalList();

        if (jsonRes == null) return;
        try {

            // The body is parsed twice: here data is an opaque string whose first five characters
            // are dropped and whose remainder is Base64-decoded into JSON text.
            OnlineJsonBC onlineJsonBC = JSON.parseObject(jsonRes, OnlineJsonBC.class);
            String text = onlineJsonBC.getData();
            String base64Data = text.substring(5);
            byte[] output = Base64.decode(base64Data.getBytes(), Base64.DEFAULT);
            String jsonStr = new String(output);

            // The quoted data string in the raw body is swapped for the decoded JSON, so the
            // second parse sees data as an array, e.g. {"status":200,"data":"<encoded>"} becomes
            // {"status":200,"data":[...]}.
            jsonRes = jsonRes.replace("\"" + text + "\"", jsonStr);
            OnlineJson onlineJson = JSON.parseObject(jsonRes, OnlineJson.class);


            // Only status 200 adds entries; a null status throws on unboxing and lands in the
            // catch.
            if (onlineJson.getStatus() == 200) {
                List<OnlineJson.DataBean> list = onlineJson.getData();
                // Groups are flattened in server order, and each conf becomes one MagRes added to
                // both lists. A null conf list or material throws, and entries added before it are
                // kept.
                for (OnlineJson.DataBean group : list) {
                    for (OnlineJson.DataBean.ConfBean conf : group.getConf()) {
                        MagRes magRes = new MagRes();
                        magRes.setResId(conf.getUniqid());
                        magRes.setSort_num(conf.getSort_num());
                        // A g_id of exactly 1 marks the entry paid and an is_new of 1 marks it
                        // new; a null value in either throws on unboxing.
                        magRes.setPay(conf.getG_id() == 1 ? true : false);
                        magRes.setNew(conf.getIs_new() == 1);
                        magRes.setResName(conf.getMaterial().getName());
                        magRes.setIconUrl(conf.getMaterial().getIcon());
                        magRes.setImage(conf.getMaterial().getImage());
                        magRes.setDataUrl(conf.getMaterial().getData_zip());
                        // A null data_number becomes the text "null".
                        magRes.setPhotoNum(conf.getMaterial().getData_number() + "");
                        magRes.setDesc(conf.getMaterial().getDesc());
                        magResList.add(magRes);
                        homeMagResList.add(magRes);
                    }
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
            // On any failure, including a missing data string or bad Base64, refresh is called
            // with 0L on a new JsonCache.
            JsonCache cache = new JsonCache(context);
            cache.refresh(context, MAG_NET_URL, 0L);

        }
        setChanged();
        notifyObservers();
    }

    /**
     * Clears only the local list, so callers must clear magResList and homeMagResList first or the
     * entries are duplicated.
     */
    private void initLocalList() {
        magResListLocal.clear();
        MagRes res3_8 = initAssetsMagRes("3", "38n", "3/8/");
        homeMagResList.add(res3_8);
        magResListLocal.add(res3_8);
        MagRes res1_1 = initAssetsMagRes("1", "11n", "1/1/");
        magResListLocal.add(res1_1);
        MagRes res3_14 = initAssetsMagRes("3", "314n", "3/14/");
        homeMagResList.add(res3_14);
        magResListLocal.add(res3_14);
        MagRes res3_3 = initAssetsMagRes("3", "33n", "3/3/");
        magResListLocal.add(res3_3);
        MagRes res5_2 = initAssetsMagRes("5", "52n", "5/2/");
        magResListLocal.add(res5_2);
        MagRes frame1 = initAssetsMagRes("1", "frame1n", "frame/1/");
        magResListLocal.add(frame1);

        magResList.addAll(magResListLocal);


    }

    /**
     * Builds an entry served from assets, with addr as the resource address and the given id as
     * the resource name; the icon and content are both marked as asset-located and present.
     */
    private MagRes initAssetsMagRes(String photoNum, String resId, String addr) {
        MagRes magRes = new MagRes();
        magRes.setPhotoNum(photoNum);
        magRes.setResAddr(addr);
        magRes.setResName(resId);
        magRes.setIconType(WBRes.LocationType.ASSERT);
        magRes.setResType(WBRes.LocationType.ASSERT);
        magRes.setIsContentExit(true);
        return magRes;
    }


    /**
     * Returns an empty string when the key is missing or JSON null, instead of throwing.
     */
    private String getString(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return "";
        } else {
            return jsonObject.getString(key);
        }
    }

    /**
     * Returns -1 when the key is missing or JSON null; a non-numeric value still throws
     * JSONException.
     */
    private int getInt(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return -1;
        } else {
            return jsonObject.getInt(key);
        }
    }

    /**
     * Builds a new client per call with a 15 s connect timeout and 20 s read and write timeouts;
     * the returned Call is not yet executed and is handed to JsonCache.
     */
    private Call getCall() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(MAG_NET_URL)
                .post(getRequestBody())
                .build();
        return okHttpClient.newCall(request);
    }

    /**
     * Puts the encrypted parameters into one form field named data; if encryption throws, the
     * trace is printed and a form with no fields is posted.
     */
    private RequestBody getRequestBody() {
        com.alibaba.fastjson.JSONObject jsonObject = getRequestJson();
        FormBody.Builder builder = new FormBody.Builder();
        try {
            builder.add("data", RsaUtil.encrypt(jsonObject.toString(), RSA_PUBLIC_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.build();
    }

    private final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAy48p6N+rzz26tGHOQ645\n" +
            "sRbonoEcMRtUX8OYWEa2iCvo5yqFTsQ7/2s5qJReiLA3Lq3U/pj7ghm6KCofJRT4\n" +
            "u+hdxEmg8uzOdsQch6XJTwsQZimDo4T9e9Eye5uP8wtL7CgolvWvSwkfWywSip58\n" +
            "Pgz4EEFry1ZLMNizc2tD4cbhrbjT0B41+7hEGoNEf/VjyyNIyF6GqMllZ0hQA9PC\n" +
            "egreqTl3BoGDXP3fb/dlqwoSne3zvTyeB+AZ8Mt2rHALYje1VEQfHFZGDBgdwHjo\n" +
            "ktco/LnJPdJxSrUz51OMlTtfpSJKTBpiMT+c0sZU8/KauC4zRgnjBgzkt6AIbNuD\n" +
            "7QIDAQAB";

    /**
     * statue 2 here matches the statue=2 query in the default MAG_NET_URL.
     */
    private com.alibaba.fastjson.JSONObject getRequestJson() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("statue", 2);
        jsonObject.put("county", 1);
        jsonObject.put("type", 1);
        jsonObject.put("package", "com.example.magcollagemaker");
        return jsonObject;
    }

    private Context getContext() {
        return StyleFxCollageEditorApplication.getAppContext();
    }

}
