/*
 * Shows games in a RecyclerView grid with a localized name and an image, forwards a tapped game's
 * fields to a GameClickListener, and filters the list by a search string. gameList is the list the
 * caller passed and each filter result rewrites it in place. gameListAll is a copy taken at
 * construction and is the only source the filter searches. The Filter runs performFiltering off
 * the main thread and then publishResults on it, which replaces the visible rows and redraws the
 * whole list.
 */
package com.telsator.erkekoyunlari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telsator.erkekoyunlari.R;
import com.telsator.erkekoyunlari.data.GameData;
import com.telsator.erkekoyunlari.utils.GameClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameGridAdapter extends RecyclerView.Adapter<GameGridAdapter.GGViewHolder> implements Filterable {

    /**
     * Same list object the caller passed; publishResults clears and refills it, so the caller's
     * list changes as well.
     */
    private List<GameData> gameList;
    // Unfiltered copy of the games, used as the source for filtering.
    private List<GameData> gameListAll;
    private GameClickListener gameClickListener;
    private Context context;


    public GameGridAdapter(List<GameData> gameList, GameClickListener gameClickListener, Context context) {
        this.gameList = gameList;
        this.gameClickListener = gameClickListener;
        this.context = context;

        // Snapshot taken once, so filtering only ever returns games present at construction.
        gameListAll = new ArrayList<>(this.gameList);
    }

    @NonNull
    @Override
    public GGViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout,parent,false);
        return new GGViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GGViewHolder holder, int position) {
        final GameData currentItem = gameList.get(position);
        if(Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az")){
            holder.gameName.setText(currentItem.getName());
        }
        else{
            holder.gameName.setText(currentItem.getNameEn());
        }
        // When needConnection is 0, imgUrl is treated as a drawable name: getIdentifier turns it
        // into a resource id, 0 if no drawable has that name, and Glide loads that id. Otherwise
        // imgUrl is loaded as a remote address.
        if (currentItem.getNeedConnection() == 0){
            final String imageName = currentItem.getImgUrl();
            int imageID = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            Glide.with(context).load(imageID).centerCrop().placeholder(R.drawable.loading).into(holder.iconImage);
        }
        else{
            Glide.with(context).load(currentItem.getImgUrl()).centerCrop().placeholder(R.drawable.loading).into(holder.iconImage);
        }
        // The listener captures this row's game and passes all of its fields, so the receiver
        // needs no lookup by position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameClickListener.onGameClick(currentItem.getId(),currentItem.getUrl(), currentItem.getName(), currentItem.getNameEn(), currentItem.getImgUrl(),
                    currentItem.getOrientation(), currentItem.getGid(), currentItem.getNeedConnection());
            }
        });
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    class GGViewHolder extends RecyclerView.ViewHolder{
        ImageView iconImage;
        TextView gameName;
        ConstraintLayout itemLayout;

        GGViewHolder(View itemView){
            super(itemView);
            iconImage = itemView.findViewById(R.id.imageView);
            gameName = itemView.findViewById(R.id.textView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }
    }

    // Filterable interface implementation.
    @Override
    public Filter getFilter() {
        return gameFilter;
    }
    /**
     * One Filter for the adapter's lifetime; getFilter returns this same instance on every call.
     */
    private Filter gameFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<GameData> filteredList = new ArrayList<>();
            // A null or empty query restores every game from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(gameListAll);
            } else {
                // Matching is a case-insensitive substring test on getName() only, after trimming
                // the query. For example, " Car " becomes "car" and matches a name "Racing Cars",
                // whose lowercase form contains it.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (GameData item: gameListAll) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling in place keeps the same list object that getItemCount and
            // onBindViewHolder read.
            gameList.clear();
            gameList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
