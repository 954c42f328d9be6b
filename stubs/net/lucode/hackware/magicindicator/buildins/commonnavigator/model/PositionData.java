// Stand-in for MagicIndicator's PositionData (not the real library): the horizontal bounds of one
// title view and of its content (the text), in the title strip's coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Unlike the library's class, this has no vertical bounds and no centre or content-size helpers.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }
}
