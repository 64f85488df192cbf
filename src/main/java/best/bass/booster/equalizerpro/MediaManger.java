/*
 * Holds one app-wide MediaPlayer, an Equalizer on its audio session and the current effect index.
 * All three are created when the class first loads and are shared through getIntance.
 */
package best.bass.booster.equalizerpro;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;

public class MediaManger {
	
	private static MediaManger customMedia;
	private int currentEffectIndex;
	
	
	private MediaPlayer mediaPlayer;
	private Equalizer equiler;
	private EqualizerManger eq;
	
	
	static {
		customMedia = new MediaManger();
	}
	
	
	private MediaManger() {
		super();
		
		// Index 0 is the Custom entry in MainActivity's preset list.
		currentEffectIndex=0;// default it is Custom
		
		mediaPlayer = new MediaPlayer();
	
		// The Equalizer uses priority 0 on the player's audio session.
		equiler = new Equalizer(0, mediaPlayer.getAudioSessionId());
		eq = new EqualizerManger(equiler);
	}

	
	public int getCurrentEffectIndex() {
		return currentEffectIndex;
	}


	public void setCurrentEffectIndex(int currentEffectIndex) {
		this.currentEffectIndex = currentEffectIndex;
	}


	public static MediaManger getIntance() {
		return customMedia;
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public EqualizerManger getEqualizerManger() {
		return eq;
	}
	
}
