/*
 * Carries four int values with no logic, and each getter is named differently from its setter:
 * getUserGrassCount returns what setCount stored and getVideoIsgrassl returns what setIsgrassl
 * stored, so bean-style tools will not pair them as properties.
 */
package gmcc.g5.retrofit.entity.entity.video;

public class GrassCountEntity {

    private int count;
    private int status;
    private int grasscount;
    private int isgrass;

    public int getUserGrassCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVideoGrasscount() {
        return grasscount;
    }

    public void setGrasscount(int grasscount) {
        this.grasscount = grasscount;
    }

    public int getVideoIsgrassl() {
        return isgrass;
    }

    public void setIsgrassl(int isgrass) {
        this.isgrass = isgrass;
    }

    public int getVideoStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
