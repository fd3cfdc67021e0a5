/*
 * Tests for ThemedRadioButton's theme-colour tint. Turning it on, in code or through the
 * useMaterialThemeColors attribute, sets a button tint list built from theme colours, and turning
 * it off clears that list. An explicit buttonTint takes precedence over the theme colours.
 */
package app.ui.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.garraria.easytofind.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemedRadioButtonTest {
  /**
   * These state sets are used to query the tint list; DISABLED is empty, standing for a button
   * that is neither enabled nor checked.
   */
  private static final int[] CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
  private static final int[] UNCHECKED = {android.R.attr.state_enabled};
  private static final int[] DISABLED_CHECKED = {android.R.attr.state_checked};
  private static final int[] DISABLED = {};

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * Makes the button the activity's content, so it is attached to a window before the test reads
   * its tint.
   */
  private ThemedRadioButton attached(AttributeSet attrs) {
    ThemedRadioButton button = new ThemedRadioButton(activity, attrs);
    activity.setContentView(button);
    return button;
  }

  @Test
  public void themeColoursTintTheButtonByState() {
    // Built with no attributes and not attached, the button has no tint at all by default.
    ThemedRadioButton button = new ThemedRadioButton(activity, null);
    assertNull(button.getButtonTintList());
    button.setUseMaterialThemeColors(true);
    ColorStateList tint = button.getButtonTintList();
    assertEquals(MaterialColors.getColor(button, R.attr.colorControlActivated),
        tint.getColorForState(CHECKED, 0));
    // Checked uses colorControlActivated and differs from unchecked, which in turn differs from
    // disabled; both disabled states share one colour.
    assertNotEquals(tint.getColorForState(CHECKED, 0), tint.getColorForState(UNCHECKED, 0));
    assertNotEquals(tint.getColorForState(UNCHECKED, 0), tint.getColorForState(DISABLED, 0));
    assertEquals(tint.getColorForState(DISABLED, 0), tint.getColorForState(DISABLED_CHECKED, 0));
    button.setUseMaterialThemeColors(false);
    // Turning the flag off removes the tint list rather than leaving the theme colours in place.
    assertNull(button.getButtonTintList());
  }

  @Test
  public void attributeTurnsThemeColoursOnWhenAttached() {
    ThemedRadioButton button = attached(Robolectric.buildAttributeSet()
        .addAttribute(R.attr.useMaterialThemeColors, "true").build());
    assertEquals(MaterialColors.getColor(button, R.attr.colorControlActivated),
        button.getButtonTintList().getColorForState(CHECKED, 0));
  }

  @Test
  public void explicitTintWinsOverThemeColours() {
    ThemedRadioButton button = attached(Robolectric.buildAttributeSet()
        .addAttribute(R.attr.useMaterialThemeColors, "true")
        .addAttribute(R.attr.buttonTint, "#FF0000").build());
    // The red from buttonTint is kept even though useMaterialThemeColors is true.
    assertEquals(0xFFFF0000, button.getButtonTintList().getColorForState(CHECKED, 0));
  }
}
