package best.bass.booster.equalizerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.support.VerticalSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen's controls, through its own views. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static VerticalSeekBar band(MainActivity activity, int i) {
        LinearLayout bars = (LinearLayout) activity.findViewById(R.id.seekbarContainer);
        return (VerticalSeekBar) bars.getChildAt(i).findViewById(R.id.verticalSeekbar);
    }

    static String label(MainActivity activity, int i) {
        View bar = ((LinearLayout) activity.findViewById(R.id.seekbarContainer)).getChildAt(i);
        return ((TextView) bar.findViewById(R.id.b15)).getText() + " " + ((TextView) bar.findViewById(R.id.hz)).getText();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Opens the preset popup from its button and picks the entry at position. */
    static void pickPreset(MainActivity activity, int position) {
        activity.button.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.menulist);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String notificationText() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(CustomNotification.NOTIFICATION_ID);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startShowsBandsPresetAndMode() {
        MainActivity activity = App.start().get();
        LinearLayout bars = (LinearLayout) activity.findViewById(R.id.seekbarContainer);
        assertEquals(5, bars.getChildCount());
        assertEquals("60 Hz", label(activity, 0));
        assertEquals("10 kHz", label(activity, 4));
        assertEquals(50, band(activity, 0).getProgress());
        assertEquals("Custom", activity.button.getText().toString());
        assertEquals(R.drawable.btn_off, shadowOf(activity.onOffButton.getBackground()).getCreatedFromResId());
        assertEquals("Mode : Custom", notificationText());
    }

    @Test
    public void dragOnBandSetsLevelAndSavesCustom() {
        MainActivity activity = App.start().get();
        MediaManger.getIntance().setCurrentEffectIndex(3);
        VerticalSeekBar bar = band(activity, 1);
        touch(bar, MotionEvent.ACTION_DOWN, 10, bar.getHeight() / 4f);
        assertEquals(75, bar.getProgress());
        assertEquals(750, MediaManger.getIntance().getEqualizerManger().eq.getBandLevel((short) 1));
        assertEquals(75, PreferenceManager.getDefaultSharedPreferences(activity).getInt("band1", -1));
        assertEquals(50, PreferenceManager.getDefaultSharedPreferences(activity).getInt("band0", -1));
        assertEquals(0, MediaManger.getIntance().getCurrentEffectIndex());
        assertFalse(bar.fromUser);
    }

    @Test
    public void presetFromPopupIsAppliedAndCustomRestores() {
        MainActivity activity = App.start().get();
        VerticalSeekBar bar = band(activity, 0);
        touch(bar, MotionEvent.ACTION_DOWN, 10, 0);

        activity.button.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.menulist);
        assertEquals(11, list.getAdapter().getCount());
        TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_view);
        assertEquals("Custom", first.getText().toString());
        activity.button.performClick();
        assertFalse(popup.isShowing());

        pickPreset(activity, 10); // Rock: 500 mB on the first band
        assertEquals(66, bar.getProgress());
        assertEquals("Rock", activity.button.getText().toString());
        assertEquals("Rock", MainActivity.getModePreference(activity));
        assertEquals("Mode : Rock", notificationText());
        assertEquals(10, MediaManger.getIntance().getCurrentEffectIndex());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        pickPreset(activity, 0);
        assertEquals(100, bar.getProgress());
        assertEquals(1500, MediaManger.getIntance().getEqualizerManger().eq.getBandLevel((short) 0));
        assertEquals("Custom", activity.button.getText().toString());
        assertEquals("Mode : Custom", notificationText());
    }

    @Test
    public void onOffButtonSwitchesEqualizer() {
        MainActivity activity = App.start().get();
        activity.onOffButton.performClick();
        assertTrue(MediaManger.getIntance().getEqualizerManger().isEnable());
        assertEquals(R.drawable.btn_on, shadowOf(activity.onOffButton.getBackground()).getCreatedFromResId());
        activity.onOffButton.performClick();
        assertFalse(MediaManger.getIntance().getEqualizerManger().isEnable());
        assertEquals(R.drawable.btn_off, shadowOf(activity.onOffButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void volumeDialSetsMusicVolumeAndDots() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        MainActivity activity = App.start().get();
        Canvas canvas = new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        activity.roundVolume.draw(canvas);
        assertEquals(12, MainActivity.pinColorButton); // the dial starts at full volume

        // Straight above the knob's centre is 270 degrees: 150 of the dial's 240.
        touch(activity.roundVolume, MotionEvent.ACTION_MOVE, 48, 0);
        assertEquals(62 * max / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.roundVolume.draw(canvas);
        assertEquals(7, MainActivity.pinColorButton);
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = App.start().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Exit!!", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
