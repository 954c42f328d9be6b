/*
 * Adds to BaseResult a message field of type DynamicLikeOrComment, with a plain getter and setter.
 */
package com.bratevel.parent.vo;

public class DynamicLikeOrCommentResponse extends BaseResult {
    private DynamicLikeOrComment message;

    public DynamicLikeOrComment getMessage() {
        return message;
    }

    public void setMessage(DynamicLikeOrComment message) {
        this.message = message;
    }
}
