/*
 * Stand-in for the expandable list library, which no registry serves: the row of a group's
 * header. The adapter calls expand or collapse when a tap opens or closes the group.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public void expand() {
    }

    public void collapse() {
    }
}
