/*
 * Holds ready-made ObservableTransformers that move a stream's subscription work onto a background
 * scheduler and deliver its items on the Android main thread. Each one is a stateless singleton,
 * so one instance can serve any number of streams. The two executor-backed variants wrap the
 * shared pools from CpuSizedExecutorPool and CpuSizedExecutor, and they also run disposal on a new
 * thread. cpuToMainTransformer hands out the one backed by CpuSizedExecutor.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ObservableTransformer computationToMain = new ObservableTransformer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // io.reactivex.ObservableTransformer
        public ObservableSource apply(Observable upstream) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{upstream}, this, changeQuickRedirect, false, 1503, new Class[]{Observable.class}, ObservableSource.class);
            if (proxy.isSupported) {
                return (ObservableSource) proxy.result;
            }
            // subscribeOn sets where the upstream runs; observeOn then hands each item to the main
            // looper, so downstream operators and the subscriber run on the main thread.
            return upstream.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        }
    };
    private static final ObservableTransformer ioToMain = new ObservableTransformer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // io.reactivex.ObservableTransformer
        public ObservableSource apply(Observable upstream) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{upstream}, this, changeQuickRedirect, false, 1504, new Class[]{Observable.class}, ObservableSource.class);
            if (proxy.isSupported) {
                return (ObservableSource) proxy.result;
            }
            // The io scheduler grows its pool with demand, unlike computation, whose pool is
            // bounded by the core count.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };
    private static final ObservableTransformer newThreadToMain = new ObservableTransformer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // io.reactivex.ObservableTransformer
        public ObservableSource apply(Observable upstream) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{upstream}, this, changeQuickRedirect, false, 1505, new Class[]{Observable.class}, ObservableSource.class);
            if (proxy.isSupported) {
                return (ObservableSource) proxy.result;
            }
            // Each subscription gets a fresh thread.
            return upstream.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        }
    };
    private static final ObservableTransformer trampolineToMain = new ObservableTransformer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // io.reactivex.ObservableTransformer
        public ObservableSource apply(Observable upstream) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{upstream}, this, changeQuickRedirect, false, 1506, new Class[]{Observable.class}, ObservableSource.class);
            if (proxy.isSupported) {
                return (ObservableSource) proxy.result;
            }
            // trampoline runs the subscription on the thread that subscribes, queued behind any
            // work already running there, so only delivery changes threads.
            return upstream.subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread());
        }
    };
    private static final ObservableTransformer cpuExecutorToMain = new ObservableTransformer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // io.reactivex.ObservableTransformer
        public ObservableSource apply(Observable upstream) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{upstream}, this, changeQuickRedirect, false, 1507, new Class[]{Observable.class}, ObservableSource.class);
            if (proxy.isSupported) {
                return (ObservableSource) proxy.result;
            }
            // This pool has a single worker, so subscriptions through this transformer run one
            // after another; unsubscribeOn runs the upstream's dispose on a new thread instead of
            // the thread that called dispose.
            return upstream.subscribeOn(Schedulers.from(CpuSizedExecutorPool.EXECUTOR)).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.newThread());
        }
    };
    private static final ObservableTransformer cpuExecutorToMainAlt = new ObservableTransformer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // io.reactivex.ObservableTransformer
        public ObservableSource apply(Observable upstream) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{upstream}, this, changeQuickRedirect, false, 1508, new Class[]{Observable.class}, ObservableSource.class);
            if (proxy.isSupported) {
                return (ObservableSource) proxy.result;
            }
            // Same as above, but on the core-sized pool, so several subscriptions can run at the
            // same time.
            return upstream.subscribeOn(Schedulers.from(CpuSizedExecutor.EXECUTOR)).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.newThread());
        }
    };

    /**
     * Returns the same shared instance on every call; the raw transformer is returned unchecked as
     * <T, T>, which holds because it only changes schedulers and never the item type.
     */
    public static <T> ObservableTransformer<T, T> cpuToMainTransformer() {
        return cpuExecutorToMainAlt;
    }
}
