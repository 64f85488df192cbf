/*
 * Queries the device's external audio media store for rows flagged as music and turns each row
 * into an AudioFile, in the order given by the sort clause. scanFiles is a single static call that
 * needs only a Context and builds a new list on every call.
 */
package best.bass.booster.equalizerpro;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class AudioFileFetcher {
    public static List<AudioFile> scanFiles(Context context) {
        List<AudioFile> fileList = new ArrayList<AudioFile>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION
        };
        // The selection "IS_MUSIC" takes no arguments, so only rows whose music flag is non-zero
        // come back; the sort string orders results by artist, then album, track and title.
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "IS_MUSIC", null, "Artist, Album, Track, Title");

        // A null cursor yields an empty list rather than an error. The cursor is closed even when
        // a row read throws.
        if (cursor != null) {
            try {
            while (cursor.moveToNext()) {

                // The column indexes 0 to 6 follow the order of the projection array, so
                // reordering or inserting a projection entry requires changing these reads too.
                long id = cursor.getLong(0);
                String artist = cursor.getString(1);
                String album = cursor.getString(2);
                long albumId = cursor.getLong(3);
                int track = cursor.getInt(4);
                String title = cursor.getString(5);
                long duration = cursor.getLong(6);
                AudioFile audioFile = new AudioFile(id, artist, album, albumId, track, title, duration);
                fileList.add(audioFile);
            }
            } finally {
                cursor.close();
            }
        }

        return fileList;
    }
}
