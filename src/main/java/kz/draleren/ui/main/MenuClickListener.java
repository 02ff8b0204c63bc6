/*
 * Click listener for the main menu icons that calls back into MainActivity. Action 0 steps the
 * pager back and shows the menu icon; action 1 steps forward and shows the close icon.
 */
package kz.draleren.ui.main;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View it) {
        switch (action){

            case 0:
                ((MainActivity) activity).showMenuAndPrevPage();
                break;
            case 1:
                ((MainActivity) activity).showCloseAndNextPage();
                break;
            // Any other action throws a NullPointerException on click.
            default:
                throw null;
        }
    }

    public final int action;
    /**
     * Typed as Object and cast on each click, so it must be a MainActivity.
     */
    public final Object activity;

    public MenuClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}
