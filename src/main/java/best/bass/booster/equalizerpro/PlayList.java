package best.bass.booster.equalizerpro;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs of the device and the one that plays, shared by the screens and the service.
 */
public class PlayList {
    public static PlayList instance = new PlayList();

    public List<AudioFile> files = new ArrayList<AudioFile>();
    int current = 0;

    /** The song at the current position, or null when there is none. */
    public AudioFile getCurrent() {
        return current < files.size() ? files.get(current) : null;
    }

    public void setCurrent(int position) {
        current = position;
    }

    // Next and back wrap around the ends of the list.
    public void next() {
        if (files.size() > 0)
            current = (current + 1) % files.size();
    }

    public void back() {
        if (files.size() > 0)
            current = (current + files.size() - 1) % files.size();
    }
}
