/*
 * Feeds MultiCheckGenre groups to a checkable expandable RecyclerView. It inflates one layout for
 * group headers and another for child rows. Each header is bound from the group's combined title
 * string, and each child row from its Artist's name and amount. The base adapter tracks which
 * children are checked.
 */
package com.valtefen.excelcare.expandable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.excelcare.R;
import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class BillHistoryAdapter extends CheckableChildRecyclerViewAdapter<AdvancePaymentTitleViewHolder, PaymentDetailsViewHolder> {

    public BillHistoryAdapter(List<MultiCheckGenre> groups) {
        super(groups);
    }

    @Override
    public PaymentDetailsViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_payment_details_view, parent, false);
        return new PaymentDetailsViewHolder(view);
    }

    @Override
    public void onBindCheckChildViewHolder(PaymentDetailsViewHolder holder, int flatPosition, CheckedExpandableGroup group, int childIndex) {
        // Casts each child to Artist, matching the List<Artist> that MultiCheckGenre takes.
        final Artist artist = (Artist) group.getItems().get(childIndex);
        holder.setArtistName(artist.getName(), artist.getAmount());
    }

    @Override
    public AdvancePaymentTitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_payment_title_view, parent, false);
        return new AdvancePaymentTitleViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(AdvancePaymentTitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Header text parsing happens in the view holder.
        holder.setGenreTitle(group);
    }
}
