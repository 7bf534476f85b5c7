// Stand-in for a camera2 capture request wrapper.
package u;

public class j {
}
