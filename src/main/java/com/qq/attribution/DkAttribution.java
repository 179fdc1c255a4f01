package com.qq.attribution;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qq.attribution.bean.App_data;
import com.qq.attribution.bean.Device_data;
import com.qq.attribution.bean.Dim;
import com.qq.attribution.bean.Env_data;
import com.qq.attribution.bean.Id_data;
import com.qq.attribution.bean.Oaid;
import com.qq.attribution.bean.ReportBean;
import com.qq.attribution.bean.ResponseBean;
import com.qq.control.Interface.IAttribution;
import com.qq.control.QQSDKAnalytics;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.internal.Util_Density;
import com.qq.tools.internal.Util_Time;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Self-hosted ("DK") attribution: on start it posts the device report (ReportBean) to the
 * configured DK server and hands the attribution it answers (ResponseBean) to analytics as the
 * tracker network. It has no event API of its own, so the AppsFlyer-style calls do nothing.
 */
public class DkAttribution implements IAttribution {
    private Context mContext;
    private String mDkDomain;
    private ResponseBean mResponse;

    @Override
    public void initAttribution(@NonNull Context context, @NonNull String dkDomain) {
        mContext = context.getApplicationContext();
        mDkDomain = dkDomain;
    }

    @Override
    public void startAttribution(@NonNull Activity activity) {
        if (mDkDomain == null) {
            return;
        }
        String body = new Gson().toJson(buildReport());
        Request request = new Request.Builder().url(mDkDomain)
                .post(RequestBody.create(body, MediaType.parse("application/json; charset=utf-8"))).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Util_Loggers.LogE("dk attribution failed: " + e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    Util_Loggers.LogE("dk attribution failed: " + response.code());
                    response.close();
                    return;
                }
                ResponseBean bean;
                try {
                    bean = new Gson().fromJson(response.body().string(), ResponseBean.class);
                } catch (JsonParseException e) {
                    Util_Loggers.LogE("dk attribution failed: " + e);
                    return;
                }
                if (bean == null) {
                    return;
                }
                mResponse = bean;
                QQSDKAnalytics.instance().updateTrackerNetwork(bean.getMedia_source(), bean.getCampaign(),
                        bean.getAd_group(), bean.getCreative(), bean.getTracker(), bean.getInstall_time());
            }
        });
    }

    private ReportBean buildReport() {
        App_data app = new App_data();
        app.setApp_ver(ToolsUtil.getVersionName());
        app.setBundle_id(mContext.getPackageName());
        app.setSdk_ver(QQSDKAnalytics.instance().getSdkVersion());

        Dim dim = new Dim();
        dim.setX_px(Util_Density.getScreenWidth(mContext));
        dim.setY_px(Util_Density.getScreenHeight(mContext));
        Device_data device = new Device_data();
        device.setBrand(Build.BRAND);
        device.setModel(Build.MODEL);
        device.setDevice_model(Build.DEVICE);
        device.setCpu_64bits(ToolsUtil.is64bit());
        device.setCpu_count(ToolsUtil.getNumberOfCPUCores());
        device.setCpu_type(ToolsUtil.getCpuType());
        device.setDim(dim);
        device.setWifi("WIFI".equalsIgnoreCase(ToolsUtil.getAPNType()));

        Env_data env = new Env_data();
        env.setCountry(Locale.getDefault().getCountry());
        env.setLang(Locale.getDefault().getLanguage());
        env.setUa(Util_Density.getWebViewUserAgent(mContext));
        env.setZone_offset(String.valueOf(Util_Time.getTimeZoneOffset()));
        env.setOs_ver(Build.VERSION.RELEASE);

        Oaid oaid = new Oaid();
        oaid.setVal(QQSDKAnalytics.instance().getOaId());
        Id_data ids = new Id_data();
        ids.setDistinct_id(QQSDKAnalytics.instance().getDistinctId());
        ids.setAid(ToolsUtil.getGpsAdId());
        ids.setDevice_id(ToolsUtil.getAndroidId());
        ids.setInstall_time(String.valueOf(QQSDKAnalytics.instance().getFirstInstallDate()));
        ids.setOaid(oaid);

        ReportBean report = new ReportBean();
        report.setApp_data(app);
        report.setDevice_data(device);
        report.setEnv_data(env);
        report.setId_data(ids);
        return report;
    }

    /** The attribution the DK server answered, as JSON; "" before it has answered. */
    @Override
    public String getAfConversionData() {
        return mResponse == null ? "" : new Gson().toJson(mResponse);
    }

    @Override
    public void setAFActiveEvent(String event) {
    }

    @Override
    public void logAppFlyerEvent(@NonNull String eventName, @NonNull String eventParams) {
    }

    @Override
    public void logAppFlyerEvent(@NonNull String eventName, @NonNull Map<String, Object> eventData) {
    }

    @Override
    public void logAppFlyerEvent(@NonNull String eventName) {
    }

    @Override
    public void logAppFlyerRevenue(@NonNull String productID, @NonNull String productName, double productPrice, @NonNull String currencyType) {
    }

    @Override
    public void logAppFlyerRevenue(@NonNull String originalJson, @NonNull String signature, @NonNull String productID, boolean remote, double productPrice, @NonNull String currencyType) {
    }

    @Override
    public String getAfId() {
        return "";
    }
}
