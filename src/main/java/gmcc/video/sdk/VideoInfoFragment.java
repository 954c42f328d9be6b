/*
 * Hosts a video's detail page: it inflates a scrollable layout and fills three containers with
 * child fragments for recommendations, the cast and further video info. newInstance keeps the
 * VideoInfo in a plain field via setVideoInfo, and onCreateView calls addFragment, which does
 * nothing while that field is null. The click handler and markLoaded have empty bodies.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.ui.bean.VideoInfo;

public class VideoInfoFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NestedScrollView contentScrollView;
    /**
     * Held only in this field, not in the arguments Bundle, so a fragment the system recreates has
     * it null and addFragment then adds no children.
     */
    private VideoInfo videoInfo;

    public static VideoInfoFragment newInstance(VideoInfo videoInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoInfo}, null, changeQuickRedirect, true, 4645, new Class[]{VideoInfo.class}, VideoInfoFragment.class);
        if (proxy.isSupported) {
            return (VideoInfoFragment) proxy.result;
        }
        VideoInfoFragment videoInfoFragment = new VideoInfoFragment();
        videoInfoFragment.setVideoInfo(videoInfo);
        return videoInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 4646, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_video_player_info, viewGroup, false);
        initViews(inflate);
        addFragment();
        markLoaded();
        return inflate;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4647, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.contentScrollView = view.findViewById(R.id.nsv_videocontent);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4648, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    private void addFragment() {
        // The whole method is skipped when there is no videoInfo.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4649, new Class[0], Void.TYPE).isSupported || this.videoInfo == null) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // For each child, any fragment already registered under its class-name tag is removed in
        // the same transaction before a new one is added, so repeated calls leave one instance per
        // container.
        Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(VideoRecommendFragment.class.getName());
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
        }
        // The recommendation child is added only when PlayerUtils.isUnsupported() returns false;
        // an existing one is still removed either way.
        if (!PlayerUtils.isUnsupported()) {
            beginTransaction.add(R.id.video_recommend, VideoRecommendFragment.newInstance(this.videoInfo.mParentVODBean, this.videoInfo.mLastEventId, this.videoInfo.mColumnId), VideoRecommendFragment.class.getName());
        }
        Fragment findFragmentByTag2 = childFragmentManager.findFragmentByTag(ActorInfoFragment.class.getName());
        if (findFragmentByTag2 != null) {
            beginTransaction.remove(findFragmentByTag2);
        }
        // The cast fragment receives only the parent VOD bean, which becomes its vodBean.
        beginTransaction.add(R.id.video_actor, ActorInfoFragment.newInstance(this.videoInfo.mParentVODBean), ActorInfoFragment.class.getName());
        Fragment findFragmentByTag3 = childFragmentManager.findFragmentByTag(VideoInfoFragment2.class.getName());
        if (findFragmentByTag3 != null) {
            beginTransaction.remove(findFragmentByTag3);
        }
        beginTransaction.add(R.id.video_info, VideoInfoFragment2.newInstance(this.videoInfo), VideoInfoFragment2.class.getName());
        // All removes and adds take effect together once the transaction runs; commit schedules it
        // asynchronously.
        beginTransaction.commit();
    }

    /**
     * Must be called before onCreateView for addFragment to add the children.
     */
    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public void onClick(View view) {

    }

    private void markLoaded() {

    }

}
