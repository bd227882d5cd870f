// Stand-in for a myTarget SDK internal (listener of AdChoices menu actions).
package menu;

public interface MenuActionListener {
    void onMenuAction(MenuAction menuAction);
}
