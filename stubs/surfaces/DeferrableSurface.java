// Stand-in for CameraX's DeferrableSurface.
package surfaces;

public class DeferrableSurface {
}
