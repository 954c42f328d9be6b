package gmcc.g5.retrofit.entity.entity;

/**
 *
 * 点播详情页面，查询该用户点赞状态bean
 */

public class LikeStatus {

    /**
     * likes : 1
     */

    public int likes;
}
