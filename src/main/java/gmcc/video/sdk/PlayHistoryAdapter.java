/*
 * Binds a play-history list that mixes title rows (type 1), which show only a heading, and record
 * rows (type 0), which show poster, name and played time plus a delete checkbox. Edit mode and
 * select-all are applied in two ways. Up to 100 bound checkboxes are kept in a list and changed in
 * place. Once that list has filled, notifyDataSetChanged is called instead, so rows pick up the
 * state when they are rebound. Each record's isSelect flag holds the real selection, and the
 * checkboxes mirror it.
 */
package gmcc.video.sdk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.VideoRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放历史
 */

public class PlayHistoryAdapter extends BaseMultiItemQuickAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    //保存checkbox的集合
    private List<CheckBox> checkBoxes = new ArrayList<>();
    //是否处于可编辑状态（默认false，即不可编辑）
    private boolean editMode = false;
    //是否全选
    private boolean allSelected = false;

    /**
     * Filled from SessionConfig in the constructor.
     */
    private String userId;

    public PlayHistoryAdapter(List data) {
        super(data);
        // Type 0 uses the record layout and type 1 the title layout; the view type then picks the
        // branch in bindHistoryItem.
        addItemType(0, R.layout.item_play_history_data);
        addItemType(1, R.layout.item_play_history_title);
        userId = SessionConfig.getDefaultCpid();
    }

    /**
     * 设置所有的CheckBox是否显示
     * @param visible Box是否显示（true：显示；false：不显示）
     */
    public void setCheckBoxesVisible(boolean visible) {
        // Changes only the checkboxes currently held in the list, without rebinding any rows.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2436,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置CheckBoxes的勾选状态
     * @param isChecked CheckBox是否勾选
     */
    public void setCheckBoxesChecked(boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2437,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(isChecked);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindHistoryItem(baseViewHolder, (VideoRecordEntity) o);
    }

    public void bindHistoryItem(BaseViewHolder baseViewHolder, VideoRecordEntity data) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, data}, this, changeQuickRedirect, false, 2438,
                new Class[]{BaseViewHolder.class, VideoRecordEntity.class}, void.class).isSupported) {
            return;
        }
        // Title rows take their heading from the same entity type and return before any checkbox
        // work.
        if (baseViewHolder.getItemViewType() == 1) {
            baseViewHolder.setText(R.id.tv_history_title, data.historyTitleName);
            return;
        } else {
            // The lookup is the row's own view, so one stored checkbox stands for whichever record
            // that row is showing at the time.
            final CheckBox checkBox = baseViewHolder.getView(R.id.cb_delete_select);
            // Capped at 100: when full, the list is cleared and this box is not added, and callers
            // fall back to notifyDataSetChanged. A recycled row's box is already in the list and
            // is not added again.
            if (checkBoxes.size() < 100) {
                if (!checkBoxes.contains(checkBox)) {
                    checkBoxes.add(checkBox);
                }
            } else {
                checkBoxes.clear();
            }
            // Outside edit mode a box is hidden and its checked state is left as it was; the next
            // time edit mode is applied it is reset from isSelect.
            checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            if (editMode) {
                checkBox.setChecked(data.isSelect);

            }
            // Replaced on every bind, so the handler always writes to the record this row
            // currently shows.
            checkBox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2444,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    //checkbox真正记录那个前面的打勾状态。
                    data.isSelect = checkBox.isChecked();

                    // With no child-click listener set, the record's flag is still updated but
                    // nothing else is told.
                    if (PlayHistoryAdapter.this.getOnItemChildClickListener() == null) {
                        return;
                    }
                    // The view passed on is the checkbox itself, together with the row's current
                    // adapter position.
                    PlayHistoryAdapter.this.getOnItemChildClickListener().onItemChildClick(PlayHistoryAdapter.this, view, baseViewHolder.getAdapterPosition());
                }
            });
            CornerMarkView cornerMarkView = baseViewHolder.getView(R.id.text_collect_type);
            cornerMarkView.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.text_collect_title, data.playname);
            ImageView collectIconView = baseViewHolder.itemView.findViewById(R.id.img_my_collect);
            collectIconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A null poster skips loading, so a recycled row can still show the previous record's
            // image.
            if (data.pictureposters != null) {
                ImageLoader.loadCroppedImage(mContext,data.pictureposters,collectIconView,R.mipmap.glide_loading,8);
            }

            RelativeLayout cornerMarkLayout = baseViewHolder.getView(R.id.rl_cornermark);
            TextView contentView = baseViewHolder.getView(R.id.tv_cornermark_content);
            contentView.setVisibility(View.GONE);
            // playtime is turned into a string first, so a null or non-numeric value reaches the
            // fallback text in formatPlayTime.
            baseViewHolder.setText(R.id.text_collect_content, formatPlayTime("" + data.playtime));

        }
    }

    /**
     * Turns a count of seconds into minutes and seconds, each padded to two digits when below 10.
     * For example, "125" gives 2 minutes 5 seconds, "3725" gives 62 minutes 5 seconds because
     * minutes are not wrapped into hours, and "null" fails to parse and returns the fixed zero
     * text.
     */
    public String formatPlayTime(String playTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{playTime}, this, changeQuickRedirect, false, 2441,
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            long time = Long.parseLong(playTime);
            long minute = time / 60;
            long second = time % 60;
            String result = "";
            if (minute < 10) {
                result = "已播放0" + minute + "分";
            } else {
                result = "已播放" + minute + "分";
            }
            if (second < 10) {
                result += "0" + second + "秒";
            } else {
                result += second + "秒";
            }
            return result;
        } catch (Exception e) {
            // Any parse failure ends here and yields the zero duration text.
            System.out.println("test log time = " + playTime);
            return "已播放00分00秒";
        }
    }

    /**
     * 是否需要显示删除多选checkBox
     * @param editMode  是否需要显示（true：需要显示；false：不需要显示）
     */
    public void setEditMode(boolean editMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(editMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2442,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Stored first so that rows bound afterwards, including those rebound through
        // notifyDataSetChanged, read the new mode.
        this.editMode = editMode;
        //退出编辑时取消全选
        if (!editMode) {
            // Clears every record's flag and every checkbox before the boxes are hidden, so
            // re-entering edit mode starts with nothing ticked.
            setAllSelected(false);
        }
        // Below 100 tracked boxes only their visibility is changed; at 100 the tracked list is no
        // longer complete, so every row is rebound instead.
        if (this.checkBoxes.size() < 100) {
            //对Box中的可见性进行统一管理
            setCheckBoxesVisible(editMode);
        } else {
            //重新绑定所有数据的编辑状态
            notifyDataSetChanged();
        }
    }

    /**
     * 全选或者全不选
     * @param allSelected 是否全选
     */
    public void setAllSelected(boolean allSelected) {
        if (PatchProxy.proxy(new Object[]{new Byte(allSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2443,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.allSelected = allSelected;
        // Every record is updated, including those not on screen, so rows bound later show the new
        // state; title items in the data are cast the same way.
        for (Object data : getData()) {
            ((VideoRecordEntity) data).isSelect = allSelected;
        }
        // Same 100-box threshold as setEditMode, so a full list triggers a full rebind rather than
        // changing only some of the boxes.
        if (this.checkBoxes.size() < 100) {
            setCheckBoxesChecked(allSelected);
        } else {
            notifyDataSetChanged();
        }
    }
}
