/*
 * Loads the OAID helper by reflection and forwards calls to it through the IOaid interface,
 * keeping one shared instance. loadMsaOaId has to run first, since initOAID only works once it has
 * set mIOaId.
 */
package com.qq.control;

import com.qq.control.Interface.IOaid;
import com.qq.control.Interface.InitOaidResult;
import com.qq.tools.Util_Loggers;

public class QQSDKOaid {
    private static final String INVOKE_OAID_CLASS_NAME = "com.qq.oaid.OaIdHelp";
    private static QQSDKOaid QQSDKOAidInstance = null;
    IOaid mIOaId = null;

    public static QQSDKOaid instance() {
        if (QQSDKOAidInstance == null) {
            QQSDKOAidInstance = new QQSDKOaid();
        }
        return QQSDKOAidInstance;
    }

    public void initOAID(InitOaidResult callback) {
        try {
            if (null != mIOaId) {

                // If mIOaId is null, the callback is never invoked, so deferred attribution and
                // ads inits stay pending.
                mIOaId.init(callback);
            } else {
                Util_Loggers.LogE("initOAID 尚未初始化...");
            }
            return;
        } catch (Exception e) {
            Util_Loggers.LogE("OaId 反射异常 Exception = " + e.toString());
        }
    }

    public void loadMsaOaId() {
        try {
            // When the class is absent, the exception is logged and mIOaId stays null.
            Class<?> oaidClass = Class.forName(INVOKE_OAID_CLASS_NAME);
            Object o = oaidClass.newInstance();
            mIOaId = (IOaid) o;
            mIOaId.loadMsaOaId();
        } catch (Exception e) {
            Util_Loggers.LogE("OaId loadMsaOaId Exception = " + e.toString());
        }
    }
}
