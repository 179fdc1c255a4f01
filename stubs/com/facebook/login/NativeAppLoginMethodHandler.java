/* Stand-in for Facebook SDK classes under minified names, or of its login module (a sign-in service, not rebuilt here), for library branches that no job reaches. */
package com.facebook.login;

import android.os.Bundle;

public class NativeAppLoginMethodHandler {
    public void F(Bundle values, LoginClient.Request request) {
        throw new UnsupportedOperationException();
    }

    public void L(Bundle values, LoginClient.Request request) {
        throw new UnsupportedOperationException();
    }

    public void K(LoginClient.Request request, String error, String message, String code) {
        throw new UnsupportedOperationException();
    }
}
