/*
 * Child row holding a checkable name and an amount. The CheckedTextView is handed to the library
 * as the row's Checkable, so its checked state follows the group's selection.
 */
package com.valtefen.excelcare.expandable;

import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valtefen.excelcare.R;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

public class PaymentDetailsViewHolder extends CheckableChildViewHolder {

  private CheckedTextView childCheckedTextView;
  private TextView itemName;
  private TextView itemAmount;

  public PaymentDetailsViewHolder(View itemView) {
    super(itemView);
    childCheckedTextView = itemView.findViewById(R.id.item_name);
    itemAmount = itemView.findViewById(R.id.tv_item_amount);
  }

  @Override
  public Checkable getCheckable() {
    return childCheckedTextView;
  }

  /**
   * Name and amount are shown as given, with no formatting.
   */
  public void setArtistName(String name, String amount) {
    childCheckedTextView.setText(name);
    itemAmount.setText(amount);
  }
}
