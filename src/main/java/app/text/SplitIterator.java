/*
 * Splits a character sequence lazily on the one separator character held by the codec's target,
 * producing one token at a time. hasNext searches for the next token and stores it in token, and
 * next hands it out. state records whether a token is waiting, the input is used up, or a search
 * is running. limit counts how many tokens remain before the rest is returned whole, and trimmer
 * strips matching characters from each token's ends.
 */
package app.text;

import D1.M_2;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.codec.ValueCodec;
import app.webview.StateUtil;

public final class SplitIterator implements Iterator {
  public final CharSequence sequence;
  public final ValueCodec strategy;
  public final NoneMatcher trimmer;
  public int limit, offset, state;
  public String token;

  public SplitIterator(ValueCodec codec, M_2 splitter, CharSequence sequence) {
    strategy = codec;
    state = 2;
    offset = 0;
    trimmer = (NoneMatcher) splitter.y;
    limit = splitter.x;
    this.sequence = sequence;
  }

  @Override
  public final boolean hasNext() {
    // State 4 is set while a search runs, so if the search throws, the value stays and every later
    // call fails.
    if (state == 4) {
      throw new IllegalStateException();
    }
    switch (StateUtil.ordinal(state)) {
      case 0:
        return true;
      case 2:
        return false;
    }
    state = 4;

    int start = offset;
    String next;
    while (true) {
      int separatorPosition = offset;
      if (separatorPosition == -1) {
        state = 3;
        next = null;
        break;
      }
      CharIsMatcher matcher = (CharIsMatcher) strategy.target;
      int length = sequence.length();
      Preconditions.checkPositionIndex(separatorPosition, length);
      int end = -1;
      for (int i = separatorPosition; i < length; i++) {
        if (matcher.matches(sequence.charAt(i))) {
          end = i;
          break;
        }
      }
      // When no separator is left, the token runs to the end and offset -1 ends iteration on the
      // next search. Empty tokens are kept, so "a,,b" gives a, an empty token, then b, and "a,"
      // gives a and an empty last token.
      if (end == -1) {
        end = sequence.length();
        offset = -1;
      } else {
        offset = end + 1;
      }
      int separatorStart = offset;
      if (separatorStart == start) {
        offset = ++separatorStart;
        if (separatorStart > sequence.length()) {
          offset = -1;
        }
        continue;
      }
      while (start < end && trimmer.matches(sequence.charAt(start))) {
        start++;
      }
      while (end > start && trimmer.matches(sequence.charAt(end - 1))) {
        end--;
      }
      // On the last allowed token, the rest of the input, separators included, becomes one token:
      // "a,b,c" with limit 2 gives a and b,c.
      if (limit == 1) {
        end = sequence.length();
        offset = -1;
        while (end > start && trimmer.matches(sequence.charAt(end - 1))) {
          end--;
        }
      } else {
        limit--;
      }
      next = sequence.subSequence(start, end).toString();
      break;
    }
    token = next;
    state = (state != 3) ? 1 : 3;
    return state != 3;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Resets state to 2, the value set in the constructor before any token was read, and drops the
    // token reference.
    state = 2;
    String value = token;
    token = null;
    return value;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
