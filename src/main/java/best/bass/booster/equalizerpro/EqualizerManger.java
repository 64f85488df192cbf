/*
 * Wraps an audio-effect Equalizer, converting percentages to the effect's band levels and
 * milliHertz frequencies to display text. The constructor calls init, which caches the band count
 * and level range; setBandLevel and getBandLevelInPercentage depend on that cached range. Preset
 * listing, preset selection and enabling pass straight through to the wrapped effect.
 */
package best.bass.booster.equalizerpro;

import android.media.audiofx.Equalizer;

public class EqualizerManger {
    Equalizer eq;
    int num_bands;
    /**
     * These defaults are overwritten by init during construction.
     */
    int min_level = 0, max_level = 100;

    public EqualizerManger(Equalizer eq) {
        this.eq = eq;
        init();
    }

    public void init() {
        this.num_bands = eq.getNumberOfBands();
        short[] fullRange = eq.getBandLevelRange();
        this.min_level = fullRange[0];
        this.max_level = fullRange[1];
    }

    public int getNum_bands() {
        return num_bands;
    }

    public String getBandFreqRange(short band) {
        int freqRange[] = eq.getBandFreqRange(band);
        return formatBandLabel(freqRange);
    }

    public Frequency getBandFrequency(short band){
        int freqRange[] = eq.getBandFreqRange(band);
        return formatBandFrequency(freqRange);
    }

    public String formatBandLabel(int[] freqRange) {
        return milliHzToString(freqRange[0]) + "-" + milliHzToString(freqRange[1]);
    }

    public Frequency formatBandFrequency(int[] freqRange) {
        // The sum is divided by 2.5, not 2: for a 60000 to 120000 milliHz band, 180000 / 2.5 =
        // 72000, which becomes range "72", name "Hz".
        return milliHzToFrequency((int)((freqRange[0] + freqRange[1])/2.5f));
    }

    public void setBandLevel(short band, int percent) {
        int range = this.max_level - this.min_level;
        // Multiplication happens before integer division: with a range of -1500 to 1500, percent
        // 50 gives -1500 + 3000 * 50 / 100 = 0 and percent 100 gives 1500.
        int value = this.min_level + range * percent / 100;
        eq.setBandLevel(band, (short) value);
    }

    public String[] getAllNameEffects() {
        short nums = eq.getNumberOfPresets();
        // Array index equals the preset number, so a position from this array can be passed
        // straight to usePresent.
        String[] names = new String[nums];
        for (short i = 0; i < nums; i++)
            names[i] = eq.getPresetName(i);
        return names;
    }

    public void usePresent(short pos) {
        eq.usePreset(pos);

    }

    /**
     * Bật tắt Equalizer
     */
    public void enable(boolean enable) {
        eq.setEnabled(enable);
    }

    public boolean isEnable() {
        return eq.getEnabled();
    }

    /**
     * lấy Level của 1 band
     *
     * @param i
     * @return level theo % của 1 band
     * </br> trả về từ 0 -100
     */
    public int getBandLevelInPercentage(short i) {
        // Centres on 50 rather than subtracting min_level: with range -1500 to 1500, level 0 gives
        // 50, 1500 gives 100 and -1500 gives 0; with no effect it returns 50.
        return ((eq != null ? eq.getBandLevel(i) : (short) 0) * 100) / (this.max_level - this.min_level) + 50;
    }

    public String milliHzToString(int hz) {
        // Integer division truncates: 999999 gives "999Hz", 14000000 gives "14kHz", and anything
        // under 1000 (below 1 Hz) gives an empty string.
        if (hz < 1000)
            return "";
        else if (hz < 1000000)
            return (hz / 1000) + "Hz";
        else
            return (hz / 1000000) + "kHz";
    }

    public Frequency milliHzToFrequency(int hz) {
        Frequency frequency = new Frequency();
        // Below 1000 the returned Frequency keeps its empty range and name.
        if (hz < 1000)
            return frequency;
        else if (hz < 1000000) {
            frequency.range = hz / 1000 + "";
            frequency.name = "Hz";
            return frequency;
        } else {
            frequency.range = hz / 1000000 + "";
            frequency.name = "kHz";
            return frequency;
        }
    }
}
