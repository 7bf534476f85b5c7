/*
 * Holds one shared static LimitedCache built with 16. Its static block reads
 * EqualityUtils.pattern, which makes EqualityUtils initialise whenever CastHelpers does.
 */
package cast.internal;

import collect.LimitedCache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public abstract class CastHelpers
{
    public static final LimitedCache cache = new LimitedCache(16);
    
    static {
        final Charset charset = StandardCharsets.UTF_8;
        final Pattern pattern = EqualityUtils.pattern;
    }
}
