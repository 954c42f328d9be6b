/*
 * Holds one comment record: a numeric id, like counts and the like flag as ints, with user details
 * and commenttime kept as text.
 */
package gmcc.g5.retrofit.entity.entity;

/****
 *
 {
     "id":"4",
     "username":"...",
     "userhead":"...",
     "userid":"...",
     "likes":"0",
     "islike":"0",
     "comment":"...",
     "commenttime":"2018-03-12 18:30:30"
 }
 *
 */

public class BrushCommentEntity {
    public int id;

    public String username;

    public String userhead;

    public String userid;

    public int likes;

    public int islike;

    public String comment;

    public String commenttime;
}
