/*
 * Lazily supplies a value for a coin store fragment: kind 0 builds a CoinStoreAdapter hosted by
 * that fragment, and any other kind reads its "from" argument.
 */
package app.ui

import com.zenvovia.tt.frag.FragCoinStore
import app.ui.adapter.CoinStoreAdapter

class CoinStoreSupplier(

    private val store: FragCoinStore,
    private val kind: Int

) : () -> Any? {

    override fun invoke(): Any? {

        return when (kind) {

            0 -> coinStoreAdapter()

            else -> fromArgument()
        }
    }

    private fun coinStoreAdapter(): CoinStoreAdapter {

        val adapter = CoinStoreAdapter()

        adapter.host = store

        return adapter
    }

    private fun fromArgument(): String {

        val args = store.arguments

        // Gives an empty string when the arguments or the key are absent.
        return args?.getString("from") ?: ""
    }
}
