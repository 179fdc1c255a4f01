/*
 * Lets the user pick an app language from six fixed codes shown in a vertical list. Tapping a row
 * marks it as selected in langAdapter. It also toggles the done button by comparing the pick with
 * the language read from AppInfo when the fragment was created. The cancel and done holders get
 * LangFragClickListener modes 0 and 1. Back removes this fragment from its FragSetting parent and
 * reports the press as handled.
 */
package com.zenvovia.tt.frag

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ViewUtils
import app.ui.LangFragClickListener
import app.ui.adapter.LangAdapter
import app.ui.listeners.LazyValueProvider
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanLang
import com.zenvovia.tt.databinding.FragLanguageBinding
import listener.OnItemClickListener
import prefs.AppInfo
import base.BaseAdapter
import java.util.LinkedList

class FragLang : FragBase<FragLanguageBinding>(), OnItemClickListener {

    init {
        listOf(*
            arrayOf(
                "en", "vi", "in", "th",
                "zh_hans", "zh_hant"
            )
        )
    }

    private val langAdapter: LangAdapter by lazy { LazyValueProvider(this, 3)() as LangAdapter }

    val langAdapter1: LangAdapter
        get() = langAdapter

    /**
     * Read once when the fragment is constructed, so later changes to AppInfo.userLangSel2 are not
     * seen by onItemClick.
     */
    val currentLang = AppInfo.userLangSel2

    override fun getBindingClass(): Class<FragLanguageBinding> {
        return FragLanguageBinding::class.java
    }

    override fun handleBack(): Boolean {
        (parentFragment as? FragSetting)?.removeFragmentByTag(FragLang::class.java.name)
        return true
    }

    override fun onItemClick(
        baseAdapter: BaseAdapter,
        view: View,
        position: Int
    ) {
        // The cast relies on the adapter holding only BeanLang items, as loadData supplies. For
        // example, with current "en", tapping "vi" shows done, and tapping "en" again hides it.
        val lang = (langAdapter1.getItem(position) as BeanLang).lang
        langAdapter1.langSel = lang
        // The done button is only offered when the choice differs from the current language
        if (currentLang != lang) {
            ViewUtils.show(vb.tvDone)
        } else {
            ViewUtils.hide(vb.tvDone)
        }
    }

    override suspend fun loadData() {
        vb.rvLang.apply {
            layoutManager = LinearLayoutManager(this@FragLang.context, RecyclerView.VERTICAL, false)
            adapter = langAdapter1
            itemAnimator = null
        }
        val data = LinkedList<BeanLang>().apply {
            add(BeanLang("en", getString(R.string.lang_en)))
            add(BeanLang("vi", getString(R.string.lang_vi)))
            add(BeanLang("in", getString(R.string.lang_in)))
            add(BeanLang("th", getString(R.string.lang_th)))
            add(BeanLang("zh_hans", getString(R.string.lang_zh_hans)))
            add(BeanLang("zh_hant", getString(R.string.lang_zh_hant)))
        }
        langAdapter1.setList(data)
        vb.vCancelHolder.setOnClickListener(
            LangFragClickListener(this, 0)
        )
        vb.vDoneHolder.setOnClickListener(
            LangFragClickListener(this, 1)
        )
    }

}
