/* Stand-in for AppLovin MAX (an ad service that can't be had here): the configuration an initialised SDK reports. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public final String sdkKey;

    AppLovinSdkConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }
}
