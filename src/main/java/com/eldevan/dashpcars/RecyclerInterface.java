/*
 * Callback for row clicks and long clicks, given the row position.
 */
package com.eldevan.dashpcars;

import android.view.View;

public interface RecyclerInterface {
    public void onClickListener(View view, int position);
    public boolean onLongClickListener(View view, int position);
}
