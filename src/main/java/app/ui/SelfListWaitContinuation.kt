package app.ui

import com.zenvovia.tt.frag.FragSelfList

/**
 * Returns only once both flags are false, checking every 60 ms; no suspension if both start false.
 */
suspend fun waitForLists(selfList: FragSelfList) {
    while (selfList.firstListLoaded || selfList.secondListLoaded) {
        kotlinx.coroutines.delay(60)
    }
}
