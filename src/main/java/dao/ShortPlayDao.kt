package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenvovia.tt.bean.BeanShortPlayUpdate
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.bean.BeanShortPlayWrapperHis

/** The followed dramas and the watch history. */
@Dao
interface ShortPlayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: BeanShortPlayWrapperHis)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun follow(item: BeanShortPlayWrapper)

    @Query("DELETE FROM BeanShortPlayWrapper WHERE id = :id")
    fun unfollow(id: Long)

    @Query("SELECT * FROM BeanShortPlayWrapper ORDER BY ts DESC")
    fun followList(): LiveData<List<BeanShortPlayWrapper>>

    @Query("SELECT * FROM BeanShortPlayWrapperHis ORDER BY ts DESC")
    fun historyList(): LiveData<List<BeanShortPlayWrapperHis>>

    @Query("SELECT id FROM BeanShortPlayWrapper")
    fun followIds(): List<Long>

    @Query("SELECT id FROM BeanShortPlayWrapperHis")
    fun historyIds(): List<Long>

    @Update(entity = BeanShortPlayWrapper::class)
    fun updateFollows(items: List<BeanShortPlayUpdate>)

    @Update(entity = BeanShortPlayWrapperHis::class)
    fun updateHistory(items: List<BeanShortPlayUpdate>)
}
