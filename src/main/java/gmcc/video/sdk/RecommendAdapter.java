/*
 * Fills recommendation cards with a title, an image sized through ScreenSizer, an optional corner
 * mark and a hidden subtitle. bindRecommend takes the mark from the item's extension entries
 * through getSuperScript and the image URL through getImageUrl, which prefers the still over the
 * poster. A highlight flag given at construction turns the title white and picks the other size
 * code for the image.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.HuaweiRecomList;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<HuaweiRecomList.RecommendEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; the two-argument constructor leaves it false.
     */
    private boolean isHighlight = false;

    public RecommendAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public RecommendAdapter(int layoutResId, List<HuaweiRecomList.RecommendEntity> data, boolean isHighlight) {
        super(layoutResId, data);
        this.isHighlight = isHighlight;
    }

    @Override
    public void convert(BaseViewHolder helper, HuaweiRecomList.RecommendEntity item) {
        bindRecommend(helper, (HuaweiRecomList.RecommendEntity) item);
    }

    public void bindRecommend(BaseViewHolder helper, HuaweiRecomList.RecommendEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2474, new Class[]{BaseViewHolder.class, HuaweiRecomList.RecommendEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        helper.setText(R.id.video_play_recommend_title, item.vodName);

        // 设置推荐图片
        ImageView itemImage = helper.getView(R.id.video_play_recommend_image);
        // The two size codes are passed as they stand; highlight changes only which one applies
        // and the title colour.
        if (isHighlight) {
            helper.setTextColor(R.id.video_play_recommend_title, Color.WHITE);
            ScreenSizer.getInstance().applySize(itemImage, 1012);
        } else {
            ScreenSizer.getInstance().applySize(itemImage, 1006);
        }

        CornerMarkView itemFlag = helper.getView(R.id.video_play_recommend_flag);
        String superScript = getSuperScript(item.extensionInfo);
        if (TextUtils.isEmpty(superScript)) {
            itemFlag.setVisibility(View.GONE);
        } else {
            itemFlag.setVisibility(View.VISIBLE);
            itemFlag.setCornerType(superScript);
        }
        // The URL is worked out once for the log line and again for the load, and a null result
        // goes to the loader as it is.
        Logger3.log(new Object[]{"RecommendImageUrl " + getImageUrl(item)});
        ImageLoader2.loadImageWithPlaceholder(mContext, getImageUrl(item), itemImage, DensityUtils.dpToPx(mContext, 4));

        // 隐藏副标题
        helper.setGone(R.id.play_video_recommend_sutitle, false);
    }

    public String getSuperScript(List<HuaweiRecomList.ExtraEntity> extraInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extraInfo}, this, changeQuickRedirect, false, 2475, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null for a null or empty list and when no entry has the key; otherwise it
        // returns the value of the first entry whose key is superScript. Calling equals on the
        // literal also copes with entries whose key is null.
        if (extraInfo == null || extraInfo.size() == 0) {
            return null;
        } else {
            for (HuaweiRecomList.ExtraEntity extra : extraInfo) {
                if ("superScript".equals(extra.key)) {
                    return extra.value;
                }
            }
            return null;
        }
    }

    private String getImageUrl(HuaweiRecomList.RecommendEntity recomList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recomList}, this, changeQuickRedirect, false, 2477, new Class[]{HuaweiRecomList.RecommendEntity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (recomList == null || recomList.picture == null) {
            return null;
        }

        // A null item or picture gives null; a non-empty still wins, and otherwise the poster is
        // returned even if it is empty or null.
        if (!TextUtils.isEmpty(recomList.picture.still)) {
            return recomList.picture.still;
        }

        return recomList.picture.poster;
    }
}
