// Device stand-in: the equalizer of a typical phone for Robolectric, which has no audio hardware.
// Robolectric's own Equalizer shadow reports a 0..0 level range and no presets; this one answers
// the equalizer's parameters as a 5-band device does, and usePreset applies the preset's levels.
package stubs.device;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
    static final short MIN_LEVEL = -1500, MAX_LEVEL = 1500; // millibels
    // Low and high edge of each band, in milliHertz.
    static final int[][] BANDS = {{30000, 120000}, {120001, 460000}, {460001, 1800000},
            {1800001, 7000000}, {7000001, 20000000}};
    static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal",
            "Hip Hop", "Jazz", "Pop", "Rock"};
    // Band levels of each preset, in millibels.
    static final short[][] PRESET_LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -200, 400, 400},
            {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0}, {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0},
            {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500}, {-100, 200, 500, 100, -200},
            {500, 300, -100, 300, 500}};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
        int index = key.remaining() >= 8 ? key.getInt(4) : 0;
        switch (key.getInt(0)) {
            case Equalizer.PARAM_NUM_BANDS:
                return Optional.of(shorts((short) BANDS.length));
            case Equalizer.PARAM_LEVEL_RANGE:
                return Optional.of(shorts(MIN_LEVEL, MAX_LEVEL));
            case Equalizer.PARAM_BAND_LEVEL:
                return Optional.of(shorts((short) 0));
            case Equalizer.PARAM_BAND_FREQ_RANGE:
                return Optional.of(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
                        .putInt(BANDS[index][0]).putInt(BANDS[index][1]).flip());
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                return Optional.of(shorts((short) PRESETS.length));
            case Equalizer.PARAM_GET_PRESET_NAME:
                byte[] name = (PRESETS[index] + "\0").getBytes(StandardCharsets.ISO_8859_1);
                return Optional.of(ByteBuffer.wrap(name));
            default:
                return super.getDefaultParameter(parameter);
        }
    }

    /** Stores the parameter; a preset also sets every band to that preset's level. */
    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        int status = super.native_setParameter(psize, param, vsize, value);
        ByteBuffer key = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder());
        if (status == 0 && key.getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
            short preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
            for (int band = 0; band < BANDS.length; band++) {
                byte[] bandKey = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
                        .putInt(Equalizer.PARAM_BAND_LEVEL).putInt(band).array();
                super.native_setParameter(8, bandKey, 2, shorts(PRESET_LEVELS[preset][band]).array());
            }
        }
        return status;
    }

    private static ByteBuffer shorts(short... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
        for (short value : values)
            buffer.putShort(value);
        return buffer.flip();
    }
}
