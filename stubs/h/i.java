// Stand-in for an AndroidX base class the player base extends (no members called).
package h;

public abstract class i {
}
