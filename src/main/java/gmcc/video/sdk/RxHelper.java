/*
 * Subscribes RxJava observables with thread switching and lifecycle binding. subscribeWithLoading
 * also drives a DataCallback's loading or refreshing indicator around the request. The other two
 * methods leave threading to SchedulerTransformers and differ only in whether a tag-based
 * lifecycle binding is added. Each method returns early when PatchProxy reports a supported
 * patched result.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param loading  是否显示 Loading 动画。false 将显示 Refreshing 动画
     */
    public static <T> void subscribeWithLoading(Observable<T> observable, DataCallback<T> dataCallback, boolean loading, Observer observer) {
        if (PatchProxy.proxy(new Object[]{observable, dataCallback, new Byte(loading ? (byte) 1 : (byte) 0), observer}, null, changeQuickRedirect, true, 1241, new Class[]{Observable.class, DataCallback.class, Boolean.TYPE, Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first subscribeOn runs the source on the io scheduler. The later
        // subscribeOn(mainThread) makes subscription, and with it the show call, happen on the
        // main thread. observeOn then delivers results and the hide call on the main thread.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // accept only delegates, so the patch check in onSubscribe guards the
                        // indicator call.
                        onSubscribe(disposable);
                    }

                    public void onSubscribe(Disposable disposable) throws Exception {
                        if (!PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 1245, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            if (loading) {
                                dataCallback.showLoading();
                            } else {
                                dataCallback.showRefreshing();
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() { // 请求结束之后调用。无论有没有错误发生都会执行
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() throws Exception {
                        // Runs after the downstream onComplete or onError, so the indicator is
                        // hidden only after the observer has handled the result.
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1244, new Class[0], Void.TYPE).isSupported) {
                            if (loading) {
                                dataCallback.hideLoading();
                            } else {
                                dataCallback.hideRefreshing();
                            }
                        }
                    }
                })
                .compose(LifecycleBinder.bindLifecycle(dataCallback))
                .subscribe(observer);
    }

    /**
     * 订阅普通的 Observable 对象
     */
    public static <T> void subscribeSimple(Observable<T> observable, DisposableObserver observer) {
        if (PatchProxy.proxy(new Object[]{observable, observer}, null, changeQuickRedirect, true, 1242, new Class[]{Observable.class, DisposableObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds no lifecycle binding and no indicator; the caller owns the observer and disposes of
        // it when needed.
        observable
                .compose(SchedulerTransformers.cpuToMainTransformer())
                .subscribe(observer);
    }

    /**
     * 按 tag 绑定生命周期后订阅
     */
    public static <T> void subscribeWithTag(Observable<T> observable, DisposableObserver observer, Object tag) {
        if (PatchProxy.proxy(new Object[]{observable, observer, tag}, null, changeQuickRedirect, true, 1243, new Class[]{Observable.class, DisposableObserver.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Threads are switched before the tag binding is applied, so the binding wraps the stream
        // after the thread switch.
        observable
                .compose(SchedulerTransformers.cpuToMainTransformer())
                .compose(LifecycleBinder.bindLifecycle(tag))
                .subscribe(observer);
    }
}
