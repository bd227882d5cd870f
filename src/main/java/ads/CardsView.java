/*
 * Declares what a cards display provides: filling it from a banner list, exposing its view, and
 * setting visibility.
 */
package ads;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The interface for displaying cards data
 */
public interface CardsView extends com.my.target.v_2 {
    
    void setupCards(@NonNull List banners);

    @NonNull
    View getView();

    void setVisibility(int visibility);
}
