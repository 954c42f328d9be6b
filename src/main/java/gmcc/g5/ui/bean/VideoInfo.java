/*
 * Mutable holder of public fields describing a video to play: type flags, column and event ids,
 * episode number, titbit and normal episode lists, and the parent VOD entry.
 */
package gmcc.g5.ui.bean;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.util.List;

public class VideoInfo {

    public boolean isFreeVideo;
    public boolean isVRLive;
    public boolean isMultiVideo; //是否是多集视频
    public String mColumnId;
    public int mEpisode;
    public String mLastEventId;

    public List<TVSeriesEntity.EpisodesBean> mTitbitsTvInfos;
    public List<TVSeriesEntity.EpisodesBean> mNormalTvInfos;
    public FiveGFeaturesEntity.VODsBean mParentVODBean;

}
