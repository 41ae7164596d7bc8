/*
 * Maps a tapped list position to the videoList entry at that index and opens its URL with an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.dorletra.promotion.Promotional_videos;

/**
 * Opens the tapped promotion's link in whatever app handles it.
 */
public class MaterialItemClickListener implements AdapterView.OnItemClickListener {
    final Promotional_videos videos;

    public MaterialItemClickListener(Promotional_videos videos) {
        this.videos = videos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This relies on videoList being in the same order as the adapter's rows; startActivity
        // throws if no installed app can handle the parsed link.
        videos.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videos.videoList.get(position).getUrl())));
    }
}
