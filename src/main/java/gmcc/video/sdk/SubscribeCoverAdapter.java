/*
 * Shows booking cards in a BaseQuickAdapter. Each row has a cover, name, booked count, release
 * date and a calendar button whose text and tag follow the element's cloudOrderState. convert
 * delegates to bindItem, which fills the row and wires two clicks: the cover always opens the
 * video, while the button reads its tag to book, cancel or open. Booking goes through
 * CloudMovieOrderApi. On success, the element's state and count are changed in place and the same
 * row is redrawn. A requesting flag shared by all rows allows one booking request at a time and is
 * cleared in both outcomes.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.ArrayList;
import java.util.List;

public class SubscribeCoverAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Fragment fragment;
    /**
     * The same list handed to the base adapter; openVideo passes it to ElementJumpManager.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    /**
     * Optional in this class: openVideo checks it for null before building the params and trace
     * id.
     */
    private BaseItemHolder callback;
    /**
     * True while a booking request is in flight. It is set in requestSubscribe and cleared in both
     * result callbacks.
     */
    private boolean requesting = false;

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, item);
    }

    public SubscribeCoverAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> item) {
        super(R.layout.home_item_style38_adapter_layout, item);
        this.fragment = fragment;
        this.elements = item;
    }

    public void bindItem(BaseViewHolder helper, final PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 5439, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }

        View timeLay = helper.getView(R.id.item_subscribe_time_rl);
        // Fixes the time block to 97dp wide and full parent height on every bind.
        LinearLayout.LayoutParams imgPar = new LinearLayout.LayoutParams(ConvertUtils.dp2px(97), LinearLayout.LayoutParams.MATCH_PARENT);
        timeLay.setLayoutParams(imgPar);
        // Requires at least one elementDatas entry. The name falls back to an empty string when
        // that entry has no names.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean coverData = item.elementDatas.get(0);
        helper.setText(R.id.item_subscribe_hor_video_name, coverData.name.size() > 0 ? coverData.name.get(0).value : "");
        // Reads extraData without a null check. The count is passed through CountFormatter into
        // the booked-count label.
        helper.setText(R.id.item_hor_subscribe_number, String.format("%s人已预约", CountFormatter.formatCount(item.extraData.cloudOrderNum)));
        // When formatMonthDay returns empty for the start time, the coming-soon text is shown
        // instead of a date with the launch suffix.
        if (TextUtils.isEmpty(DateUtils2.formatMonthDay(item.extraData.getStartTime()))) {
            helper.setText(R.id.item_subscribe_time,"即将上线");

        }else {
            helper.setText(R.id.item_subscribe_time, String.format("%s上线", DateUtils2.formatMonthDay(item.extraData.getStartTime())));

        }
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        String superScript = ElementJumpManager.getInstance().getSuperScript(item);
        if (!TextUtils.isEmpty(superScript)) {
            cornerMarkView.setCornerType(superScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
        ImageLoader.loadCroppedImage(fragment, coverData.contentURL, (ImageView) helper.getView(R.id.item_subscribe_hor_cover_image), R.mipmap.glide_loading, 4);
        // Sets both the button's look and the tag that onCalendarClick reads later.
        updateButtonState(helper, item.extraData.cloudOrderState);

        TextView calendarView = helper.getView(R.id.home_item_subscribe_calendar_btn);
        ImageView imageView = helper.getView(R.id.item_subscribe_hor_cover_image);

        calendarView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, item, v}, this, changeQuickRedirect, false, 5446, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The layout position is read at click time, not captured at bind time.
            onCalendarClick(helper.getLayoutPosition(), helper, item);
        });
        imageView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, item, v}, this, changeQuickRedirect, false, 5445, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            openVideo(helper.getLayoutPosition(), item);
        });

    }

    /**
     * 视频点击跳转
     */
    private void openVideo(int position, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 5440, new Class[]{Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a callback, both param and traceId stay null and the jump still happens.
        String param = null;
        String traceId = null;
        if (callback != null) {
            param = callback.buildItemData(position, item);
            traceId = callback.getCardInfo().id;
        }
        ElementJumpManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) this.elements);
        // Marks the element with order-video flag 1 before handing it to the jump.
        item.extraData.setOrderVideo(1);
        ElementJumpManager.getInstance().jumpByElement(fragment, item, param, traceId);

    }

    /**
     * 日历按钮点击
     */

    private void onCalendarClick(int position, BaseViewHolder helper, final PHMEntity.NavsBean.PageListBean.ElementsBean
            item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), helper, item}, this, changeQuickRedirect, false, 5441, new Class[]{Integer.TYPE, BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        //2 看视频
        //0 预约
        //1 取消预约
        int state = (int) helper.getView(R.id.home_item_subscribe_calendar_btn).getTag();
        if (state == 0) {
            requestSubscribe(item, helper, 1);
        } else if (state == 1) {
            requestSubscribe(item, helper, 0);
        } else if (state == 2) {
            openVideo(position, item);
        }
    }

    /**
     * 根据预定状态更新按钮
     *
     * @param cloudOrderState 0：未预约，1：已预约，2：去观看
     */
    private void updateButtonState(BaseViewHolder helper, int cloudOrderState) {
        if (PatchProxy.proxy(new Object[]{helper, new Integer(cloudOrderState)}, this, changeQuickRedirect, false, 5442, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView button = helper.getView(R.id.home_item_subscribe_calendar_btn);
        // Each known state sets the colour, label and background, and stores the state as the
        // button tag. Unknown states leave the button as it was, including its old tag.
        switch (cloudOrderState) {
            case 0:
                button.setTextColor(ParseUtils.parseColor("#1B82EB"));
                button.setText("预约");
                button.setBackgroundResource(R.drawable.bg_subscribe_clearday_btn_shape);
                button.setTag(cloudOrderState);
                break;
            case 1:
                button.setTextColor(ParseUtils.parseColor("#999999"));
                button.setText("已预约");
                button.setBackgroundResource(R.drawable.bg_subscribe_clearday_select_btn_shape);
                button.setTag(cloudOrderState);
                break;
            case 2:
                button.setTextColor(ParseUtils.parseColor("#FFFFFF"));
                button.setText("去观看");
                button.setBackgroundResource(R.drawable.bg_subscribe_look_select_btn_shape);
                button.setTag(cloudOrderState);
                break;
            default:
                break;
        }

    }

    /**
     * 请求预约/取消预约
     *
     * @param operate 0：取消，1：预约
     */
    private void requestSubscribe(final PHMEntity.NavsBean.PageListBean.ElementsBean item, final BaseViewHolder helper,
                                  final int operate) {
        if (PatchProxy.proxy(new Object[]{item, helper, new Integer(operate)}, this, changeQuickRedirect, false, 5443, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class, BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(new Object[]{"[ItemSubscribeVerCoverGr]:" + item});
        // Stop when the login check returns true; no request is sent and requesting stays false.
        if (LoginDialogHelper.getInstance().checkLoginForFragment(fragment)) {
            return;
        }
        // Only one request at a time across all rows of this adapter; a second tap gets a
        // try-later toast.
        if (requesting) {
            ToastUtils2.getInstance().showToast("请稍后再试");
            return;
        }
        requesting = true;
        // The toast shown on success: the cancelled text for operate 0, the booked text for
        // operate 1.
        final String tipMsg = operate == 0 ? "已取消预约" : "已预约";
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean coverData = item.elementDatas.get(0);
        // Sends the content id, start time, display name, operate, cover URL, live URL and VOD
        // type; the outcome arrives through the ResultCallback2 below.
        CloudMovieOrderApi.createOrder(
                ElementJumpManager.getInstance().getContentId(coverData),
                item.extraData.getStartTime(),
                coverData.name.size() > 0 ? coverData.name.get(0).value : "",
                operate,
                coverData.contentURL,
                item.extraData.getLiveUrl(),
                ElementJumpManager.getInstance().getVodType(item),
                new ResultCallback2<G5BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(G5BaseEntity<Object> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5447, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // retCode 0 means success. operate doubles as the new cloudOrderState,
                        // because 0 and 1 mean not booked and booked in both.
                        if (result.retCode == 0) {
                            item.extraData.cloudOrderState = operate;
                            updateButtonState(helper, operate);
                            updateOrderCount(helper, operate, item);
                            ToastUtils2.getInstance().showToast(tipMsg);
                        } else {
                            // A non-zero retCode is routed to onError with the server message,
                            // which shows the failure toast and clears requesting; the line after
                            // clears it again.
                            onError(result.retMsg, 0);
                        }
                        requesting = false;
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (PatchProxy.proxy(new Object[]{msg, new Integer(code)}, this, changeQuickRedirect, false, 5448, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils2.getInstance().showToast("预约失败");
                        // Clearing the flag here lets the user retry after a failure.
                        requesting = false;
                    }
                });

    }

    private void updateOrderCount(BaseViewHolder helper, int operate, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        if (PatchProxy.proxy(new Object[]{helper, new Integer(operate), item}, this, changeQuickRedirect, false, 5444, new Class[]{BaseViewHolder.class, Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: a count of 5 becomes 4 on cancel and 6 on booking. A cancel at 0 gives -1,
        // which is clamped back to 0 just below.
        if (operate == 0) {
            item.extraData.cloudOrderNum--;
        } else if (operate == 1) {
            item.extraData.cloudOrderNum++;
        }
        if (item.extraData.cloudOrderNum < 0) {
            item.extraData.cloudOrderNum = 0;
        }
        // Redraws only the count label of the row held in helper.
        helper.setText(R.id.item_hor_subscribe_number, String.format("%s人已预约", CountFormatter.formatCount(item.extraData.cloudOrderNum)));

    }

    public void setCallback(BaseItemHolder callback) {
        this.callback = callback;
    }


}
