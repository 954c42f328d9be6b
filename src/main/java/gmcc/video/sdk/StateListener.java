/*
 * Callback contract for selection, range, index, scroll, start, stop and reset events.
 */
package gmcc.video.sdk;

public interface StateListener {

    void onSelected(int pos);

    void onRangeChanged(int index, int count);

    void onReset();

    void onScrolled(int distance);

    void onStop();

    void onIndexChanged(int index);

    void onStart();

}
