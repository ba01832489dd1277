/*
 * Stand-in for the expandable, checkable list library, which no registry serves: a group whose
 * children are checked each on its own, any number at once.
 */
package com.thoughtbot.expandablecheckrecyclerview.models;

import java.util.List;

public class MultiCheckExpandableGroup extends CheckedExpandableGroup {

    public MultiCheckExpandableGroup(String title, List items) {
        super(title, items);
    }
}
