// Stand-in for a pending bridge call.
package v2;

public class s_2 {
}
