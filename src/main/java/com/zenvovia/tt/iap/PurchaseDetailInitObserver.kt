package com.zenvovia.tt.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import billing.BillingManager

// Drops the owner's product observers and itself once the owner is destroyed.
class PurchaseDetailInitObserver(private val owner: LifecycleOwner) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest state, so this matches only a destroyed owner; earlier events
        // leave both observers attached.
        if (owner.lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            BillingManager.productsLiveData.removeObservers(owner)
            owner.lifecycle.removeObserver(this)
        }
    }
}
