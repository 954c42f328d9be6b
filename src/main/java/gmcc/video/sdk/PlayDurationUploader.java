/*
 * Measures how long a video has actually played and uploads that time as encrypted records. A
 * main-looper-style Handler ticks once a second and reads the player position through
 * PlayerCallback. It adds the position deltas to playedTime, the session total, and to playTime,
 * the amount not yet uploaded. Uploading needs a playId, which is fetched from the report-id
 * service with an encrypted serial number and retried at most every 30 seconds. Once a playId
 * exists, each full minute of playTime is sent. Failed uploads are stored as comma-joined strings
 * per serial number in the CacheUtils-persisted pendingUploads map and resent with later uploads,
 * up to nine at a time. release() flushes what remains, reports the totals and stops the ticks.
 */
package gmcc.video.sdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheUtils;
import com.google.gson.Gson;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.VideoReportIdEntity;
import gmcc.g5.retrofit.entity.personal.PersonalInfoEntity;
import gmcc.g5.retrofit.entity.request.UploadVideoDurationRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PlayDurationUploader {

    public interface PlayerCallback {
        FiveGFeaturesEntity.VODsBean getVodBean();
        int getCurrentPosition();
        String getSecondaryId();
        void reportPlayTime(long playStartTime, long totalPlayTime);
    }

    private PlayerCallback playerCallback;
    private int playerType;

    private HashMap<String, String> pendingUploads;
    private long startTime;
    private int playedTime;

    private long lastVideoIdRequestTime;
    private boolean requestingVideoId;
    private String playId;
    private String serialNumber;
    private String sessionKey;
    private String videoPw;

    public static String sharedSerialNumber;

    // 视频播放进度
    private long lastPlayPos;
    // 播放时间
    private long playTime;

    /**
     * Each tick schedules the next one before doing any work, so ticking continues until release
     * removes what-0 messages. Nothing is counted while both the last and the current position are
     * zero, that is, before playback has moved.
     */
    private Handler tickHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            tickHandler.sendEmptyMessageDelayed(0, 1000);
            if(playerCallback != null && playerCallback.getVodBean() != null && playerCallback.getCurrentPosition() >= 0) {
                if(lastPlayPos != 0 || playerCallback.getCurrentPosition() != 0) {
                    updatePlayPos();
                    return false;
                }
            }

            return true;
        }
    });

    public PlayDurationUploader(int playerType, PlayerCallback callback) {
        this.playerCallback = callback;
        this.playerType = playerType;

        // Loads persisted pending uploads so records that failed in earlier sessions can be
        // resent; the stored value must be a HashMap, or the cast throws.
        CacheUtils.getInstance().remove(DurationCacheKeys.videoDurationCacheKey);
        pendingUploads = (HashMap<String, String>) CacheUtils.getInstance().getSerializable(DurationCacheKeys.videoDurationCacheKey2);
        if(pendingUploads == null) {
            pendingUploads = new HashMap<>();
        }

        // The first tick comes one second after construction, and startTime is the session start
        // later passed to reportPlayTime.
        tickHandler.sendEmptyMessageDelayed(0, 1000);
        startTime = System.currentTimeMillis();
    }

    /**
     * Uploads leftover whole seconds only once a playId exists, e.g. playTime 45,800 ms sends 45
     * s. It then reports startTime and the cumulative playedTime, and clears the callback so that
     * any pending tick does nothing.
     */
    public synchronized void release() {
        Logger3.debug("PlayDurationUpload release mPlayTime = " + playTime);

        int sec = (int) (playTime / 1000);
        if(sec > 0 && playId != null) {
            if(playerCallback.getVodBean() != null) {
                uploadPlayTime(playId, sec);
            }
        }

        playerCallback.reportPlayTime(startTime, getPlayedTime());

        playerCallback = null;
        sharedSerialNumber = null;

        tickHandler.removeMessages(0);
    }

    private void updatePlayPos() {
        Logger3.debug("PlayDurationUpload getCurrentPlayPos " + playerCallback.getCurrentPosition());// 更新位置
        long pos = playerCallback.getCurrentPosition();
        // At normal speed the delta between ticks is about 1000 ms. A negative delta or one above
        // 2100 ms is dropped, but lastPlayPos still moves, so the next tick measures from the new
        // position.
        long deltaPos = pos - lastPlayPos;
        lastPlayPos = pos;

        if(deltaPos < 0 || deltaPos > 2100) {
            // 异常跳过本次记录
            return;
        }

        // Example: positions 10,000 then 11,020 add 1,020 ms to both counters.
        this.playedTime += deltaPos;
        this.playTime += deltaPos;

        // Time played before a playId arrives stays in playTime and is uploaded once one is
        // obtained.
        if(TextUtils.isEmpty(playId)) {
            if(System.currentTimeMillis()
                    - lastVideoIdRequestTime > TimeUnit.SECONDS.toMillis(30)) {
                // playId 无法获取时, 隔30秒检查一次
                lastVideoIdRequestTime = System.currentTimeMillis();
                fetchVideoId();
            }
            return;
        }

        // 达到60秒时上传
        if(playTime >= TimeUnit.MINUTES.toMillis(1)) {
            // Example: playTime 61,500 ms sends 61 s and keeps the 500 ms remainder; if
            // getVodBean() is null, playTime simply keeps growing.
            if(playerCallback.getVodBean() != null) {
                int sec = (int) (this.playTime / 1000);
                this.playTime = (int) (this.playTime % 1000);
                uploadPlayTime(playId, sec);
            }
        }
    }

    /**
     * The requestingVideoId flag stops overlapping requests. Each attempt creates a new sessionKey
     * and serialNumber, and an empty encrypted serial clears the flag so the next 30-second check
     * retries.
     */
    private synchronized void fetchVideoId() {
        if(requestingVideoId) {
            return;
        }
        requestingVideoId = true;
        sessionKey = IdGenerator.generateUniqueId();
        serialNumber = CryptoHelper.encrypt(AppContext.application, sessionKey);
        if(TextUtils.isEmpty(serialNumber)) {
            requestingVideoId = false;
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("serialnumber", serialNumber);

        ServiceLocatorExtra.getApiService().getVideoReportId(RequestParams.create(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity ->{
                    // Runs on the main thread, and the flag is cleared on both success and
                    // failure.
                    requestingVideoId = false;
                    if(entity.retObj != null) {
                        parseVideoInfo(((VideoReportIdEntity) entity.retObj).videodata);
                    }
                }, throwable -> {
                    requestingVideoId = false;
                    Logger3.debug("PlayDurationUpload getVideoId fail");
                });
    }

    /**
     * Decrypts videodata into JSON holding playid and videopw. If decryption or the playid lookup
     * fails, playId stays empty and updatePlayPos tries again later. sharedSerialNumber is
     * published only after both fields are read.
     */
    private void parseVideoInfo(String video) {
        try {
            String videodata = CryptoHelper.decrypt(AppContext.application, video);
            JSONObject json = new JSONObject(videodata);
            playId = json.getString("playid");
            videoPw = json.getString("videopw");
            sharedSerialNumber = serialNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A retCode other than 0 or 301, or a transport error, requeues the whole req.list string
     * under the current serialNumber, including any older records that rode along.
     */
    private synchronized void uploadPlayTime(String playId, int sec) {
        Logger3.debug("PlayDurationUpload uploadPlayTime time = " + sec);

        UploadVideoDurationRequest.PlayDurationRecord r = buildPlayDurationRecord(sec);

        UploadVideoDurationRequest req = buildUploadRequest(serialNumber, r);

        ServiceLocatorExtra.getApiService().uploadVideoDuration(RequestParams.create(req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(entity -> {
                    if (entity.retCode != 0 && entity.retCode != 301){
                        saveFailedRecord(req.list);
                    }
                }, throwable -> {
                    saveFailedRecord(req.list);
                });
    }

    /**
     * Encrypts the new record, then appends up to nine queued records for this serial number with
     * commas and keeps the rest. Example: with 12 queued, 9 go out with the new one and 3 stay.
     * Records queued under other serial numbers are left untouched, and the map is persisted
     * again.
     */
    private UploadVideoDurationRequest buildUploadRequest(String serialNumber, UploadVideoDurationRequest.PlayDurationRecord r) {
        StringBuilder buffer = new StringBuilder();
        String json = new Gson().toJson(r);
        Logger3.debug("PlayDurationUpload upload json " + json);
        buffer.append(AesCipher.encryptWithKey(json, getEncryptKey()));

        if(pendingUploads.containsKey(serialNumber)) {
            int maxRecordCount = 10;
            final String originStr = pendingUploads.get(serialNumber);
            String [] recordStrs = originStr.split(",");
            int i = 1;
            int j = 0;
            for (; i < maxRecordCount && j < recordStrs.length; i++, j++) {
                buffer.append(",");
                buffer.append(recordStrs[j]);
            }
            StringBuilder builder = null;
            for (; j < recordStrs.length; j++) {
                if (builder == null) {
                    builder = new StringBuilder();
                } else {
                    builder.append(",");
                }
                builder.append(recordStrs[j]);
            }
            if (builder != null) {
                pendingUploads.put(serialNumber, builder.toString());
            } else {
                pendingUploads.remove(serialNumber);
            }
            CacheUtils.getInstance().put(DurationCacheKeys.videoDurationCacheKey2, pendingUploads);
        }

        return new UploadVideoDurationRequest(serialNumber, buffer.toString());
    }

    /**
     * Guests get the nickname "游客", and signed-in users get their name and phone if a profile
     * exists. time is the local wall-clock time of building the record, not the playback start.
     */
    private UploadVideoDurationRequest.PlayDurationRecord buildPlayDurationRecord(int sec) {
        String imei = UserInfo.getImei();
        String nickname = null;
        String phone = null;
        if(SessionConfig.isGuestUser()) {
            nickname = "游客";
        } else {
            PersonalInfoEntity infoEntity = PersonalInfoEntity.getUserInfo();
            if(infoEntity != null) {
                nickname = infoEntity.mName;
                phone = infoEntity.mPhoneNum;
            }
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String time = dateFormat.format(new Date(System.currentTimeMillis()));
        String duration = String.valueOf(sec);

        // Without a playId, the record carries no time or duration.
        if(playId == null) {
            // 不记录时长
            time = null;
            duration = null;
        }

        FiveGFeaturesEntity.VODsBean bean = playerCallback.getVodBean();
        String contentProvider = VodContentHelper.findCustomField(
                "ContentProvider", bean);

        // Player types 5 and 6 take the content id from getSecondaryId instead of the bean.
        final String id = (playerType == 5 || playerType == 6)
                ? playerCallback.getSecondaryId()
                : bean.ID;


        UploadVideoDurationRequest.PlayDurationRecord r = new UploadVideoDurationRequest.PlayDurationRecord(
                            playerType,
                            playId,
                            id,
                            bean.name,
                            bean.cmsType,
                            contentProvider,
                            bean.cpId,
                            nickname,
                            imei,
                            time,
                            duration,
                            phone
        );
        return r;
    }

    /**
     * Appends after any existing queue, keeping the oldest records first so buildUploadRequest
     * resends them first, and persists the map at once.
     */
    private synchronized void saveFailedRecord(String r) {
        final String originStr = pendingUploads.get(serialNumber);
        if(!TextUtils.isEmpty(originStr)) {
            r = originStr + "," + r;
        }

        pendingUploads.put(serialNumber, r);

        CacheUtils.getInstance().put(DurationCacheKeys.videoDurationCacheKey2, pendingUploads);
    }

    private String getEncryptKey() {
        // The key is the first 16 characters of the hash of playId, sessionKey and videoPw, so it
        // changes with every newly fetched playId.
        String key = playId + sessionKey + videoPw;
        return HashUtil.hash(key).substring(0, 16);
    }

    /**
     * Cumulative milliseconds since construction; uploads never reset it.
     */
    public int getPlayedTime() {
        return playedTime;
    }
}
