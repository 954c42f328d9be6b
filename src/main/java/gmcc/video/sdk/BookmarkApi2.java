/*
 * Queries the VOD bookmark of one content item and delivers the outcome through a ResultCallback2.
 * BookmarkApi2 lazily holds one BookmarkService. queryBookmark posts a JSON body through
 * ServiceLocator2's bookmark API, runs the request on the io scheduler and the callback on the
 * Android main thread, and turns a reply without bookmark data into an error.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.bookmark.QueryBookmark;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 书签相关接口
 */
public class BookmarkApi2 {
    private BookmarkService service;

    public BookmarkService getService(){
        // Created on the first call and reused for every later call on this BookmarkApi2 instance.
        if(service == null){
            service = new BookmarkService();
        }
        return service;
    }

    public static class EmptyHolder {
    }

    public static class BookmarkService {

        /**
         * 查询播放内容的书签信息
         *
         * @param contentID 内容id
         * @param contentType  媒体类型
         * */
        public void queryBookmark(String contentID, String contentType, ResultCallback2<QueryBookmark.Bookmark> callback) {
            // bookmarkType is always VOD and IDType always 0; only contentID and MediumType, taken
            // from contentType, vary per call.
            JSONObject jsonObject = new JSONObject();
            JsonUtils3.putValue(jsonObject, "bookmarkType", "VOD");
            JsonUtils3.putValue(jsonObject, "contentID", contentID);
            JsonUtils3.putValue(jsonObject, "IDType", 0);
            JsonUtils3.putValue(jsonObject, "MediumType", contentType);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ServiceLocator2.getBookmarkApi().queryBookmarkById(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackObserver<QueryBookmark>() {
                        @Override
                        public void onSuccess(QueryBookmark queryBookmark) {
                            handleResult(queryBookmark);
                        }

                        void handleResult(QueryBookmark queryBookmark){
                            // A reply lacking either the bookmark object or its VOD part counts as
                            // a failure and passes the server's retMsg on with code -1, so
                            // callback must be non-null.
                            if(queryBookmark.bookmark == null || queryBookmark.bookmark.VOD == null ){
                                callback.onError(queryBookmark.result.getRetMsg(),-1);
                            }else {
                                callback.onSuccess(queryBookmark.bookmark);
                            }
                        }

                        @Override
                        public void onError(String message, int code) {
                            callback.onError(message, code);
                        }
                    });
        }
    }
}
