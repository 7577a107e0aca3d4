/*
 * Callback contract with one method for each scroll direction, up or down.
 */
package com.eldevan.dashpcars.fab;

public interface ScrollDirectionListener {

    public void onScrollUp();

    public void onScrollDown();
}
