// Stand-in for app.textfield.ClearTextAction: a renamed Material text-field internal (clear-text end icon); holds its text field.
package app.textfield;

public class ClearTextAction {
    public android.widget.EditText editText;
    public void refreshIconState() {}
}
