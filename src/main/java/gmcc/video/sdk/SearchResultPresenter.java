/*
 * Keeps one page counter for a SearchRequest built with the session's cpID list and drives its
 * three request methods. Each call resets the counter to 0 on refresh or advances it by one. The
 * counter is shared, so after a search refresh a non-refresh filter requests page 1.
 */
package gmcc.video.sdk;

public class SearchResultPresenter {

    private int pageIndex = 0;

    private SearchRequest presenter;

    public SearchResultPresenter(SearchResultView view, int pageSize, int imgType, String cpIds) {
        presenter = new SearchRequest(view, pageSize, imgType, SessionConfig.getCpidList(cpIds));
    }

    public void search(String content, boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }

        presenter.search(content, pageIndex);
    }

    public void filter(String content, String zone, String time, boolean refresh, String subjectId) {
        if (refresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        presenter.filter(content, zone, time, pageIndex, subjectId);
    }

    public void loadSubject(boolean refresh, String subjectId) {
        if (refresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        presenter.loadSubject(pageIndex, subjectId);
    }

}
