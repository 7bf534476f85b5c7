// Stand-in for the support library's MediaDescriptionCompat (media id of a queue item).
package calls;

public class QueueItemRequest {
    public String mediaId;
}
