/*
 * Shows ItemOfList entries as rows of HTML-rendered text and colours the last tapped row yellow
 * and all the others black. Each tap stores the row's adapter position in mPosition and rebinds
 * every row. It then passes the item to the hosting BindChildActivity through onGradeChange.
 * setItemList swaps the list but does not notify and does not clear the selection. Unlike the
 * class list, no method resets the selection.
 */
package com.bratevel.parent.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevel.parent.R;
import com.bratevel.parent.activity.BindChildActivity;
import com.bratevel.parent.vo.ItemOfList;

import java.util.List;

public class GradeListAdapter extends RecyclerView.Adapter<GradeListAdapter.ViewHolder> {

    private List<ItemOfList> itemList;
    /**
     * Must be a BindChildActivity; the click handler casts it, so any other activity fails with
     * ClassCastException.
     */
    private Activity activity;
    /**
     * -1 marks no selection, since it never matches a bound position.
     */
    private int mPosition = -1;

    public GradeListAdapter(List<ItemOfList> itemList, Activity activity) {
        this.itemList = itemList;
        this.activity = activity;
    }

    public void setItemList(List<ItemOfList> itemList) {
        this.itemList = itemList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;

        public ViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.item_name);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemOfList tempItem = itemList.get(position);
        holder.itemName.setText(Html.fromHtml(tempItem.getDisplayName()));
        holder.itemName.setOnClickListener(v -> {
            // The holder's position is read when tapped, because a recycled holder may be bound to
            // another row than the one it first showed.
            mPosition = holder.getBindingAdapterPosition();
            // Rebinds all rows so the old yellow row goes back to black.
            notifyDataSetChanged();
            ((BindChildActivity) activity).onGradeChange(tempItem);
        });
        // Both branches set a colour, so recycled views never carry over a stale highlight.
        if(position == mPosition) {
            holder.itemName.setTextColor(activity.getResources().getColor(R.color.yellow, null));
        } else {
            holder.itemName.setTextColor(activity.getResources().getColor(R.color.black, null));
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

}
