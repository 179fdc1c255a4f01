/*
 * Declares one no-argument release method for implementers to provide.
 */
package app.ui.views;

public interface Releasable {
    void release();
}
