/*
 * Pairs a VOD record with id, mark and name strings; it has no behavior.
 */
package gmcc.g5.retrofit.entity.entity;

/**
 * 视频推荐内容实体类
 */
public class VideoRecommendEntity {

   public FiveGFeaturesEntity.VODsBean mVODsBean;
   public String videoid;
   public String mark;
   public String videoname;
}
