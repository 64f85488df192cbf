package best.bass.booster.equalizerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.audiofx.Equalizer;

import com.support.RoundButton;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the screens rest on: band levels and labels, the dial, durations and the play list. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void bandLevelsAndLabels() {
        EqualizerManger manager = new EqualizerManger(new Equalizer(0, 1));
        manager.setBandLevel((short) 2, 0);
        assertEquals(-1500, manager.eq.getBandLevel((short) 2));
        assertEquals(0, manager.getBandLevelInPercentage((short) 2));
        manager.setBandLevel((short) 2, 100);
        assertEquals(100, manager.getBandLevelInPercentage((short) 2));

        Frequency hz = manager.formatBandFrequency(new int[] {60000, 120000});
        assertEquals("72", hz.range);
        assertEquals("Hz", hz.name);
        assertEquals("", manager.milliHzToFrequency(999).range);
    }

    @Test
    public void dialRangeConversion() {
        assertEquals(120, RoundButton.rangeConverstion(0, 0, 15, 360, 120));
        assertEquals(7, RoundButton.rangeConverstion(5, 3, 3, 9, 7)); // empty range: the new minimum
    }

    @Test
    public void durationsAndPlayListWrap() {
        assertEquals("0:00", AudioFile.formatDuration(999));
        assertEquals("1:05", AudioFile.formatDuration(65000));
        assertEquals("61:01", AudioFile.formatDuration(3661000));

        PlayList list = new PlayList();
        assertNull(list.getCurrent());
        list.next();
        list.back();
        assertNull(list.getCurrent());
        AudioFile a = new AudioFile(1, "x", "y", 1, 1, "A", 1000);
        AudioFile b = new AudioFile(2, "x", "y", 1, 2, "B", 1000);
        list.files = Arrays.asList(a, b);
        list.back();
        assertEquals(b, list.getCurrent());
        list.next();
        assertEquals(a, list.getCurrent());
    }
}
