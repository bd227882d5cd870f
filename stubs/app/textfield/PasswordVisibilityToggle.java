// Stand-in for app.textfield.PasswordVisibilityToggle: a renamed Material text-field internal (password toggle end icon); holds its text field.
package app.textfield;

public class PasswordVisibilityToggle {
    public android.widget.EditText editText;
    public void refreshIconState() {}
}
