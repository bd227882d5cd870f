/*
 * Base of parsed ad responses; getSize gives how many banners or creatives a response holds.
 */
package ads;

import mediation.MediationResult;

public abstract class AdResponse {
    public MediationResult mediationResult;

    public abstract int getSize();
}
