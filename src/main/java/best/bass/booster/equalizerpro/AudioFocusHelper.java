/*
 * Requests and releases music-stream audio focus through the system AudioManager and forwards
 * focus changes to a MusicFocusable receiver. This object registers itself as the listener, so the
 * system calls onAudioFocusChange after requestFocus; both request methods return true only when
 * the system answers with a granted result.
 */
package best.bass.booster.equalizerpro;

import android.content.Context;
import android.media.AudioManager;

@SuppressWarnings("deprecation")
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    AudioManager mAM;
    MusicFocusable mFocusable; // Dung để giao tiếp với các service

    public AudioFocusHelper(Context ctx, MusicFocusable focusable) {
        mAM = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        mFocusable = focusable;
    }

    public boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                mAM.requestAudioFocus(this, AudioManager.STREAM_MUSIC, // dung để phát nhạc
                        AudioManager.AUDIOFOCUS_GAIN);
    }

    public boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAM.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // With no receiver, focus changes are silently ignored.
        if (mFocusable == null)
            return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mFocusable.onGainedAudioFocus();

                break;
            // Permanent and transient losses both report false; only the can-duck loss below
            // passes true, so the receiver can tell a duckable loss from one that is not.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mFocusable.onLostAudioFocus(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mFocusable.onLostAudioFocus(true);
                break;
            default:
        }
    }
}
