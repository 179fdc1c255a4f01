/*
 * Drives native ads through an implementation class loaded by reflection, and tracks a numeric
 * load state that showNative turns into failure codes. The singleton is set up by init, which
 * loads the class, reads the ad ID from saved preferences and attaches the shared nativeListener.
 * After that, loadNative and failed shows request ads. Callbacks from the implementation update
 * the state, forward to the optional load and state listeners, notify Unity and send reports whose
 * parameters come from thinkingTaskParams. showNativeForUnity wraps showNative with an inflated
 * layout that it adds to the activity.
 */
package com.qq.control.natives;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.qq.control.adsmanager.AdCallbackSteps;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_Loggers;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeManager {

    /**
     * Holds the reflected implementation class; it is set only when init finds that class.
     */
    private Class classzz = null;
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.natives.NativeImpl";
    /**
     * Null until init creates the implementation; while it is null, loadNative, hideNative and the
     * retry in showNative skip their work.
     */
    private INativeAd iNativeAd;

    public NativeLoadListener mNativeLoadListener;
    public NativeStateListener mNativeStateListener;

    /**
     * True only once init has an implementation and a non-empty ad ID; while the state is still 1,
     * showNative uses it to choose between 3402 and 3403.
     */
    private boolean mInitAdStates;
    private String mNativeId;
    /**
     * Scenes of the latest showNative call, added to the reports of later callbacks; it is null
     * before the first show, so thinkingTaskParams leaves the key out.
     */
    String mScenes;

    /**
     * State read by showNative: 1 before any request, 2 requesting, 3 loaded, 4 load failed, 5
     * impression, 6 closed. Only requestNative and the listener callbacks change it.
     */
    int mCurrentInterStatus = 1;
    /**
     * Container of the last showNative call, emptied by the close and load-failure callbacks and
     * by showNativeForUnity.
     */
    ViewGroup nativeContainer;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization makes that happen once.
     */
    public static final class OmHolder {
        private static final NativeManager INSTANCE = new NativeManager();

        private OmHolder() {
        }
    }

    public static NativeManager getInstance() {
        return OmHolder.INSTANCE;
    }

    public void setNativeLoadListener(NativeLoadListener nativeLoadListener) {
        this.mNativeLoadListener = nativeLoadListener;
    }

    public void setNativeStateListener(NativeStateListener nativeStateListener) {
        this.mNativeStateListener = nativeStateListener;
    }

    public void init() {
        try {
            // newInstance needs a public no-argument constructor; any failure here, including a
            // missing class or a cast failure to INativeAd, is caught and logged, and init
            // returns.
            this.classzz = Class.forName(INVOKE_CLASS_NAME);
            this.iNativeAd = (INativeAd) this.classzz.newInstance();
        } catch (Exception e) {
            log("NativeImpl反射异常 Exception = " + e.toString());
            return;
        }

        mNativeId = Util_CommPrefers.getAdNativeId();
        if (TextUtils.isEmpty(mNativeId)) {
            log("native广告ID不能为空");
            return;
        }
        mInitAdStates = true;
        iNativeAd.init(mNativeId);
        // The listener is attached only after the implementation has been given the ID, and only
        // on the path that sets mInitAdStates.
        iNativeAd.setNativeListener(this.nativeListener);
    }

    public void loadNative(Activity activity) {
        // Checks only that an implementation exists, not mInitAdStates.
        if (iNativeAd == null) {
            log("init失败,请先初始化广告");
            return;
        }
        requestNative(activity);
    }

    private void requestNative(Activity activity) {
        // State 2 and the request report come before the implementation call, so an exception
        // swallowed below leaves the state at 2.
        mCurrentInterStatus = 2;
        log("请求native广告");
        AdsManager.instance().baseReport("task", "request",true,thinkingTaskParams("",""));

        try {
            if (iNativeAd != null)
                iNativeAd.requestNative(activity);
        } catch (Exception e) {
        }
    }

    public void hideNative() {
        if (iNativeAd != null) {
            iNativeAd.hideNative();
        }
    }

    /**
     * Single listener instance given to the implementation in init; callbacks update the state
     * where relevant, call the app listener, notify Unity and report with mScenes.
     */
    NativeListener nativeListener = new NativeListener() {
        @Override
        public void onAdLoad() {
            mCurrentInterStatus = 3;
            Util_Loggers.LogE("native 加载成功...");

            if (mNativeLoadListener != null) {
                mNativeLoadListener.onAdLoad();
            }
            // notifyUnity returns the AdsManager used for the report that follows.
            AdsManager manager = AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "NATIVE_LOADED");
            manager.baseReport("task", "result",true,thinkingTaskParams("",mScenes));
        }

        @Override
        public void onClick() {
            Util_Loggers.LogE("native广告点击");
            if (mNativeStateListener != null) {
                mNativeStateListener.onClick();
            }
            AdsManager manager = AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "NATIVE_CLICK");
            manager.baseReport("click","adclick",true,thinkingTaskParams("",mScenes));
        }

        @Override
        public void onClose() {
            mCurrentInterStatus = 6;
            Util_Loggers.LogE("native广告结束..");
            // Clearing is posted to the main looper so the view change runs on the UI thread
            // whatever thread delivers the callback; the listener and report below run before it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    clearContainerOnClose();
                }
            });
            if (mNativeStateListener != null) {
                mNativeStateListener.onClose();
            }
            AdsManager manager = AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "NATIVE_CLOSE");
            manager.baseReport("task","adclose",true,thinkingTaskParams("",mScenes));
        }

        @Override
        public void onLoadFailed(@NonNull String errorInfo) {
            mCurrentInterStatus = 4;
            Util_Loggers.LogE("native加载失败 msg = " + errorInfo);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    clearContainerOnLoadFailed();
                }
            });
            if (mNativeLoadListener != null) {
                mNativeLoadListener.onLoadFailed(errorInfo);
            }
            AdsManager manager = AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "NATIVE_LOAD_FAILED");
            manager.baseReport("task", "result",false,thinkingTaskParams(errorInfo,mScenes));
        }

        @Override
        public void onNativeImpression(@NonNull LtvBean ltvBean) {
            mCurrentInterStatus = 5;
            if (mNativeStateListener != null) {
                mNativeStateListener.onNativeImpression();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "NATIVE_IMPRESSION");
            // Unlike the other callbacks, this one messages Unity directly rather than through
            // notifyUnity, and hands the LtvBean to ThinkingTaskEvent before the show report.
            AdsManager.instance().ThinkingTaskEvent(ltvBean);
            AdsManager.instance().baseReport("show","impression",true,thinkingTaskParams("",mScenes));
        }

        @Override
        public void onPlayFailed(@NonNull String errorCode, @NonNull String scenes) {
            // The state is left unchanged, and the report uses the scenes argument rather than
            // mScenes, under the key errorcode.
            Util_Loggers.LogE("native 播放失败 " + errorCode);
            if (mNativeStateListener != null) {
                mNativeStateListener.onPlayFailed(errorCode);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "NATIVE_PLAY_FAILED");
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            try {
                object.put("ad_type","native");
                object.put("errorcode",errorCode);
                object.put("scenes",scenes);
                array.put(object);
            } catch (Exception e) {

            }
            AdsManager.instance().baseReport("task","error",false,array.toString());
        }

        // Both clear helpers do the same work and run only from the runnables posted by onClose
        // and onLoadFailed.
        private void clearContainerOnClose() {
            if (nativeContainer != null) {
                nativeContainer.removeAllViews();
            }
        }

        private void clearContainerOnLoadFailed() {
            if (nativeContainer != null) {
                nativeContainer.removeAllViews();
            }
        }
    };

    /**
     * Returns 1 when the ad is shown. Otherwise it returns a code derived from status, reports it,
     * and starts a new request when an implementation exists.
     */
    public int showNative(@NonNull Activity activity, String scenes, ViewGroup container, int left, int top, int width, int height) {
        mScenes = scenes;
        // Kept so close and load-failure callbacks can clear it.
        nativeContainer = container;
        int nativeState;
        // The trigger report is sent on every call, before readiness is checked.
        AdsManager.instance().baseReport("task", "trigger",true,thinkingTaskParams("",mScenes));

        if (iNativeAd != null && iNativeAd.isReady()) {
            AdsManager.instance().baseReport("task", "ready",true,thinkingTaskParams("",mScenes));
            iNativeAd.showNative(activity, nativeContainer, mScenes, left, top, width, height);
            return 1;
        } else {
            // Map the current load state to a failure code for reporting
            switch (mCurrentInterStatus) {
                // Example: with no loadNative call yet, the state is 1, so a completed init gives
                // 3402 and a failed or skipped one gives 3403.
                case 1:
                    if (mInitAdStates) {
                        log("原生没有调用手动请求");
                        nativeState = 3402;
                    } else {
                        log("聚合尚未初始化完成");
                        nativeState = 3403;
                    }
                    break;
                case 2:
                    log("首次原生广告请求中");
                    nativeState = 3410;
                    break;
                case 3:
                    log("聚合广告加载成功，实际isReady是false");
                    nativeState = 3440;
                    break;
                case 4:
                    log("聚合广告刚加载失败，状态请求广告之前过早调用has接口");
                    nativeState = 3450;
                    break;
                case 5:
                    log("广告正在播放中");
                    nativeState = 3420;
                    break;
                case 6:
                    log("没有请求下一个,就去show");
                    nativeState = 3430;
                    break;
                default:
                    nativeState = 3490;
                    break;
            }
        }
        // The failure report puts the numeric failure code under the key code, unlike
        // thinkingTaskParams, which uses errorcode.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("ad_type","native");
            object.put("code",nativeState);
            object.put("scenes",mScenes);
            array.put(object);
            AdsManager.instance().baseReport("task", "ready",false,array.toString());
        } catch (Exception e) {

        }
        // Example: after a load failure the state is 4, so this call returns 3450 and the retry
        // sets the state to 2; a second show before any callback returns 3410.
        if (iNativeAd != null) {
            requestNative(activity);
        }
        return nativeState;
    }

    /**
     * Example: arguments "" and "home" give an array with one object holding scenes "home" and
     * ad_type "native"; an empty or null argument drops its key, and ad_type is added after them.
     */
    final String thinkingTaskParams(String errorcode,String scenes) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorcode)) {
                object.put("errorcode",errorcode);
            }
            if (!TextUtils.isEmpty(scenes)) {
                object.put("scenes",scenes);
            }
            object.put("ad_type","native");
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        array.put(object);
        return array.toString();
    }

    private void log(Object msg) {
        Util_Loggers.LogE(msg.toString());
    }

    /**
     * The view inflated by the last showNativeForUnity call, kept so the next call can detach it.
     */
    private View mUnityNativeView;

    /**
     * Runs on the UI thread and always returns 0; the code from showNative is not passed back.
     * Each call replaces the inflated view added by the previous call.
     */
    public int showNativeForUnity(@NonNull Activity activity, final String scenes, int left, int top, int width, int height) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The root is null, so the attach flag has no effect; layout params come from
                // addContentView below.
                View nativeView = LayoutInflater.from(activity).inflate(com.qq.control.R.layout.native_ad_express,null,true);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                FrameLayout nativeAdLayout = (FrameLayout) nativeView.findViewById(com.qq.control.R.id.root_native_view);
                // The children of the previous container are removed; showNative then
                // replaces nativeContainer with the new inner layout.
                if (nativeContainer != null) {
                    nativeContainer.removeAllViews();
                }
                // Detaches the previous inflated view so that repeated calls do not stack layouts
                // on the activity.
                if (mUnityNativeView != null && mUnityNativeView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mUnityNativeView.getParent()).removeView(mUnityNativeView);
                }
                mUnityNativeView = nativeView;

                activity.addContentView(nativeView,layoutParams);

                // The return code of showNative is dropped; on a failed show, the report and retry
                // still happen inside it.
                showNative(activity,scenes,nativeAdLayout, left, top, width, height);
            }
        });
        return 0;
    }
}
