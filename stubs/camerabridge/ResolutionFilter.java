// Stand-in for CameraX's ResolutionFilter (orders or drops the supported sizes).
package camerabridge;

import java.util.List;

public interface ResolutionFilter {
    List filter(List supportedSizes, int rotationDegrees);
}
