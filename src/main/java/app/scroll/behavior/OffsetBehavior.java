package app.scroll.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps a top/bottom offset on the child across layouts through a ViewOffsetHelper.
 */
public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper offsetHelper;

    /**
     * Offset requested before the first layout; applied once the helper exists.
     */
    public int tempTopBottomOffset = 0;

    public OffsetBehavior(){
        super();
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays out the child; by default the parent does it.
     * @param parent
     * @param child
     * @param layoutDirection
     */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /**
     * Lays out the child, then reapplies the offsets held by its offset helper
     * @param parent
     * @param child
     * @param layoutDirection
     * @return
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {

        // Layout runs first so the helper records the fresh position before offsets are applied.
        layoutChild(parent, child, layoutDirection);

        if (offsetHelper == null) {
            // Created once and bound to the first child laid out; later layouts reuse it.
            offsetHelper = new ViewOffsetHelper(child);
        }
        // Record the laid-out position and apply the current offsets to it
        offsetHelper.layoutTop = offsetHelper.view.getTop();
        offsetHelper.layoutLeft = offsetHelper.view.getLeft();
        offsetHelper.applyOffsets();

        // A pending offset from before the first layout is applied once, then cleared. A pending
        // value of 0 is treated the same as none.
        if (tempTopBottomOffset != 0) {
            if (offsetHelper.topAndBottomOffset != tempTopBottomOffset) {
                offsetHelper.topAndBottomOffset = tempTopBottomOffset;
                offsetHelper.applyOffsets();
            }
            tempTopBottomOffset = 0;
        }

        return true;
    }

    /**
     * Get any set offsets
     * @return - The offset
     */
    public int getTopAndBottomOffset() {
        return offsetHelper != null ? offsetHelper.topAndBottomOffset : 0;
    }

    /**
     * Set top bottom offsets
     * @param offset
     * @return whether the offset changed
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (offsetHelper != null) {
            if (offsetHelper.topAndBottomOffset != offset) {
                offsetHelper.topAndBottomOffset = offset;
                offsetHelper.applyOffsets();
                return true;
            }
            return false;
        } else {
            // Before the first layout the offset is only stored, and the method returns false even
            // though the offset will change.
            tempTopBottomOffset = offset;
        }
        return false;
    }
}
