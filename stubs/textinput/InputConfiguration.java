// Stand-in for the Flutter text input plugin's Configuration (only its autofill part is read here).
package textinput;

import autofill.AutofillSettings;

public final class InputConfiguration {
    public final AutofillSettings autofill;

    public InputConfiguration(AutofillSettings autofill) {
        this.autofill = autofill;
    }
}
