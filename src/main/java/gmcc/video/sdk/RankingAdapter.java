/*
 * Binds the rows of the hot-ranking list. Each row gets a rank badge, a width and an image size
 * from ViewSizeManager. Every row except the last also gets a title, a subtitle, a cropped cover,
 * a corner mark and an episode state. The last adapter position is drawn as a "more" tile: the
 * badge is hidden, the more text is shown and the image only gets a fixed background. convert
 * casts each item and hands it to bindItem, which runs the helpers in a fixed order.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

/**
 * 热播榜适配
 *
 * @Classname RankingAdapter
 */

public class RankingAdapter extends BaseQuickAdapter {
    /**
     * Holds the same list reference that the constructor passes to the base adapter.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> rankingItems;

    /**
     * Items must be ElementsBean instances; any other type fails the cast with a
     * ClassCastException.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object o) {
        bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) o);
    }

    /**
     * Inflates view_recyclerview_ranking for every row, with the caller's list as the data source.
     */
    public RankingAdapter(List items) {
        super(R.layout.view_recyclerview_ranking, items);
        rankingItems = items;
    }


    /**
     * The badge and sizes are set for every row, the last included. Other rows read
     * elementDatas.get(0) and item.extraData directly, so they need at least one element and a
     * non-null extraData.
     */
    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        ConstraintLayout rankingList = helper.getView(R.id.ranking_list);
        ImageView imageView = helper.getView(R.id.ranking_bg_img);
        TextView rankingTitleTv = helper.getView(R.id.ranking_title_tv);
        TextView rankingContentTv = helper.getView(R.id.ranking_content_tv);
        TextView rankingNumberTv = helper.getView(R.id.ranking_number_tv);
        TextView rankingMoreTv = helper.getView(R.id.ranking__more_tv);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        VideoStateView videoStateView = helper.getView(R.id.corner_state_type_view);
        setRankBadge(helper, rankingNumberTv, rankingMoreTv);
        applyLayoutWidth(rankingList);
        setImageSize(imageView, 1048);
        // The last position is the "more" tile, so it skips the title, the text and the image
        // loading and only gets a fixed background.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            imageView.setBackgroundResource(R.drawable.bg_ranking_item);
        } else {
            rankingTitleTv.setText(item.elementDatas.get(0).getName());
            rankingContentTv.setText(item.extraData.elementTitle);
            //加载图片
            ImageLoader.loadCroppedImage(mContext, item.elementDatas.get(0).contentURL, imageView, R.mipmap.glide_loading_vertical);
            //角标
            String superScript = ElementManager.getInstance().getSuperScript(item);
            // The mark is hidden when there is no superscript, so a recycled holder does not keep
            // an earlier item's mark.
            if (!TextUtils.isEmpty(superScript)) {
                cornerMarkView.setCornerType(superScript);
                cornerMarkView.setVisibility(View.VISIBLE);
            } else {
                cornerMarkView.setVisibility(View.GONE);
            }
            bindVideoState(videoStateView, item);
        }
    }


    /**
     * 设置图片尺寸
     */
    public void setImageSize(ImageView imageView, int type) {
        // Width and height both come from computeSize for the given type code, and setLayoutParams
        // writes them back so the view is laid out again.
        ViewSize viewSize = ViewSizeManager.getInstance().computeSize(type);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = viewSize.getWidth();
        params.height = viewSize.getHeight();
        imageView.setLayoutParams(params);
    }

    /**
     * 设置布局宽度
     */
    private void applyLayoutWidth(ConstraintLayout constraintLayout) {
        // Only the width is changed, and it is written into the existing params object in place.
        ViewSize viewSize = ViewSizeManager.getInstance().computeSize(1055);
        ViewGroup.LayoutParams params = constraintLayout.getLayoutParams();
        params.width = viewSize.getWidth();
    }

    /**
     * 榜单查询更多样式
     */
    private void setRankBadge(BaseViewHolder helper, TextView textView, TextView rankingMoreTv) {
        // Positions 0, 1 and 2 each get their own badge image; every later position shares
        // billboard_4.
        switch (helper.getAdapterPosition()) {
            case 0:
                textView.setBackgroundResource(R.mipmap.billboard_1);
                break;
            case 1:
                textView.setBackgroundResource(R.mipmap.billboard_2);
                break;
            case 2:
                textView.setBackgroundResource(R.mipmap.billboard_3);
                break;
            default:
                textView.setBackgroundResource(R.mipmap.billboard_4);
                break;
        }
        // On the last position the number badge is swapped for the "more" text view; every other
        // position shows the badge and hides the more view.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            textView.setVisibility(View.GONE);
            rankingMoreTv.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            rankingMoreTv.setVisibility(View.GONE);
        }
        FontStyler.applyLiveNumberFont(textView);
        // The int 0 is concatenated with the string, which adds a leading "0": position 0 gives
        // "01" and position 9 gives "010".
        textView.setText(0 + String.valueOf(helper.getAdapterPosition() + 1));
    }

    /**
     * A null item or null extraData leaves the state view untouched; empty episode text hides it.
     */
    private void bindVideoState(VideoStateView mVideoStateView,
                                PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        if (item == null) return;
        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extraData = item.extraData;
        if (extraData == null) {
            return;
        }
        // The episode text is shown with state mode 1 when it is non-empty; otherwise the view is
        // hidden.
        if (!EmptyUtils.isStringEmpty(extraData.VideoEpisode)) {
            mVideoStateView.showState(extraData.VideoEpisode, 1);
            mVideoStateView.setVisibility(View.VISIBLE);
        } else {
            mVideoStateView.setVisibility(View.GONE);
        }
    }
}
