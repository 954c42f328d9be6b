/*
 * Lists a parent's children grouped by organisation for the child-switching screen. Each row shows
 * the child's name and a "我是" plus relation-type label, and only the first row of each
 * organisation shows the org name. The row's button is grey with "当前宝宝" for the child who is
 * logged in now. For any other child it is yellow with an icon and "切换", and tapping it calls
 * SwitchChildActivity.switchBaby. An avatar file id triggers a background request for a download
 * URL, and Glide then loads the image on the UI thread. Without an avatar, gender 1 or 2 picks a
 * default picture. Each org whose header is shown is added to the caller's orgIds list.
 */
package com.bratevel.parent.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.SwitchChildActivity;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.vo.ChildUserDTO;
import com.bratevel.parent.vo.DownloadURLResponse;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.common.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OrgChildListAdapter extends RecyclerView.Adapter<OrgChildListAdapter.ViewHolder>{

    private Activity activity;
    private List<ChildUserDTO> itemList;
    /**
     * Shared with the caller; binding adds each org id whose name row is made visible.
     */
    private List<String> orgIds;

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView orgName;
        TextView childName;
        TextView relationType;
        TextView switchBaby;
        RadiusImageView vChildHeaderPic;

        public ViewHolder(View view) {
            super(view);
            orgName = view.findViewById(R.id.org_name);
            childName = view.findViewById(R.id.child_name);
            relationType = view.findViewById(R.id.relation_type);
            switchBaby = view.findViewById(R.id.switch_baby);
            vChildHeaderPic = view.findViewById(R.id.child_header_pic);
        }
    }

    public OrgChildListAdapter(List<ChildUserDTO> itemList, Activity activity, List<String> orgIds) {
        this.itemList = itemList;
        this.activity = activity;
        this.orgIds = orgIds;
    }

    public void setItemList(List<ChildUserDTO> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public OrgChildListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.switch_baby_item_layout,
                parent, false);
        return new OrgChildListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrgChildListAdapter.ViewHolder holder, int position) {
        ChildUserDTO temp = itemList.get(position);
        holder.orgName.setText(temp.getOrgName());
        holder.childName.setText(temp.getChildUserName());
        holder.relationType.setText("我是" + temp.getRelTypeName());
        // The activity must be a SwitchChildActivity, or the tap throws ClassCastException.
        holder.switchBaby.setOnClickListener(v -> ((SwitchChildActivity) activity).switchBaby(temp));

        // The org name is shown only on the first child bound for each org.
        String orgId = temp.getOrgId().toString();
        // The first row of an org in the list shows the name, whatever order rows are bound in.
        if(firstPositionOfOrg(orgId) != position) {
            // GONE instead of INVISIBLE, so the row collapses and takes no header space.
            holder.orgName.setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled holder may arrive from a row where the name was
            // hidden.
            holder.orgName.setVisibility(View.VISIBLE);
            // The contains check stops an org id from being added again when its first row is
            // rebound after scrolling.
            if(!orgIds.contains(orgId)) {
                orgIds.add(orgId);
            }
        }

        // equals is called on the row's child id, so that id must not be null; a match marks the
        // child who is logged in now.
        if(temp.getChildUserId().equals(MApplication.getLoginContext().getMessage().getChildUserId())) {
            holder.switchBaby.setBackground(activity.getResources().getDrawable(R.drawable.shape_radius_gray, null));
            // Clears the switch icon that a recycled "切换" row may still carry.
            holder.switchBaby.setCompoundDrawables(null, null, null, null);
            holder.switchBaby.setText("当前宝宝");
            holder.switchBaby.setTextColor(activity.getColor(R.color.font_gray));
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_change_black, null);
            // setCompoundDrawables uses the drawable's own bounds, so without this line the icon
            // would draw at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.switchBaby.setBackground(activity.getResources().getDrawable(R.drawable.shape_radius_yellow, null));
            holder.switchBaby.setCompoundDrawables(drawable, null, null, null);
            holder.switchBaby.setTextColor(activity.getColor(R.color.font_black));
            holder.switchBaby.setText("切换");
        }

        // isEmptyTrim treats a blank or whitespace-only avatar id as no avatar.
        if(!StringUtils.isEmptyTrim(temp.getChildAvatar())) {
            loadAvatar(temp.getChildAvatar(), holder);
        } else if(temp.getChildGender() != null){
            // Gender values other than 1 or 2 leave the image view as it was.
            if(temp.getChildGender().intValue() == 1) {
                Glide.with(activity).load(R.mipmap.logon_image_boy).into(holder.vChildHeaderPic);
            } else if(temp.getChildGender().intValue() == 2) {
                Glide.with(activity).load(R.mipmap.logon_image_girl).into(holder.vChildHeaderPic);
            }
        }
    }

    /**
     * Linear scan, so a full bind pass over n rows costs O(n²) comparisons. With orgs [A, A, B], A
     * gives 0 and B gives 2, so rows 0 and 2 show the name and row 1 hides it. The -1 result
     * cannot happen for a bound row, because its own org is in the list.
     */
    private int firstPositionOfOrg(String orgId) {
        for (int i = 0; i < itemList.size(); i++) {
            if (orgId.equals(itemList.get(i).getOrgId().toString())) {
                return i;
            }
        }
        return -1;
    }

    // Requests a download URL for the avatar file in the background, then loads it on the UI thread.
    private void loadAvatar(String avatarId, OrgChildListAdapter.ViewHolder holder) {
        MApplication.getThreadPoolExecutor().execute(() -> {
            Map<String, Object> maps = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            // The avatar id must parse as a long; otherwise Long.valueOf throws
            // NumberFormatException, which the IOException catch below does not handle.
            fileIds.add(Long.valueOf(avatarId));
            maps.put("fileId", fileIds);
            // With id 123 the body is JSON of the form {"fileId":[123],"type":"1"}; the key order
            // is not fixed because HashMap does not keep one.
            maps.put("type", "1");
            Gson gson = new Gson();
            String url = "https://api.example:9091/parent/file/down/token";
            String json = gson.toJson(maps);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                    .post(body)
                    .build();

            try {
                // A blocking call, which is why the whole request runs on the application thread
                // pool and not on the UI thread.
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e(response + "");
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    XLogger.iTag("HTTP RESPONSE", result);
                    DownloadURLResponse r = new Gson().fromJson(result, DownloadURLResponse.class);
                    // A non-2xx status or a result that is not ok does nothing, and the current
                    // image stays.
                    if(r.isOk()) {
                        // Views and Glide's into() must be used on the main thread, so the result
                        // is posted back there.
                        activity.runOnUiThread(() -> {
                            // The file id is added as a query parameter; for id 123 the final URL
                            // is the returned download URL followed by ?fileId=123.
                            String url1 = r.getMessage().getDownUrl() + "?fileId=" + avatarId;
                            Glide.with(activity).load(url1).into(holder.vChildHeaderPic);
                        });
                    }
                }
            } catch (IOException e) {
                // Network errors are only printed, and the row keeps whatever picture it had.
                e.printStackTrace();
            }

        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

}
