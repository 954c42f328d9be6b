/*
 * Holds one set of grass-related settings as plain fields behind getters and setters, with no
 * logic of its own. It has two parallel groups of grass count, icon and success text, prefixed
 * first and second, plus two rule strings, a status code and a like flag with its count. Values
 * change only through the setters, so whatever fills the object decides every field. Unset ints
 * read as 0, Strings as null and the boolean as false.
 */
package gmcc.g5.retrofit.entity.entity.video;

public class GrassConfigEntity {

    private int secondgrass;
    private String secondicon;
    private String secondsuccess;
    private String firstsuccess;
    /**
     * getgrassrules and grassrules are separate fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    private String getgrassrules;
    private int    firstgrass;
    private String firsticon;
    private String grassrules;
    private int    status;
    /**
     * The boolean field is named isLike, but its accessors are isLike() and setLike(), so
     * bean-style tools see a property called like rather than isLike.
     */
    private boolean isLike;
    private int     likeCount;

    public int getSecondgrass() {
        return secondgrass;
    }

    public void setSecondgrass(int secondgrass) {
        this.secondgrass = secondgrass;
    }

    public String getSecondicon() {
        return secondicon;
    }

    public void setSecondicon(String secondicon) {
        this.secondicon = secondicon;
    }

    public String getSecondsuccess() {
        return secondsuccess;
    }

    public void setSecondsuccess(String secondsuccess) {
        this.secondsuccess = secondsuccess;
    }

    public String getFirstsuccess() {
        return firstsuccess;
    }

    public void setFirstsuccess(String firstsuccess) {
        this.firstsuccess = firstsuccess;
    }

    public String getGetgrassrules() {
        return getgrassrules;
    }

    public void setGetgrassrules(String getgrassrules) {
        this.getgrassrules = getgrassrules;
    }

    public int getFirstgrass() {
        return firstgrass;
    }

    public void setFirstgrass(int firstgrass) {
        this.firstgrass = firstgrass;
    }

    public String getFirsticon() {
        return firsticon;
    }

    public void setFirsticon(String firsticon) {
        this.firsticon = firsticon;
    }

    public String getGrassrules() {
        return grassrules;
    }

    public void setGrassrules(String grassrules) {
        this.grassrules = grassrules;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
