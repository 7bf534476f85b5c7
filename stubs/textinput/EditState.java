// Stand-in for the Flutter text input plugin's TextEditState (text, selection and composing region).
package textinput;

public final class EditState {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    public EditState(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }
}
