/*
 * Unit tests of KeyPath matching against paths that use the "**" wildcard and the "__container"
 * key, of addKey and resolve returning new paths, and of Pair equality and hashing.
 */
package app.keypath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class KeyPathTest {
  /**
   * Index 0 holds a literal key, index 1 the "**" wildcard and index 2 the key after it; index 3
   * is already past the end.
   */
  private final KeyPath path = new KeyPath("a", "**", "c");

  @Test
  public void matchesKeyAtAndMatchType() {
    assertTrue(path.matchesKeyAt("a", 0));
    assertFalse(path.matchesKeyAt("b", 0));
    assertTrue(path.matchesKeyAt("anything", 1));
    assertFalse(path.matchesKeyAt("c", 3));
    // "__container" matches at any index tried here, even 9, well past the end of the path.
    assertTrue(path.matchesKeyAt("__container", 9));

    assertEquals(0, path.getMatchType("__container", 0));
    assertEquals(1, path.getMatchType("a", 0));
    assertEquals(2, path.getMatchType("c", 1));
    assertEquals(0, path.getMatchType("x", 1));
    assertEquals(0, new KeyPath("a", "**").getMatchType("x", 1));
  }

  @Test
  public void matchesPartiallyAndCanContinueAt() {
    // A partial match holds at the last key, or when only a trailing "**" remains; "a" in "a", "b"
    // fails because "b" still has to match.
    assertTrue(new KeyPath("a", "**").matchesPartially("a", 0));
    assertFalse(new KeyPath("a", "b").matchesPartially("a", 0));
    assertTrue(new KeyPath("a", "b").matchesPartially("b", 1));
    assertTrue(path.matchesPartially("c", 1));
    assertFalse(path.matchesPartially("x", 1));
    assertFalse(path.matchesPartially("c", 3));

    KeyPath plain = new KeyPath("a", "b");
    assertTrue(plain.canContinueAt("a", 0));
    // Continuing is refused at the last key of a plain path, but allowed for "__container" and at
    // a "**" position.
    assertFalse(plain.canContinueAt("b", 1));
    assertTrue(plain.canContinueAt("__container", 1));
    assertTrue(new KeyPath("a", "**").canContinueAt("x", 1));
  }

  @Test
  public void addKeyAndResolveWorkOnCopies() {
    KeyPath root = new KeyPath("a");
    // addKey returns a new path, and the keys of root stay ["a"].
    KeyPath child = root.addKey("b");
    assertEquals(Arrays.asList("a", "b"), child.keys);
    assertEquals(Arrays.asList("a"), root.keys);

    // An anonymous resolver with no members is enough, since only its identity is checked.
    KeyResolver resolver = new KeyResolver() {};
    KeyPath resolved = child.resolve(resolver);
    assertSame(resolver, resolved.resolved);
    assertNull(child.resolved);
    // toString prints whether a resolver is set, not the resolver itself.
    assertEquals("KeyPath{keys=[a, b],resolved=true}", resolved.toString());
    // A key added after resolving keeps the same resolver.
    assertSame(resolver, resolved.addKey("c").resolved);
  }

  @Test
  public void pairEqualsPairWithSameFields() {
    Pair<String> pair = new Pair<>();
    pair.first = "a";
    pair.second = "b";
    Pair<String> same = new Pair<>();
    same.first = "a";
    same.second = "b";
    assertTrue(pair.equals(same));
    same.second = "c";
    assertFalse(pair.equals(same));
    assertFalse(pair.equals("ab"));
    // The hash is the XOR of the two fields' hashes. A pair with both fields null hashes to 0 and
    // still equals another empty pair.
    assertEquals("a".hashCode() ^ "b".hashCode(), pair.hashCode());

    Pair<String> empty = new Pair<>();
    assertTrue(empty.equals(new Pair<String>()));
    assertEquals(0, empty.hashCode());
    assertNotEquals(pair.hashCode(), empty.hashCode());
  }
}
