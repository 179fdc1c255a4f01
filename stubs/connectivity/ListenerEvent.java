/* Stand-in for a listener-set event type of a library (made-up package), which PurchaseRevenueListener also implements; its library side is not used. */
package connectivity;

public interface ListenerEvent {
    void invoke(Object listener);
}
