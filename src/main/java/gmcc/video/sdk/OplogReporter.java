/*
 * Batches oplog events in memory and uploads them to the server. recordEvent and recordEventFull
 * build an OplogEntity with the stored account, and enqueueEntity logs it and adds it to the
 * buffer. An upload starts when the buffer reaches bufferSize or the event ID contains "分享";
 * otherwise it starts after a one-shot 60-second timer. Failed first uploads are saved through
 * OplogDatabaseHelper, and a successful retry deletes the saved rows. All state is static, and the
 * database helper is created from AppContext.application when the class loads.
 */
package gmcc.video.sdk;

import com.google.gson.Gson;

import gmcc.g5.retrofit.entity.OplogEntity;
import gmcc.g5.retrofit.entity.request.OplogRequestEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class OplogReporter {

    private static List<OplogEntity> buffer = new ArrayList<>();
    /**
     * Read on every enqueue and drain, so a change takes effect on the next event.
     */
    public static int bufferSize = 10;
    private static OplogDatabaseHelper db = new OplogDatabaseHelper(AppContext.application);
    private static Disposable disposable;

    public static void recordEvent(String reportId, String eventTypes, String eventAreas, String eventShow, String eventPositions, String eventValue, String eventContent, String e2, String e3, String e4) {
        recordEventFull(reportId, eventTypes, eventAreas, eventShow, eventPositions, eventValue, eventContent, e2, e3, e4, null, null, null, null);
    }

    public static void recordEventFull(String reportId,
                                       String eventTypes,
                                       String eventAreas,
                                       String eventShow,
                                       String eventPositions,
                                       String eventValue,
                                       String eventName,
                                       String roomId,
                                       String extras1,
                                       String extras2,
                                       String extras3,
                                       String extras4,
                                       String extras5,
                                       String extras6) {
        String account = ServiceLocator.getAppPrefs().getString("未知");
        OplogEntity entity = new OplogEntity(reportId,
                eventTypes,
                eventAreas,
                eventShow,
                eventPositions,
                eventValue,
                account,
                eventName,
                roomId,
                extras1,
                extras2,
                extras3,
                extras4,
                extras5,
                extras6);
        enqueueEntity(entity);
    }

    private static void enqueueEntity(OplogEntity entity) {
        Logger3.log("oplog " + new Gson().toJson(entity));
        addToBuffer(entity);
        int bufferSize = OplogReporter.bufferSize;
        // 缓冲区满或分享事件立即上报，否则 60 秒后上报
        if (buffer.size() >= bufferSize || entity.EventID.contains("分享")) {
            // Cancels any pending timer, because the buffer is being sent now; the next buffered
            // event then starts a fresh 60-second window.
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            // Sends at most bufferSize entities, and any remainder waits for the next trigger.
            uploadEntities(false, drainBuffer(), null);
        } else {
            if (disposable == null) {
                // The interval's first tick comes after 60 seconds and the handler then disposes
                // the subscription, so it acts as a one-shot timer. The handler runs on an RxJava
                // scheduler thread, which is why the buffer methods are synchronized.
                disposable = Observable.interval(60, TimeUnit.SECONDS).subscribe(aLong -> {
                    uploadEntities(false, drainBuffer(), null);
                    disposable.dispose();
                    disposable = null;
                });
            }
        }
    }

    private static void uploadEntities(boolean isRetry, List<OplogEntity> entities, ResultCallback callback) {
        RequestBody body = RequestParams.toEntityRequestBody(new OplogRequestEntity(entities));
        // The request runs on the io scheduler and the result is handled on the Android main
        // thread.
        RetrofitHelper.getApi().postOplog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A first attempt that gets a nonzero retCode saves the batch to the database.
                    // A retry that succeeds deletes the batch's rows, and a retry that fails
                    // leaves them in place.
                    if (entity.retCode != 0 && !isRetry) {
                        persistEntities(entities);
                    } else if (entity.retCode == 0 && isRetry) {
                        deleteEntities(entities);
                    }
                    // The callback receives true only for retCode 0.
                    if (callback != null) callback.onResult(entity.retCode == 0);
                }, throwable -> {
                    // A transport error is handled like a nonzero retCode: a first attempt is
                    // persisted and the callback gets false.
                    if (!isRetry) {
                        persistEntities(entities);
                    }
                    if (callback != null) callback.onResult(false);
                });
    }

    private static void persistEntities(List<OplogEntity> entities) {
        for (OplogEntity entity : entities) {
            db.insert(entity);
        }
    }

    private static void deleteEntities(List<OplogEntity> entities) {
        for (OplogEntity entity : entities) {
            // Each entity's id must match its database row for the delete to find it.
            db.deleteById(entity.id);
        }
    }

    private static synchronized void addToBuffer(OplogEntity entity) {
        buffer.add(entity);
    }

    /**
     * For example, with bufferSize 10 and 12 entries, the first 10 are returned and the last 2
     * stay in order. With 10 or fewer, all are returned and the buffer is emptied.
     */
    private static synchronized List<OplogEntity> drainBuffer() {
        int size = bufferSize;
        List<OplogEntity> res = new ArrayList<>();
        if (buffer.size() <= size) {
            res.addAll(buffer.subList(0, buffer.size()));
            buffer.clear();
        } else {
            res.addAll(buffer.subList(0, size));
            for (int i = 0; i < size; i++) {
                buffer.remove(0);
            }
        }
        return res;
    }
}
