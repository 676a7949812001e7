package menus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A menu at the foot of a screen: a bar that expand() swaps for the full list of entries, and
 * collapse() brings back.
 */
public class FloatingMenu {

    public Activity activity;
    public ViewGroup root;
    public View container;
    public View expandContainer;
    public int offset;

    public FloatingMenu(Activity activity, ViewGroup root) {
        this.activity = activity;
        this.root = root;
    }

    /**
     * The gap in dp between the menu and the foot of the screen.
     */
    public FloatingMenu setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public FloatingMenu setContainer(View container) {
        this.container = container;
        return this;
    }

    public FloatingMenu setExpandContainer(View expandContainer) {
        this.expandContainer = expandContainer;
        return this;
    }

    public FloatingMenu build() {
        int gap = (int) (offset * activity.getResources().getDisplayMetrics().density);
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), gap);
        return this;
    }

    public void expand() {
        container.setVisibility(View.GONE);
        expandContainer.setVisibility(View.VISIBLE);
    }

    public void collapse() {
        expandContainer.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }
}
