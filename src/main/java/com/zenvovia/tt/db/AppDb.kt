/*
 * Declares a Room database with two entity tables at schema version 1; callers share the one
 * instance that databaseLazy builds through AppDbFactory and query it through dao().
 */
package com.zenvovia.tt.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.bean.BeanShortPlayWrapperHis

import dao.ShortPlayDao
import app.drama.AppDbFactory

@Database(entities = [BeanShortPlayWrapper::class, BeanShortPlayWrapperHis::class], version = 1)
abstract class AppDb : RoomDatabase() {
    companion object {
        @JvmField
        val databaseLazy = lazy(AppDbFactory)
    }

    abstract fun dao(): ShortPlayDao
}
