// Stand-in for the Braly ads SDK's EventBus event: the onboarding pager moved to a page of this type.
package com.braly.ads.ads.utility;

public class OnOnboardingItemChange {
    public final String type;

    public OnOnboardingItemChange(String type) {
        this.type = type;
    }
}
