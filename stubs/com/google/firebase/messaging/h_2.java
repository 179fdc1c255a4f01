/* Stand-in for a minified internal class of Firebase Messaging (library branch of TaskCompleteHandler); no job reaches it. */
package com.google.firebase.messaging;

import android.content.Intent;

public class h_2 {
    public void a(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
