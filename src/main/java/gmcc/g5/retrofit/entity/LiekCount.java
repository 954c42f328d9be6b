/*
 * Holds a single int likescount, which is 0 until assigned.
 */
package gmcc.g5.retrofit.entity;

public class LiekCount {


    /**
     * likescount : 1
     */

    public int likescount;
}
