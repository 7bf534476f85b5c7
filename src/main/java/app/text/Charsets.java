/*
 * Exposes the JDK's UTF-8 Charset as a constant.
 */
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class Charsets {
  public static final Charset UTF_8;

  static {
    UTF_8 = StandardCharsets.UTF_8;
  }
}
