/*
 * Stand-in for a library's pending delivery under a made-up package name: the members that the
 * app's dispatch classes name. No job reaches it.
 */
package app.dispatch

class PendingDelivery(
    @JvmField val value: Any?,
    @JvmField val listener: Listener?,
    @JvmField val dispatcher: Dispatcher,
) {
    @JvmField var delivered = false

    interface Listener {
        fun deliver(value: Any?)
    }

    class Dispatcher {
        @JvmField val pending: MutableCollection<PendingDelivery> = mutableListOf()
    }
}
