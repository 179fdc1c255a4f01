/* Stand-in for a listener-set event type of a library (made-up package), which PurchaseRevenueListener also implements; its library side is not used. */
package shared;

public interface EventListener {
}
