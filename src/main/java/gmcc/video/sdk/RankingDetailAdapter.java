/*
 * Binds the rows of the ranking detail list: name, coloured rank number, up to two genre names,
 * provider name, introduction, cropped cover and corner mark. convert casts each item and passes
 * it to bindItem. setRankNumber derives the colour and the text of the rank from the holder's
 * adapter position.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

/**
 * 热播榜详情适配
 *
 * @Classname RankingDetailAdapter
 */

public class RankingDetailAdapter extends BaseQuickAdapter {

    /**
     * Items must be ElementsBean instances; any other type fails the cast.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object o) {
        bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) o);
    }

    /**
     * Every row inflates view_recyclerview_ranking_detail.
     */
    public RankingDetailAdapter(List list) {
        super(R.layout.view_recyclerview_ranking_detail, list);
    }

    /**
     * The name and the cover both read elementDatas.get(0), so each item needs at least one
     * element entry.
     */
    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        ImageView rankingBg = helper.getView(R.id.ranking_bg_img);
        TextView rankingVideoNameTv = helper.getView(R.id.ranking_video_name_tv);
        TextView rankingVideoNumberTv = helper.getView(R.id.ranking_video_number_tv);
        TextView rankingVideoGenresTv = helper.getView(R.id.ranking_video_genres_tv);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        TextView rankingVideoCpTv = helper.getView(R.id.ranking_video_cp_tv);
        TextView rankingVideoIntroduceTv = helper.getView(R.id.ranking_video_introduce_tv);

        //名称
        rankingVideoNameTv.setText(item.elementDatas.get(0).getName());
        //排名
        setRankNumber(helper, rankingVideoNumberTv);
        //类型
        if (item.genresBeans == null || item.genresBeans.size() <= 0) {
            // With no genre list, or an empty one, the genre line is hidden.
            rankingVideoGenresTv.setVisibility(View.GONE);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // At most the first two genre names are joined, each followed by a comma. For example,
            // ["A","B","C"] builds "A,B,".
            for (int i = 0; i < item.genresBeans.size(); i++) {
                if (i == 2) break;
                stringBuilder.append(item.genresBeans.get(i).genreName).append(",");
            }
            String s = stringBuilder.toString();
            //防止都为空的情况
            String substring = s.substring(0, s.length() - 1);
            boolean empty = TextUtils.isEmpty(substring);
            if (empty) {
                rankingVideoGenresTv.setVisibility(View.GONE);
            } else {
                rankingVideoGenresTv.setText(s.substring(0, s.length() - 1));
                rankingVideoGenresTv.setVisibility(View.VISIBLE);
            }
        }
        //CP
        if (TextUtils.isEmpty(item.cpName)) {
            rankingVideoCpTv.setVisibility(View.GONE);
        } else {
            rankingVideoCpTv.setText(item.cpName);
            rankingVideoCpTv.setVisibility(View.VISIBLE);
        }
        //介绍
        rankingVideoIntroduceTv.setText("简介：" + item.introduce);
        //加载图片
        ImageLoader.loadCroppedImage(mContext, item.elementDatas.get(0).contentURL, rankingBg, R.mipmap.glide_loading);
        //角标
        String superScript = ElementManager.getInstance().getSuperScript(item);
        // The mark is hidden when there is no superscript, so a recycled row does not keep a stale
        // mark.
        if (!TextUtils.isEmpty(superScript)) {
            cornerMarkView.setCornerType(superScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
    }

    /**
     * The first three positions each get their own colour; every later position shares one colour.
     * The font is applied before the text is set.
     */
    private void setRankNumber(BaseViewHolder helper, TextView rankingVideoNameTv) {
        switch (helper.getAdapterPosition()) {
            case 0:
                rankingVideoNameTv.setTextColor(Color.parseColor("#FF3A3A"));
                break;
            case 1:
                rankingVideoNameTv.setTextColor(Color.parseColor("#F52276"));
                break;
            case 2:
                rankingVideoNameTv.setTextColor(Color.parseColor("#FC7F19"));
                break;
            default:
                rankingVideoNameTv.setTextColor(Color.parseColor("#8EC1F5"));
                break;
        }
        FontStyler.applyLiveNumberFont(rankingVideoNameTv);
        // Positions below 10 get a leading "0": position 0 gives "01." and position 9 gives
        // "010.". Position 10 gives "11.".
        String s = helper.getAdapterPosition() < 10 ? "0" + (helper.getAdapterPosition() + 1) + "." : (helper.getAdapterPosition() + 1) + ".";
        rankingVideoNameTv.setText(s);
    }
}
