package best.bass.booster.equalizerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Playback from the main screen's buttons, its seek bar and the song list. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    Context context = RuntimeEnvironment.getApplication();
    MediaPlayer player;

    @Before
    public void playerKnowsEverySong() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
    }

    Uri song(String title, int duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, "Artist");
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(uri));
    }

    MainActivity startWithSongs() {
        MainActivity activity = App.start().get();
        player = MediaManger.getIntance().getMediaPlayer();
        return activity;
    }

    DataSource playing() {
        return shadowOf(player).getDataSource();
    }

    @Test
    public void playPauseResumeNextAndBack() {
        Uri a = song("A", 200000), b = song("B", 100000);
        MainActivity activity = startWithSongs();
        activity.playButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(context, a), playing());
        activity.playButton.performClick();
        assertFalse(player.isPlaying());
        activity.playButton.performClick();
        assertTrue(player.isPlaying());

        activity.nextButton.performClick();
        assertEquals(DataSource.toDataSource(context, b), playing());
        assertTrue(player.isPlaying());
        activity.previousButton.performClick();
        assertEquals(DataSource.toDataSource(context, a), playing());
        for (Throwable open : ShadowCloseGuard.getErrors())
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
    }

    @Test
    public void labelsWaitForTheServiceAndStopWithTheScreen() {
        song("A", 200000);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MusicService.class));
        ActivityController<MainActivity> controller = App.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MainActivity activity = controller.get();
        assertEquals(R.drawable.btn_play_normal, shadowOf(activity.playButton.getBackground()).getCreatedFromResId());

        controller.pause().stop();
        activity.playButton.setBackground(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(activity.playButton.getBackground());
        controller.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(activity.playButton.getBackground());
    }

    @Test
    public void seekBarMovesPositionAndLabelsFollow() {
        song("A", 200000);
        MainActivity activity = startWithSongs();
        activity.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(200000, activity.playerSeekbar.getMax());
        assertEquals("3:20", activity.elapseTime.getText().toString());

        float middle = activity.playerSeekbar.getWidth() / 2f;
        MainActivityTest.touch(activity.playerSeekbar, MotionEvent.ACTION_DOWN, middle, 5);
        MainActivityTest.touch(activity.playerSeekbar, MotionEvent.ACTION_UP, middle, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        int position = App.service.getPosition();
        assertTrue(String.valueOf(position), position > 80000 && position < 120000);
        assertEquals("1:40", activity.goneTime.getText().toString());
        assertTrue(activity.playerSeekbar.getProgress() > 80000);
    }

    @Test
    public void songListTapPlaysThatSong() {
        song("A", 200000);
        Uri b = song("B", 100000);
        MainActivity activity = startWithSongs();
        activity.playlistButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SongsList list = Robolectric.buildActivity(SongsList.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView view = list.getListView();
        assertEquals(2, view.getAdapter().getCount());
        assertEquals("B", view.getAdapter().getItem(1).toString());
        view.performItemClick(null, 1, 1);
        assertEquals(DataSource.toDataSource(context, b), playing());
        assertTrue(player.isPlaying());
        assertTrue(list.isFinishing());
    }

    @Test
    public void audioFocusPausesDucksAndResumes() {
        song("A", 200000);
        MainActivity activity = startWithSongs();
        activity.playButton.performClick();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(player.isPlaying());
        assertTrue(shadowOf(player).getLeftVolume() < 1f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isPlaying());
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
    }

    @Test
    public void withoutSongsPlayDoesNothing() {
        MainActivity activity = startWithSongs();
        activity.playButton.performClick();
        activity.nextButton.performClick();
        activity.previousButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(player.isPlaying());
        assertNull(playing());
    }
}
