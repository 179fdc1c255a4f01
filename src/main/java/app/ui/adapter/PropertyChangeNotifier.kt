/*
 * Backs adapter properties with an ObservableProperty whose kind number picks which adapter type
 * it casts to and how it refreshes. afterChange runs after each assignment. Kinds 0 and 1 redraw
 * only the old and new rows, kinds 2 and 3 redraw the whole list, and an equal value redraws
 * nothing. beforeChange can veto a write only for kind 4; every other kind accepts any value.
 */
package app.ui.adapter

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import xh.p_2

/**
 * 属性变化通知器
 * 当属性值变化时自动刷新界面
 */
class PropertyChangeNotifier<V>(
    private val kind: Int,
    initialValue: V,
    private val adapter: Any
) : ObservableProperty<V>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
        when (kind) {
            0 -> { // CoinStoreAdapter.selPosition
                // The casts require the adapter passed in to match its kind. For example, kind 0
                // with any adapter other than CoinStoreAdapter throws ClassCastException.
                val newPos = newValue as Int
                val oldPos = oldValue as Int
                if (oldPos != newPos) {
                    (adapter as CoinStoreAdapter).apply {
                        // Moving the selection from 2 to 5 redraws rows 2 and 5 and leaves the
                        // rest alone.
                        notifyItemChanged(oldPos)
                        notifyItemChanged(newPos)
                    }
                }
            }
            1 -> { // EpisodeAdapter.playingPosition
                val newPos = newValue as Int
                val oldPos = oldValue as Int
                if (oldPos != newPos) {
                    (adapter as EpisodeAdapter).apply {
                        // The list holds one tab of 30 episodes, so a row sits at the position
                        // modulo 30, e.g. moving from 47 to 48 refreshes rows 17 and 18.
                        notifyItemChanged(oldPos % 30)
                        notifyItemChanged(newPos % 30)
                    }
                }
            }
            2 -> { // LangAdapter.langSel
                if (oldValue != newValue) {
                    (adapter as LangAdapter).notifyDataSetChanged()
                }
            }
            3 -> { // SignAdapter.signedDay
                val newDay = newValue as Int
                val oldDay = oldValue as Int
                if (oldDay != newDay) {
                    (adapter as SignAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    override fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return when (kind) {
            // For kind 4 the write throws IllegalStateException while a on the adapter is true.
            // Otherwise it returns true and the new value is stored.
            4 -> {
                // 选项已锁定时不允许修改
                if ((adapter as p_2).a) {
                    throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
                }
                true
            }
            else -> super.beforeChange(property, oldValue, newValue)
        }
    }

}
