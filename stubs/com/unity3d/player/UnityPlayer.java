/*
 * Stand-in for Unity's player (vendor-only): there is no Unity engine here, so the messages meant
 * for its game objects are kept, in order, as (object, method, message).
 */
package com.unity3d.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {
    public static final List<String[]> messages = new CopyOnWriteArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
    }
}
