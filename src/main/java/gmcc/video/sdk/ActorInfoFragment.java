/*
 * Shows a video's introduction text and its cast list, each with its own expand and collapse
 * toggle. newInstance stores the VOD bean in the arguments, onAttach reads it back, and
 * onCreateView binds the views, builds the adapter and then requests details through
 * CastInfoRequester with the bean's ID. The request's callbacks fill the introduction text and the
 * actors list. showActorCast copies either the first two actors or all of them into visibleActors,
 * and toggleText switches between those states, using each toggle view's tag as its expanded flag.
 * Most methods first offer the call to PatchProxy and return early when it reports the call as
 * supported.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.ui.bean.ActorRolesInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class ActorInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only in onAttach from the "voDsBean" argument; it stays null when there are no
     * arguments, and the request and introduction fallback both check for that.
     */
    private FiveGFeaturesEntity.VODsBean vodBean;
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView actorRecyclerView;
    private ActorListAdapter actorAdapter;
    private TextView introduceToggle;
    private TextView actorIntroduceToggle;
    private TextView introduceText;
    private LinearLayout actorListTitle;
    /**
     * Holds the full cast from the last onCastDetails call. The list is stored by reference, so a
     * null from the callback makes this null, which showActorCast checks for.
     */
    private List<ActorRolesInfoEntity.ActorInfo> actors = new ArrayList();
    /**
     * This is the same list instance that is handed to ActorListAdapter, so it is cleared and
     * refilled in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<ActorRolesInfoEntity.ActorInfo> visibleActors = new ArrayList();

    public static ActorInfoFragment newInstance(FiveGFeaturesEntity.VODsBean voDsBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{voDsBean}, null, changeQuickRedirect, true, 4633, new Class[]{FiveGFeaturesEntity.VODsBean.class}, ActorInfoFragment.class);
        if (proxy.isSupported) {
            return (ActorInfoFragment) proxy.result;
        }
        ActorInfoFragment actorInfoFragment = new ActorInfoFragment();
        Bundle bundle = new Bundle();
        // The bean goes into the arguments Bundle so it survives fragment recreation; onAttach
        // reads it back under the same key.
        bundle.putParcelable("voDsBean", voDsBean);
        actorInfoFragment.setArguments(bundle);
        return actorInfoFragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4634, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Arguments are null when the fragment was built without newInstance; vodBean then stays
        // null, and markLoaded sends an empty ID.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.vodBean = (FiveGFeaturesEntity.VODsBean) arguments.getParcelable("voDsBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 4635, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_video_actor_info, viewGroup, false);
        // The order matters: initViews binds the text views, and initAdapter creates actorAdapter
        // and the RecyclerView, before markLoaded starts the request whose callbacks write to all
        // of them.
        initViews(inflate);
        initAdapter(inflate);
        markLoaded();
        return inflate;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4636, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.introduceToggle = view.findViewById(R.id.tv_show_introduce);
        this.actorIntroduceToggle = view.findViewById(R.id.tv_actor_introduce);
        this.introduceText = view.findViewById(R.id.tv_show_introduce_text);
        this.actorListTitle = view.findViewById(R.id.actor_list_title);
        // Both toggles share onClick, which tells them apart by view ID.
        this.introduceToggle.setOnClickListener(this::onClick);
        this.actorIntroduceToggle.setOnClickListener(this::onClick);
    }

    private void initAdapter(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4637, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.actorAdapter = new ActorListAdapter(this.visibleActors);
        this.actorRecyclerView = view.findViewById(R.id.recyclerview);
        // This layout manager reports that it cannot scroll vertically, so the list never scrolls
        // on its own.
        this.actorRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.actorRecyclerView.setAdapter(this.actorAdapter);
    }

    private void markLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FiveGFeaturesEntity.VODsBean vODsBean = this.vodBean;
        // With no bean, the request is still made, with an empty ID.
        String str = vODsBean == null ? "" : vODsBean.ID;
        CastInfoRequester.loadVodDetail(str, new CastInfoRequester.CastInfoCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIntroduce(String introduce) {
                if (PatchProxy.proxy(new Object[]{introduce}, this, changeQuickRedirect, false, 4643, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Fallback order: the text from the request, then the bean's own introduce field,
                // then a fixed "no information" placeholder.
                if (!TextUtils.isEmpty(introduce)) {
                    ActorInfoFragment.this.introduceText.setText(introduce);
                } else if (ActorInfoFragment.this.vodBean != null && !TextUtils.isEmpty(ActorInfoFragment.this.vodBean.introduce)) {
                    ActorInfoFragment.this.introduceText.setText(ActorInfoFragment.this.vodBean.introduce);
                } else {
                    ActorInfoFragment.this.introduceText.setText("暂无信息");
                }
            }

            @Override
            public void onCastDetails(List<ActorRolesInfoEntity.ActorInfo> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4644, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The list is kept even when the config hides the cast, so toggleText can still
                // show it later through showActorCast.
                ActorInfoFragment.this.actors = list;
                String string = NewConfigSet.getEntityValue(NewConfigSet.getInstance().actorInfoShowAndroid);
                // The cast is shown collapsed only when the actorInfoShowAndroid config value is
                // empty or "1"; any other value leaves the title and list visibility unchanged.
                if (TextUtils.isEmpty(string) || string.equals("1")) {
                    ActorInfoFragment.this.showActorCast(false);
                }
            }
        });
    }

    /* 显示演员列表 */
    private void showActorCast(boolean expanded) {
        if (PatchProxy.proxy(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4639, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // actors starts as an empty list, so null here means onCastDetails was given null.
        if (this.actors == null) {
            return;
        }
        this.visibleActors.size();
        this.visibleActors.clear();
        // Collapsed mode keeps only the first two actors, and only when there are more than two.
        // For example, 5 actors give 2 rows collapsed and 5 expanded, while 2 actors give 2 rows
        // either way.
        if (this.actors.size() > 2) {
            if (expanded) {
                this.visibleActors.addAll(this.actors);
            } else {
                this.visibleActors.add(this.actors.get(0));
                this.visibleActors.add(this.actors.get(1));
            }
        } else {
            this.visibleActors.addAll(this.actors);
        }
        // The title and list are made visible only for a non-empty cast; with zero actors their
        // visibility is left as it was.
        if (this.actors.size() > 0) {
            this.actorListTitle.setVisibility(View.VISIBLE);
            this.actorRecyclerView.setVisibility(View.VISIBLE);
        }
        // The cast toggle's label reads "collapse" when expanded and "expand" when collapsed.
        if (expanded) {
            this.actorIntroduceToggle.setText("收起");
        } else {
            this.actorIntroduceToggle.setText("展开");
        }
        // The adapter reads visibleActors directly, so this full notify is what makes it redraw
        // after the in-place refill.
        this.actorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive after the fragment has lost its activity are ignored.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4640, new Class[]{View.class}, Void.TYPE).isSupported || getActivity() == null) {
            return;
        }
        if (view.getId() == R.id.tv_show_introduce) {
            toggleText(false);
        } else if (view.getId() == R.id.tv_actor_introduce) {
            toggleText(true);
        }
    }

    /* 切换文本显示 */
    private void toggleText(boolean z4) {
        if (PatchProxy.proxy(new Object[]{new Byte(z4 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4641, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // z5 ends up as the new expanded state. A non-null tag means the toggle was expanded, so
        // the click clears the tag and collapses; a null tag is replaced by a marker object and
        // the toggle expands.
        boolean z5 = true;
        if (z4) {
            if (this.actorIntroduceToggle.getTag() != null) {
                this.actorIntroduceToggle.setTag(null);
                z5 = false;
            } else {
                this.actorIntroduceToggle.setTag(new Object());
            }
        } else if (this.introduceToggle.getTag() != null) {
            this.introduceToggle.setTag(null);
            z5 = false;
        } else {
            this.introduceToggle.setTag(new Object());
        }
        // The cast toggle rebuilds visibleActors through showActorCast. The introduction toggle
        // changes only the line limit: unlimited lines when expanded, exactly two when collapsed.
        if (z4) {
            if (z5) {
                showActorCast(true);
            } else {
                showActorCast(false);
            }
        } else if (z5) {
            this.introduceToggle.setText("收起");
            this.introduceText.setMaxLines(Integer.MAX_VALUE);
        } else {
            this.introduceToggle.setText("展开");
            this.introduceText.setLines(2);
        }
        // setExpanded receives the new state from whichever toggle was clicked.
        this.actorAdapter.setExpanded(z5);
        // The arrow icon follows the new state. setBounds is required because
        // setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws nothing for
        // a drawable that has no bounds.
        Drawable drawable = this.context.getDrawable(z5 ? R.mipmap.video_arrow_drop : R.mipmap.video_arrow_02);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        (z4 ? this.actorIntroduceToggle : this.introduceToggle).setCompoundDrawables(null, null, drawable, null);
    }
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

}
