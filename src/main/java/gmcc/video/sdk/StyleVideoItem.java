/*
 * Binds a group as an inline-playable video card. It shows title, introduction and provider text,
 * sizes the container, loads a poster, and wires the mute, play and open actions. The play button
 * and poster cover are toggled as a pair: scheduleAutoPlay sets them one way on bind, release and
 * error, and initVolume sets them the other way once playback is playable. When the base holder
 * reports the video info is finished, the anchor text is replaced with cast names, the poster is
 * reloaded and a cropped still fills the video cover. viewHolder, element, mainVideoInfo and
 * fragment are state inherited from the base holder.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class StyleVideoItem extends BaseVideoItemHolder {
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder viewHolder, PHMEntity.GroupsBean groupsEntity, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, viewHolder, groupsEntity, dataManager);

        // Stored so that buildPlayParams and pauseIfNotPlayable can load images against this
        // fragment later, including from onVideoInfoFinish.
        this.fragment = fragment;
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(groupsEntity.id);
        // No emptiness check here: the group must have at least one element, or get(0) throws.
        PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = elements.get(0);

        // Resets the play button and poster to their pre-play state, since the holder may have
        // been playing for a previous bind.
        scheduleAutoPlay();
        bindItemTitle(elementsBean, viewHolder.getView(R.id.item_style51_video_title));
        bindItemText(elementsBean, viewHolder.getView(R.id.item_style51_video_introduce));

        String info = ElementManager.getInstance().getContentProvider(elementsBean);
        // Provider text is only the initial anchor text. unregisterEventBus overwrites it with
        // cast names whenever those are non-empty.
        viewHolder.setText(R.id.item_style51_video_anchor, info);

        ViewSizeManager.getInstance().applySize(viewHolder.getView(R.id.item_style51_video_container), 1059);
        buildPlayParams();

        ImageView playerSound = viewHolder.getView(R.id.item_style51_player_sound);
        // The sound button uses the convention selected = not muted, and setMute keeps that
        // convention on every change.
        playerSound.setSelected(!isMute());
        viewHolder.getView(R.id.item_style51_player_sound).setOnClickListener(v -> {
            setMute(!isMute());
        });

        viewHolder.getView(R.id.item_style51_player_play).setOnClickListener(v -> {
            clickPlay();
        });

        viewHolder.itemView.setOnClickListener(v -> {
            openEntry();
        });

        // If main video info is already present, this swaps the provider text for cast names now
        // instead of waiting for onVideoInfoFinish.
        unregisterEventBus();
    }

    /**
     * Poster precedence is first the first entry of mainVideoInfo.picture.ads, then the first
     * element data's contentURL. For example, with no ads and contentURL "u", "u" is loaded. When
     * both are absent, no load happens and the cover keeps what it showed before.
     */
    private void buildPlayParams() {
        String posterUrl = null;
        // The check is on mainVideoInfo, from which the URL is read.
        if (mainVideoInfo != null && mainVideoInfo.picture != null && mainVideoInfo.picture.ads != null && mainVideoInfo.picture.ads.size() > 0) {
            posterUrl = ImageLoader2.getFirstString(mainVideoInfo.picture.ads);
        }
        if (TextUtils.isEmpty(posterUrl)) {
            if (element != null && element.elementDatas != null && element.elementDatas.size() != 0 && element.elementDatas.get(0).contentURL != null) {
                posterUrl = element.elementDatas.get(0).contentURL;
            }
        }

        if (!TextUtils.isEmpty(posterUrl)) {
            ImageView coverIv = viewHolder.getView(R.id.item_style51_player_cover);
            ImageLoader.loadImage(fragment, posterUrl, coverIv, R.mipmap.glide_loading);
        }
    }

    /**
     * Loads into the video cover view, which is separate from the player cover. It prefers the
     * first still and otherwise asks ImageLoader2.getPoster for a poster from the picture. It
     * reads getMainVideoInfo without a null check, so it relies on being called once that info
     * exists.
     */
    private void pauseIfNotPlayable() {
        ImageView coverIv = viewHolder.getView(R.id.item_style51_video_cover);
        FiveGFeaturesEntity.VODsBean info = getMainVideoInfo();
        if (info.picture != null && info.picture.stills != null) {
            String coverUrl = ImageLoader2.getFirstString(info.picture.stills);
            ImageLoader.loadCroppedImage(fragment, coverUrl, coverIv, 0, 5);
        } else {
            ImageLoader.loadCroppedImage(fragment, ImageLoader2.getPoster(info.picture), coverIv, 0, 5);
        }
    }

    @Override
    public void onVideoInfoFinish() {
        super.onVideoInfoFinish();

        unregisterEventBus();
        buildPlayParams();

        pauseIfNotPlayable();
    }

    @Override
    public boolean onExtraPlayerEvent(int i, Bundle bundle) {
        // No extra player event is consumed by this card.
        return false;
    }

    @Override
    public boolean onExtraControllerEvent(ItemAction container, int event, Bundle bundle) {
        // Only event -111 triggers the container's action, and false is returned in every case.
        if (event == -111) {
            container.performAction();
        }

        return false;
    }

    @Override
    public ViewGroup getItemView() {
        ViewGroup videoContainer = viewHolder.getView(R.id.item_style51_video_player);
        return videoContainer;
    }

    @Override
    public void startPlay() {
        super.startPlay();
        // The pre-play controls are switched only when the base reports the item playable after
        // starting, so an unplayable item keeps its play button and poster.
        if (isPlayable()) {
            initVolume();
        }
    }

    @Override
    public void releasePlayer() {
        super.releasePlayer();

        // After release the card returns to the same visibility it has on bind.
        scheduleAutoPlay();
    }

    private void initVolume() {
        viewHolder.setGone(R.id.item_style51_player_play, false);
        viewHolder.setGone(R.id.item_style51_player_cover, false);
    }

    private void scheduleAutoPlay() {
        viewHolder.setGone(R.id.item_style51_player_play, true);
        viewHolder.setGone(R.id.item_style51_player_cover, true);
    }

    @Override
    public void onErrorEvent(int errorCode, Bundle bundle) {
        super.onErrorEvent(errorCode, bundle);
        scheduleAutoPlay();
    }

    @Override
    public void setMute(boolean mute) {
        super.setMute(mute);

        ImageView muteIv = viewHolder.getView(R.id.item_style51_player_sound);
        // Same convention as at bind: the icon is selected while sound is on.
        muteIv.setSelected(!mute);
    }

    private void unregisterEventBus() {
        // Guards calls made before any bind, when no holder is attached yet. An empty or null cast
        // string leaves the current anchor text in place.
        if (viewHolder == null) return;
        String info = buildCastNames();
        if (TextUtils.isEmpty(info)) return;
        viewHolder.setText(R.id.item_style51_video_anchor, info);
    }

    /**
     * Walks every role and every cast in order, skips names already added and joins the rest with
     * "、". For example, roles [[A, B], [B, C]] give "A、B、C". It returns null when there are no
     * roles and "" when every role has no casts. The caller treats both of these as nothing to
     * show.
     */
    private String buildCastNames() {
        FiveGFeaturesEntity.VODsBean vodInfo = getMainVideoInfo();
        if (vodInfo == null || vodInfo.castRoles == null || vodInfo.castRoles.size() == 0) return null;
        ArrayList<String> castNames = new ArrayList<>();
        StringBuilder namesStr = new StringBuilder();
        for (FiveGFeaturesEntity.CastRoles castRoles : vodInfo.castRoles) {
            if (castRoles.casts == null || castRoles.casts.size() == 0) continue;
            for (FiveGFeaturesEntity.Casts casts : castRoles.casts) {
                if (castNames.contains(casts.castName)) continue;
                if (namesStr.length() > 0) {
                    namesStr.append("、");
                }
                namesStr.append(casts.castName);
                castNames.add(casts.castName);
            }
        }

        return namesStr.toString();
    }

}
