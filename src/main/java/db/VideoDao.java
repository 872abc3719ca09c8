/*
 * Reads and writes VideoData rows of the video table through the shared open helper: query looks a
 * row up by its primary key, and insert writes a row, replacing any row with the same key.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.draromex.showlib.db.entity.VideoData;

/**
 * The stored videos, one row per videoId.
 */
public class VideoDao {
    /**
     * isHou and houDate are NOT NULL with default 0, so rows never hold null for them.
     */
    static final String CREATE_TABLE = "CREATE TABLE video ("
            + "videoId TEXT PRIMARY KEY, title TEXT, cover TEXT, view TEXT, "
            + "isHou INTEGER NOT NULL DEFAULT 0, houDate INTEGER NOT NULL DEFAULT 0)";

    private final SQLiteOpenHelper helper;

    VideoDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The stored video of that id, or null.
     */
    public VideoData query(String videoId) {
        // try-with-resources closes the cursor on every return, and the id is bound as a
        // parameter.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT videoId, title, cover, view, isHou, houDate FROM video WHERE videoId = ?",
                new String[]{videoId})) {
            // A missing row gives null, because videoId is the key and matches at most one row.
            if (!cursor.moveToFirst()) {
                return null;
            }
            VideoData data = new VideoData();
            // The column indexes follow the order of the SELECT list.
            data.videoId = cursor.getString(0);
            data.title = cursor.getString(1);
            data.cover = cursor.getString(2);
            data.view = cursor.getString(3);
            data.isHou = cursor.getInt(4);
            data.houDate = cursor.getLong(5);
            return data;
        }
    }

    /**
     * Stores the video, replacing the row of the same videoId.
     */
    public void insert(VideoData data) {
        // INSERT OR REPLACE removes the row of the same videoId first, so every column, including
        // isHou and houDate, takes the new values.
        helper.getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO video (videoId, title, cover, view, isHou, houDate) "
                        + "VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{data.videoId, data.title, data.cover, data.view, data.isHou,
                        data.houDate});
    }
}
