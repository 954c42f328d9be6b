/*
 * A BaseEvent carrying a VOD entry, a list of series episodes and an int position. The constructor
 * keeps the list reference as given, so later changes to that list show through this event.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.util.List;

public class VodPlayResult extends BaseEvent {
    public FiveGFeaturesEntity.VODsBean vodBean;
    public List<TVSeriesEntity.EpisodesBean> episodes;
    public int position;
    public VodPlayResult(FiveGFeaturesEntity.VODsBean vodBean, List<TVSeriesEntity.EpisodesBean> episodes, int position) {
        this.vodBean = vodBean;
        this.episodes = episodes;
        this.position = position;
    }
}
