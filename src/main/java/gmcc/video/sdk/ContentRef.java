/*
 * Adds nothing to GameEntry; its constructor passes all four values straight to the parent.
 */
package gmcc.video.sdk;

/**
 * The content VodConverter builds from a unified entity for click reports: a GameEntry.
 */
public class ContentRef extends GameEntry {

    public ContentRef(String id, String name, String position, String fundType) {
        super(id, name, position, fundType);
    }
}
