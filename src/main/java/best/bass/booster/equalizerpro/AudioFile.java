package best.bass.booster.equalizerpro;

/**
 * One song of the MediaStore audio table, as AudioFileFetcher reads it.
 */
public class AudioFile {
    long id;
    String artist;
    String album;
    long albumId;
    int track;
    String title;
    long duration;

    public AudioFile(long id, String artist, String album, long albumId, int track, String title, long duration) {
        this.id = id;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.track = track;
        this.title = title;
        this.duration = duration;
    }

    /** Length in milliseconds, as MediaStore gives it. */
    public long getDuration() {
        return duration;
    }

    /**
     * Minutes and seconds of a time in milliseconds: 65000 gives "1:05".
     */
    public static String formatDuration(int milliseconds) {
        int seconds = milliseconds / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    // What the song list shows.
    @Override
    public String toString() {
        return title;
    }
}
