package app.ui

import androidx.lifecycle.withStarted
import com.zenvovia.tt.frag.FragBase
import kotlinx.coroutines.CoroutineScope

class LifecycleStateLaunchCoroutine(

    private val fragment: FragBase<*>

) : suspend (CoroutineScope) -> Unit {

    // Runs the launch action once the fragment's lifecycle is at least STARTED.
    override suspend fun invoke(scope: CoroutineScope) {

        // The action runs synchronously once STARTED; if the lifecycle is destroyed first,
        // withStarted throws and nothing launches.
        fragment.lifecycle.withStarted(ViewLifecycleLaunchAction(fragment))
    }
}
