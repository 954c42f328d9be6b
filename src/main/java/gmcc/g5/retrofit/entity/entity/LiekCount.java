package gmcc.g5.retrofit.entity.entity;

/**
 * 点播详情页面，点赞数查询
 */

public class LiekCount {

    /**
     * likescount : 1
     */

    public int likescount;
}
