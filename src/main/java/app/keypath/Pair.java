/*
 * Holds two mutable values that are compared element by element, with two nulls counting as equal.
 * The hash XORs the two element hashes, so swapped pairs collide and a pair of equal elements
 * hashes to 0.
 */
package app.keypath;

public class Pair<T> {
    public T first;
    public T second;

    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?> p = (Pair<?>) o;
        return ((p.first == first) || (p.first != null && p.first.equals(first)))
                && ((p.second == second) || (p.second != null && p.second.equals(second)));
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
