/*
 * Shows category rows in a RecyclerView, each a card with a localized name and an icon, and
 * reports the tapped category's id to an ItemClickListener. The adapter reads the list it was
 * given directly, so the caller owns it and must notify the adapter after changing it. Each bind
 * chooses the name by device language and chooses a bundled or remote icon by id. It then tints
 * card, text and icon by whether the category is active. The view holder only caches the three
 * child views, so binding does no repeated lookups.
 */
package com.telsator.erkekoyunlari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telsator.erkekoyunlari.R;
import com.telsator.erkekoyunlari.data.CategoryData;
import com.telsator.erkekoyunlari.utils.ItemClickListener;

import java.util.List;
import java.util.Locale;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CLAViewHolder> {

    /**
     * Kept by reference, not copied; getItemCount and every bind read this same list.
     */
    private List<CategoryData> itemList;
    private ItemClickListener itemClickListener;
    /**
     * Used for Glide requests and for resolving drawables and colors; only inflation uses
     * parent.getContext().
     */
    private Context context;

    public CategoryListAdapter(List<CategoryData> itemList, ItemClickListener itemClickListener, Context context){
        this.itemList = itemList;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public CLAViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still lets the XML layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CLAViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CLAViewHolder holder, int position) {
        CategoryData currentItem = itemList.get(position);

        // Turkish and Azerbaijani locales get getName(); every other language falls back to
        // getNameEn(). The check runs on each bind, so a locale change shows once rows rebind.
        if(Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az")){
            holder.categoryText.setText(currentItem.getName());
        }
        else{
            holder.categoryText.setText(currentItem.getNameEn());
        }
        // Ids 0 to 3 use bundled drawables; any other id loads getIconUrl() remotely with ic_game
        // shown until it arrives. A load still pending from the holder's earlier row is cancelled
        // first, so it can't replace a bundled icon.
        Glide.with(context).clear(holder.itemIcon);
        if(currentItem.getId() == 0){
            holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_game));
        }
        else if(currentItem.getId() == 1){
            holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_star));
        }
        else if(currentItem.getId() == 2){
            holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_offline));
        }
        else if(currentItem.getId() == 3) {
            holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_favorite));
        }
        else{
            Glide.with(context).load(currentItem.getIconUrl()).centerCrop().placeholder(R.drawable.ic_game).into(holder.itemIcon);
        }
        // Both branches set all three colors because holders are recycled: skipping one would
        // leave, for example, an inactive row with white text left from an active row bound
        // earlier.
        if(currentItem.getIsActive()){
            holder.backCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.secondary));
            holder.categoryText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.itemIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
        else{
            holder.backCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey));
            holder.categoryText.setTextColor(ContextCompat.getColor(context, R.color.lighterBlack));
            holder.itemIcon.setColorFilter(ContextCompat.getColor(context, R.color.lighterBlack));
        }
        // A new listener is set on each bind and captures this row's item, so a tap reports the id
        // bound now rather than one from the holder's earlier row.
        holder.backCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(currentItem.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the icon, label and card once per inflated row.
     */
    class CLAViewHolder extends RecyclerView.ViewHolder{
        ImageView itemIcon;
        TextView categoryText;
        CardView backCard;

        CLAViewHolder(View itemView){
            super(itemView);
            itemIcon = itemView.findViewById(R.id.itemIcon);
            categoryText = itemView.findViewById(R.id.categoryText);
            backCard = itemView.findViewById(R.id.backCard);
        }
    }

}
