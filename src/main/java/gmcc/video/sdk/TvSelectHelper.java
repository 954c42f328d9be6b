/*
 * Fills a five-column RecyclerView grid with episodes and forwards taps as episode numbers. The
 * adapter is rebuilt only when the list type changes and is refreshed otherwise.
 * setSelectedPosition marks the playing episode by its number, not its position.
 */
package gmcc.video.sdk;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode grid of the player's episode panel. A tap on an episode tells the listener its
 * number (sitcomNO).
 */
public class TvSelectHelper {
    private static final int COLUMNS = 5;
    private final RecyclerView list;
    private final Listener listener;
    /**
     * Cleared and refilled in place on each update, never replaced, and also read by the click
     * handler.
     */
    private final List<TVSeriesEntity.EpisodesBean> episodes = new ArrayList<>();
    private EpisodeGridAdapter adapter;
    private int listType;

    public interface Listener {
        void onEpisodeSelected(int episode);
    }

    public TvSelectHelper(RecyclerView list, Listener listener) {
        this.list = list;
        this.listener = listener;
        list.setLayoutManager(new GridLayoutManager(list.getContext(), COLUMNS, GridLayoutManager.VERTICAL, false));
    }

    /**
     * listType 2 (special or free content) shows the episodes' corner marks.
     */
    public void setEpisodes(int listType, List<TVSeriesEntity.EpisodesBean> newEpisodes) {
        episodes.clear();
        if (newEpisodes != null) {
            episodes.addAll(newEpisodes);
        }
        // A new adapter is made on the first call or on a list type change. The playing episode
        // carries over from the old adapter, and is 0 on the first call.
        if (adapter == null || this.listType != listType) {
            this.listType = listType;
            int current = adapter == null ? 0 : adapter.currentEpisode;
            adapter = new EpisodeGridAdapter(episodes, current, listType == 2);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    // Ignores positions outside the current list, such as a stale tap after the
                    // list shrinks.
                    if (position < 0 || position >= episodes.size()) {
                        return;
                    }
                    // sitcomNO is parsed as the episode number, e.g. "12" gives 12. Text that does
                    // not parse gives -1, and the tap is dropped.
                    int episode = ParseUtils.parseIntOrDefault(episodes.get(position).sitcomNO, -1);
                    if (episode >= 0) {
                        listener.onEpisodeSelected(episode);
                    }
                }
            });
            list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the episode at this position of the list as the one playing.
     */
    public void setSelectedPosition(int position) {
        if (adapter == null || position < 0 || position >= episodes.size()) {
            return;
        }
        // The stored value is the episode number; an unparsable sitcomNO keeps the previous one.
        adapter.currentEpisode = ParseUtils.parseIntOrDefault(episodes.get(position).sitcomNO, adapter.currentEpisode);
        adapter.notifyDataSetChanged();
    }
}
