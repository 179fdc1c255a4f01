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

        // A null result or list skips storing but still resets the flag.
        if (dataList != null) {

            val wrappers = dataList.map {

                BeanShortPlayWrapper.update(it)
            }

            val dao = AppDb.instance.shortPlayDao()

            // This transaction blocks, and fails inside a suspending Room transaction.
            dao.db.assertNotSuspendingTransaction()

            dao.db.beginTransaction()

            try {

                dao.storeAdapter.handleMultiple(wrappers)

                dao.db.setTransactionSuccessful()
            } finally {

                // Without setTransactionSuccessful, endTransaction rolls back every wrapper
                // written.
                dao.db.endTransaction()
            }
        }

        // Reset on both success and failure.
        list.firstListLoaded = false
    }

    override fun onFail(info: WELDERIA.ErrorInfo?) {

        list.firstListLoaded = false
    }
}
