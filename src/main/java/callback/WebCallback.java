/*
 * Adds a success result or an error message, each keyed by URL.
 */
package callback;

public interface WebCallback extends ResultCallback {

    void onWebResult(String webUrl, com.ironsource.sdk.WPAD.b webResult);

    void onWebError(String webUrl, String errorMessage);
}
