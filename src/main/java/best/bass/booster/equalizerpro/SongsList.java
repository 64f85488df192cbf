package best.bass.booster.equalizerpro;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Every song of the play list; a tap plays that song and returns to the main screen.
 */
public class SongsList extends ListActivity {
    MusicService mService = null;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            mService = ((MusicService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setListAdapter(new ArrayAdapter<AudioFile>(this, android.R.layout.simple_list_item_1, PlayList.instance.files));
        bindService(new Intent(this, MusicService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (mService != null) {
            mService.playSong(position);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        unbindService(mConnection);
        super.onDestroy();
    }
}
