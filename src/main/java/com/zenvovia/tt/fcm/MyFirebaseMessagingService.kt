/*
 * Subclasses FirebaseMessagingService so the app receives Firebase Cloud Messaging callbacks,
 * including new registration tokens.
 */
package com.zenvovia.tt.fcm

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Firebase消息服务
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
    }
}
