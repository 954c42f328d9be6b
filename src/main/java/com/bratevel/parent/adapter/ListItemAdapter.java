/*
 * Backs a pick-one list in which each row shows an HTML-rendered name and a radio button. Tapping
 * either the name or the button records that row in mPosition and rebinds so only its button is
 * checked. It then sends the item's code and name back to the activity that started this one and
 * finishes it. setItemList replaces the list without notifying. The selection index survives a
 * list swap.
 */
package com.bratevel.parent.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevel.parent.R;
import com.bratevel.parent.vo.ItemOfList;

import java.util.List;

public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ViewHolder> {

    private List<ItemOfList> itemList;
    private Activity activity;
    /**
     * -1 means no row is checked, because no bound position equals it.
     */
    private int mPosition = -1;

    public ListItemAdapter(List<ItemOfList> itemList, Activity activity) {
        this.itemList = itemList;
        this.activity = activity;
    }

    public void setItemList(List<ItemOfList> itemList) {
        this.itemList = itemList;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView itemName;
        RadioButton radioButton;

        public ViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.item_name);
            // The layout must contain both item_name and check_button, or the click listeners on
            // them throw NullPointerException.
            radioButton = view.findViewById(R.id.check_button);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemOfList tempItem = itemList.get(position);
        holder.itemName.setText(Html.fromHtml(tempItem.getDisplayName()));
        holder.itemName.setOnClickListener(v -> {
            // The position is taken when the click happens, because a recycled holder may no
            // longer be at the position it was first bound to.
            mPosition = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
            selectItem(tempItem);
        });
        // The radio button repeats the name's handler, so either target selects the row the same
        // way.
        holder.radioButton.setOnClickListener(v -> {
            mPosition = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
            selectItem(tempItem);

        });
        // Set on every bind so a recycled row never keeps a check that belonged to another item.
        if(position == mPosition) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
    }

    // Returns the chosen item's code and name to the calling activity and closes it.
    private void selectItem(ItemOfList item) {
        Intent intent = new Intent();
        intent.putExtra("ITEM_CODE", item.getItemCode());
        intent.putExtra("ITEM_NAME", item.getItemName());

        // 0 is the value of Activity.RESULT_CANCELED. The chosen item travels only in the
        // ITEM_CODE and ITEM_NAME extras.
        activity.setResult(0, intent);
        activity.finish();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


}
