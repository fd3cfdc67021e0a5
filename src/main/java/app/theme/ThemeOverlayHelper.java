package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garraria.easytofind.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {
    /**
     * Order matters: index 0 is read as android:theme and index 1 as the app's theme attribute.
     */
    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme, R.attr.theme
    };

    public static final int[] overlayAttrs = new int[]{
            R.attr.materialThemeOverlay
    };

    public static Context wrapWithThemeOverlay(
            Context originalContext,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        final TypedArray overlayArray = originalContext
                .obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        final int overlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Skips wrapping when the context's theme id already equals this overlay id, so repeated
        // calls do not stack wrappers.
        final boolean wrapped =
                originalContext instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) originalContext).getThemeResId() == overlayId;
        if (overlayId == 0 || wrapped) {
            // The original Context is already correctly themed. We don't need to wrap it.
            return originalContext;
        }

        // Theme attributes are read from the original context, not from the overlay wrapper.
        final ContextThemeWrapper wrappedContext = new ContextThemeWrapper(originalContext, overlayId);
        // Read android:theme, falling back to the app's theme attribute
        final TypedArray a = originalContext.obtainStyledAttributes(attrs, themeAttrs);
        int mdcComponentTheme = a.getResourceId(0, 0);
        final int appTheme = a.getResourceId(1, 0);
        a.recycle();
        if (mdcComponentTheme == 0) {
            mdcComponentTheme = appTheme;
        }

        if (mdcComponentTheme != 0) {
            // Force is set so the component theme overrides values from the overlay.
            wrappedContext.getTheme().applyStyle(mdcComponentTheme, /* force= */ true);
        }

        return wrappedContext;
    }
}
