/*
 * Tests for ThemeOverlayHelper.wrapWithThemeOverlay over a light Material Components context. The
 * overlay named in materialThemeOverlay wraps the context, android:theme is layered on top of it,
 * and with neither attribute the context comes back unchanged. The surface colour read through
 * MaterialColors shows which theme won.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garraria.easytofind.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {
  private final Context context = new ContextThemeWrapper(
      RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

  private int surface(Context themed) {
    return MaterialColors.getColor(themed, R.attr.colorSurface, "surface");
  }

  @Test
  public void wrapsOnceWithTheOverlay() {
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
        .build();
    Context wrapped = ThemeOverlayHelper.wrapWithThemeOverlay(context, attrs, 0, 0);
    assertTrue(wrapped instanceof ContextThemeWrapper);
    assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark,
        ((ContextThemeWrapper) wrapped).getThemeResId());
    // 0xFF121212 is the dark overlay's surface, replacing the light theme's white.
    assertEquals(0xFF121212, surface(wrapped));
    // A context that already carries the overlay is returned as is, not wrapped a second time.
    assertSame(wrapped, ThemeOverlayHelper.wrapWithThemeOverlay(wrapped, attrs, 0, 0));
  }

  @Test
  public void componentThemeOverridesTheOverlay() {
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
        .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light")
        .build();
    // The light overlay from android:theme is applied after the dark one, so the surface is white
    // again.
    assertEquals(0xFFFFFFFF, surface(ThemeOverlayHelper.wrapWithThemeOverlay(context, attrs, 0, 0)));
  }

  @Test
  public void noOverlayKeepsTheContext() {
    AttributeSet attrs = Robolectric.buildAttributeSet().build();
    assertSame(context, ThemeOverlayHelper.wrapWithThemeOverlay(context, attrs, 0, 0));
  }
}
