/*
 * Shows up to six recommended videos for one VOD in a three-column grid that does not scroll on
 * its own. The factory stores the VOD, source page and channel id, and onCreateView binds the
 * views with the block hidden. onResume then starts loadRecommend, which asks VodApi2 for
 * recommendations. If the filtered result is empty or the call fails, markLoaded instead queries a
 * subject list whose code comes from getRecommendCode. Whichever path yields items calls
 * showRecommend, which reveals the block, wires the adapter and click reporting, and posts the
 * list as JSON.
 */
package gmcc.video.sdk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.HuaweiRecomList;
import gmcc.g5.retrofit.entity.VideoRecommendEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendFragment extends BaseFragment {
	private RecyclerView recyclerView;
    /**
     * Video whose recommendations are loaded; when null, loadRecommend returns at once and the
     * block stays hidden.
     */
    private FiveGFeaturesEntity.VODsBean vodBean;
    /**
     * Passed unchanged to EventReporter, together with channelId, on every item click.
     */
    private String sourcePage;
	private String channelId;
	private RelativeLayout container;
	private List<VideoRecommendEntity> videos;
	private Disposable disposable;
	private List<HuaweiRecomList.RecommendEntity> recommendList;
	private RecommendAdapter adapter;
    public static VideoRecommendFragment newInstance(FiveGFeaturesEntity.VODsBean vodBean, String sourcePage,
                                              String channelId) {
        VideoRecommendFragment fragment = new VideoRecommendFragment();
		fragment.setChannelId(channelId);
        fragment.setVodBean(vodBean);
        fragment.setSourcePage(sourcePage);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guesslike_item_flow_view_type, container,
                false);
        bindViews(view);
        return view;
    }

    private void bindViews(@NonNull View bindLayout) {
		recyclerView = bindLayout.findViewById(R.id.home_item_grid);
		container = bindLayout.findViewById(R.id.recommend_container);
		// Kept hidden until showRecommend has items, so an empty or failed load leaves no blank
		// block on the page.
		container.setVisibility(View.GONE);


    }

    @Override
    public void onResume() {
        super.onResume();
            // Loads only while both videos and disposable are null, so a resume does not start
            // another request while one is tracked.
            if (videos == null) {
                if (disposable == null) {
					loadRecommend();
                }
            }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any tracked request so it cannot deliver into a view that no longer exists.
        if (disposable != null) {
            disposable.dispose();
        }
    }

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(recyclerView.getAdapter()!=null){

			// Rebinds every cell 200 ms later rather than at once, so they are drawn after the new
			// configuration has been applied.
			recyclerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					recyclerView.getAdapter().notifyDataSetChanged();
				}
			},200);
		}
	}

	public void showRecommend(List<HuaweiRecomList.RecommendEntity> data){
		container.setVisibility(View.VISIBLE);
		// Three columns with vertical scrolling turned off, so the grid does not scroll inside the
		// page; six items fill two rows.
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};

		recyclerView.setLayoutManager(layoutManager);
		adapter = new RecommendAdapter(R.layout.item_video_play_recommend, data);

		recyclerView.setAdapter(adapter);
		// Looks the item up through this.adapter, not the lambda's parameter; the zero-based
		// position is both the event label suffix and the content position string, e.g. the third
		// cell gives 2.
		adapter.setOnItemClickListener((adapter, view, position) -> {
			HuaweiRecomList.RecommendEntity result = this.adapter.getItem(position);
			BaseContentAttr contentAttr = new BaseContentAttr(result.vodId, result.vodName, String.valueOf(position), null);
			EventReporter.reportContentClickDefault(String.format("播放详情页_为你推荐_%d", position), contentAttr, sourcePage, channelId);
			PlaybackEventPoster.postMessageText(result.vodId);
		});
		// Posts the whole list being shown, serialized to JSON, as a sticky post.
		EventPoster.postStickyToken(new Gson().toJson(data));
	}
    /**
     * Fallback source: turns the VOD's recommend id into a query code and asks SubjectVodList for
     * that list.
     */
    private void markLoaded() {
		String recommendId = VodUtils.getRecommendId(vodBean);
		String recommend;
		recommend = getRecommendCode(recommendId);
		SubjectVodList subjectVodList = new SubjectVodList(0, 6);
		subjectVodList.queryVodList(recommend, new ApiCallback<FiveGFeaturesEntity>() {
			@Override
			public void onSuccess(FiveGFeaturesEntity data) {
				// Returns without touching the view when detached or when no VODs came back,
				// leaving the block as it was.
				if (isDetached() || null == data.VODs || data.VODs.size() == 0) {
					return;
				}
				List<HuaweiRecomList.RecommendEntity> list = new ArrayList<>();
				for (FiveGFeaturesEntity.VODsBean vodsBean:(data.VODs)){
					list.add(VodConverter.toRecommendEntity(vodsBean));
				}
				List<HuaweiRecomList.RecommendEntity> recommendEntityList = VodUtils.filterNonDisplayCp(list);
				// If the filter removes every item, hides the block explicitly.
				if (recommendEntityList.size() == 0) {
					container.setVisibility(View.GONE);
					return;
				}
				showRecommend(recommendEntityList);
			}

			// Failures of the fallback are ignored, so the block keeps its current visibility.
			@Override
			public void onError(String msg, int code) {

			}
		});
    }
	/**
	 * 为你推荐参数,不同渠道不同
	 */
	private String getRecommendCode(String channelId) {
    	// Exact string match on the id passed in; "1010" and "1011" share one case, several ids
    	// share codes, and any id not listed, such as "1012", gets the default code.
    	switch (channelId){
			case "1001":
				return "catauto1368";
			case "1002":
				return "10000100000000090000000000002102";
			case "1003":
				return "catauto1395";
			case "1004":
				return "10000100000000090000000000002131";
			case "1005":
				return "catauto1421";
			case "1006":
				return "10000100000000090000000000002067";
			case "1007":
				return "catauto1421";
			case "1008":
				return "10000100000000090000000000002067";
			case "1009":
				return "catauto1630";
			case "1011":
			case "1010":
				return "10000100000000090000000000002067";
			case "1013":
				return "10000100000000090000000000002084";
			case "1014":
				return "10000100000000090000000000001984";
			case "1015":
				return "10000100000000090000000000002067";
			default:
				return "10000100000000090000000000001822";
		}
	}
    private void loadRecommend() {
        // Without a VOD there is nothing to request and the fallback is not tried either.
        if (vodBean == null) {
            return;
        }
		VodApi2.fetchRecommendations(vodBean.ID, VodUtils.getRecommendId(vodBean),new ApiCallback<List<HuaweiRecomList.RecommendEntity>>(){
			@Override
			public void onSuccess(List<HuaweiRecomList.RecommendEntity> recommendEntityList) {
				if (isDetached()) {
					return;
				}
				List<HuaweiRecomList.RecommendEntity> list = VodUtils.filterNonDisplayCp(recommendEntityList);
				// An empty result after filtering goes to the markLoaded fallback instead of
				// showing an empty grid.
				if (list.size() == 0) {
					markLoaded();
					return;
				}
				// Caps the list at six: 9 items keep the first 6, 4 items keep all 4; subList is a
				// view over the filtered list.
				recommendList = list.size()>6?list.subList(0,6):list;
				showRecommend(recommendList);
			}

			@Override
			public void onError(String msg, int code) {
				if (isDetached()) {
					return;
				}
				// On failure, tries the fallback source unless the fragment is already detached.
				markLoaded();
			}
		});

    }

	public void setVodBean(FiveGFeaturesEntity.VODsBean vodBean) {
		this.vodBean = vodBean;
	}

	public void setSourcePage(String sourcePage) {
		this.sourcePage = sourcePage;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
