package app.keypath;

/**
 * The element a {@link KeyPath} was resolved to ({@link KeyPath#resolve}).
 */
public interface KeyResolver {
}
