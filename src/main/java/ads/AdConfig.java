/*
 * Per-placement request settings: the constructor takes priority and placementId, and the
 * initializer creates the RequestParams and slot map and sets maxHeight to 360, active and loaded
 * to true and mediaLoadingMode to 0.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.Maps;
import request.RequestParams;
import slot.AdSlot;

import java.util.Map;

public final class AdConfig {
    @NonNull
    public final Map<String, AdSlot> slots;
    @NonNull
    public final RequestParams requestParams;
    public final int maxHeight;
    public boolean active;
    public boolean loaded;
    /**
     * Read by ImageCacheProcessor: 0 loads images and videos, 1 only images, 2 only videos, and
     * any other value loads neither.
     */
    public int mediaLoadingMode;
    public int priority;
    /**
     * Volatile so a new placementId written on one thread is seen by readers on other threads.
     */
    @NonNull
    public volatile String placementId;
    @Nullable
    public String token;
    /** Response section to read: "standard", "fullscreen", "rewarded", "nativeads"... */
    @Nullable
    public String format;
    public int slotId;
    /** Wanted video height in pixels. */
    public int videoQuality = 360;
    public boolean mediationEnabled = true;
    @Nullable
    public String adSource;
    {
        requestParams = new RequestParams();
        slots = Maps.newMap();
        maxHeight = 360;
        active = true;
        loaded = true;
        mediaLoadingMode = 0;
    }
    public AdConfig(int priority, @NonNull String placementId) {
        this.priority = priority;
        this.placementId = placementId;
    }
}
