package app.ui

import com.zenvovia.tt.db.AppDb

import com.zenvovia.tt.frag.FragSelfList

/**
 * Returns only once both flags are false, checking every 60 ms; no suspension if both start false.
 */
suspend fun waitForLists(selfList: FragSelfList) {
    while (selfList.firstListLoaded || selfList.secondListLoaded) {
        kotlinx.coroutines.delay(60)
    }
}

/** The ids of the followed dramas. */
fun fetchFirstCategoryIds(): List<Long> = AppDb.databaseLazy.value.dao().followIds()

/** The ids of the dramas in the watch history. */
fun fetchSecondCategoryIds(): List<Long> = AppDb.databaseLazy.value.dao().historyIds()
