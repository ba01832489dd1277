/*
 * Binds a group header row from a title of the form "<name>@@<amount>", splitting it into a
 * department name and an amount. The name view is hidden when the name is at most one character
 * long. Expanding and collapsing the row changes nothing in this view.
 */
package com.valtefen.excelcare.expandable;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.excelcare.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class AdvancePaymentTitleViewHolder extends GroupViewHolder {

    private TextView tvDeptName;
    private TextView tvAmount;
    private ImageView arrow;

    public AdvancePaymentTitleViewHolder(View itemView) {
        super(itemView);
        tvDeptName = itemView.findViewById(R.id.dept_name);
        tvAmount = itemView.findViewById(R.id.tv_amount);
    }

    public void setGenreTitle(ExpandableGroup group) {
        // Only MultiCheckGenre groups are bound; other group types leave the row as it was.
        if (group instanceof MultiCheckGenre) {
            // Title format: "<department name>@@<amount>"
            String input = group.getTitle() + "";
            // An empty title leaves both text views unchanged.
            if (input.equals("") || input == null) {

            } else {
                // "Cardiology@@500" gives name "Cardiology" and amount "500"; "Cardiology" alone,
                // or "Cardiology@@", gives one part, and the amount view keeps its previous text.
                String[] values = input.split("@@");
                tvDeptName.setText(values[0]);
                if (values.length >= 2){
                    tvAmount.setText(values[1]);
                }
                if (values.length >= 1) {
                    // A name of 0 or 1 characters hides the name view; a longer one shows it again in
                    // a recycled row. For example, "@@200" shows only "200".
                    if (values[0].length() > 1) {
                        tvDeptName.setText(values[0]);
                        tvDeptName.setVisibility(View.VISIBLE);
                    } else
                        tvDeptName.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void expand() {
    }

    @Override
    public void collapse() {
    }

    private void animateExpand() {
        // Rotates the arrow about its centre from 360 to 180 degrees over 300 ms, and fillAfter
        // keeps the end angle.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        // Reverse rotation, from 180 back to 360 degrees, also held at its end.
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }
}
