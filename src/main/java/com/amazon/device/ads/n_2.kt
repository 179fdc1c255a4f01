package com.amazon.device.ads

import billing.BillingManager

/** Kind 2: the coin packs' product details have loaded, which the store pages observe. */
class n_2(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> BillingManager.productsLiveData.postValue(true)
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
