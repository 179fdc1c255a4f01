package com.zenvovia.tt.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ShortPlayDao;
import dao.ShortPlayDao_Impl;

/**
 * The implementation of AppDb that Room's annotation processor generates: the two tables of the
 * entities, version 1. Written out by hand, because room-compiler 2.6.1 can't read the metadata of
 * the Kotlin version this build uses.
 */
public final class AppDb_Impl extends AppDb {
    private volatile ShortPlayDao dao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `BeanShortPlayWrapper` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, "
                        + "`categories` TEXT NOT NULL, `total` INTEGER NOT NULL, `progressState` INTEGER NOT NULL, "
                        + "`desc` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BeanShortPlayWrapperHis` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, "
                        + "`categories` TEXT NOT NULL, `total` INTEGER NOT NULL, `progressState` INTEGER NOT NULL, "
                        + "`desc` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `lastPlaySerial` INTEGER NOT NULL, "
                        + "`ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `BeanShortPlayWrapper`");
                db.execSQL("DROP TABLE IF EXISTS `BeanShortPlayWrapperHis`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) cb.onCreate(db);
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) cb.onOpen(db);
                }
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "self_drama_db_v1", "self_drama_db_v1");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "BeanShortPlayWrapper", "BeanShortPlayWrapperHis");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `BeanShortPlayWrapper`");
            db.execSQL("DELETE FROM `BeanShortPlayWrapperHis`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ShortPlayDao dao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) dao = new ShortPlayDao_Impl(this);
            }
        }
        return dao;
    }
}
