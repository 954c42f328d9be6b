/*
 * Shows a watermark strip on a video detail page with an operator line and a content-provider
 * line. onCreateView inflates the layout and passes the VOD stored by newInstance to bindViews.
 * That method hides the strip when there is no VOD or the VodUtils id check matches. Otherwise it
 * fills both texts from NewConfigSet, and each falls back to a fixed default when empty.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

public class WatermarkFragment extends BaseFragment {
    private FiveGFeaturesEntity.VODsBean vodBean;
    private LinearLayout waterMarkContainer;
    private TextView operateText;
    private TextView cpText;

    public static WatermarkFragment newInstance(FiveGFeaturesEntity.VODsBean vodBean) {
        WatermarkFragment fragment = new WatermarkFragment();
        fragment.setVodBean(vodBean);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_video_detail_water, container,
                false);
        bindViews(view, vodBean);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bindViews(@NonNull View bindLayout, FiveGFeaturesEntity.VODsBean vodBean) {
        waterMarkContainer = bindLayout.findViewById(R.id.video_water_mark_container);
        operateText = bindLayout.findViewById(R.id.video_water_mark_operate);
        cpText = bindLayout.findViewById(R.id.video_water_mark_cp);
        // Hidden when there is no VOD or the id check passes; neither text is set in that case.
        if (vodBean == null || VodUtils.hasYoukuVideoId(vodBean)) {
            waterMarkContainer.setVisibility(View.GONE);
            return;
        } else {
            waterMarkContainer.setVisibility(View.VISIBLE);
        }
        NewConfigSet instance = NewConfigSet.getInstance();
        // Falls back to a new NewConfigSet when no shared instance exists, so the lookups below
        // always have an object to read.
        if (instance == null) {
            instance = new NewConfigSet();
        }
        String operateInfo = NewConfigSet.getEntityValue(instance.videoWaterMarkOperateInfo);
        // Configured operator text wins; an empty value falls back to a fixed label.
        if (TextUtils.isEmpty(operateInfo)) {
            operateInfo = "示例视讯联合运营";
        }
        operateText.setText(operateInfo);
        String cpInfo = NewConfigSet.getEntityValue(instance.videoWaterMarkCpInfo);

        if (TextUtils.isEmpty(cpInfo)) {
            if (!TextUtils.isEmpty(VodUtils.getContentProvider(vodBean))) {
                cpInfo = "版权方:" + VodUtils.getContentProvider(vodBean);
            } else {
                cpInfo = "版权方:-";
            }
        }
        cpText.setText(cpInfo);
    }
    public void setVodBean(FiveGFeaturesEntity.VODsBean vodBean) {
        this.vodBean = vodBean;
    }
}
