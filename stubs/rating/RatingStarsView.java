// Stand-in for rating.RatingStarsView: a myTarget stars rating view (renamed); holds the fields its drawing task uses.
package rating;

public class RatingStarsView extends android.view.View {
    public static final android.graphics.Paint PAINT = new android.graphics.Paint();
    public int starSize;
    public float rating;
    public float starPadding;
    public android.graphics.Bitmap bitmap;
    public boolean drawPending;
    public RatingStarsView(android.content.Context context) { super(context); }
    public android.graphics.Path createStarsPath(int radius, int offsetX, int count) { return new android.graphics.Path(); }
}
