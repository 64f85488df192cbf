package best.bass.booster.equalizerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void notificationSwitchesOffAndOnWithLastMode() {
        MainActivity main = App.start().get();
        MainActivityTest.pickPreset(main, 8); // Jazz
        main.settingButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        CheckBox box = (CheckBox) settings.findViewById(R.id.notification);
        assertTrue(box.isChecked());

        box.performClick();
        assertFalse(MainActivity.isNotification(settings));
        assertNull(MainActivityTest.notificationText());
        App.start();
        assertNull(MainActivityTest.notificationText());

        box.performClick();
        assertTrue(MainActivity.isNotification(settings));
        assertEquals("Mode : Jazz", MainActivityTest.notificationText());
    }
}
