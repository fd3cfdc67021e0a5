package listeners;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listeners of the vehicle number fields.
 */
public class KeyListeners {

    /**
     * Enter in the first part moves on to the next field.
     */
    public static final View.OnKeyListener FIRST_PART_KEY_LISTENER = (view, keyCode, keyEvent) -> {
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            View next = view.focusSearch(View.FOCUS_FORWARD);
            if (next != null) {
                next.requestFocus();
            }
            return true;
        }
        return false;
    };
}
