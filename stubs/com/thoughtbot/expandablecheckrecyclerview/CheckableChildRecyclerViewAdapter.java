/*
 * Stand-in for the expandable, checkable list library, which no registry serves: shows groups and
 * their children as the rows of a RecyclerView. A tap on a header expands or collapses its group,
 * a tap on a child toggles its check, and the instance state carries which groups are expanded.
 */
package com.thoughtbot.expandablecheckrecyclerview;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String EXPANDED_GROUPS = "CheckableChildRecyclerViewAdapter.expandedGroups";
    private static final int GROUP = 1;
    private static final int CHILD = 2;

    private final List<? extends CheckedExpandableGroup> groups;
    private boolean[] expanded;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group, int childIndex);

    /** The group index of a row and its child index, or -1 for the group's header. */
    private int[] locate(int flatPosition) {
        int rest = flatPosition;
        for (int group = 0; group < groups.size(); group++) {
            int children = expanded[group] ? groups.get(group).getItems().size() : 0;
            if (rest <= children) {
                return new int[]{group, rest - 1};
            }
            rest -= children + 1;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPosition);
    }

    @Override
    public int getItemCount() {
        int count = groups.size();
        for (int group = 0; group < groups.size(); group++) {
            if (expanded[group]) {
                count += groups.get(group).getItems().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            final GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(view -> toggleGroup(holder));
            return holder;
        }
        final CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(view -> toggleChild(holder));
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = locate(position);
        CheckedExpandableGroup group = groups.get(row[0]);
        if (row[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            ((CCVH) holder).getCheckable().setChecked(group.isChildChecked(row[1]));
            onBindCheckChildViewHolder((CCVH) holder, position, group, row[1]);
        }
    }

    private void toggleGroup(GVH holder) {
        int position = holder.getAdapterPosition();
        int group = locate(position)[0];
        int children = groups.get(group).getItems().size();
        expanded[group] = !expanded[group];
        if (expanded[group]) {
            holder.expand();
            notifyItemRangeInserted(position + 1, children);
        } else {
            holder.collapse();
            notifyItemRangeRemoved(position + 1, children);
        }
    }

    private void toggleChild(CCVH holder) {
        int[] row = locate(holder.getAdapterPosition());
        CheckedExpandableGroup group = groups.get(row[0]);
        boolean checked = !group.isChildChecked(row[1]);
        group.setChildChecked(row[1], checked);
        holder.getCheckable().setChecked(checked);
    }

    /**
     * Only which groups are expanded is saved here, so checks live only as long as the group
     * objects; the library's adapter also saves its groups with their checked children.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBooleanArray(EXPANDED_GROUPS, expanded);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        boolean[] saved = savedInstanceState == null ? null : savedInstanceState.getBooleanArray(EXPANDED_GROUPS);
        if (saved != null && saved.length == groups.size()) {
            expanded = saved;
            notifyDataSetChanged();
        }
    }
}
