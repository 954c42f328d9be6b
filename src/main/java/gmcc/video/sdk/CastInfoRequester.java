/*
 * Fetches a video's detail and then the details of its actors and directors in two chained network
 * calls, handing results to a caller-supplied CastInfoCallback. loadVodDetail posts the VOD id,
 * passes the introduce text to onIntroduce, and pulls the role-type 0 and 1 entries out of
 * castRoles. It hands those entries to requestCastDetails, which posts their cast IDs and copies
 * each returned introduce onto the same ActorInfo objects by position before calling
 * onCastDetails. Both calls run on the io scheduler and deliver on the Android main thread. Parse
 * failures are logged and become an empty string or null, and both onError bodies are empty.
 */
package gmcc.video.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gmcc.g5.ui.bean.ActorRolesInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CastInfoRequester {

    /**
     * Both methods run on the main thread because each observer uses
     * observeOn(AndroidSchedulers.mainThread()); onIntroduce fires first, and onCastDetails fires
     * later only if at least one role-type 0 or 1 cast entry was found.
     */
    public interface CastInfoCallback {
        void onIntroduce(String introduce);
        void onCastDetails(List<ActorRolesInfoEntity.ActorInfo> castList);
    }

    public static void loadVodDetail(String vodId, final CastInfoCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is swallowed and the request goes out with whatever fields
        // were already set.
        try {
            jsonObject.put("VODID", vodId);
            jsonObject.put("isFilter", "0");
        } catch (Exception e) {

        }
        String requestJson = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);

        ServiceLocator2.getApiService().getVodDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody value) {
                        parseResponse(value);
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {

                    }

                    public void parseResponse(ResponseBody value) {
                        try {
                            // The body is read once into a string, and that single string feeds
                            // both parseIntroduce and parseCastRoles.
                            String jsonString = value.string();
                            // Receives an empty string when VODDetail or introduce is missing or
                            // the JSON cannot be parsed.
                            callback.onIntroduce(parseIntroduce(jsonString));

                            List<ActorRolesInfoEntity.ActorInfo> castList = parseCastRoles(jsonString);
                            // A null or empty castList makes requestCastDetails return at once, so
                            // onCastDetails is then never called.
                            requestCastDetails(castList, callback);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static String parseIntroduce(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.getJSONObject("VODDetail").getString("introduce");
        } catch (Exception e) {
            Logger3.info("test log i ", "Exception = Exception");
        }
        return "";
    }

    private static List<ActorRolesInfoEntity.ActorInfo> parseCastRoles(String jsonString) {
        List<ActorRolesInfoEntity.ActorInfo> castList = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // getString returns the castRoles value as text, which Gson then parses as a list of
            // role groups.
            String castRolesString = jsonObject.getJSONObject("VODDetail").getString("castRoles");

            Gson gson = new Gson();
            List<ActorRolesInfoEntity> actorRolesInfoList = gson.fromJson(castRolesString, new TypeToken<List<ActorRolesInfoEntity>>(){}.getType());

            // Only role types 0 and 1 are kept, in input order; for groups [type 0 with 3 casts,
            // type 2 with 1, type 1 with 1], the result holds 4 entries. An empty castRoles list
            // yields null rather than an empty list, while a list with only other types yields an
            // empty list.
            if(actorRolesInfoList != null && actorRolesInfoList.size() != 0){
                castList = new ArrayList<>();
                for(int i = 0; i < actorRolesInfoList.size(); ++i){
                    ActorRolesInfoEntity actorRolesInfo = actorRolesInfoList.get(i);
                    int roleType = actorRolesInfo.getRoleType();
                    if(roleType == 0 || 1 == roleType){
                        List<ActorRolesInfoEntity.ActorInfo> casts = actorRolesInfo.getCasts();
                        List<ActorRolesInfoEntity.ActorInfo> assignCasts = assignRoleType(roleType, casts);
                        castList.addAll(assignCasts);
                    }
                }
            }

            return castList;
        } catch (Exception e) {
            Logger3.info("test log i ", "Exception = Exception");
        }
        return null;
    }

    /**
     * Stamps each ActorInfo in place with the role type and its display name and returns the same
     * list; a null or empty list becomes a new empty list, so the caller's addAll never receives
     * null.
     */
    private static List<ActorRolesInfoEntity.ActorInfo> assignRoleType(int roleType, List<ActorRolesInfoEntity.ActorInfo> castList){
        if(castList == null || castList.size() == 0){
            return new ArrayList<>();
        }

        String roleTypeText = roleTypeName(roleType);
        for(int i = 0; i < castList.size(); ++i){
            ActorRolesInfoEntity.ActorInfo actorInfo = castList.get(i);
            actorInfo.setRoleType(roleType);
            actorInfo.setRoleTypeText(roleTypeText);
        }
        return castList;
    }

    public static void requestCastDetails(List<ActorRolesInfoEntity.ActorInfo> castList, final CastInfoCallback callback){
        if(castList == null || castList.size() == 0){
            return;
        }

        // A final reference lets the observer capture the list; parseCastDetails later writes
        // introductions into these same objects.
        final List<ActorRolesInfoEntity.ActorInfo> finalCastList = castList;
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray castIds = new JSONArray();
            for(ActorRolesInfoEntity.ActorInfo actorInfo : castList){
                // IDs are sent in castList order, which parseCastDetails relies on to match the
                // reply entries by index.
                castIds.put(actorInfo.getCastID());
            }
            jsonObject.put("castIds", castIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestJson = jsonObject.toString();
        System.out.println("test log requestJson = " + requestJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);

        ServiceLocator2.getApiService().getCastDetails(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody value) {
                        parseResponse(value);
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                    }

                    public void parseResponse(ResponseBody value) {
                        try {
                            String jsonString = value.string();
                            List<ActorRolesInfoEntity.ActorInfo> castDetails = parseCastDetails(jsonString, finalCastList);
                            // castDetails may be null when the reply cannot be parsed or has no
                            // entries, and it is passed on unchanged.
                            callback.onCastDetails(castDetails);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the introduce of the i-th reply entry onto the i-th cast entry, and a null introduce
     * becomes "暂无信息". If the reply holds more entries than castList, get(i) throws, the exception
     * is logged and null is returned. Returns the original castList object, not a copy.
     */
    private static List<ActorRolesInfoEntity.ActorInfo> parseCastDetails(String jsonString, List<ActorRolesInfoEntity.ActorInfo> castList) {
        List<ActorRolesInfoEntity.ActorInfo> newList = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String castDetailsString = jsonObject.getString("castDetails");

            Gson gson = new Gson();
            List<ActorRolesInfoEntity.ActorInfo> castDetailList = gson.fromJson(castDetailsString,
                    new TypeToken<List<ActorRolesInfoEntity.ActorInfo>>() {
                    }.getType());

            if (castDetailList != null && castDetailList.size() != 0) {
                for (int i = 0; i < castDetailList.size(); ++i) {
                    ActorRolesInfoEntity.ActorInfo actorInfo = castDetailList.get(i);
                    String introduce = actorInfo.getIntroduce() == null ? "暂无信息" : actorInfo.getIntroduce();
                    castList.get(i).setIntroduce(introduce);
                }
                newList = castList;
            }

            return newList;
        } catch (Exception e) {
            Logger3.info("test log i ", "Exception = Exception");
        }
        return null;
    }

    // 角色类型对应的显示名称
    private static String roleTypeName(int roleType) {
        String name = "";
        // Any code other than 0–9 and 100 leaves the name as an empty string.
        switch (roleType) {
            case 0:
                name = "演员";
                break;
            case 1:
                name = "导演";
                break;
            case 2:
                name = "词曲作者";
                break;
            case 3:
                name = "演唱者";
                break;
            case 4:
                name = "出品人";
                break;
            case 5:
                name = "编剧";
                break;
            case 6:
                name = "解说员";
                break;
            case 7:
                name = "主办人";
                break;
            case 8:
                name = "化妆师";
                break;
            case 9:
                name = "音响师";
                break;
            case 100:
                name = "其他";
                break;
        }
        return name;
    }
}
