/*
 * Binds search result rows from MediaItemEntity: name, introduction, membership corner mark, a
 * cropped cover sized at 3:4 to a third of the screen width, and a source label. The label shows
 * the TV string when the item's cpid occurs in the default cp id string. That string is read once
 * from SessionConfig in the constructor. Otherwise, or when cpid is empty, the label shows the 5G
 * string.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import java.util.List;

/**
 * @Classname SearchContentAdapter
 */
public class SearchContentAdapter extends BaseQuickAdapter<MediaItemEntity, BaseViewHolder> {

    /**
     * This context is used for image loading.
     */
    private Context context;
    /**
     * This is a single String, so contains() below is a substring test. For example, "1001,1002"
     * contains cpid "100".
     */
    private String vipCpIds;

    @Override
    public void convert(@NonNull BaseViewHolder helper, MediaItemEntity item) {
        bindItem(helper, item);
    }

    public SearchContentAdapter(Context context, List<MediaItemEntity> mData) {
        super(R.layout.item_fiveg_search_content_type, mData);
        this.context = context;
        this.mData = mData;
        vipCpIds = SessionConfig.getDefaultCpid();
    }

    /**
     * This only delegates to the base class; the actual binding happens in convert through
     * bindItem.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    public void bindItem(BaseViewHolder helper, MediaItemEntity item) {
        String itemVideoName = item.getName();
        String itemVideoInstructions = item.getIntroduce();
        helper.setText(R.id.item_video_name, itemVideoName);
        helper.setText(R.id.item_video_instructions, itemVideoInstructions);
        CornerMarkView cornerMarkTypeView = helper.getView(R.id.corner_mark_type_view);
        setCornerMark(cornerMarkTypeView, item.getSeriesName(), item.getLibsType());
        ImageView coverImg = helper.getView(R.id.item_cover_image);
        // The cover is loaded cropped with extra argument 4 and a placeholder, and is then sized
        // by setCoverSize.
        ImageLoader.loadCroppedImage(context, item.getPicture(), coverImg, R.mipmap.glide_loading, 4);
        setCoverSize(coverImg);
        // An empty cpid always gets the 5G label; otherwise the substring test against vipCpIds
        // chooses between the TV label and the 5G label.
        if (TextUtils.isEmpty(item.getCpid())) {
            helper.setText(R.id.tv_cornermark_tv, R.string.view_corner_type_5G);
        } else {
            helper.setText(R.id.tv_cornermark_tv, vipCpIds.contains(item.getCpid()) ? R.string.view_corner_type_tv : R.string.view_corner_type_5G);
        }
    }

    /**
     * 设置角标样式
     */
    public void setCornerMark(CornerMarkView mCornerMarkView, String mSeriesName, String mLibsType) {
        // The codes are checked in order and the first match wins; only the XLDB case also sets a
        // label from the series name. A non-empty libsType that matches none of the four codes
        // makes the mark visible without setting a type.
        if (!TextUtils.isEmpty(mLibsType)) {
            mCornerMarkView.setVisibility(View.VISIBLE);
            if (mLibsType.contains("ZSHY")) {
                mCornerMarkView.setCornerType("钻石VIP");
            } else if (mLibsType.contains("HJHY")) {
                mCornerMarkView.setCornerType("黄金VIP");
            } else if (mLibsType.contains("XLDB")) {
                mCornerMarkView.setCornerType("系列付费");
                mCornerMarkView.setLabel(mSeriesName);
            } else if (mLibsType.contains("DPDB")) {
                mCornerMarkView.setCornerType("付费");
            }
        } else {
            mCornerMarkView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置图片尺寸（3：4）
     */
    private void setCoverSize(View imageView) {
        // One third of the screen width after 30dp is taken off, with height = width / 0.75. For
        // example, a 1080px screen at density 3 gives (1080 - 90) / 3 = 330 wide and 440 high.
        int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 3;
        int itemHeight = (int) (itemWidth / 0.75f);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        imageView.setLayoutParams(layoutParams);
    }
}
