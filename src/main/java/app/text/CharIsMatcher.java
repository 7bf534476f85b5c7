/*
 * Matches exactly one char value and prints itself as a Java unicode escape.
 */
package app.text;

public final class CharIsMatcher extends CharMatcher {
  public final char target;

  public CharIsMatcher(char target) {
    this.target = target;
  }

  @Override
  public final boolean matches(char c) {
    return c == target;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("CharMatcher.is('");
    char[] cs = new char[6];
    cs[0] = '\\';
    cs[1] = 'u';
    char value = this.target;
    for (int i = 0; i < 4; i++) {
      cs[5 - i] = "0123456789ABCDEF".charAt(value & 0xF);
      value = (char) (value >> 4);
    }
    return builder.append(String.copyValueOf(cs)).append("')").toString();
  }
}
