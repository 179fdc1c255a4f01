/*
 * Receives the result of a native ad load: success, or failure with a message.
 */
package com.qq.control.natives;

import androidx.annotation.NonNull;

public interface NativeLoadListener {

    void onAdLoad();

    void onLoadFailed(@NonNull String msg);
}
