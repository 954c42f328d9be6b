/*
 * A plain holder with no BaseResult envelope. Both counts stay strings and are null when absent.
 */
package com.bratevel.parent.vo;

/**
 * Like and comment counts of the current child's dynamics, as text for the Mine tab.
 */
public class DynamicLikeOrComment {
    private String likeNum;
    private String commentNum;

    public String getLikeNum() {
        return likeNum;
    }

    public String getCommentNum() {
        return commentNum;
    }
}
