/*
 * Turns a loaded feed page into wrappers and writes them as follow records in the app database. It
 * then sets firstListLoaded to false whether the load succeeded or failed.
 */
package app.ui

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.db.AppDb
import com.zenvovia.tt.frag.FragSelfList

class ShortPlayFeedCallback(

    private val list: FragSelfList

) : WELDERIA.FeedListResultListener {

    override fun onSuccess(result: WELDERIA.FeedListLoadResult<ShortPlay>?) {

        val dataList = result?.dataList

        if (dataList != null) {

            val wrappers = dataList.map {

                BeanShortPlayWrapper.updateFromShortPlay(it)
            }

            // A null result or a null list skips the database write.
            AppDb.databaseLazy.value.dao().updateFollows(wrappers)
        }

        list.firstListLoaded = false
    }

    override fun onFail(info: WELDERIA.ErrorInfo?) {

        list.firstListLoaded = false
    }
}
