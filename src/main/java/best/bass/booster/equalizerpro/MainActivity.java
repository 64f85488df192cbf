/*
 * Drives the main player and equalizer screen: onCreate builds one vertical slider per equalizer
 * band, a preset drop-down, a rotary volume control and the playback buttons, all wired to the
 * shared MediaManger singleton and its EqualizerManger. Playback commands go through a
 * MusicService that is bound in onStart and unbound in onStop, and taps and seeks are ignored
 * until onServiceConnected fills mService. A self-rescheduling Updater polls the player every 100
 * ms to refresh the play button, the time labels and the progress bar. The chosen preset and the
 * custom band levels are kept in default SharedPreferences, with index 0 of effectName always
 * meaning "Custom" and the presets shifted up by one.
 */
package best.bass.booster.equalizerpro;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.support.DropDownMenuAdapter;
import com.support.LayoutUtils;
import com.support.OnRegulatorChange;
import com.support.RoundButton;
import com.support.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.ankit.perfectdialog.EasyCustomDialog;
import org.ankit.perfectdialog.EasyCustomDialogListener;

public class MainActivity extends Activity{
      
      
     /**
      * Null until the binder arrives in onServiceConnected and again after onServiceDisconnected,
      * so each use checks it first.
      */
     MusicService mService =null; 
     AudioManager mAudioManager ;
    
     ImageButton playButton, nextButton, previousButton,
      onOffButton;
     
     ImageButton settingButton;
    
     RoundButton roundVolume;
    
     RelativeLayout  bottomContainer;
     
     TextView goneTime;
     
     TextView elapseTime;
    
     ImageView backVolumeButton;
    
    
     ImageButton playlistButton;
     
     
     SeekBar playerSeekbar;
     SharedPreferences preference;
    
     /**
      * Shared playlist whose files list is replaced by a fresh scan on each onCreate.
      */
     PlayList playList = PlayList.instance;

    
     /**
      * Built while the activity is constructed on the UI thread, so the Updater it runs may touch
      * views directly.
      */
     private Handler updateHandler = new Handler();
    
     
    
    
     Button button;
    
     View view;

  
    
    
    /**
     * Preset drop-down. It is rebuilt on each open and closed by a second tap on the button, by a
     * selection or by a touch outside it.
     */
    private PopupWindow popRight; // for first popupwindow
    private View layoutRight; // for first popupwindow
    private ListView menulistRight;

   

    /**
     * Popup size in pixels, derived in onCreate from the longest preset name measured at text size
     * 40.
     */
    int longestWidth, longestHeight;
   

    /**
     * Preset names with "Custom" prepended, so a position in this array equals MediaManger's
     * current effect index.
     */
    String[] effectName;

    

    MediaManger mediaManger;

    EqualizerManger eqManger;

    int numberOfBands;

    /**
     * Inflated band rows in band order; entry i holds the slider for band i.
     */
    ArrayList<View> seekbarlist;
    
    
    
    
    CircleDots dots;
     /**
      * Screen size filled by displaySize; the arc and dot helpers below read it, so it must be set
      * before they run.
      */
     int measuredWidth = 0;
     int measuredHeight = 0;

    VerticalSeekBar seekBar;
    HorizontalScrollView scorllView;
    static int pinColorButton;
    
    PopupMenu popMenu;
    
