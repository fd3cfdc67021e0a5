package app.scroll.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import androidx.core.math.MathUtils;
import androidx.core.view.WindowInsetsCompat;

/**
 * Lays out a view below the AppBarLayout it depends on, letting it overlap the app bar
 * by up to {@link #overlapRange}.
 */
public abstract class AppBarDependentBehavior extends OffsetBehavior<View> {

    /**
     * The Child bounds.
     */
    public final Rect childBounds = new Rect();

    /**
     * The Out rect.
     */
    public final Rect outRect = new Rect();

    /**
     * The Overlap range.
     */
    public int overlapRange;

    /**
     * The Child offset.
     */
    public int childOffset = 0;

    /**
     * Instantiates a new app bar dependent behavior.
     */
    public AppBarDependentBehavior() {
        super();
    }

    /**
     * Instantiates a new app bar dependent behavior.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public AppBarDependentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Layout child.
     *
     * @param parent     the parent
     * @param child      the child
     * @param layoutDirection the layout direction
     */
    @Override
    public void layoutChild(CoordinatorLayout parent, final View child, int layoutDirection) {
        // Look up the AppBarLayout this child depends on
        final List<View> dependencies = parent.getDependencies(child);
        final AppBarLayout appBarLayout = findFirstDependency(dependencies);
        if (appBarLayout != null) {
            final CoordinatorLayout.LayoutParams lp =
                    (CoordinatorLayout.LayoutParams) child.getLayoutParams();

            // Reuses the childBounds and outRect fields instead of allocating a new Rect on every
            // layout pass.
            final Rect availableBounds = childBounds;
            // The bottom extends past the parent by the app bar's bottom, so the child keeps the
            // full parent height below the bar. For example, parent height 1000 and bar bottom 200
            // give top 200 and bottom 1200, with no margins or padding.
            availableBounds.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    appBarLayout.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight()
                            + appBarLayout.getBottom()
                            - lp.bottomMargin
                            - parent.getPaddingBottom());

            final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            // Insets are applied only when the parent fits system windows and the child does not,
            // so the two never both apply them.
            if (parentInsets != null
                    && parent.getFitsSystemWindows()
                    && !child.getFitsSystemWindows()) {
                availableBounds.left += parentInsets.getSystemWindowInsetLeft();
                availableBounds.right -= parentInsets.getSystemWindowInsetRight();
            }

            final Rect out = outRect;

            // A zero value in lp.gravity falls back to START | TOP.
            Gravity.apply(
                    lp.gravity == 0 ? Gravity.START | Gravity.TOP : lp.gravity,
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    availableBounds,
                    out,
                    layoutDirection);

            final int overlapOffset = getOverlapOffset(appBarLayout);

            // Moves the child up by the overlap offset so it overlaps the app bar's lower edge.
            child.layout(
                    out.left,
                    out.top - overlapOffset,
                    out.right,
                    out.bottom - overlapOffset);

            // This is the gap from gravity and margins before overlap is applied. With TOP gravity
            // and a top margin of 16, it is 16.
            childOffset = out.top - appBarLayout.getBottom();

        } else {
            // If we don't have a dependency, let super handle it
            super.layoutChild(parent, child, layoutDirection);
            // Reset so a stale offset is not kept once the dependency is gone.
            childOffset = 0;
        }
    }

    /**
     * Gets the overlap offset.
     *
     * @param view the view the child depends on
     * @return the overlap offset
     */
    public final int getOverlapOffset(View view) {
        // An overlapRange of 0 means no overlap, and the result is always 0.
        if (overlapRange != 0) {
            float offsetRatio = 0;
            if (view instanceof AppBarLayout) {
                final AppBarLayout appBarLayout = (AppBarLayout) view;
                final int totalScrollRange = appBarLayout.getTotalScrollRange();
                final int preScrollDown = getDownNestedPreScrollRange(appBarLayout);
                final int offset = getAppBarLayoutOffset(appBarLayout);
                // While a pre-scroll down is still within its range, the ratio stays 0 and there
                // is no overlap.
                if (preScrollDown != 0 && totalScrollRange + offset <= preScrollDown) {
                    // If we're in a pre-scroll down. Don't use the offset at all.
                    offsetRatio = 0;
                } else {
                    // A zero range leaves the ratio at 0, which also avoids dividing by zero. For
                    // example, range 300 with offset -150 gives ratio 0.5, so an overlapRange of
                    // 40 passes 20.
                    final int availScrollRange = totalScrollRange - preScrollDown;
                    if (availScrollRange != 0) {
                        // Else we'll use a interpolated ratio of the overlap, depending on offset
                        offsetRatio = 1f + (offset / (float) availScrollRange);
                    }
                }
            }
            // The ratio times the range is truncated toward zero. A view that is not an
            // AppBarLayout always passes 0.
            return MathUtils.clamp(
                    (int) (offsetRatio * overlapRange), 0, overlapRange);
        }
        return 0;
    }

    /**
     * Gets the app bar layout offset.
     *
     * @param abl the abl
     * @return the app bar layout offset
     */
    private int getAppBarLayoutOffset(AppBarLayout abl) {
        final CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) abl.getLayoutParams()).getBehavior();
        // Any behavior other than AppBarLayout.Behavior counts as offset 0, which means a
        // fully expanded bar.
        if (behavior instanceof AppBarLayout.Behavior) {
            final AppBarLayout.Behavior ablBehavior =
                    (AppBarLayout.Behavior) behavior;
            return ablBehavior.getTopAndBottomOffset();
        } else {
            return 0;
        }
    }

    /**
     * The first AppBarLayout among the dependencies, or null.
     */
    private static AppBarLayout findFirstDependency(List<View> views) {
        for (View view : views) {
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }

    /**
     * The app bar's own down pre-scroll range (its quick-return children), a member Material keeps
     * package-private.
     */
    private static int getDownNestedPreScrollRange(AppBarLayout abl) {
        try {
            java.lang.reflect.Method range = AppBarLayout.class.getDeclaredMethod("getDownNestedPreScrollRange");
            range.setAccessible(true);
            return (Integer) range.invoke(abl);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Measures a MATCH_PARENT or WRAP_CONTENT child so that it can use the height the
     * AppBarLayout gives up when it scrolls away.
     */
    @Override
    public boolean onMeasureChild(
            CoordinatorLayout parent,
            View child,
            int parentWidthMeasureSpec,
            int widthUsed,
            int parentHeightMeasureSpec,
            int heightUsed) {

        final int childLpHeight = child.getLayoutParams().height;
        // Fixed heights skip this and return false, so the parent measures the child in the usual
        // way.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Look up the AppBarLayout this child depends on
            final List<View> dependencies = parent.getDependencies(child);
            final AppBarLayout abl = findFirstDependency(dependencies);
            if (abl != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A size of 0, as with an UNSPECIFIED spec, falls back to the parent's current
                // height.
                if (availableHeight > 0) {
                    // When the app bar fits system windows, the two insets from parentInsets are
                    // added back to the height.
                    if (abl.getFitsSystemWindows()) {
                        final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
                        if (parentInsets != null) {
                            int statusBarHeight = parentInsets.getSystemWindowInsetTop();
                            availableHeight += statusBarHeight + parentInsets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    // ... then use the parent's height
                    availableHeight = parent.getHeight();
                }

                // Height is the available height plus the scroll range minus the bar's height. For
                // example, 1000 + 150 - 200 gives 950. MATCH_PARENT uses EXACTLY and WRAP_CONTENT
                // uses AT_MOST.
                parent.onMeasureChild(
                        child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        View.MeasureSpec.makeMeasureSpec(
                                availableHeight + abl.getTotalScrollRange() - abl.getMeasuredHeight(),
                                childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                                        ? View.MeasureSpec.EXACTLY
                                        : View.MeasureSpec.AT_MOST),
                        heightUsed);
                // Returning true tells the parent the child is already measured.
                return true;
            }
        }

        return false;

    }
}
