/* Stand-in for the event-logging SDK's init settings (com.bytedance.applog, not served by any registry). */
package com.bytedance.applog;

public class InitConfig {
    public final String appId;
    public final String channel;
    public boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int region) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
