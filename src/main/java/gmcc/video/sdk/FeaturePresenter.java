/*
 * Loads a paged list of feature items for a user and pushes each page to a FeatureView.
 * loadFeatures runs the query on the IO scheduler at the current offset and handles the reply on
 * the main thread. The callback decides whether a page replaces or extends the list, and it
 * advances pageOffset only after a successful page. loadFeatures and most callback methods first
 * ask Robust's PatchProxy whether a patch handles the call, and return early if so.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeaturePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * pageOffset is the start index of the next request; it changes only on refresh and in the
     * success callback.
     */
    private int pageOffset = 0, pageSize = 15;
    private SubjectVodRepository model;
    private FeatureView view;

    public FeaturePresenter(FeatureView displayFeatureView) {
        this.view = displayFeatureView;
        this.model = new SubjectVodRepository();
    }

    public void loadFeatures(String user, final boolean refresh) {
        if (PatchProxy.proxy(new Object[]{user, refresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 6181, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A refresh restarts paging from the first page.
        if (refresh) {
            this.pageOffset = 0;
        }
        if (TextUtils.isEmpty(user)) {
            user = "";
        }
        this.model.querySubjectVods(user, this.pageOffset, this.pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // gmcc.video.sdk.CallbackObserver
            public void onSuccess(Object obj) {
                handleFeatures((FiveGFeaturesEntity) obj);
            }

            public void handleFeatures(FiveGFeaturesEntity fiveGFeaturesEntity) {
                if (PatchProxy.proxy(new Object[]{fiveGFeaturesEntity}, this, changeQuickRedirect, false, 6183, new Class[]{FiveGFeaturesEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A missing body or VOD list is reported through onError with code 0, the same as
                // a failed request.
                if (fiveGFeaturesEntity == null || fiveGFeaturesEntity.VODs == null) {
                    onError("接口开小差了", 0);
                } else if ("000000000".equals(fiveGFeaturesEntity.result.retCode)) {
                    // Offset 0 means this reply is the first page, so it replaces the list instead
                    // of appending.
                    if (FeaturePresenter.this.pageOffset == 0) {
                        FeaturePresenter.this.view.showFeatures(fiveGFeaturesEntity);
                        FeaturePresenter.this.view.onRetry();
                    } else {
                        FeaturePresenter.this.view.appendFeatures(fiveGFeaturesEntity);
                    }
                    // With total 40 and page size 15, the offsets go 0, 15, 30, 45. The page
                    // loaded at 45 finds 40 <= 45, so it calls setupStatusBar and the offset stops
                    // advancing.
                    if (ColorUtil.parseIntOrDefault(fiveGFeaturesEntity.total, 0) <= FeaturePresenter.this.pageOffset) {
                        FeaturePresenter.this.view.setupStatusBar();
                    } else {
                        FeaturePresenter.this.pageOffset += FeaturePresenter.this.pageSize;
                    }
                } else {
                    onError(fiveGFeaturesEntity.result.retMsg, 0);
                }
            }

            @Override // gmcc.video.sdk.CallbackObserver
            public void onBegin(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 6182, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs when the subscription starts, before any result arrives.
                FeaturePresenter.this.view.onFinish(refresh);
            }

            @Override // gmcc.video.sdk.CallbackObserver
            public void onError(String str, int i) {
                if (PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 6184, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a first-page failure switches to the error view, but every failure reaches
                // onFailed. The offset is not advanced, so the next load asks for the same page
                // again.
                if (FeaturePresenter.this.pageOffset == 0) {
                    FeaturePresenter.this.view.showFirstPageError();
                }
                FeaturePresenter.this.view.onFailed(i, str);
            }
        });
    }
}