     @Override
     protected void onCreate(Bundle b) {
          super.onCreate(b);
          setContentView(R.layout.activity_main);
          // Must run before the CircleDots setup further down, because every arc value is computed
          // from measuredWidth and measuredHeight.
          displaySize();
          // Starts loading the interstitial early, so it has a chance to be ready when the
          // playlist, setting or back actions show it.
          initAd();
          
          OnSeekBarChangeListener seekBarListener = new OnSeekBarChangeListener() {
               
               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
               }
               
               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }
               
               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 // Only user drags seek the service. The Updater's setProgress calls arrive with
                 // fromUser false, so they do not feed back into setPosition.
                 if(fromUser) {
                      if(mService != null)
                      {
                           mService.setPosition(progress);
                           
                      }
                 }
               }
          };
      
          goneTime = (TextView)findViewById(R.id.goneTime);
          elapseTime = (TextView)findViewById(R.id.elapsetime);
          playerSeekbar = (SeekBar)findViewById(R.id.playerSeekbar);
          playerSeekbar.setOnSeekBarChangeListener(seekBarListener);
          
          button = (Button)findViewById(R.id.optionBoost);
          playlistButton = (ImageButton)findViewById(R.id.playList);
          
          preference = PreferenceManager.getDefaultSharedPreferences(this);
          
          // Rescans audio on every creation and replaces the shared playlist's file list.
          playList.files = AudioFileFetcher.scanFiles(this);
          mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
          
          bottomContainer = (RelativeLayout)findViewById(R.id.bottomVolumeContainer);
          
          
              roundVolume = (RoundButton)findViewById(R.id.roundVolume);
              // The regulator reports a percentage, which setVolume turns into a music-stream
              // volume; the raw OnChange value is not used.
              roundVolume.setonRegulatorChangeListener(new OnRegulatorChange() {
                   
                   @Override
                   public void OnChangePrectage(int value) {
                       setVolume(value);
                   }
                   
                   @Override
                   public void OnChange(int value) {
                	
                   }
              });
          
              
            
              
          backVolumeButton = (ImageView)findViewById(R.id.back_volume);
          dots = (CircleDots)findViewById(R.id.dots);
          // Arc radius, arc centre coordinates and dot radius all scale with the measured screen
          // size.
          dots.setArcValue(setArcRadii(), setArcWidth(), setArcHeight(), setDotRadii());
     
   
          scorllView=(HorizontalScrollView)findViewById(R.id.horizontalScroll);
          
          
          seekbarlist = new ArrayList<View>();
          mediaManger = MediaManger.getIntance();
          eqManger = mediaManger.getEqualizerManger();

          effectName = eqManger.getAllNameEffects();
          // Prepending shifts every preset up by one: position 0 is Custom and position k is
          // preset k-1, which the item click handler undoes.
          effectName = increaseArray(effectName, "Custom");
           
          // Width is that of the longest name. Height is one name's height times the number of
          // entries.
          longestWidth = getTextWidth(getLongestString(effectName));
          longestHeight = getTextHeight(getLongestString(effectName))
                    * effectName.length;
          // Grows the height by half in integer math: 30 px text with 11 entries gives 330, then
          // 495.
          longestHeight = (longestHeight * 3) / 2;
          LayoutUtils.setContext(this);
          
          
          // Labels the preset button with the stored effect; the check keeps a negative index away
          // from the array.
          if(mediaManger.getCurrentEffectIndex()>=0)
               button.setText(effectName[mediaManger.getCurrentEffectIndex()]);
          
          
         
              // Caps the popup height at LayoutUtils' proportional width for 370, so a long preset
              // list cannot exceed it.
              int maxListHeight=(int)LayoutUtils.getPropWidth(370);
              
              
              
              if(longestHeight>maxListHeight)
               longestHeight=maxListHeight;
              
              
          
          
          numberOfBands = eqManger.getNum_bands();
          
          View v;
          TextView tv1, tv2;
          LayoutInflater inflater = getLayoutInflater();
          
          LinearLayout parentBar = (LinearLayout) findViewById(R.id.seekbarContainer);
          
          
            
          
         final int windowWidth=LayoutUtils.getWindowWidth();
     
         
          // Builds one row per band: inflates it, adds it to the container, spaces it, wires its
          // slider and labels it with the band's frequency.
          for (int i = 0; i < numberOfBands; i++) {
               
               v = inflater.inflate(R.layout.seekbar_extended, null);
               seekbarlist.add(v);
               
               parentBar.addView(v);
               
               // Valid only after addView. A row inflated with a null root has no layout params
               // until LinearLayout gives it its own type, which this cast relies on.
               LinearLayout.LayoutParams lparam = (LayoutParams) v.getLayoutParams();
               
               
               
               int dividedWidth=windowWidth/numberOfBands;
               
               
               // Measures the row to learn its natural width before the margin is derived from it.
               v.measure(LayoutUtils.WRAP_CONTENT, LayoutUtils.WRAP_CONTENT);
               
               int currentWidth=v.getMeasuredWidth();
               
               // Pads each row out to its share of the window width. For 1080 px and 5 bands the
               // share is 216, so a 120 px row gets a 96 px right margin, and the first row also
               // gets 48 px on its left.
               int marginWidth=dividedWidth-currentWidth;
               if(i==0)
                    lparam.setMargins(marginWidth/2, 0, marginWidth, 0);
               else
                    lparam.setMargins(0, 0, marginWidth, 0);
               
           
               
               
               final VerticalSeekBar seekbar = (VerticalSeekBar) v.findViewById(R.id.verticalSeekbar);
             
               
              
               // The tag carries the band index back into onProgressChanged, so the same listener
               // code serves every band.
               seekbar.setTag(i);
               seekbar.setOnTouchListener(new OnTouchListener() {
                   
                   @Override
                   public boolean onTouch(View v, MotionEvent event) {
              	 	 if ( event.getAction( ) == MotionEvent.ACTION_DOWN || event.getAction( ) == MotionEvent.ACTION_MOVE)
              	         {
              	            // Stops the horizontal scroll view from taking over a drag that is
              	            // meant to move this vertical slider.
              	            scorllView.requestDisallowInterceptTouchEvent(true);
              	         }
                       // Returning false leaves the event to the slider's own handling.
                       return false;
                   }
              });
               
               seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                         
                    } 
                    
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        
                    } 
                    
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                              boolean fromUser) {
                         
                         int num = (Integer) seekBar.getTag();
                         // Writes every progress change to the equalizer, including the
                         // programmatic setProgress calls from the sync loops. Saving and the
                         // switch to Custom depend on the slider's own fromUser field, not on the
                         // callback's flag.
                         eqManger.setBandLevel((short) num,
                                   progress);            
                         if(seekbar.fromUser) {
                              // Saves every band, not just this one, so the stored Custom set is
                              // always a complete snapshot.
                              saveCustomBands(numberOfBands);
                              
                              // A manual change makes the current effect Custom, index 0.
                              mediaManger.setCurrentEffectIndex(0);
                         }
                    }
               });
       
               // Each row is labelled with its band's frequency range and name from the equalizer.
               Frequency frequency = eqManger.getBandFrequency((short) i);
              

               tv1 = (TextView) v.findViewById(R.id.b15);
               tv1.setText(frequency.range);
               tv2 = (TextView) v.findViewById(R.id.hz);
               tv2.setText(frequency.name);

          }

          
          // Runs once every row exists, so each slider shows the equalizer's current level.
          // setProgress also fires the listener above, which writes the same level back.
          for (int i = 0; i < numberOfBands; i++) {

               VerticalSeekBar seekbar = (VerticalSeekBar) seekbarlist.get(i)
                         .findViewById(R.id.verticalSeekbar);
               seekbar.setProgress(eqManger.getBandLevelInPercentage((short) i));
          }
    
          LayoutUtils.setContext(this);
          popMenu=new PopupMenu(this, button);
          popMenu.getMenuInflater().inflate(R.menu.menu1, popMenu.getMenu());
          
          
            button.setOnClickListener(new OnClickListener() {
               @Override
               public void onClick(View v) {
                    
                 // The button toggles: a tap while the popup is showing only closes it.
                 if (popRight != null && popRight.isShowing()) {
                      popRight.dismiss();
                 }else{
                      layoutRight = getLayoutInflater().inflate(
                                R.layout.menulist, null);
                      
                      menulistRight = (ListView)layoutRight.findViewById(R.id.menulist);
                      // A new adapter and list are made on each open from the same effectName
                      // array.
                      DropDownMenuAdapter  adapter = new DropDownMenuAdapter(MainActivity.this, effectName);
                      
                      menulistRight.setAdapter(adapter);
                     
                      menulistRight.setOnItemClickListener(new OnItemClickListener() {

                           @Override
                           public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                     long id) {
                                
                                // Position 0 restores the saved custom levels; any other position
                                // applies preset position-1.
                                if (position == 0) {
                                     // custom mode, put effects we saved
                                     // previously
                                     setCustomBands(numberOfBands);
                                } else {
                                     // we use mode manger to set any effects we
                                     // want
                                     eqManger.usePresent((short) (position - 1));
                                    
                                }
                                
                             
                                // sync the sliders with the equalizer levels
                                 for (int i = 0; i < numberOfBands; i++) {
                                      // Re-reads each band after the change so the sliders match
                                      // the levels the preset or custom set produced.
                                      VerticalSeekBar seek = (VerticalSeekBar) seekbarlist.get(i)
                                                .findViewById(R.id.verticalSeekbar);
                                      seek.setProgress(eqManger.getBandLevelInPercentage((short) i));
                                 }

                                
                                if (popRight != null && popRight.isShowing()) {
                                     popRight.dismiss();
                                } 
                          
                                // The button label, the stored mode name, the optional
                                // notification and the effect index all follow the same position.
                                button.setText(effectName[position]);
                                setModePreference(MainActivity.this, effectName[position]);
                                
                            if(isNotification(MainActivity.this))
                            	CustomNotification.showNotification(MainActivity.this, effectName[position]);
                              
                                mediaManger.setCurrentEffectIndex(position);
                           }
                      });
                      
                      
                       // Uses the size precomputed in onCreate rather than measuring the list.
                       popRight = new PopupWindow(layoutRight, longestWidth,
                              longestHeight);
                      
                      // PopupWindow needs a background drawable for touches outside it to be
                      // handled; a transparent one keeps the list's own look.
                      Drawable background=new ColorDrawable(Color.TRANSPARENT);
                      popRight.setBackgroundDrawable(background);
                      
                      popRight.setAnimationStyle(R.style.PopupAnimation);
                      popRight.update();

                      popRight.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                      popRight.setTouchable(true);
                      popRight.setOutsideTouchable(true);
                     
                      popRight.setFocusable(true);

                      popRight.setTouchInterceptor(new OnTouchListener() {
                          
                          @Override
                          public boolean onTouch(View v, MotionEvent event) {
                            // Outside touches reach here because outside-touchable is set; the
                            // popup closes and the touch is consumed.
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                popRight.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                 
                      // show the popup at the right edge of the screen
                      popRight.showAtLocation(button, Gravity.RIGHT, 0, button.getHeight()/2+longestHeight/2);
                 }
               }
          });
 
          
          
          
          playlistButton.setOnClickListener(new OnClickListener() {
              
            @Override
            public void onClick(View v) {
                // Opens the song list and then shows the interstitial.
                Intent i = new Intent(MainActivity.this, SongsList.class);
                
                startActivity(i);
                mInterstitialAd.show();
            }
          });
          
      
          playButton = (ImageButton)findViewById(R.id.playbtn);
          nextButton = (ImageButton)findViewById(R.id.nextbtn);
          previousButton = (ImageButton)findViewById(R.id.backBtn);
          onOffButton = (ImageButton)findViewById(R.id.onBoosterButton);
          
          // One listener serves all four buttons and tells them apart by view id.
          playButton.setOnClickListener(playPauseListener);
          nextButton.setOnClickListener(playPauseListener);
          previousButton.setOnClickListener(playPauseListener);
          onOffButton.setOnClickListener(playPauseListener);
          
   		
          // Starting look of the on/off button follows the equalizer's enabled state.
          if(eqManger.isEnable()) {
			onOffButton.setBackgroundResource(R.drawable.btn_on);
		  } else {
			onOffButton.setBackgroundResource(R.drawable.btn_off);
		  }
          
          
   		
   		// Starting play-button drawable; the Updater replaces it within about 100 ms of onStart.
   		if(mediaManger.getMediaPlayer().isPlaying()) {
   			playButton.setBackgroundResource(R.drawable.btn_play_press);
   		} else {
   			playButton.setBackgroundResource(R.drawable.btn_pause_press);
   		}

          int maxValueVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
          // Converts the current music volume into a knob angle so the regulator opens at the real
          // level.
          int degree = RoundButton.rangeConverstion(
        		  mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0, maxValueVolume, RoundButton.MAX_DEGREE, RoundButton.MIN_DEGREE);
          
          roundVolume.setMatrix(degree);
          
          settingButton = (ImageButton)findViewById(R.id.settingbtn);
          settingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this,SettingActivity.class);
                startActivity(i);
                mInterstitialAd.show();
            }
          });
          
          // Posts the notification with the current effect name when the setting allows it, which
          // is on by default.
          if(isNotification(this))
        	  CustomNotification.showNotification(this, effectName[mediaManger.getCurrentEffectIndex()]);
          
     }
     
     
     /**
      * Converts the regulator's 0 to 100 value through RoundButton.rangeConverstion into a value
      * bounded by the stream's maximum. Flags 0 shows no system volume panel and plays no sound.
      */
     public void setVolume (int value) {
 	    int volume = RoundButton.rangeConverstion(value, 0, 100, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
 	    
 		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
 	}
     
     
     
          
        
        /**
         * getSize needs API 13 (HONEYCOMB_MR2); older devices fall back to the Display width and
         * height getters.
         */
        private void displaySize() {
              Point size = new Point();
              WindowManager w = getWindowManager();
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
               w.getDefaultDisplay().getSize(size);
               measuredWidth = size.x;
                 measuredHeight = size.y;
              }
                  else{
                   Display d = w.getDefaultDisplay(); 
                   measuredWidth = d.getWidth(); 
                   measuredHeight = d.getHeight(); 
              }
        }
        
        
        private float setArcWidth(){
             return (measuredWidth)/2.0f;
        }
        
        /**
         * Height fraction by screen height: up to 1000 gives 65%, 1001 to 1799 gives 63%, and 1800
         * or more gives 62.5%. For example, 1184 gives 745.92.
         */
        private float setArcHeight() {
              if (measuredHeight <= 1000)
                   return 0.650f * measuredHeight;
              else if (measuredHeight <= 1500 && measuredHeight > 1000)
                   return 0.630f * measuredHeight;
              else if (measuredHeight > 1500 && measuredHeight < 1800)
                   return 0.630f * measuredHeight;
              else
                   return 0.625f * measuredHeight;
        }

        /**
         * A fraction of the width chosen by the height band. A 720 x 1184 screen falls in the
         * second band, so 0.210 x 720 = 151.2.
         */
        private float setArcRadii() {
              float radii;
              if (measuredHeight <= 1000)
                   radii = 0.230f * measuredWidth;
              else if (measuredHeight <= 1500 && measuredHeight > 1000)
                   radii = 0.210f * measuredWidth;
              else if (measuredHeight > 1500 && measuredHeight < 1800)
                   radii = 0.205f * measuredWidth;
              else
                   radii = 0.210f * measuredWidth;
              
              Log.i("Full", "radius==" + radii);
              
              return radii;
        }
        
        
        /**
         * Averages two scale factors against 720 x 1184, each rounded down by integer division.
         * 720 x 1184 gives (10 + 10) / 2 = 10.0, and 1080 x 1920 gives (15 + 16) / 2 = 15.5.
         */
        private float setDotRadii(){
              return (10*measuredWidth/720 + 10*measuredHeight/1184)/2.0f;
        }
        
        
        private int setDimention() {
            return (int) (0.35f * measuredWidth);
        }
       
    
    public void updateDots(int colorChoise){
         // Stores the chosen colour in the static field before asking the dots view to recolour.
         pinColorButton = colorChoise;
         dots.changeColorDots();
    }
    
    

    InterstitialAd mInterstitialAd;

    private void requestNewInterstitial() {
        // The first request registers device_id as a test device; the reloads after a close use a
        // plain request.
        AdRequest adRequest = new AdRequest.Builder()
          .addTestDevice(device_id)   
          .build();
        
        mInterstitialAd.loadAd(adRequest);
    }
    
    final String device_id = "YOUR_TEST_DEVICE_ID";
    /**
     * Creates the interstitial, loads it, and reloads it after each close so that later show calls
     * have an ad to display.
     */
    private void initAd(){
        // Create an interstitial ad.
        
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
          @Override
          public void onAdClosed() {
              // Each close uses up the loaded ad, so a new one is requested right away.
              AdRequest adRequest = new AdRequest.Builder().build();

              mInterstitialAd.loadAd(adRequest);
          }
        });
    }

    OnClickListener playPauseListener = new OnClickListener() {
        
        @Override
        public void onClick(View v) {
        
          
          // Every button, including the on/off button, does nothing until the service is bound.
          if(mService != null) {
               switch(v.getId()) {
               case R.id.playbtn:
                  
                // The drawable is picked from the state before mService.playSongs runs.
                if(mediaManger.getMediaPlayer().isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.btn_pause_normal);
                } else {
                     playButton.setBackgroundResource(R.drawable.btn_play_normal);
                }
                    
                mService.playSongs();
                
                      break;
              
               case R.id.nextbtn:
                    mService.nextSong();
                      break;
                      
               case R.id.backBtn:
                    mService.backSongs();
                      break;
                      
               case R.id.onBoosterButton:
                 // Flips the equalizer's enabled state and keeps the button drawable in step with
                 // it.
                 if(eqManger.isEnable()) {
                    eqManger.enable(false);
                    onOffButton.setBackgroundResource(R.drawable.btn_off);
                 } else {
                    eqManger.enable(true);
                    onOffButton.setBackgroundResource(R.drawable.btn_on);
                 }
                    
                      break;
              default:
                   break;
               }
          }
                
        }
      };
    
    
    /**
     * One refresh tick. It reposts itself, so it keeps running until onStop clears the handler.
     */
    private class Updater implements Runnable{

     @Override
     public void run() {
          int elapseTime, duration;
       

         
          
          
          
          // Refreshed on every tick, so it also follows playback changes made outside this screen.
          if(mediaManger.getMediaPlayer().isPlaying()) {
        	  playButton.setBackgroundResource(R.drawable.btn_pause_normal);
          } else {
       	      playButton.setBackgroundResource(R.drawable.btn_play_normal);
          }
          
          // The labels and the bar wait until the service connection has arrived.
          if(playList.getCurrent() != null && mService != null) {
               elapseTime = mService.getPosition();
               duration = (int)playList.getCurrent().getDuration();
               
               goneTime.setText(AudioFile.formatDuration(elapseTime));
               MainActivity.this.elapseTime.setText(AudioFile.formatDuration(duration));
               
               // Max is reset on each tick, so the bar follows a change of track.
               playerSeekbar.setMax(duration);
               playerSeekbar.setProgress(elapseTime);
                   
               
          }
          
          // Reschedules itself 100 ms later, which keeps the refresh loop alive.
          updateHandler.postDelayed(this, 100);
    }}
    
    
    
    
    private ServiceConnection mConnection = new ServiceConnection() {
       
        @Override
        public void onServiceConnected(ComponentName className,
            IBinder binder) {
          // The cast holds only for the in-process binder that MusicService returns.
          MusicService.LocalBinder b = (MusicService.LocalBinder) binder;
          mService = b.getService();  
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
          mService = null;
        }
        
        
        
      };

   
    
    
    
    
    
    
    
    
    @Override
	protected void onStart() {
		super.onStart();
	          
	          Intent playIntent = new Intent(this, MusicService.class);
	          // Starting the service before binding keeps it running after onStop unbinds, so
	          // playback can outlive this screen.
	          startService(playIntent);
	          bindService(playIntent, mConnection, Context.BIND_AUTO_CREATE);
	          
	          // A new Updater is posted on every onStart; onStop removes it.
	          updateHandler.postDelayed(new Updater(), 100);
	     
	}
     
   
     
     /**
      * Stores each band as "band0", "band1" and so on, using the same percentage the sliders show.
      */
     public void saveCustomBands(int numberOfBands2) {
          Editor editor = preference.edit();
          for (int i = 0; i < numberOfBands2; i++) {
               editor.putInt("band" + i,
                         eqManger.getBandLevelInPercentage((short) i));
          }
          // commit writes synchronously, so the values are on disk before a later setCustomBands
          // reads them.
          editor.commit();
     }
     
    
     /**
      * Reads back the levels saved by saveCustomBands and applies them to the equalizer; a band
      * never saved falls back to 50.
      */
     public int[] setCustomBands(int numberOfBands2) {
          int[] percentage = new int[numberOfBands2];
          for (int i = 0; i < numberOfBands2; i++) {
               eqManger.setBandLevel(
                         (short) i,
                         preference.getInt("band" + i,
                                   50));
          }

          return percentage;
     }

     /**
      * Returns a new array one longer with element first and the rest shifted right: ["A","B"]
      * with "Custom" gives ["Custom","A","B"].
      */
     public String[] increaseArray(String[] strings, String element) {
          String[] newString = new String[strings.length + 1];

          newString[0] = element;
          for (int i = 1; i < newString.length; i++)
               newString[i] = strings[i - 1];

          return newString;
     }

  
     @Override
     protected void onStop() {
          // A null token removes every pending Updater post before the service is unbound.
          updateHandler.removeCallbacksAndMessages(null);
          unbindService(mConnection);
          super.onStop();
     }

    
     private List<AudioFile> scanFiles() {
          // Lists music from external storage, sorted by artist, album, track and title.
          ContentResolver resolver = getBaseContext().getContentResolver();
          
          String[] columns = new String[] {
               MediaStore.Audio.Media._ID,
               MediaStore.Audio.Media.ARTIST,
               MediaStore.Audio.Media.ALBUM,
               MediaStore.Audio.Media.ALBUM_ID,
               MediaStore.Audio.Media.TRACK,
               MediaStore.Audio.Media.TITLE,
               MediaStore.Audio.Media.DURATION
          };
          
          // The selection keeps only rows whose IS_MUSIC column is non-zero.
          Cursor c = resolver.query(
               MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
               columns, 
               "IS_MUSIC",
               null,
               "Artist, Album, Track, Title");
          List<AudioFile> audioList = new ArrayList<AudioFile>();
          
          if(c != null) {
               try {
               while (c.moveToNext()) {
                    // The getters read by position, so their order must match the columns array.
                    audioList.add(new AudioFile(c.getLong(0), c.getString(1), c
                              .getString(2), c.getLong(3), c.getInt(4), c
                              .getString(5), c.getLong(6)));
               }
               } finally {
                    // Closing in finally releases the cursor even if building an AudioFile throws.
                    c.close();
               }
          }
          
          return audioList;
     }

    /**
     * The strict comparison keeps the first of several equally long strings; if the array is empty
     * or every string is empty, it returns null.
     */
    public static String getLongestString(String[] arr) {
          int max = 0;
          String longestStr = null;
          for (String s : arr) {
               if (s.length() > max) {
                    max = s.length();
                    longestStr = s;
               }
          }
          return longestStr;
     }
   
   
   
    // get width
    public int getTextWidth(String text) {
          // Measures glyph bounds at a fixed 40 px text size, not the advance width.
          Rect textBounds = new Rect();
          Paint paint = new Paint();
          paint.setTextSize(40);
          paint.getTextBounds(text, 0, text.length(), textBounds);
          return textBounds.width();
     }

    // get height of text
     public int getTextHeight(String text) {
          Rect textBounds = new Rect();
          Paint paint = new Paint();
          paint.setTextSize(40);
          paint.getTextBounds(text, 0, text.length(), textBounds);
          return textBounds.height();
     }
     
     
     
	/**
	 * Saves the chosen preset name under "mode".
	 */
	public static void setModePreference(Context context, String mode) {
    	 SharedPreferences sharedPref =PreferenceManager.getDefaultSharedPreferences(context);
    	 Editor editor = sharedPref.edit();
    	 
    	 editor.putString("mode", mode);
    	 
    	 editor.commit();
     }
     
     public static String getModePreference(Context context) {
    	 SharedPreferences sharedPref =PreferenceManager.getDefaultSharedPreferences(context);
    	 
    	 // Falls back to "Custom" when no mode has been saved.
    	 return sharedPref.getString("mode", "Custom");
     }
     
     
     public static boolean isNotification(Context context) {
    	 SharedPreferences sharedPref =PreferenceManager.getDefaultSharedPreferences(context);
    	 
    	 // Notifications are on unless the "notification" setting has been turned off.
    	 return sharedPref.getBoolean("notification", true);
     }
     
     
     @Override
    public void onBackPressed() {
    	 
    	 mInterstitialAd.show();
    	 new EasyCustomDialog
    	 .Builder(
    	    this,
    	    "Do you really want to exit?"
    	)
    	.setHeader("Exit!!")
    	.setPositiveBtnText("Yes")
    	.setNegativeBtnText("No")
    	.onConfirm(new EasyCustomDialogListener() {
    	    @Override
    	    public void execute() {
    	       finish();
    	    }
    	})
    	.onCancel(new EasyCustomDialogListener() {
    	    @Override
    	    public void execute() {
    	    }
    	})
    	.build();
 
     }
     
}
