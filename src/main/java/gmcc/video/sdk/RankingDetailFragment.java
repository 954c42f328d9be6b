/*
 * Setup happens only through the factory: newInstance records the channel id as the page id of the
 * inherited list fragment.
 */
package gmcc.video.sdk;

/**
 * One tab of the ranking page: the pull-to-refresh ranking list of a channel.
 */
public class RankingDetailFragment extends RefreshableListFragment {

    public static RankingDetailFragment newInstance(String channelId) {
        RankingDetailFragment fragment = new RankingDetailFragment();
        fragment.setPageId(channelId);
        return fragment;
    }
}
