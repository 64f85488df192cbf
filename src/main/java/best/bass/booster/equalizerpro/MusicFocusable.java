package best.bass.booster.equalizerpro;

/**
 * An interface that describes the methods through which a class should react in case of Audio Focus changes.
 */
public interface MusicFocusable {
	/** Signals that audio focus was gained. */
	public void onGainedAudioFocus();
	
	/** 
	 * Signals that audio focus was lost. 
	 * @param canDuck whether playback may continue at a reduced volume
	 */
	public void onLostAudioFocus(boolean canDuck);
}
