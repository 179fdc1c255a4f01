package com.qq.tools.gruoptest;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.documentfile.Util_File;
import com.qq.tools.encrypt.Util_Hash;
import com.qq.tools.encrypt.Util_ImageMasker;
import com.qq.tools.encrypt.Util_StringEncoder;
import com.qq.tools.gruoptest.abBean.TestConfigBean;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.JsonRootBean;
import com.tapque.tools.BuildConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that downloads the A/B config image, decodes the text hidden in it into
 * testConfigBean, and records one report entry for each attempt.
 */
public class HttpConfigManager {


    // ABTest数据
    private static HttpConfigManager instance;
    /**
     * Starts as an empty bean, so readers before the first successful download see empty lists. A
     * successful parse replaces it as a whole rather than merging into it.
     */
    public static TestConfigBean testConfigBean = new TestConfigBean();
    /**
     * 发送请求时间
     */
    private long requestTime = 0;
    /**
     * Becomes true only after the config has been parsed and stored. It is never reset to false
     * here.
     */
    private boolean isInitABSuccess = false;
    /**
     * 请求返回码
     */
    public int responseCode = 0;


    // AB埋点数据
    private List<Map<Boolean,String>>mABReportList = new LinkedList<>();

    private HttpConfigManager() {

    }

    /**
     * Builds a new OkHttpClient and request on every call, then hands the call to getImage.
     */
    private void createHttpApi() {
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        mBuilder.retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        // Debug builds log full request and response bodies. Release builds bypass any system
        // proxy.
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            mBuilder.addInterceptor(interceptor);
        } else {
            //非DEBUG模式下禁止使用代理
            mBuilder.proxy(Proxy.NO_PROXY);
        }
        String data;
        // noStore keeps the response out of the HTTP cache, so every call goes to the network.
        CacheControl cacheControl = new CacheControl.Builder()
                .noStore().maxStale(5, TimeUnit.SECONDS)
                .build();
        try {
            // The DEBUG_MODEL manifest flag only switches the file name between icon_test.png and
            // icon.png. The rest of the URL is built the same way.
            boolean debugModel = Util_File.readValueFromManifestForBool(ToolsUtil.getApplication(), "DEBUG_MODEL");
            JsonRootBean jsonRootBean = ConfigurationList.getJsonRootBean();
            if (debugModel) {
                // URL is domain + id derived from the package name (length argument 6) + uri +
                // file name.
                String random = Util_Hash.generateUniqueId(jsonRootBean.getPackageName(), 6);
                data = jsonRootBean.getDomain() + random + jsonRootBean.getUri() + "icon_test.png";
            } else {
                String random = Util_Hash.generateUniqueId(jsonRootBean.getPackageName(), 6);
                data = jsonRootBean.getDomain() + random + jsonRootBean.getUri() + "icon.png";
            }
            Util_Loggers.LogE("HttpAbTestManager data url===" + data);
            Request request = new Request.Builder().get().cacheControl(cacheControl)
                    .url(data)
                    .build();
            Call mCall = mBuilder.build().newCall(request);

            getImage(mCall);

        } catch (Exception e) {
            // Failures while building the URL or request are only logged. No report entry is added
            // and isInitABSuccess stays false.
            Util_Loggers.LogE("请求地址异常==" + e);
        }



    }

    /**
     * Created lazily on the first call.
     */
    public static HttpConfigManager getSingleInstance() {
        if (instance == null) {
            instance = new HttpConfigManager();
        }
        return instance;
    }

    /**
     * 保存请求Log，Log数据以jsonString格式存入AB埋点数据列表。
     * @param resultStates 返回请求状态 true为成功，false为失败 。
     * @param code 返回数据返回码。
     * @param msg 返回数据原因。
     */
    private void saveDuration(boolean resultStates,int code,String msg){
        // Duration is measured from requestTime, which has to be set through setRequestTime before
        // the request. If it is left at 0, the result is milliseconds since the epoch.
        long currentTime = System.currentTimeMillis();
        long cacheTime = getRequestTime();
        long duration = currentTime -cacheTime;

        Util_Loggers.LogE("resultStates"+resultStates+"code"+code+"msg"+msg+"duration"+duration);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject.put("code",code);
            jsonObject.put("msg",msg);
            // Stored in seconds, for example 1500 ms becomes 1.5.
            jsonObject.put("duration",duration/1000f);
            jsonArray.put(jsonObject);
        }catch (Exception e){

        }
        // Each report entry is a one-key map from the success flag to a JSON array text that holds
        // a single object.
        Map<Boolean,String> map = new HashMap<>();
        map.put(resultStates,jsonArray.toString());
        mABReportList.add(map);
    }

    public static TestConfigBean getTestConfigBean() {
        return testConfigBean;
    }

    public static void setTestConfigBean(TestConfigBean testConfigBean) {
        HttpConfigManager.testConfigBean = testConfigBean;
    }

    /**
     * 创建Api
     */
    public void getApi() {
        // Always acts on the singleton, not on the receiver.
        getSingleInstance().createHttpApi();
    }

    public void getImage(Call call) {
     Runnable event = new Runnable() {
            @Override
            public void run() {
                // Reset before every enqueue, so a stale code from an earlier attempt is not read
                // while the new one is pending.
                responseCode = 0;
                // enqueue runs the callbacks on an OkHttp worker thread, not on the Handler's
                // thread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // 9999 marks a transport failure with no HTTP status.
                        responseCode = 9999;
                        saveDuration(false,responseCode,e.getMessage());//false为失败，
                        Util_Loggers.LogE("下载图片异常==" + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        responseCode = response.code();
                        if (responseCode != 200) {
                            saveDuration(false,response.code(),response.message());//false为失败，
                            Util_Loggers.LogE("下载图片异常==" + responseCode);
                            response.close();
                            return;
                        }
                        // The config text is carried inside the image bytes. imageMasker extracts
                        // it and Util_StringEncoder decodes it.
                        InputStream image = response.body().byteStream();
                        Util_ImageMasker imageMasker = new Util_ImageMasker();
                        imageMasker.read(image);
                        String msg = Util_StringEncoder.decodeString(imageMasker.content);
                        if (TextUtils.isEmpty(msg)){
                            // -200 goes only into the report for an empty payload. responseCode
                            // itself keeps the HTTP status.
                            saveDuration(false,-200,"msg is null");//false为失败，
                            Util_Loggers.LogE("msg===“”" + msg+",不进行abtest初始化");
                        }else{
                            Util_Loggers.LogE("请求config结果成功，onResponse===" + msg);
                            // Trimmed before Gson parses it, so surrounding whitespace does not
                            // affect parsing. Numbers keep their text, so 3 stays 3 and not 3.0.
                            setTestConfigBean(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().fromJson(msg.trim(),TestConfigBean.class));
                            Util_Loggers.LogE(testConfigBean.toString());
                            saveDuration(true,response.code(),"");//true为成功，
                            // Set last, after the bean has been replaced and the success entry
                            // recorded.
                            setInitABSuccess(true);
                        }

                    }
                });
            }
        };
        // new Handler() binds to the calling thread's Looper, so getImage must run on a thread
        // that has one, such as the main thread.
        new Handler().post(event);
    }

    public long getRequestTime() {
        return requestTime;
    }

    public List<Map<Boolean, String>> getmABReportList() {
        return mABReportList;
    }

    public boolean isInitABSuccess() {
        return isInitABSuccess;
    }

    public void setInitABSuccess(boolean initABSuccess) {
        isInitABSuccess = initABSuccess;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }
}
