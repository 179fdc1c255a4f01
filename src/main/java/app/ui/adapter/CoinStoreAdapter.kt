/*
 * Binds coin-store goods to rows. Each row shows the coin count, a title built from one string
 * resource with an optional bonus, and the formatted price. The selected row is marked by
 * comparing its adapter position with selPosition. Setting selPosition makes
 * PropertyChangeNotifier kind 0 redraw only the old and new rows.
 */
package app.ui.adapter

import android.view.View
import android.widget.TextView
import app.media.hide
import app.media.show
import base.BaseAdapter
import billing.GoodsBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import textutil.MessageBuilder

/**
 * 金币商店列表 Adapter
 */
class CoinStoreAdapter : BaseAdapter(R.layout.adapter_coin_store) {

    /** 当前选中的充值项 */
    var selPosition: Int by PropertyChangeNotifier(0, 0, this)

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as GoodsBean
        val tvCoinNum: TextView = holder.getView(R.id.tv_coin_num)
        val tvCoinTitle: TextView = holder.getView(R.id.tv_coin_title)
        val tvPrice: TextView = holder.getView(R.id.tv_price)

        tvCoinNum.text = data.coinNum.toString()
        // A zero bonus fills the format slot with an empty string. A bonus of 50 fills it with the
        // text that MessageBuilder.join builds from "+" and "50".
        if (data.bonusCoinNum == 0) {
            tvCoinTitle.text =
                String.format(tvCoinTitle.context.getString(R.string.episode_unlock_title_content), "")
        } else {
            tvCoinTitle.text = String.format(
                tvCoinTitle.context.getString(R.string.episode_unlock_title_content),
                MessageBuilder.join("+", data.bonusCoinNum.toString())
            )
        }
        tvPrice.text = data.formattedPrice

        val vBorder: View = holder.getView(R.id.v_border)
        val adapterPos = holder.absoluteAdapterPosition
        if (adapterPos == selPosition) {
            vBorder.setBackgroundResource(R.drawable.sel_coin_store)
        } else {
            vBorder.setBackgroundResource(R.drawable.border_coin_store)
        }

        val tvDecor: View = holder.getView(R.id.tv_decor)
        // Only the row at position 0 shows the decor view. The else branch hides it again because
        // holders are recycled.
        if (holder.absoluteAdapterPosition == 0) {
            tvDecor.show()
        } else {
            tvDecor.hide()
        }
    }

}
