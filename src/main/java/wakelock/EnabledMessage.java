/*
 * The isEnabled reply; WakelockPlugin's codec writes it as type 128.
 */
package wakelock;

/** Wake-lock state: whether the screen is kept on. */
public final class EnabledMessage {
    public Boolean enabled;

    public EnabledMessage(Boolean enabled) {
        this.enabled = enabled;
    }
}
