/*
 * Binds calendar detail rows. Each row shows the first element data's name, up to two genre names,
 * the CP name, an introduction and a cover image. A corner mark is shown when ElementManager gives
 * a non-empty superscript. The genre and CP views are hidden when they have nothing to show.
 * convert forwards to bindDetail, which is behind a PatchProxy check.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class CalendarDetailAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {

    /**
     * Static hook handed to PatchProxy.proxy in bindDetail.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CalendarDetailAdapter(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        super(R.layout.view_recyclerview_calendar_detail, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindDetail(helper,item);
    }

    public void bindDetail(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2417, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        ImageView bgImage = helper.getView(R.id.calendar_bg_img);
        TextView videonNameTv = helper.getView(R.id.calendar_video_name_tv);
        TextView videoGenresTv = helper.getView(R.id.calendar_video_genres_tv);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        TextView videoCpTv = helper.getView(R.id.calendar_video_cp_tv);
        TextView videoIntroduce = helper.getView(R.id.calendar_video_introduce_tv);

        // Requires at least one entry in elementDatas; the same entry supplies the cover URL
        // below.
        videonNameTv.setText(item.elementDatas.get(0).getName());

        // With no genres the genre view is hidden.
        if (item.genresBeans != null && item.genresBeans.size() > 0){
            StringBuilder genresList = new StringBuilder("");
            // 最多显示两个类型
            for (int i = 0; i < item.genresBeans.size(); i++){
                if (i == 2){
                    break;
                }
                genresList.append(item.genresBeans.get(i).genreName);
                genresList.append(",");
            }
            // The non-empty list guarantees at least one comma, so the substring is never
            // negative. A single empty genre name gives "," and then "", which hides the view.
            String str = genresList.substring(0,genresList.length()-1);
            if (TextUtils.isEmpty(str)){
                videoGenresTv.setVisibility(View.GONE);
            }else{
                videoGenresTv.setVisibility(View.VISIBLE);
                videoGenresTv.setText(genresList.substring(0,genresList.length()-1));
            }
        } else {
            videoGenresTv.setVisibility(View.GONE);
        }

        // A null or empty CP name hides the view instead of showing blank space.
        if (TextUtils.isEmpty(item.cpName)){
            videoCpTv.setVisibility(View.GONE);
        }else{
            videoCpTv.setText(item.cpName);
            videoCpTv.setVisibility(View.VISIBLE);
        }

        videoIntroduce.setText("简介："+item.introduce);

        // Uses the general loading image as placeholder, unlike the vertical one in
        // CalendarAdapter.
        ImageLoader.loadImage(mContext,item.elementDatas.get(0).contentURL,bgImage, R.mipmap.glide_loading);

        String superScript = ElementManager.getInstance().getSuperScript(item);
        // Both branches set visibility so recycled holders don't keep a stale mark.
        if (!TextUtils.isEmpty(superScript)) {
            cornerMarkView.setCornerType(superScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
    }

}
