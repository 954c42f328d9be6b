/*
 * Shows ItemOfList entries as rows of HTML-rendered text and colours one tapped row yellow and the
 * others black. The tap is passed on to the hosting BindChildActivity through onClassSelected. The
 * selected row is kept in mPosition: a tap sets it and then rebinds every row. setItemList and
 * resetSelected only change state and do not notify, so the caller must refresh the list itself.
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

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {

    private List<ItemOfList> itemList;
    /**
     * Must be a BindChildActivity, because a tap casts it to that type; any other activity throws
     * ClassCastException on click.
     */
    private Activity activity;
    /**
     * -1 means nothing is selected; no adapter position equals it, so every row is drawn black.
     */
    private int mPosition = -1;

    public ClassListAdapter(List<ItemOfList> itemList, Activity activity) {
        this.itemList = itemList;
        this.activity = activity;
    }

    /**
     * mPosition is kept, so the highlight stays on the same index even if a different item now
     * sits there.
     */
    public void setItemList(List<ItemOfList> itemList) {
        this.itemList = itemList;
    }

    public void resetSelected() {
        this.mPosition = -1;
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
    public ClassListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout, parent, false);
        return new ClassListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassListAdapter.ViewHolder holder, int position) {
        ItemOfList tempItem = itemList.get(position);
        // Display names may carry HTML markup; Html.fromHtml turns it into styled text.
        holder.itemName.setText(Html.fromHtml(tempItem.getDisplayName()));
        holder.itemName.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, because a
            // recycled holder can show a different item later.
            mPosition = holder.getBindingAdapterPosition();
            // A full rebind is needed so the previously highlighted row turns black as well as the
            // new one turning yellow.
            notifyDataSetChanged();
            ((BindChildActivity) activity).onClassSelected(tempItem);
        });
        // The colour is set on every bind so a recycled view does not keep the yellow of the row
        // it showed before.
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
