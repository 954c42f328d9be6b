/*
 * Renders each saved favourite as a row with a poster, a title, an optional corner mark and a
 * selection icon. Rows work in one of two modes set through setSelectMode. In normal mode a tap
 * opens the video. In select mode a tap toggles the entry's isSelected flag, and
 * updateSelectionState then posts the new selected count and an all-selected flag. Selection lives
 * on the CollectEntity objects in mData, so it survives row recycling. Each public and private
 * method first offers the call to PatchProxy and returns early when a patch handles it.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.personal.CollectEntity;
import gmcc.g5.ui.VideoPlayerActivity2;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String keyword;
    /**
     * Read both when a row is bound (icon visibility) and when it is tapped (toggle versus open),
     * so a change here affects taps at once but affects icons only after a rebind.
     */
    private boolean selectMode;
    private String userId;

    public CollectAdapter(List<CollectEntity> list, String keyword) {
        super(R.layout.view_recyclerview_collect_new, list);
        this.keyword = keyword;
        this.userId = SessionConfig.getDefaultCpid();
    }

    @Override
    public void convert(BaseViewHolder helper, CollectEntity item) {
        bindCollectItem(helper, item);
    }

    public void bindCollectItem(BaseViewHolder collectItemViewHolder, CollectEntity collectEntity) {
        // When a registered patch reports the call as supported, the patch has done the work and
        // the default binding below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{collectItemViewHolder, collectEntity}, this, changeQuickRedirect, false, 2427,
                new Class[]{BaseViewHolder.class, CollectEntity.class}, void.class).isSupported) {
            return;
        }
        ImageView selectImageView = collectItemViewHolder.getView(R.id.img_select);
        LinearLayout resultContentView = collectItemViewHolder.getView(R.id.ll_search_result);
        RoundedImageView collectIconView = collectItemViewHolder.getView(R.id.img_my_collect);
        TextView collectTextView = collectItemViewHolder.getView(R.id.text_collect_title);
        CornerMarkView cornerMarkView = collectItemViewHolder.getView(R.id.text_collect_type);
        // The type mark is always hidden in this list.
        cornerMarkView.setVisibility(View.GONE);
        // pictureposters is used when it is non-empty; otherwise picturedeflates is loaded, even
        // if that one is empty too, with the same placeholder and the same final argument.
        if (!TextUtils.isEmpty(collectEntity.pictureposters)) {
            ImageLoader.loadCroppedImage(this.mContext, collectEntity.pictureposters, collectIconView, R.mipmap.glide_loading, 4);
        } else {
            ImageLoader.loadCroppedImage(this.mContext, collectEntity.picturedeflates, collectIconView, R.mipmap.glide_loading, 4);
        }
        // Visibility follows the adapter-wide mode, while the image below follows the entry's own
        // flag, so a selected entry keeps its checked image while hidden outside select mode.
        if (this.selectMode) {
            selectImageView.setVisibility(View.VISIBLE);
        } else {
            selectImageView.setVisibility(View.GONE);
        }
        if (collectEntity.isSelected) {
            selectImageView.setImageResource(R.mipmap.select_yes);
        } else {
            selectImageView.setImageResource(R.mipmap.select_no);
        }
        RelativeLayout cornerMarkLayout = collectItemViewHolder.getView(R.id.rl_cornermark);
        TextView ijiatvView = collectItemViewHolder.getView(R.id.tv_cornermark_ijiatv);
        TextView lineView = collectItemViewHolder.getView(R.id.tv_cornermark_line);
        TextView tvView = collectItemViewHolder.getView(R.id.tv_cornermark_tv);
        TextView contentView = collectItemViewHolder.getView(R.id.tv_cornermark_content);
        int flag = collectEntity.getmTypeFlag();
        // The corner-mark container and its content text are shown together only for type flags 1,
        // 2, 4, 5 and 6; any other value hides both.
        if (flag != 1 && flag != 2 && flag != 4 && flag != 5 && flag != 6) {
            cornerMarkLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        } else {
            cornerMarkLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
        }
        collectTextView.setText(collectEntity.playname);
        // A new listener is set on every bind, so a recycled row always acts on the entity it
        // currently shows; the selectMode field is read when the tap happens, not when the row was
        // bound.
        resultContentView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{collectEntity, selectImageView, collectItemViewHolder, v}, this, changeQuickRedirect, false, 2433,
                    new Class[]{CollectEntity.class, ImageView.class, BaseViewHolder.class, View.class}, void.class).isSupported) {
                return;
            }
            if (selectMode) {
                toggleSelect(collectEntity, selectImageView);
            } else {
                openVideo(collectItemViewHolder.getAdapterPosition(), collectEntity);
            }
        });
    }

    /**
     * Only stores the flag and does not notify the adapter, so visible rows keep their old icon
     * visibility until they are rebound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    private void toggleSelect(CollectEntity videoVodData, ImageView selectImageView) {
        if (PatchProxy.proxy(new Object[]{videoVodData, selectImageView}, this, changeQuickRedirect, false, 2428,
                new Class[]{CollectEntity.class, ImageView.class}, void.class).isSupported) {
            return;
        }
        // Flips the entity's flag and updates this row's icon directly, without rebinding, then
        // recounts selection across the whole list.
        if (videoVodData.isSelected()) {
            videoVodData.setSelected(false);
            selectImageView.setImageResource(R.mipmap.select_no);
        } else {
            videoVodData.setSelected(true);
            selectImageView.setImageResource(R.mipmap.select_yes);
        }
        updateSelectionState();
    }

    public void updateSelectionState() {
        boolean allSelected = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2429, new Class[0], void.class).isSupported) {
            return;
        }
        // Counts selected entries across every item in mData, not just the rows on screen.
        int selected = 0;
        for (int i = 0; i < this.mData.size(); i++) {
            if (this.mData.get(i).isSelected) {
                selected++;
            }
        }
        // -1 表示没有选中项
        if (selected == 0) {
            // With 5 items, 0 selected posts (-1, false), 3 selected posts (3, false) and 5
            // selected posts (5, true); an empty list also posts (-1, false) because the zero
            // check comes first.
            selected = -1;
        } else if (selected == this.mData.size()) {
            allSelected = true;
        }
        PlaybackEventPoster.postPlayState(selected, allSelected);
    }

    public void openVideo(int position, CollectEntity data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 2430,
                new Class[]{int.class, CollectEntity.class}, void.class).isSupported) {
            return;
        }
        // Playback is started from the entry's playid alone; position is not used, and the
        // remaining two launch arguments are null.
        VideoPlayerActivity2.launchVod(this.mContext, data.playid, null, null);
    }
}
