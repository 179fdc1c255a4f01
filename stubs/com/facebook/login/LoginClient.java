/* Stand-in for Facebook SDK classes under minified names, or of its login module (a sign-in service, not rebuilt here), for library branches that no job reaches. */
package com.facebook.login;

import android.content.Intent;

public class LoginClient {
    public boolean F(int requestCode, int resultCode, Intent data) {
        throw new UnsupportedOperationException();
    }

    public static class Request {
    }
}
