/*
 * Stand-in for the expandable, checkable list library, which no registry serves: a group that
 * keeps which of its children are checked.
 */
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {

    private final boolean[] checkedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        checkedChildren = new boolean[items.size()];
    }

    public boolean isChildChecked(int childIndex) {
        return checkedChildren[childIndex];
    }

    public void setChildChecked(int childIndex, boolean checked) {
        checkedChildren[childIndex] = checked;
    }
}
