/*
 * Reacts to layout changes according to action. Actions 0 and 1 treat target as a
 * CarouselLayoutManager and post o_2(target, 11) to the view whenever any edge moved, so that work
 * runs on a later message-queue turn. Any other action treats target as a
 * MultiBannerControlsContainer. For a ViewPager2, it recomputes the container's offset f from the
 * new bounds, and only a changed value calls container.a with the current item and item count.
 */
package ui.layout

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.facebook.internal.o_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer

class LayoutChangeListener(
    val target: Any,
    val action: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (action) {
            0 -> {
                // A target of the wrong type throws ClassCastException on these casts.
                val recycler = target as CarouselLayoutManager
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(o_2(recycler, 11))
                }
            }
            1 -> {
                val layout = target as CarouselLayoutManager
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(o_2(layout, 11))
                }
            }
            else -> {
                val container = target as MultiBannerControlsContainer
                if (view is ViewPager2) {
                    // The previous offset is kept so that container.a runs only when container.e
                    // computes a new value. A resize that yields the same offset does nothing
                    // more.
                    val oldOffset = container.f
                    container.f = container.e.a(view, left, top, right, bottom)
                    if (container.f != oldOffset) {
                        val position = view.currentItem
                        // A pager with no adapter reports an item count of 0.
                        val itemCount = view.adapter?.itemCount ?: 0
                        container.a(position, itemCount)
                    }
                }
            }
        }
    }
}
