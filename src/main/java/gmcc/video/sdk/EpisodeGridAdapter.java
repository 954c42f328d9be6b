/*
 * Binds TV-series episodes into a grid, marks the episode that is playing and, in variety style,
 * shows a poster and the episode title instead of the bare episode number. The constructor that is
 * used picks the item layout and whether variety style is on. bindEpisode reads that style,
 * currentEpisode and the fallback vod on each bind. Each tap on a cell root reaches the adapter's
 * child-click listener.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.util.List;

/**
 * 剧集适配器
 *
 */
public class EpisodeGridAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with each episode's sitcomNO as text, so 3 highlights an episode numbered "3" but
     * not one numbered "03".
     */
    public int currentEpisode;
    public boolean showBadge;
    /**
     * Series-level VOD whose cover stands in when an episode's VOD has no picture; it is read only
     * in variety style, which the three-argument constructor never turns on, so it can stay null
     * there.
     */
    private FiveGFeaturesEntity.VODsBean vod;
    private boolean isVarietyStyle = false; // 综艺样式默认为false
    private int selectedPosition = -1;

    public EpisodeGridAdapter(List<TVSeriesEntity.EpisodesBean> data, int episode, boolean showBadge, FiveGFeaturesEntity.VODsBean vod) {
        super(R.layout.tv_morevariety_grid_item_layout, data);
        this.currentEpisode = episode;
        this.showBadge = showBadge;
        // This constructor always uses tv_morevariety_grid_item_layout and turns variety style on.
        isVarietyStyle = true;
        this.vod = vod;
    }

    public EpisodeGridAdapter(List<TVSeriesEntity.EpisodesBean> data, int episode, boolean showBadge, FiveGFeaturesEntity.VODsBean vod, boolean isVarietyStyle) {
        super(isVarietyStyle ? R.layout.tv_variety_grid_item_layout : R.layout.tv_grid_item_layout, data);
        this.currentEpisode = episode;
        this.showBadge = showBadge;
        this.isVarietyStyle = isVarietyStyle;
        this.vod = vod;
    }

    public EpisodeGridAdapter(List<TVSeriesEntity.EpisodesBean> data, int episode, boolean showBadge) {
        super(R.layout.tv_grid_item_layout, data);
        this.currentEpisode = episode;
        this.showBadge = showBadge;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindEpisode(helper, (TVSeriesEntity.EpisodesBean) item);
    }

    public void bindEpisode(BaseViewHolder helper, TVSeriesEntity.EpisodesBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2465, new Class[]{BaseViewHolder.class, TVSeriesEntity.EpisodesBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // 普通剧集正在播放中的样式
        if (String.valueOf(currentEpisode).equals(item.sitcomNO)) {
            helper.setVisible(R.id.video_play_status, true);
            helper.setTextColor(R.id.txt_seri, mContext.getResources().getColor(R.color.blue_2286ec));
            if (!isVarietyStyle) {
                helper.getView(R.id.tv_grid_root).setBackgroundResource(R.mipmap.episodes_bg1);
            } else {
                helper.getView(R.id.ll_video_bottom).setVisibility(View.VISIBLE);
            }
        } else {
            helper.setVisible(R.id.video_play_status, false);
            helper.setTextColor(R.id.txt_seri, mContext.getResources().getColor(R.color.black_333333));
            if (!isVarietyStyle) {
                helper.getView(R.id.tv_grid_root).setBackgroundResource(R.mipmap.episodes_bg0);
            } else {
                helper.getView(R.id.ll_video_bottom).setVisibility(View.GONE);
            }
        }

        helper.getAdapterPosition();

        TextView txt_seri = helper.getView(R.id.txt_seri);
        CornerMarkView cornerMarkView = helper.getView(R.id.img_vip);
        String superScript = VodContentHelper.getCustomFieldValue(item.VOD, "superScript");
        // The corner mark shows only when the episode's VOD has a non-empty superScript custom
        // field, and is hidden otherwise so that reused cells drop an old mark.
        if (!TextUtils.isEmpty(superScript)) {
            cornerMarkView.setCornerType(superScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }

        if (isVarietyStyle) {
            RoundedImageView imgPoster = helper.getView(R.id.img_poster);

            // Prefers the first picture string of this episode's VOD and falls back to the series
            // cover from vod; both use the loading mipmap as placeholder.
            if (!TextUtils.isEmpty(ImageLoader2.getFirstString(item.VOD.picture))) {
                ImageLoader.loadImage(mContext, ImageLoader2.getFirstString(item.VOD.picture), imgPoster, R.mipmap.glide_loading);
            } else {
                ImageLoader.loadImage(mContext, VodContentHelper.getCoverUrl(vod), imgPoster, R.mipmap.glide_loading);
            }
            helper.setText(R.id.txt_seri, item.VOD.name);
        } else {
            helper.setText(R.id.txt_seri, item.sitcomNO);
        }

        // Registers the root for child clicks, so taps go to the adapter's item-child click
        // listener rather than to the item click listener.
        helper.addOnClickListener(R.id.tv_grid_root);
    }
}
