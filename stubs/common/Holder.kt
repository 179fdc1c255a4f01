/*
 * Stand-in for Play Billing's product-details parameters builder, under a made-up package name:
 * a pair of slots, the product details and the offer token.
 */
package common

class HolderTag

class Holder(tag: HolderTag?) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
}
