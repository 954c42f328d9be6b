/*
 * Supplies one grid cell per game entry for a BaseAdapter-driven Android widget. The host fragment
 * is the context for inflating cells and is passed to ImageLoader for the cover and icon images.
 * getView inflates a cell once and caches its child views in a holder stored as the view tag.
 * Later calls only rebind the game at the given position.
 */
package gmcc.video.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gmcc.g5.retrofit.entity.HomeGameEntity;

import java.util.List;

public class FiveGGameGridAdapter extends BaseAdapter {
    private Fragment fragment;
    private List<HomeGameEntity.RetObjBean> games;

    public FiveGGameGridAdapter(Fragment fragment, List<HomeGameEntity.RetObjBean> games) {
        this.fragment = fragment;
        this.games = games;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no cells instead of failing.
        if (games != null) {
            return games.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getGame(position);
    }

    public HomeGameEntity.RetObjBean getGame(int position) {
        // Unlike getCount, this does not guard against a null list, and the position must be below
        // getCount().
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FiveGGameGridViewHolder holder;

        // Only a freshly inflated cell gets a new holder. A recycled view must be one this method
        // inflated earlier, because its tag is cast back to the holder.
        if (convertView == null) {
            convertView = View.inflate(fragment.getContext(), R.layout.item_fiveg_game_grid_type, null);
            holder = new FiveGGameGridViewHolder();
            holder.cover = convertView.findViewById(R.id.item_cloud_game_cover_iv);
            holder.fireTip = convertView.findViewById(R.id.item_cloud_game_fire_tip);
            holder.icon = convertView.findViewById(R.id.item_cloud_game_icon_iv);
            holder.name = convertView.findViewById(R.id.item_cloud_game_name_tv);
            holder.introduction = convertView.findViewById(R.id.item_cloud_game_introduction_tv);
            holder.score = convertView.findViewById(R.id.item_cloud_game_score_tv);
            holder.playButton = convertView.findViewById(R.id.item_cloud_game_play_tv);

            convertView.setTag(holder);
        } else
            holder = (FiveGGameGridViewHolder) convertView.getTag();

        HomeGameEntity.RetObjBean game = games.get(position);

        ImageLoader.loadImage(fragment, game.img702, holder.cover, R.mipmap.glide_loading);

        holder.fireTip.setText(game.heat);

        // The icon uses the cropped loader with the extra argument 8, and the cover uses the plain
        // loader. Both show the loading placeholder until the image arrives.
        ImageLoader.loadCroppedImage(fragment, game.img80, holder.icon, R.mipmap.glide_loading, 8);

        holder.name.setText(game.name);
        holder.introduction.setText(game.introduction);
        holder.score.setText(game.score);

        return convertView;
    }

    public class FiveGGameGridViewHolder {
        ImageView cover;
        TextView fireTip;
        ImageView icon;
        TextView name;
        TextView introduction;
        TextView score;
        TextView playButton;
    }
}
