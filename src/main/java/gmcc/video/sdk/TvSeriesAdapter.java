/*
 * Binds TV series episodes into a list with two layouts and highlights the episode whose number
 * matches a selected value. The constructor maps item types 100 and 101 to their layouts. convert
 * hands each item to bindEpisode, which fills either a numbered episode cell or a poster row; both
 * kinds also get a corner mark taken from the VOD custom fields through findSuperScript.
 * setSelectedPosition changes the shared selectedPosition and rebinds every row. The static poster
 * helpers pick one URL from a picture's poster list.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.util.Iterator;
import java.util.List;

public class TvSeriesAdapter extends BaseMultiItemQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds an episode number, not an adapter index: bindEpisode compares it with each episode's
     * parsed sitcomNO, so a value of 3 highlights the row whose sitcomNO is "3".
     */
    private int selectedPosition = 0;

    public void bindCornerMark(CornerMarkView cornerMarkView, List<FiveGFeaturesEntity.CustomField> customFields) {
        if (PatchProxy.proxy(new Object[]{cornerMarkView, customFields}, this, changeQuickRedirect, false, 196, new Class[]{CornerMarkView.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The mark is shown first and hidden again when no non-empty superScript value exists, so
        // a reused row never keeps an old mark.
        String findSuperScript = findSuperScript(customFields);
        cornerMarkView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(findSuperScript)) {
            cornerMarkView.setCornerType(findSuperScript);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
    }

     private String findSuperScript(List<FiveGFeaturesEntity.CustomField> customFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{customFields}, this, changeQuickRedirect, false, 197, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty list, and a list without a superScript key, both yield null, which
        // bindCornerMark treats as no mark.
        if (customFields == null || customFields.size() == 0) {
            return null;
        }
        Iterator<FiveGFeaturesEntity.CustomField> it = customFields.iterator();
        FiveGFeaturesEntity.CustomField next;
        // Scans in order and stops at the first entry whose key is superScript; its first value is
        // returned and later duplicates are ignored.
        do {
            if (!it.hasNext()) {
                return null;
            }
            next = it.next();
        } while (!"superScript".equals(next.key));
        return next.values.get(0);
    }

    public static String getPosterUrl(FiveGFeaturesEntity.VODsBean.PictureBean pictureBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pictureBean}, null, changeQuickRedirect, true, 198, new Class[]{FiveGFeaturesEntity.VODsBean.PictureBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getPosterUrlAt(pictureBean, 0);
    }

    public static String getPosterUrlAt(FiveGFeaturesEntity.VODsBean.PictureBean pictureBean, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pictureBean, new Integer(count)}, null, changeQuickRedirect, true, 199, new Class[]{FiveGFeaturesEntity.VODsBean.PictureBean.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (pictureBean == null || pictureBean.posters == null || pictureBean.posters.size() == 0) {
            // A missing picture or an empty poster list gives an empty string rather than null.
            return "";
        } else {
            List<String> list = pictureBean.posters;
            int i = 0;
            // Only an index strictly inside the list is used. With three posters, count 2 returns
            // the third URL, while 0, -1 or 5 all return the first.
            if (count > 0 && count < pictureBean.posters.size()) {
                i = count;
            }
            return list.get(i);
        }
    }

    public TvSeriesAdapter(List list) {
        super(list);
        this.selectedPosition = 0;
        // The base adapter picks the layout from each item's getItemType, and only these two types
        // are registered.
        addItemType(100, R.layout.item_tv_series);
        addItemType(101, R.layout.item_tv_series_rew);
    }

    public void bindEpisode(BaseViewHolder baseViewHolder, TVSeriesEntity.EpisodesBean episodesBean) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, episodesBean}, this, changeQuickRedirect, false, 194, new Class[]{BaseViewHolder.class, TVSeriesEntity.EpisodesBean.class}, Void.TYPE).isSupported) {
            return;
        }
        int itemType = episodesBean.getItemType();
        // Type 101 is the poster row; any type other than 100 or 101 binds nothing.
        if (itemType != 100) {
            if (itemType == 101) {
                // Selection is worked out for each view: the title turns #46CEFA, and the play
                // status and background overlay appear, only when the parsed sitcomNO equals
                // selectedPosition.
                baseViewHolder.setTextColor(R.id.txt_seri, Color.parseColor(ParseUtils.parseIntOrDefault(episodesBean.sitcomNO, 0) == selectedPosition ? "#46CEFA" : "#FFFFFF"));
                baseViewHolder.setText(R.id.txt_seri, episodesBean.VOD.name);
                ImageView imageView = baseViewHolder.getView(R.id.img_poster);
                ImageLoader.loadImageWithLoading(this.mContext, getPosterUrl(episodesBean.VOD.picture), imageView);
                baseViewHolder.setVisible(R.id.video_play_status, ParseUtils.parseIntOrDefault(episodesBean.sitcomNO, 0) == selectedPosition);
                baseViewHolder.setVisible(R.id.ll_vv_bg, ParseUtils.parseIntOrDefault(episodesBean.sitcomNO, 0) == selectedPosition);
                bindCornerMark((CornerMarkView) baseViewHolder.getView(R.id.img_vip), episodesBean.VOD.customFields);
                return;
            }
            return;
        }
        // In a type 100 cell the selected episode's number is marked selected but hidden, and the
        // iv_playing indicator is shown in its place.
        TextView textView = baseViewHolder.getView(R.id.tv_episode);
        textView.setText("" + episodesBean.sitcomNO);
        textView.setSelected(ParseUtils.parseIntOrDefault(episodesBean.sitcomNO, 0) == selectedPosition);
        textView.setVisibility(ParseUtils.parseIntOrDefault(episodesBean.sitcomNO, 0) == selectedPosition ? View.GONE : View.VISIBLE);
        baseViewHolder.setVisible(R.id.iv_playing, ParseUtils.parseIntOrDefault(episodesBean.sitcomNO, 0) == selectedPosition);
        bindCornerMark((CornerMarkView) baseViewHolder.getView(R.id.img_vip), episodesBean.VOD.customFields);
    }

    public void setSelectedPosition(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 195, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedPosition = count;
        // Rebinds all rows because both the previously selected row and the new one change
        // appearance.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Every list item must be an EpisodesBean, since it is cast without a check.
        bindEpisode(baseViewHolder, (TVSeriesEntity.EpisodesBean) obj);
    }
}
