/*
 * Each invocation builds a new Room AppDb instance named "self_drama_db" from the context that
 * AppStore supplies.
 */
package app.drama

import androidx.room.Room
import store.AppStore
import com.zenvovia.tt.db.AppDb

object AppDbFactory : () -> AppDb {
    override fun invoke(): AppDb {
        return Room.databaseBuilder(
            AppStore.context(),
            AppDb::class.java,
            "self_drama_db",
        ).build()
    }
}
