/*
 * Lists the languages the user can pick and shows a check mark only on the row whose lang equals
 * langSel. Changing langSel redraws the whole list through PropertyChangeNotifier kind 2.
 */
package app.ui.adapter

import android.view.View
import android.widget.TextView
import app.media.hide
import app.media.show
import base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanLang
import prefs.AppInfo

/**
 * 选择语言 Adapter
 */
class LangAdapter : BaseAdapter(R.layout.adapter_lang) {

    /** 上一次选中语言, 初始化状态时为用户之前设置参数设置语言 */
    var langSel: String? by PropertyChangeNotifier(2, AppInfo.userLangSel2, this)

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as BeanLang
        val tvLang = holder.getView<TextView>(R.id.tv_lang)
        val ivLangCheck = holder.getView<View>(R.id.iv_lang_check)
        tvLang.text = data.disPlayName
        if (data.lang == langSel) {
            ivLangCheck.show()
        } else {
            ivLangCheck.hide()
        }
    }

}
