/*
 * Runs a favourites screen: a ViewPager whose pages come from CollectTabAdapter, a MagicIndicator
 * tab strip bound to it, a title bar whose right action toggles edit mode, and a bottom bar with
 * select-all and delete buttons. The fields isEditMode, isAllSelected and itemAdapter are shared
 * by the title-bar handler, the button clicks and the EventBus subscriber. itemAdapter is set only
 * when the right title action is tapped, from the adapter's currentFragment, so select-all and
 * delete act on the fragment that was current at that tap. PlayStateEvent posts, delivered on the
 * main thread, refresh the bottom-bar labels. The activity registers with EventBus in initViews
 * and unregisters in onDestroy.
 */
package gmcc.g5.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.BaseBar;

import gmcc.video.sdk.CollectFragment;
import gmcc.video.sdk.CollectTabAdapter;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.PlayStateEvent;
import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏列表
 */
public class OrderAndCollectListActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;

    /**
     * Public and static; it feeds both the pager adapter and the navigator's tab count, and with
     * one entry the only page is position 0.
     */
    public static String[] tabTitles = {"收藏"};

    /**
     * Changed only by enterEditMode and exitEditMode; onRightTitleClick reads it to choose which
     * of the two to run.
     */
    private boolean isEditMode = false;//标记是否进入编辑模式
    /**
     * Flipped by setupStatusBar and overwritten by each PlayStateEvent whose channel is not 0, so
     * the select-all label follows the fragment's own reports.
     */
    private boolean isAllSelected = false;//标记是否全选
    private BaseBar titleBar;
    private RelativeLayout bottomBar;
    /**
     * Holds the CollectFragment despite its name, and stays null until the right title action is
     * first tapped.
     */
    private CollectFragment itemAdapter;
    private TextView selectAllView;//全选
    private TextView deleteView;//删除
    /**
     * Page to open on, read from the "position" extra with a default of 0.
     */
    private int startPosition;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderAndCollectListActivity.class);
        // Does not launch the screen itself; the intent goes to LoginEntryActivity.start together
        // with the operate_fail string.
        LoginEntryActivity.start(context, intent, false,
                context.getResources().getString(R.string.operate_fail));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.activity_order_indicator_base_bar);
        bottomBar = findViewById(R.id.activity_bottombtn_rl);
        selectAllView = findViewById(R.id.selectall_tv);//全选
        deleteView = findViewById(R.id.delete_tv);//删除
        viewPager = findViewById(R.id.activity_order_view_pager);
        selectAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // Must be read before initViewPager, which uses it to pick the first page.
        startPosition = getIntent().getIntExtra("position", 0);
        initViewPager();
        initTitleBar();
        // Runs last, after every view is bound, so an incoming event never finds these fields
        // unset.
        registerEventBus();
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        titleBar.setLeftTitle("收藏");
        titleBar.setRightTitle("编辑");//设置默认右上角点击功能为编辑
        titleBar.setRightTitleClickListener(view -> onRightTitleClick());
    }

    private void registerEventBus() {
        // EventBus throws if an object registers twice, so this check keeps a repeated initViews
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void setStatusBarColor2() {
        StatusBarHelper.setTransparentStatusBar(this, createStatusBarView());
    }

    private void initViewPager() {
        CollectTabAdapter adapter = new CollectTabAdapter(getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(adapter);

        MagicIndicator magicIndicator = findViewById(R.id.activity_order_indicator);
        // The strip is hidden but still bound to the pager, so it keeps tracking the selected
        // page.
        magicIndicator.setVisibility(View.INVISIBLE);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array gives zero tabs instead of a NullPointerException.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[position]);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                //普通状态下的颜色和选中状态下的颜色
                String[] resultStatusBarTextColor = com.bellarel.basemodel.widget.BaseBar.getTextColors();
                int normalColor;
                int selectColor;
                // Index 1 is the normal colour and index 0 the selected one; an array of two or
                // fewer entries falls back to grey and black.
                if (null != resultStatusBarTextColor && resultStatusBarTextColor.length > 2) {
                    normalColor = ParseUtils.parseColor(resultStatusBarTextColor[1]);
                    selectColor = ParseUtils.parseColor(resultStatusBarTextColor[0]);
                } else {//没有配置颜色时使用默认颜色
                    normalColor = ParseUtils.parseColor("#999999");
                    selectColor = ParseUtils.parseColor("#000000");
                }
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setSelectedColor(selectColor);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per title, so tapping the tab built for position 0
                        // selects page 0.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line a fixed width; the offset lifts it 3dp above the
                // bottom edge.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(ParseUtils.parseColor("#1B82EB"));
                return indicator;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page 0 shows the bottom bar and the edit action; any other page hides both.
                if (i == 0) {
                    bottomBar.setVisibility(View.VISIBLE);
                    titleBar.setRightTitleVisOrGone(true);
                } else {
                    bottomBar.setVisibility(View.GONE);
                    titleBar.setRightTitleVisOrGone(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The page-change listener is added before this call, so moving to a different start page
        // runs onPageSelected; false skips the scroll animation.
        viewPager.setCurrentItem(startPosition, false);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.selectall_tv) {
            // The select-all button toggles selection through setupStatusBar, using the fragment
            // held in itemAdapter.
            setupStatusBar();//全选

        } else if (view.getId() == R.id.delete_tv) {
            // Delete hands the removal to the fragment held in itemAdapter.
            itemAdapter.deleteSelected();
        }
    }

//------------------------------------------eventbus--------------------------------------//

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus so the bus stops delivering to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCollectEvent(PlayStateEvent collectEvent) {
        // Channel 0 ends edit mode. Any other channel carries a selection update: playing true
        // means everything is selected, and the channel value is the number of selected items, or
        // -1 when nothing is selected.
        if (collectEvent.channel == 0) {
            exitEditMode();
        } else {
            if (!collectEvent.playing) {
                isAllSelected = false;
                selectAllView.setText("全选");
            } else {
                isAllSelected = true;
                selectAllView.setText("取消全选");
            }
            if (collectEvent.channel == -1) {//删除按钮
                deleteView.setTextColor(Color.parseColor("#7F333333"));
                deleteView.setText("删除");
            } else {//删除按钮
                deleteView.setTextColor(Color.parseColor("#1B82EB"));
                // For example, channel 3 shows "删除(3)" in the active blue.
                deleteView.setText("删除(" + collectEvent.channel + ")");
            }
        }
    }

    /**
     * 点击编辑/取消按钮
     */
    private void onRightTitleClick() {
        // Fetched again on each tap, so it follows whichever page is current.
        itemAdapter = (CollectFragment) ((CollectTabAdapter) viewPager.getAdapter()).currentFragment;
        if (null != itemAdapter) {
            // Edit mode toggles only when the list has data; otherwise the bottom buttons are
            // disabled and select-all is greyed, and the mode stays unchanged.
            if (itemAdapter.getDataCount() > 0) {//有数据再点击编辑功能才开放
                if (isEditMode) {
                    exitEditMode();
                } else {
                    enterEditMode();
                }
            } else {
                selectAllView.setTextColor(Color.parseColor("#7F333333"));
                selectAllView.setEnabled(false);
                deleteView.setEnabled(false);
            }
        }

    }

    private void exitEditMode() {
        // isAllSelected is left as it is here; enterEditMode resets it on the next entry.
        isEditMode = false;//退出编辑模式

        titleBar.setRightTitle("编辑");
        selectAllView.setText("全选");
        deleteView.setTextColor(Color.parseColor("#7F333333"));
        deleteView.setText("删除");

        bottomBar.setVisibility(View.GONE);
        // Tells the fragment to leave edit mode after the bar is hidden and its labels reset.
        itemAdapter.setEditMode(false);
    }

    private void enterEditMode() {
        isEditMode = true;//进入编辑模式
        isAllSelected = false;//重置全选状态
        titleBar.setRightTitle("取消");
        // Turns the buttons back on in case an earlier tap on an empty list disabled them.
        selectAllView.setEnabled(true);
        deleteView.setEnabled(true);
        selectAllView.setText("全选");
        deleteView.setTextColor(Color.parseColor("#7F333333"));
        deleteView.setText("删除");

        bottomBar.setVisibility(View.VISIBLE);
        itemAdapter.setEditMode(true);
        // Clears the fragment's selection so it agrees with the isAllSelected reset above.
        itemAdapter.setAllSelected(false);
    }

    //-------------全选/反选/删除按钮状态-------------

    public void setupStatusBar() {
        if (null != itemAdapter) {
            // Toggles between selecting nothing and selecting everything, keeping the flag, both
            // labels and the fragment in step.
            if (isAllSelected) {//如果开始是全选状态--》全部反选
                isAllSelected = false;
                selectAllView.setText("全选");
                itemAdapter.setAllSelected(false);
                //改变删除按钮状态
                deleteView.setTextColor(Color.parseColor("#7F333333"));
                deleteView.setText("删除");
            } else {//开始状态--》全选
                isAllSelected = true;
                selectAllView.setText("取消全选");

                itemAdapter.setAllSelected(true);

                //改变删除按钮状态
                deleteView.setTextColor(Color.parseColor("#1B82EB"));
                // The count is getDataCount, the total number of items, since every item is now
                // selected; with 5 items the label reads "删除(5)".
                deleteView.setText("删除(" + itemAdapter.getDataCount() + ")");
            }
        }
    }
}
