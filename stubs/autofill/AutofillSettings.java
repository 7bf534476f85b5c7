// Stand-in for the Flutter text input plugin's Autofill configuration (its edit state among others).
package autofill;

public final class AutofillSettings {
    public final String uniqueIdentifier;
    public final Object editState;

    public AutofillSettings(String uniqueIdentifier, Object editState) {
        this.uniqueIdentifier = uniqueIdentifier;
        this.editState = editState;
    }
}
