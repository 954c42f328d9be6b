package gmcc.g5.retrofit.entity;

public class BrushCommentEntity {

    /**
     * id : 11
     * comment : 你好呀
     * commenttime : 2015.12.12 15:15
     * islike : 0
     * likes : 120
     * userhead : sdfds.png
     */
    public int id;
    public String userid;
    public String username;
    public String comment;
    /**
     * Kept as a string such as "2015.12.12 15:15", so parse it before comparing times.
     */
    public String commenttime;
    public int islike;
    public int likes;
    public String userhead;
}
