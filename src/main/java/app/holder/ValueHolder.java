/*
 * Holds one HeldValue in a final field, which may be null.
 */
package app.holder;

import app.value.HeldValue;

public class ValueHolder {
    public final HeldValue value;

    public ValueHolder(HeldValue value) {
        this.value = value;
    }
}
