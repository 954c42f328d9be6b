/*
 * Plain holder pairing a recommended video's id, name and mark with its VOD data.
 */
package gmcc.g5.retrofit.entity;

public class VideoRecommendEntity {

    public String videoid;
    public String videoname;
    public String mark;

    public FiveGFeaturesEntity.VODsBean mVODsBean;
}
