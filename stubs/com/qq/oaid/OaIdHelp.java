/*
 * Stand-in for the OAID helper over the MSA OAID SDK (vendor-only; CN builds), which QQSDKOaid
 * loads by name. Without the MSA SDK there is no OAID to read: it reports ready with none.
 */
package com.qq.oaid;

import com.qq.control.Interface.IOaid;
import com.qq.control.Interface.InitOaidResult;

public class OaIdHelp implements IOaid {
    @Override
    public void init(InitOaidResult callback) {
        if (callback != null) {
            callback.onOaIdSuccess();
        }
    }

    @Override
    public void loadMsaOaId() {
    }
}
