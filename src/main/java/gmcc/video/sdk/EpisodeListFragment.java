/*
 * Shows a vod's episodes in a list or grid inside a panel with a short update line. newInstance
 * stores the vod, the episode list and the current index in fields through the setters, and
 * onViewCreated reads all three, so they must be set before the view is built. Tapping an episode
 * posts a record for its number and then a reload. The close button posts only a reload.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.util.HashMap;
import java.util.List;

public class EpisodeListFragment extends BaseFragment {
    View rootView;
    TextView introductionText;
    RecyclerView episodeList;

    private List<TVSeriesEntity.EpisodesBean> episodes;
    private FiveGFeaturesEntity.VODsBean vod;

    private int episodeIndex;
    EpisodeGridAdapter episodeAdapter;

    public static EpisodeListFragment newInstance(FiveGFeaturesEntity.VODsBean vod, List<TVSeriesEntity.EpisodesBean> episodes, int episodeIndex){
        EpisodeListFragment episodeListFragment = new EpisodeListFragment();
        episodeListFragment.setVod(vod);
        episodeListFragment.setEpisodes(episodes);
        episodeListFragment.setEpisodeIndex(episodeIndex);
        return episodeListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tv_grid_recycleview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view.findViewById(R.id.root);
        // Setting even a null listener marks the root clickable, so taps on empty panel space are
        // consumed instead of reaching views beneath it.
        rootView.setOnClickListener(null);
        introductionText = view.findViewById(R.id.tv_introduction);
        episodeList = view.findViewById(R.id.item_recyclerview);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaybackEventPoster.postReload();
            }
        });
        GridLayoutManager manager;
        // Variety shows and special content types get a one-column list and an adapter that also
        // receives the vod. Anything else gets a six-column grid. When the vod is not a variety
        // show, episodes.get(0) is evaluated, so the list must not be empty then.
        if(VodUtils.isVarietyShow(vod) || VodUtils.isSpecialContentType(episodes.get(0).VOD)){
            manager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            episodeAdapter = new EpisodeGridAdapter(episodes, episodeIndex, VodUtils.isSpecialSource(vod), vod);
        } else {
            manager = new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);
            episodeAdapter = new EpisodeGridAdapter(episodes, episodeIndex, VodUtils.isSpecialSource(vod));
        }
        episodeList.setLayoutManager(manager);
        // Spacing per item is 0 on top, 10 dp below and 5 dp on each side.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", DensityUtils.dpToPx(context, 10.0F));
        map.put("left_decoration", DensityUtils.dpToPx(context, 5.0F));
        map.put("right_decoration", DensityUtils.dpToPx(context, 5.0F));
        episodeList.addItemDecoration(new DecorationItem(map));
        episodeList.setNestedScrollingEnabled(false);
        if(TextUtils.isEmpty(VodUtils.getUpdateDescription(vod))){
            // With no update description the text is built from the counts, for example
            // maxSitcomNO 12 and VODNum 40 give "更新至12集 共40集".
            introductionText.setText(String.format("更新至%d集 共%d集", vod.maxSitcomNO, vod.VODNum));
        } else {
            introductionText.setText(VodUtils.getUpdateDescription(vod));
        }
        episodeList.setAdapter(episodeAdapter);
        episodeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TVSeriesEntity.EpisodesBean item = (TVSeriesEntity.EpisodesBean) adapter.getItem(position);
                // sitcomNO is parsed with Integer.valueOf, so a non-numeric value throws here. The
                // record is posted before the reload.
                PlaybackEventPoster.postRecord(new DetailResult(Integer.valueOf(item.sitcomNO).intValue()), false);
                PlaybackEventPoster.postReload();
            }
        });
    }

    public void setEpisodes(List<TVSeriesEntity.EpisodesBean> e){
        this.episodes = e;
    }

    public void setVod(FiveGFeaturesEntity.VODsBean v){
        this.vod = v;
    }

    public void setEpisodeIndex(int index) {
        this.episodeIndex = index;
    }
}
