package best.bass.booster.equalizerpro;

import android.app.Service;
import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;

/**
 * Plays the songs of PlayList through MediaManger's player, the one whose audio session the
 * equalizer is bound to, and gives way to other apps through AudioFocusHelper.
 */
public class MusicService extends Service implements MusicFocusable {
    private final IBinder binder = new LocalBinder();
    MediaPlayer mediaPlayer = MediaManger.getIntance().getMediaPlayer();
    PlayList playList = PlayList.instance;
    AudioFocusHelper audioFocusHelper;
    // The song that the player holds, or null before the first play.
    AudioFile loaded;

    public class LocalBinder extends Binder {
        MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioFocusHelper = new AudioFocusHelper(this, this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Starts the current song when none is loaded, else pauses or resumes the loaded one.
     */
    public void playSongs() {
        if (loaded == null)
            playCurrent();
        else if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
        else
            start();
    }

    public void nextSong() {
        playList.next();
        playCurrent();
    }

    public void backSongs() {
        playList.back();
        playCurrent();
    }

    public void playSong(int position) {
        playList.setCurrent(position);
        playCurrent();
    }

    // Milliseconds, the units of the seek bar.
    public void setPosition(int position) {
        mediaPlayer.seekTo(position);
    }

    public int getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    void playCurrent() {
        AudioFile file = playList.getCurrent();
        if (file == null)
            return;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file.id));
            mediaPlayer.prepare();
            loaded = file;
            start();
        } catch (IOException e) {
            Log.e("MusicService", "cannot play " + file, e);
        }
    }

    void start() {
        if (audioFocusHelper.requestFocus()) {
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
        }
    }

    @Override
    public void onGainedAudioFocus() {
        if (loaded != null) {
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
        }
    }

    @Override
    public void onLostAudioFocus(boolean canDuck) {
        if (canDuck)
            mediaPlayer.setVolume(0.1f, 0.1f);
        else if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }
}
