/*
 * Keeps one process-wide DatabaseManager, created on first use with double-checked locking. Its
 * Database helper creates the video table when the file is first made and hands out one VideoDao
 * that shares the helper.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the app's one SQLite database.
 */
public class DatabaseManager {
    /**
     * volatile makes other threads see a fully constructed instance after the unlocked null check.
     */
    private static volatile DatabaseManager instance;
    private final Database database;

    private DatabaseManager(Context context) {
        // Using the application context keeps the helper from holding on to the caller's context.
        database = new Database(context.getApplicationContext());
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // The second check stops two threads that passed the first check from both
                // creating an instance.
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public Database getDatabase() {
        return database;
    }

    /**
     * The database file and its tables; each table is read and written through its DAO.
     */
    public static class Database extends SQLiteOpenHelper {
        private static final String NAME = "app.db";
        private static final int VERSION = 1;
        /**
         * VideoDao only stores the helper, so passing this during construction works.
         */
        private final VideoDao videoDao = new VideoDao(this);

        Database(Context context) {
            super(context, NAME, null, VERSION);
        }

        public VideoDao videoDao() {
            return videoDao;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls this only when the database file does not exist yet.
            db.execSQL(VideoDao.CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
