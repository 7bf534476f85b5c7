/*
 * The toggle argument; WakelockPlugin's codec reads it as type 129.
 */
package wakelock;

/** Wake-lock request: keep the screen on (true) or let it sleep. */
public final class ToggleMessage {
    public Boolean enable;

    public ToggleMessage(Boolean enable) {
        this.enable = enable;
    }
}
