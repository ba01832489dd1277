/*
 * Stand-in for the expandable, checkable list library, which no registry serves: the row of a
 * child, whose Checkable the adapter sets.
 */
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

public abstract class CheckableChildViewHolder extends RecyclerView.ViewHolder {

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
    }

    public abstract Checkable getCheckable();
}
