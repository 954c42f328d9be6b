/*
 * A BaseEvent pairing an int position with a VOD entry, both stored exactly as the constructor
 * receives them.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

public class VodSelectResult extends BaseEvent {
    public int position;
    public FiveGFeaturesEntity.VODsBean vodBean;

    public VodSelectResult(int position, FiveGFeaturesEntity.VODsBean vodBean) {
        this.position = position;
        this.vodBean = vodBean;
    }
}
