package billing

/** A screen told of a purchase's outcome: the billing response code, 0 when paid. */
interface BillingListener {
    fun onBillingEvent(messageType: Int)
}

/** Told of the coin balance after coins were bought. */
interface CoinListener {
    fun onCoinsChanged(coins: Int)
}

/** Records the coins of a consumed purchase. */
fun interface PendingLog {
    fun record(coins: Int)
}
