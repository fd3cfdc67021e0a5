/*
 * Keeps a view's laid-out position and the wanted offsets from it.
 */
package app.scroll.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int topAndBottomOffset;
    public int leftAndRightOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Shifts by wanted minus current offset: layoutTop 100, top 110, offset 30 moves it 20.
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.getLeft() - layoutLeft));
    }

}
