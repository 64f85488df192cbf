package best.bass.booster.equalizerpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the launcher does; Robolectric only needs to be told which service a bind
 * reaches. The process-wide player, equalizer and playlist are made anew, as in a new process.
 * Run alone (mvn test -Dtest=App), it starts the app and prints what its main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class App {
    static MusicService service;

    static ActivityController<MainActivity> start() {
        ReflectionHelpers.setStaticField(MediaManger.class, "customMedia",
                ReflectionHelpers.callConstructor(MediaManger.class));
        PlayList.instance = new PlayList();
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), service.onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void run() {
        MainActivity activity = start().get();
        System.out.println("Preset button: " + activity.button.getText());
        for (int i = 0; i < activity.numberOfBands; i++)
            System.out.println("Band " + MainActivityTest.label(activity, i) + ": "
                    + MainActivityTest.band(activity, i).getProgress() + "%");
        System.out.println("Equalizer on: " + activity.eqManger.isEnable() + ", songs: " + activity.playList.files.size());
        System.out.println("Notification: " + MainActivityTest.notificationText());
    }
}
