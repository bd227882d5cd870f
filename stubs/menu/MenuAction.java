// Stand-in for a myTarget SDK internal (an AdChoices menu action).
package menu;

public class MenuAction {
    public final String id;
    public final int type;

    public MenuAction(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
