/*
 * Fetches a user's payment records page by page and turns them into adapter rows, placing a month
 * header before each run of records from one month. loadRecords sends the query with a loading
 * indicator. On success it either rebuilds the kept records list (refresh) or hands the new chunk
 * to the view for appending. Outcomes reach the view as the strings "hui_error", "hui_success" and
 * "hui_empty".
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.svod.MyPayRecordEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayRecordPresenter extends RxHelper {
    String currentMonth;
    private DataCallback view;
    List<MyPayRecordEntity> records = new ArrayList();
    SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");

    public PayRecordPresenter(DataCallback dataCallback) {
        this.view = dataCallback;
        this.currentMonth = this.monthFormat.format(new Date());
    }

    private boolean hasItems(List list) {
        return list != null && list.size() != 0;
    }

    /**
     * Returns null for an empty time. A parse failure is only logged, which leaves millis at 0, so
     * the record falls under the epoch's month in the device time zone. Times in the current month
     * get the label 本月 instead of a year and month.
     */
    private String formatMonth(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        long millis = 0;
        try {
            millis = this.parser.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String format = this.monthFormat.format(new Date(millis));
        if (format.equals(this.monthFormat.format(new Date()))) {
            return "本月";
        }
        return format;
    }

    /**
     * Records from months A, A, B become header A, record, record, header B, record. Raw records
     * are marked item type 2 and headers item type 1; a null retObj gives an empty list.
     */
    private List<MyPayRecordEntity> buildItems(G5BaseEntity<List<MyPayRecordEntity>> g5BaseEntity, boolean refresh) {
        int i = 0;
        int size = g5BaseEntity.retObj == null ? 0 : g5BaseEntity.retObj.size();
        String lastMonth = "";
        ArrayList arrayList = new ArrayList();
        if (size > 0) {
            // When appending, the month of the last kept entry seeds lastMonth, so a page that
            // continues the same month adds no repeated header.
            if (!refresh && hasItems(this.records)) {
                MyPayRecordEntity myPayRecordEntity = this.records.get(this.records.size() - 1);
                lastMonth = formatMonth(myPayRecordEntity.getCreatetime());
            }
            while (i < size) {
                MyPayRecordEntity record = g5BaseEntity.retObj.get(i);
                record.itemtype = 2;
                String formatMonth = formatMonth(record.getCreatetime());
                // A record with an empty time gets no header and joins the group above it.
                if (formatMonth != null && !formatMonth.equals(lastMonth)) {
                    MyPayRecordEntity monthHeader = new MyPayRecordEntity();
                    monthHeader.itemtype = 1;
                    monthHeader.setName(formatMonth);
                    arrayList.add(monthHeader);
                    lastMonth = formatMonth;
                }
                arrayList.add(record);
                i++;
            }
        }
        return arrayList;
    }

    public void loadRecords(String userId, int page, int pageSize, final boolean refresh) {
        HashMap hashMap = new HashMap();
        hashMap.put("userid", userId);
        hashMap.put("page", page + "");
        hashMap.put("pagesize", pageSize);
        subscribeWithLoading(ApiClient.getRecordApi().queryPayRecords(RequestBuilder2.toRequestBody(hashMap)), this.view, refresh, new CallbackObserver() {
            @Override
            public void onSuccess(Object obj) {
                handleEntity((G5BaseEntity) obj);
            }

            public void handleEntity(G5BaseEntity<List<MyPayRecordEntity>> g5BaseEntity) {
                // A null reply or any nonzero retCode reports "hui_error" and leaves records
                // untouched.
                if (g5BaseEntity == null || g5BaseEntity.retCode != 0) {
                    PayRecordPresenter.this.view.showErrorMessage("hui_error");
                } else {
                    if (g5BaseEntity.retObj != null) {
                        // A refresh clears records, rebuilds them from this page and shows the
                        // whole list. An empty page also reports "hui_empty" after the success
                        // report.
                        if (refresh) {
                            PayRecordPresenter.this.records.clear();
                        }
                        if (refresh) {
                            PayRecordPresenter.this.view.showErrorMessage("hui_success");
                            PayRecordPresenter.this.records.addAll(PayRecordPresenter.this.buildItems(g5BaseEntity, true));
                            PayRecordPresenter.this.view.showData(PayRecordPresenter.this.records);
                            if (g5BaseEntity.retObj.isEmpty()) {
                                PayRecordPresenter.this.view.showErrorMessage("hui_empty");
                            }
                        } else {
                            // Load-more rows go straight to the view and are not added to records.
                            // More pages are signalled when at least 20 raw records arrived,
                            // regardless of the pageSize argument.
                            PayRecordPresenter.this.view.showDataWithMore(PayRecordPresenter.this.buildItems(g5BaseEntity, false), g5BaseEntity.retObj != null && g5BaseEntity.retObj.size() >= 20);
                        }
                    }
                    // Every reply that passes the retCode check shows its total as a toast, even
                    // when the list is null.
                    PayRecordPresenter.this.view.showToast("" + g5BaseEntity.total);
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                PayRecordPresenter.this.view.showErrorCode(errorMessage, errorCode);
                PayRecordPresenter.this.view.showErrorMessage("hui_error");
            }
        });
    }
}
