// Stand-in for myTarget's MediaAdView (package renamed in the tree): image, play button and progress.
package views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ads.SizedImageView;

/**
 * Stacks image, play button and progress views in one frame; setPlaceholderDimensions only stores
 * the size and triggers no layout.
 */
public class MediaAdView extends FrameLayout {
    private final SizedImageView imageView;
    private final ImageView playButton;
    private final ProgressBar progressBar;
    public int placeholderWidth;
    public int placeholderHeight;

    public MediaAdView(Context context) {
        super(context);
        imageView = new SizedImageView(context);
        playButton = new ImageView(context);
        progressBar = new ProgressBar(context);
        addView(imageView);
        addView(playButton);
        addView(progressBar);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getPlayButtonView() {
        return playButton;
    }

    public ProgressBar getProgressBarView() {
        return progressBar;
    }

    public void setPlaceholderDimensions(int width, int height) {
        placeholderWidth = width;
        placeholderHeight = height;
    }
}
