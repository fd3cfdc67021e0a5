package app.value;

/**
 * A value kept by {@link app.holder.ValueHolder}.
 */
public interface HeldValue {
}
