/*
 * Shows a flipping strip of reminders for reserved cloud movies and removes its own row when there
 * is nothing to show. Binding stores the holder and the NoticeView, then onStart requests the
 * order list. On success, each usable order becomes a styled line giving the time left until it
 * starts. An empty result or a failed request goes to onError, which removes the row at the
 * holder's current adapter position. onStart depends on holder and noticeView, so it only works
 * after a bind.
 */
package gmcc.video.sdk;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.retrofit.entity.cloudmovie.CloudMovieOrderEntity;
import gmcc.g5.widget.NoticeView;
import gmcc.home.phm.adapter.CommonMultiAdapter;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeViewHolder extends BaseItemHolder {
    /**
     * Set on every bind, and read by hideNotice to find which row to remove.
     */
    private BaseViewHolder holder;
    private CommonMultiAdapter adapter;
    private NoticeView noticeView;

    public NoticeViewHolder(CommonMultiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean bean, PHMDataManager manager) {
        super.onBindGroupWithData(fragment, holder, bean, manager);
        this.holder = holder;
        noticeView = holder.getView(R.id.home_item_notice_view);
        onStart();
    }

    private void hideNotice() {
        Logger2.logArgs(new Object[]{"ItemNoticeViewHolder hide"});
        int position = holder.getAdapterPosition();
        // A negative position means the holder is not placed in the adapter at the moment, so
        // there is no row to remove.
        if (position < 0) {
            return;
        }
        adapter.remove(position);
    }

    private SpannableStringBuilder buildNoticeText(String name, String startTime) {
        final SpanUtils span = new SpanUtils();
        // Names longer than 8 characters once trimmed are cut to 8 and given "..."; a 10-character
        // name becomes 8 characters plus the ellipsis.
        name = name.trim().length() > 8 ? name.trim().substring(0, 8) + "..." : name;
        span.append("距您预约的《");
        span.append(name);
        span.append("》开播还有");
        // The start time minus the current time in milliseconds, with both parsed by TimeUtils.
        // The value is positive while the start still lies ahead.
        final long timeSpan = TimeUtils.getTimeSpan(startTime, TimeUtils.getNowString(), TimeConstants.MSEC);
        appendTimeSpan(timeSpan, span);
        return span.create();
    }

    private void loadOrderList() {
        // 云电影
        SubscribeApi.getOrderList(new ApiCallback<CloudMovieOrderEntity>() {
            @Override
            public void onSuccess(CloudMovieOrderEntity entity) {
                Logger2.logArgs(new Object[]{"ItemNoticeViewHolder getOrderList:" + entity});
                List<SpannableStringBuilder> results = new ArrayList<>();
                List<CloudMovieOrderEntity.RetObjBean> retObj = entity.retObj;
                if (EmptyUtils.isListEmpty(retObj)) {
                    // An empty order list is handled like a failure. The message is passed on but
                    // onError ignores it and just removes the row.
                    onError(entity.retMsg, 0);
                    return;
                }
                for (CloudMovieOrderEntity.RetObjBean order : retObj) {
                    // Orders with orderstatus 0 are skipped, and so are those missing a name or a
                    // start time. If every order is skipped, the row is removed below.
                    if (order.orderstatus == 0) {
                        continue;
                    }
                    if (TextUtils.isEmpty(order.medianame) || TextUtils.isEmpty(order.startime)) {
                        continue;
                    }

                    results.add(buildNoticeText(order.medianame, order.startime));
                }
                if (EmptyUtils.isListEmpty(results)) {
                    onError(entity.retMsg, 0);
                    return;
                }
                noticeView.setNotices(results);
                noticeView.startFlipping();
            }

            @Override
            public void onError(String text, int errorCode) {
                hideNotice();
            }
        });
    }

    /**
     * Splits milliseconds into days, hours and minutes, appending only units with a nonzero count.
     * For example, 90,061,000 ms is 1 day with 3,661,000 left, then 1 hour with 61,000 left, then
     * 1 minute, giving "1天1小时1分钟"; the last second is dropped. A positive span under one minute
     * appends nothing.
     */
    private static SpanUtils appendTimeSpan(long timeSpan, SpanUtils span) {
        String[] suffix = new String[]{"天", "小时", "分钟"};
        if (timeSpan <= 0) {
            return span.append("0" + suffix[2]);
        }
        int[] suffixSymbol = new int[]{24 * 3600 * 1000, 3600 * 1000, 60 * 1000};
        for (int i = 0; i < suffixSymbol.length; i++) {
            if (timeSpan >= suffixSymbol[i]) {
                long time = timeSpan / suffixSymbol[i];
                timeSpan -= time * suffixSymbol[i];
                // The color is set right after the count is appended, so only the number is blue
                // and the unit keeps the default color.
                span.append(String.valueOf(time)).setForegroundColor(ColorUtil.parseColor("#1B82EB")).append(suffix[i]);
            }
        }
        return span;
    }

    @Override
    public void onStart() {
        loadOrderList();
    }
}
