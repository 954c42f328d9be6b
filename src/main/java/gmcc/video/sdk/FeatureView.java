/*
 * Callbacks through which FeaturePresenter shows a first page, appends later pages, ends paging
 * and reports first-page errors.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

public interface FeatureView extends StatusCallback {
    void appendFeatures(FiveGFeaturesEntity fiveGFeaturesEntity);

    void setupStatusBar();

    void showFeatures(FiveGFeaturesEntity fiveGFeaturesEntity);

    void showFirstPageError();
}
