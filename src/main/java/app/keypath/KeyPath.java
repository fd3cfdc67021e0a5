/*
 * Matches key names level by level against a nested hierarchy. "*" matches one level, "**" matches
 * any number of levels, and "__container" always matches without using up a key. matchesKeyAt
 * tests a key at depth i, getMatchType says how far i advances, matchesPartially says whether the
 * path ends there, and canContinueAt says whether to descend further. addKey and resolve return
 * copies and leave this path unchanged.
 */
package app.keypath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyPath {
  public final List<String> keys;
  public KeyResolver resolved;

  public boolean matchesKeyAt(String key, int i) {
    if ("__container".equals(key)) {
      return true;
    }
    if (i >= keys.size()) {
      return false;
    }
    return keys.get(i).equals(key)
        || keys.get(i).equals("**")
        || keys.get(i).equals("*");
  }
  
  /**
   * Gives the step for i: 1 past a plain key, 0 to stay on a globstar, and 2 to skip a globstar
   * plus the key after it, so for ["a","**","c"] the key "c" at 1 gives 2.
   */
  public int getMatchType(String key, int i) {
    if ("__container".equals(key)) {
      return 0;
    }
    if (!keys.get(i).equals("**")) {
      return 1;
    }
    
    if (i == keys.size() - 1) {
      return 0;
    }
    
    return keys.get(i + 1).equals(key) ? 2 : 0;
  }

  public boolean matchesPartially(String key, int i) {
    if (i >= keys.size()) {
      return false;
    }
    boolean atEnd = i == keys.size() - 1;
    String keyAtIndex = keys.get(i);
    if (!keyAtIndex.equals("**")) {
      boolean fullyMatches = keyAtIndex.equals(key) || keyAtIndex.equals("*");
      // A plain key ends the path when it is last or only a trailing "**" follows, so
      // ["a","b","**"] with "b" at 1 matches.
      return (atEnd || (i == keys.size() - 2 && endsWithGlobStar())) &&
          fullyMatches;
    }

    boolean nextItemFullyMatchesCurrentKey = !atEnd && keys.get(i + 1).equals(key);
    if (nextItemFullyMatchesCurrentKey) {
      return i == keys.size() - 2 ||
          (i == keys.size() - 3 && endsWithGlobStar());
    }

    if (atEnd) {
      return true;
    }

    int nextGlobalstarIndex = i + 1;
    if (nextGlobalstarIndex < keys.size() - 1) {
      return false;
    }
    return keys.get(nextGlobalstarIndex).equals(key);
  }

  public boolean canContinueAt(String key, int i) {
    if ("__container".equals(key)) {
      return true;
    }
    return i < keys.size() - 1 || keys.get(i).equals("**");
  }

  public KeyPath(String... keys) {
    this.keys = Arrays.asList(keys);
  }

  public KeyPath(KeyPath keyPath) {
    this.keys = new ArrayList<>(keyPath.keys);
    this.resolved = keyPath.resolved;
  }

  public KeyPath addKey(String child) {
    KeyPath keyPath = new KeyPath(this);
    keyPath.keys.add(child);
    return keyPath;
  }

  public final boolean endsWithGlobStar() {
    return keys.get(keys.size() - 1).equals("**");
  }

  public KeyPath resolve(KeyResolver resolver) {
    KeyPath keyPath = new KeyPath(this);
    keyPath.resolved = resolver;
    return keyPath;
  }

  @Override
  public String toString() {
    return "KeyPath{"+
        "keys=" + keys +
        ",resolved=" + (resolved != null) +
        '}';
  }
}
