/*
 * Renders the sign-in reward days, each with its coin reward and day label. Days up to signedDay
 * appear as signed in gray, and later days appear in gold with a coin icon. Assigning signedDay
 * redraws the whole list through PropertyChangeNotifier kind 3.
 */
package app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanSign
import prefs.AppInfo

/**
 * 签到 Adapter
 */
class SignAdapter : BaseAdapter(R.layout.adapter_sign_item) {

    private val grayColor = Color.parseColor("#FFA8A8A8")
    private val goldColor = Color.parseColor("#FFFFEC75")

    /**
     * Starts from AppInfo.signedDay2. It is read on every bind, so a refresh shows whatever value
     * it holds at that moment.
     */
    var signedDay: Int by PropertyChangeNotifier(3, AppInfo.signedDay2, this)

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as BeanSign

        val tvSignCoinNum = holder.getView<TextView>(R.id.tv_sign_coin_num)
        val ivSignStatus = holder.getView<ImageView>(R.id.iv_sign_status)
        val tvSignDay = holder.getView<TextView>(R.id.tv_sign_day)

        tvSignCoinNum.text = "+${data.coinNum}"

        tvSignDay.text = String.format(tvSignDay.context.getString(R.string.day), data.day)

        // With signedDay 3, days 1 to 3 render gray with the signed icon, and day 4 onward renders
        // gold.
        if (data.day <= signedDay) {
            //已经签到过
            tvSignCoinNum.setTextColor(grayColor)
            ivSignStatus.setImageResource(R.drawable.iv_signed)
        } else {
            tvSignCoinNum.setTextColor(goldColor)
            ivSignStatus.setImageResource(R.drawable.iv_coin)
        }
    }

}
