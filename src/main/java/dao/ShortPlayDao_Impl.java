package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvovia.tt.bean.BeanShortPlayUpdate;
import com.zenvovia.tt.bean.BeanShortPlayWrapper;
import com.zenvovia.tt.bean.BeanShortPlayWrapperHis;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.drama.CategoryJson;

/**
 * The implementation of ShortPlayDao that Room's annotation processor generates, written out by
 * hand (see AppDb_Impl). Categories are stored as JSON through CategoryJson.
 */
public final class ShortPlayDao_Impl implements ShortPlayDao {
    private static final String FOLLOW_COLUMNS = "`id`,`title`,`categories`,`total`,`progressState`,`desc`,`coverImage`,`ts`";
    private static final String UPDATE_COLUMNS = "`id` = ?,`title` = ?,`categories` = ?,`desc` = ?,`coverImage` = ? WHERE `id` = ?";

    private final RoomDatabase db;
    private final EntityInsertionAdapter<BeanShortPlayWrapperHis> historyInsert;
    private final EntityInsertionAdapter<BeanShortPlayWrapper> followInsert;
    private final EntityDeletionOrUpdateAdapter<BeanShortPlayUpdate> followUpdate;
    private final EntityDeletionOrUpdateAdapter<BeanShortPlayUpdate> historyUpdate;
    private final SharedSQLiteStatement unfollowStatement;

    public ShortPlayDao_Impl(RoomDatabase db) {
        this.db = db;
        historyInsert = new EntityInsertionAdapter<BeanShortPlayWrapperHis>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `BeanShortPlayWrapperHis` (" + FOLLOW_COLUMNS.replace("`ts`", "`lastPlaySerial`,`ts`")
                        + ") VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BeanShortPlayWrapperHis entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getTitle());
                statement.bindString(3, CategoryJson.toJson(entity.getCategories()));
                statement.bindLong(4, entity.getTotal());
                statement.bindLong(5, entity.getProgressState());
                statement.bindString(6, entity.getDesc());
                statement.bindString(7, entity.getCoverImage());
                statement.bindLong(8, entity.getLastPlaySerial());
                statement.bindLong(9, entity.getTs());
            }
        };
        followInsert = new EntityInsertionAdapter<BeanShortPlayWrapper>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `BeanShortPlayWrapper` (" + FOLLOW_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BeanShortPlayWrapper entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getTitle());
                statement.bindString(3, CategoryJson.toJson(entity.getCategories()));
                statement.bindLong(4, entity.getTotal());
                statement.bindLong(5, entity.getProgressState());
                statement.bindString(6, entity.getDesc());
                statement.bindString(7, entity.getCoverImage());
                statement.bindLong(8, entity.getTs());
            }
        };
        followUpdate = updateAdapter(db, "BeanShortPlayWrapper");
        historyUpdate = updateAdapter(db, "BeanShortPlayWrapperHis");
        unfollowStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM BeanShortPlayWrapper WHERE id = ?";
            }
        };
    }

    private static EntityDeletionOrUpdateAdapter<BeanShortPlayUpdate> updateAdapter(RoomDatabase db, String table) {
        return new EntityDeletionOrUpdateAdapter<BeanShortPlayUpdate>(db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `" + table + "` SET " + UPDATE_COLUMNS;
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BeanShortPlayUpdate entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getTitle());
                statement.bindString(3, CategoryJson.toJson(entity.getCategories()));
                statement.bindString(4, entity.getDesc());
                statement.bindString(5, entity.getCoverImage());
                statement.bindLong(6, entity.getId());
            }
        };
    }

    @Override
    public void insert(BeanShortPlayWrapperHis history) {
        db.assertNotSuspendingTransaction();
        db.runInTransaction(() -> historyInsert.insert(history));
    }

    @Override
    public void follow(BeanShortPlayWrapper item) {
        db.assertNotSuspendingTransaction();
        db.runInTransaction(() -> followInsert.insert(item));
    }

    @Override
    public void unfollow(long id) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = unfollowStatement.acquire();
        statement.bindLong(1, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            unfollowStatement.release(statement);
        }
    }

    @Override
    public void updateFollows(List<BeanShortPlayUpdate> items) {
        update(followUpdate, items);
    }

    @Override
    public void updateHistory(List<BeanShortPlayUpdate> items) {
        update(historyUpdate, items);
    }

    private void update(EntityDeletionOrUpdateAdapter<BeanShortPlayUpdate> adapter, List<BeanShortPlayUpdate> items) {
        db.assertNotSuspendingTransaction();
        db.runInTransaction(() -> adapter.handleMultiple(items));
    }

    @Override
    public LiveData<List<BeanShortPlayWrapper>> followList() {
        return liveList("BeanShortPlayWrapper", c -> new BeanShortPlayWrapper(c.getLong(c.getColumnIndexOrThrow("id")),
                c.getString(c.getColumnIndexOrThrow("title")),
                CategoryJson.fromJson(c.getString(c.getColumnIndexOrThrow("categories"))),
                c.getInt(c.getColumnIndexOrThrow("total")), c.getInt(c.getColumnIndexOrThrow("progressState")),
                c.getString(c.getColumnIndexOrThrow("desc")), c.getString(c.getColumnIndexOrThrow("coverImage")),
                c.getLong(c.getColumnIndexOrThrow("ts"))));
    }

    @Override
    public LiveData<List<BeanShortPlayWrapperHis>> historyList() {
        return liveList("BeanShortPlayWrapperHis", c -> new BeanShortPlayWrapperHis(c.getLong(c.getColumnIndexOrThrow("id")),
                c.getString(c.getColumnIndexOrThrow("title")),
                CategoryJson.fromJson(c.getString(c.getColumnIndexOrThrow("categories"))),
                c.getInt(c.getColumnIndexOrThrow("total")), c.getInt(c.getColumnIndexOrThrow("progressState")),
                c.getString(c.getColumnIndexOrThrow("desc")), c.getString(c.getColumnIndexOrThrow("coverImage")),
                c.getInt(c.getColumnIndexOrThrow("lastPlaySerial")), c.getLong(c.getColumnIndexOrThrow("ts"))));
    }

    /** All rows of the table, newest first, read again whenever the table changes. */
    private <T> LiveData<List<T>> liveList(String table, Function<Cursor, T> row) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM " + table + " ORDER BY ts DESC", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> {
            List<T> result = new ArrayList<>();
            try (Cursor c = DBUtil.query(db, query, false, null)) {
                while (c.moveToNext()) result.add(row.apply(c));
            }
            return result;
        });
    }

    @Override
    public List<Long> followIds() {
        return ids("SELECT id FROM BeanShortPlayWrapper");
    }

    @Override
    public List<Long> historyIds() {
        return ids("SELECT id FROM BeanShortPlayWrapperHis");
    }

    private List<Long> ids(String sql) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        db.assertNotSuspendingTransaction();
        List<Long> result = new ArrayList<>();
        try (Cursor c = DBUtil.query(db, query, false, null)) {
            while (c.moveToNext()) result.add(c.getLong(0));
        } finally {
            query.release();
        }
        return result;
    }
}
