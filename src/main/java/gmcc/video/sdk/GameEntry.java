/*
 * A named BaseContentAttr for clicked content; the constructor passes its four values unchanged to
 * the superclass.
 */
package gmcc.video.sdk;

/**
 * Content reported on a click (id, name, position, fund type): a BaseContentAttr.
 */
public class GameEntry extends BaseContentAttr {

    public GameEntry(String id, String name, String position, String fundType) {
        super(id, name, position, fundType);
    }
}
