/*
 * Layout tests for AppBarDependentBehavior, through a subclass that depends on any AppBarLayout
 * sibling. Each test adds a 200 px app bar and a full-size child to a CoordinatorLayout. It then
 * calls layout, which measures and places the parent at 1000 × 1000, and checks where the child
 * lands as overlapRange, scroll flags and offsets change.
 */
package app.scroll.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppBarDependentBehaviorTest {
  /**
   * JUnit makes a new instance for each test, so every test gets its own activity, parent and
   * child.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final CoordinatorLayout parent = new CoordinatorLayout(activity);
  private final View child = new View(activity);

  private static class BelowAppBar extends AppBarDependentBehavior {
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return dependency instanceof AppBarLayout;
    }
  }

  private void addAppBar(int scrollFlags) {
    AppBarLayout appBar = new AppBarLayout(activity);
    AppBarLayout.LayoutParams barLp =
        new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
    barLp.setScrollFlags(scrollFlags);
    appBar.addView(new View(activity), barLp);
    parent.addView(appBar, new CoordinatorLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  private void addChild(OffsetBehavior<View> behavior) {
    CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    lp.setBehavior(behavior);
    parent.addView(child, lp);
  }

  private void layout() {
    int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
    // Without this, a second measure with unchanged specs could be skipped by the view's measure
    // cache, and a changed overlap would never be applied.
    parent.requestLayout();
    parent.measure(exactly, exactly);
    parent.layout(0, 0, 1000, 1000);
  }

  @Test
  public void laysTheChildOutUnderTheAppBar() {
    addAppBar(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
    BelowAppBar behavior = new BelowAppBar();
    addChild(behavior);
    layout();
    // The child starts at the bar's bottom edge, 200.
    assertEquals(200, child.getTop());
    // The bar's scroll range is given back to the child: 1000 + 200 - 200.
    assertEquals(1000, child.getMeasuredHeight());
    assertEquals(0, behavior.childOffset);

    // An overlap of 40 pulls the child up over the bar: 200 − 40 = 160.
    behavior.overlapRange = 40;
    layout();
    assertEquals(160, child.getTop());
    // The offset is 40 for the app bar at index 0 and 0 for a view that is not an AppBarLayout.
    assertEquals(40, behavior.getOverlapOffset(parent.getChildAt(0)));
    assertEquals(0, behavior.getOverlapOffset(child));
  }

  @Test
  public void noOverlapWithinADownPreScroll() {
    // With SCROLL_FLAG_ENTER_ALWAYS added, the same overlap of 40 is not applied and the child
    // stays at 200.
    addAppBar(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    BelowAppBar behavior = new BelowAppBar();
    behavior.overlapRange = 40;
    addChild(behavior);
    layout();
    assertEquals(200, child.getTop());
  }

  @Test
  public void withoutAnAppBarTheParentLaysOutAndOffsetsStay() {
    OffsetBehavior<View> behavior = new BelowAppBar();
    addChild(behavior);
    // Before the child is laid out, the offset can only be stored, so the call reports false; the
    // first layout then applies 30 on top of the parent's placement at 0.
    assertFalse(behavior.setTopAndBottomOffset(30));
    layout();
    assertEquals(30, child.getTop());
    assertEquals(30, behavior.getTopAndBottomOffset());
    // A second layout keeps 30 instead of adding the offset again.
    layout();
    assertEquals(30, child.getTop());
    // Once the child is laid out, a new offset moves it at once and the call reports true.
    assertTrue(behavior.setTopAndBottomOffset(-10));
    assertEquals(-10, child.getTop());
  }
}
