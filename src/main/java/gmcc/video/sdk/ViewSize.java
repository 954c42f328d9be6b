/*
 * Holds a mutable width and height pair that both start at 0 and have no checks; toString labels
 * the pair CoverSize.
 */
package gmcc.video.sdk;

public class ViewSize {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "CoverSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
