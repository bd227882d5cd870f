/*
 * Defines the lifecycle a display controller must support: binding to an impression activity,
 * configuring, showing, hiding, closing, destroying and releasing, plus a readiness check.
 */
package ad.session;

import com.chartboost.sdk.view.CBImpressionActivity;

import errors.AdErrors;

public interface AdController {
    void bindActivity(ImpressionContext impressionContext, CBImpressionActivity activity);

    AdContainer getContainer();

    boolean isReady();

    void resume();

    void setCallback(AdPresenter adPresenter);

    void setConfig(DisplayConfig displayConfig);

    void setListener(AdErrors.AdErrorReason adErrorReason);

    void show();

    void destroy();

    void close();

    void hide();

    void release();
}
