// Stand-in for dropdown.DropdownIconDelegate: a renamed Material internal (dropdown end icon); holds its text view.
package dropdown;

public class DropdownIconDelegate {
    public android.widget.AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public void setEndIconChecked(boolean checked) {}
}
