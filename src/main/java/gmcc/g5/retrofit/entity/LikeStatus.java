/*
 * Holds a single int likes, which is 0 until assigned.
 */
package gmcc.g5.retrofit.entity;

public class LikeStatus {


    /**
     * likes : 0
     */

    public int likes;
}
