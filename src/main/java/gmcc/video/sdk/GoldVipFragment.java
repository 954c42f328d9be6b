/*
 * Shows a membership purchase panel: a horizontal list of price plans, the chosen plan's price and
 * rule text, a list of privilege icons, and pay, agreement and close buttons. A caller creates it
 * with a source tag and then passes the plan list to showPrices. That call picks the first plan,
 * shows its price and rules, and loads that plan type's icons, either from a per-type cache or
 * from a network request. Tapping a plan or the pay button works from the shared selectedPrice
 * field. Each method first asks PatchProxy whether a patch handles the call, and runs its own body
 * only when no patch does.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.webview.activity.WebViewActivity;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.VipPriceInfoEntity;
import gmcc.g5.retrofit.entity.personal.VipProfitIconEntity;
import gmcc.g5.ui.VideoPlayerActivity2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GoldVipFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Patch hook checked at the start of every method; when a patch reports isSupported, that
     * patch's result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView priceList;
    private TextView protocolText;
    private View payLayout;
    private TextView sortTypeTip;
    private RelativeLayout payContainer;
    private TextView payPrice;
    private TextView payPriceUnit;
    private TextView payButton;
    private TextView privilegeTitle;
    private ImageView closeButton;
    private TextView productDesc;
    private LinearLayout productDescContainer;
    private RecyclerView profitList;

    private VipPriceAdapter priceAdapter;
    /**
     * Plan currently chosen; selectPrice, updateRuleExplain and submitPay all read it, so it must
     * be set before the pay button can act on a plan.
     */
    private VipPriceInfoEntity selectedPrice;
    private PayApi presenter;

    /**
     * Tag of the screen that opened the panel; it prefixes the analytics event names and is passed
     * with each report.
     */
    private String source;
    /**
     * Icon lists keyed by plan type; only non-empty network results are stored, so a type whose
     * response was empty is requested again on its next load.
     */
    private HashMap<Integer, List<VipProfitIconEntity>> profitIconCache = new HashMap<>();

    /**
     * The source is stored through setSource right after construction rather than read from
     * arguments.
     */
    public static GoldVipFragment newInstance(String source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 4706, new Class[]{String.class}, GoldVipFragment.class);
        if (result.isSupported) {
            return (GoldVipFragment) result.result;
        } else {
            GoldVipFragment fragment = new GoldVipFragment();
            fragment.setSource(source);
            return fragment;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4707, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // Inflates with a null parent, so the layout is not attached here; the fragment
            // machinery attaches the returned view.
            View view = inflater.inflate(R.layout.fragment_goldvip, null);
            this.initViews(view);
            return view;
        }
    }

    private void initViews(View container) {
        if (!PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 4708, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.priceList = container.findViewById(R.id.vip_price_list);
            this.protocolText = container.findViewById(R.id.vip_protocol);
            this.payLayout = container.findViewById(R.id.vip_pay_layout);
            this.sortTypeTip = container.findViewById(R.id.vip_sort_type_tip);
            this.payContainer = container.findViewById(R.id.vip_pay_container);
            this.payPrice = container.findViewById(R.id.vip_pay_price);
            this.payPriceUnit = container.findViewById(R.id.vip_pay_price_unit);
            this.payButton = container.findViewById(R.id.vip_pay_button);
            this.privilegeTitle = container.findViewById(R.id.prititle);
            this.closeButton = container.findViewById(R.id.vip_product_close);
            this.productDesc = container.findViewById(R.id.vip_product_des);
            this.productDescContainer = container.findViewById(R.id.vip_product_des_container);
            this.profitList = container.findViewById(R.id.vip_product_profit_list);
            // All three clickable views share this fragment's onClick, which tells them apart by
            // view id.
            this.payButton.setOnClickListener(this);
            this.protocolText.setOnClickListener(this);
            this.closeButton.setOnClickListener(this);
            // The pay area stays hidden until showPrices receives at least one plan.
            this.payContainer.setVisibility(View.GONE);
            // The close button is shown only when the host activity is VideoPlayerActivity2, where
            // closing goes through VipPanelHelper.
            this.closeButton.setVisibility(this.getActivity() instanceof VideoPlayerActivity2 ? View.VISIBLE : View.GONE);
            // Runs after every view lookup, because initPriceList attaches the adapter to
            // priceList.
            this.markLoaded();
        }
    }

    void markLoaded() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4709, new Class[0], Void.TYPE).isSupported) {
            this.initItemDecoration();
            this.initPriceList();
            // PayApi is built with a listener that overrides no callbacks.
            this.presenter = new PayApi(new PayApi.PayListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
            });
        }
    }

    private void initItemDecoration() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4710, new Class[0], Void.TYPE).isSupported) {
            // Reads a cached features object; the decoration spacing below is only computed when
            // the cache holds one.
            FiveGFeaturesEntity features = (FiveGFeaturesEntity) CacheUtils.getInstance().getParcelable("catauto1418", FiveGFeaturesEntity.CREATOR);
            if (features != null) {
                HashMap<String, Object> params = new HashMap();
                params.put("top_decoration", 0);
                params.put("bottom_decoration", DensityUtils.dpToPx(this.context, 0.0F));
                params.put("left_decoration", DensityUtils.dpToPx(this.context, 4.0F));
                params.put("right_decoration", DensityUtils.dpToPx(this.context, 4.0F));
            }
        }
    }

    private void initPriceList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4711, new Class[0], Void.TYPE).isSupported) {
            this.priceAdapter = new VipPriceAdapter(R.layout.item_vip_buy_price_info, null);
            this.priceList.setAdapter(this.priceAdapter);
            // Orientation 0 is horizontal, so plans scroll side by side.
            this.priceList.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
            this.priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (!PatchProxy.proxy(new Object[]{baseQuickAdapter, view, position}, this, changeQuickRedirect, false, 4729, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Walks every item so that exactly the tapped position ends with isChoose
                        // true and all the others false.
                        for (int i = 0; i < GoldVipFragment.this.priceAdapter.getItemCount(); ++i) {
                            VipPriceInfoEntity price = (VipPriceInfoEntity) GoldVipFragment.this.priceAdapter.getItem(i);
                            if (i == position) {
                                price.isChoose = true;
                                // selectPrice already stores the plan and updates the price text;
                                // updateRuleExplain must run after it, since it reads
                                // selectedPrice.
                                GoldVipFragment.this.selectPrice(price);
                                GoldVipFragment.this.selectedPrice = price;
                                GoldVipFragment.this.updateRuleExplain();
                                BaseContentAttr contentAttr = new BaseContentAttr("" + price.productid, price.productname, String.valueOf(position), "体验会员套餐");
                                // The event name joins the tapped plan's name and its special
                                // price.
                                EventReporter.reportContentClick("体验会员套餐_" + price.productname + "_" + price.specialprice, contentAttr, GoldVipFragment.this.source);
                            } else {
                                price.isChoose = false;
                            }
                        }

                        // A full refresh is needed because the old and new choice can sit at any
                        // two positions.
                        GoldVipFragment.this.priceAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void showPrices(List<VipPriceInfoEntity> prices) {
        if (!PatchProxy.proxy(new Object[]{prices}, this, changeQuickRedirect, false, 4712, new Class[]{List.class}, Void.TYPE).isSupported) {
            // An empty list changes nothing, so the pay area stays hidden and the previous plans,
            // if any, remain.
            if (prices.size() != 0) {
                this.payContainer.setVisibility(View.VISIBLE);
                this.updatePriceList(prices);
                // Both the title and the icons follow the type of the first plan, the one
                // updatePriceList selects by default.
                this.setPrivilegeTitle(prices.get(0).prodtype);
                this.loadProfitIcons(prices.get(0).prodtype);
            }
        }
    }

    private void setPrivilegeTitle(int prodType) {
        if (!PatchProxy.proxy(new Object[]{prodType}, this, changeQuickRedirect, false, 4713, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            String title = "成长手册";
            // Type 1 gets its own title word; every other type shares the default one.
            if (prodType == 1) {
                title = "尊享会员";
            }
            this.privilegeTitle.setText(title + "会员特权");
        }
    }

    private void updatePriceList(List<VipPriceInfoEntity> prices) {
        if (!PatchProxy.proxy(new Object[]{prices}, this, changeQuickRedirect, false, 4714, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Copies the plans into a new list while clearing stale isChoose flags left from
            // earlier selections.
            List<VipPriceInfoEntity> entityList = new ArrayList();
            Iterator it = prices.iterator();

            while (it.hasNext()) {
                VipPriceInfoEntity price = (VipPriceInfoEntity) it.next();
                price.isChoose = false;
                entityList.add(price);
            }

            // The first plan becomes the default choice, so price and rule text are filled in
            // before the list is drawn.
            if (entityList.size() > 0) {
                this.selectedPrice = entityList.get(0);
                this.updateRuleExplain();
                this.selectPrice(this.selectedPrice);
            }

            // Marked chosen before setNewData, so the first render already highlights the default
            // plan.
            this.selectedPrice.isChoose = true;
            this.priceAdapter.setNewData(entityList);
        }
    }

    private void setProfitIcons(int prodType, List<VipProfitIconEntity> list) {
        if (!PatchProxy.proxy(new Object[]{prodType, list}, this, changeQuickRedirect, false, 4715, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            VipProfitAdapter adapter = new VipProfitAdapter(prodType, list);
            // Type 1 lays icons out in a four-column grid; other types use a single vertical
            // column.
            if (prodType == 1) {
                this.profitList.setLayoutManager(new GridLayoutManager(this.getContext(), 4) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Both layout managers refuse scrolling in either direction, so the icon list
                    // does not scroll by itself.
                    public boolean canScrollVertically() {
                        return false;
                    }

                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });
            } else {
                this.profitList.setLayoutManager(new LinearLayoutManager(this.getContext()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public boolean canScrollVertically() {
                        return false;
                    }

                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });
            }

            this.profitList.setAdapter(adapter);
        }
    }

    private void updateRuleExplain() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4716, new Class[0], Void.TYPE).isSupported) {
            // A plan with null or empty rule text hides both the container and the text view.
            if (this.selectedPrice != null && !TextUtils.isEmpty(this.selectedPrice.ruleexplain)) {
                this.productDescContainer.setVisibility(View.VISIBLE);
                this.productDesc.setVisibility(View.VISIBLE);
                // Rule text that contains a tag is parsed as HTML; otherwise it is shown as plain
                // text, so markup-like characters are not lost.
                if (this.containsHtml(this.selectedPrice.ruleexplain)) {
                    Spanned spanned = Html.fromHtml(this.selectedPrice.ruleexplain);
                    this.productDesc.setText(spanned);
                } else {
                    this.productDesc.setText(this.selectedPrice.ruleexplain);
                }
            } else {
                this.productDescContainer.setVisibility(View.GONE);
                this.productDesc.setVisibility(View.GONE);
            }
        }
    }

    public boolean containsHtml(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 4717, new Class[]{String.class}, Boolean.TYPE);
        // Finds any angle-bracket pair with no '>' inside; "a<b>c" matches, while "a < b" has no
        // closing bracket and does not.
        return result.isSupported ? (Boolean) result.result : Pattern.compile("<[^>]*>").matcher(text).find();
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4718, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A click that ClickFilter reports as a repeat for the same view id within 500 ms is
            // dropped, which guards against double payment taps.
            if (!ClickFilter.isRepeatClick(view.getId(), 500L)) {
                if (view.getId() == R.id.vip_pay_button) {
                    this.submitPay();
                } else if (view.getId() == R.id.vip_protocol) {
                    this.openProtocol();
                } else if (view.getId() == R.id.vip_product_close) {
                    VipPanelHelper.closePanel();
                }

            }
        }
    }

    private void submitPay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4719, new Class[0], Void.TYPE).isSupported) {
            String eventName = "会员办理页_确认支付按钮";
            // With source "home" the event name becomes "home_" followed by the default name; an
            // empty or null source leaves it unprefixed.
            if (!TextUtils.isEmpty(this.source)) {
                eventName = this.source + "_" + eventName;
            }

            BaseContentAttr contentAttr = new BaseContentAttr("" + this.selectedPrice.productid, "会员办理页", null, "体验会员套餐");
            // The click is reported before the login and carrier checks, so blocked attempts are
            // also recorded.
            EventReporter.reportContentClick(eventName, contentAttr, this.source);
            // Checks run in a fixed order: guest user, then the carrier check, then whether the
            // plan has a classify code and a name; only a plan passing all three reaches startPay.
            if (SessionConfig.isGuestUser()) {
                ToastUtil.INSTANCE.showToastSafely("用户未登录");
            } else if (!CarrierChecker.isChinaMobile()) {
                ToastUtil.INSTANCE.showToastSafely(this.getString(R.string.not_china_mobile_err));
            } else {
                if (this.selectedPrice != null && this.selectedPrice.productclassifycode != null && this.selectedPrice.productname != null) {
                    this.startPay(this.selectedPrice);
                } else {
                    ToastUtil.INSTANCE.showShortToast("数据异常");
                }

            }
        }
    }

    private void startPay(VipPriceInfoEntity item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 4720, new Class[]{VipPriceInfoEntity.class}, Void.TYPE).isSupported) {
            // The purchase flow is keyed by the plan's classify code; the callbacks below report
            // its outcome.
            VipBuyHelper.show((AppCompatActivity) this.getActivity(), item.productclassifycode, new VipBuyHelper.VipBuyCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onVerified() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4730, new Class[0], Void.TYPE).isSupported) {
                        // The success message embeds the plan name; pressing the dialog button
                        // then runs navigateAfterPay.
                        String message = "支付成功，赶快享受尊贵的" + item.productname + "会员吧";
                        (new DialogBuilder((AppCompatActivity) GoldVipFragment.this.getActivity())).setTitle("确认成功").setMessage(message).setButtonText("我知道了").setOnSeeClickListener((view) -> {
                            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4732, new Class[]{View.class}, Void.TYPE).isSupported) {
                                GoldVipFragment.this.navigateAfterPay();
                            }
                        }).show();
                        // An external buy listener, if one is registered, is told about success
                        // with the plan's classify code and name.
                        if (G5SDK.getG5VipBuyListener() != null) {
                            G5SDK.getG5VipBuyListener().onSuccess(item.productclassifycode, item.productname);
                        }

                    }
                }

                @Override
                public void onVerifyFailed(String code, String msg) {
                    if (!PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 4731, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        (new DialogBuilder((AppCompatActivity) GoldVipFragment.this.getActivity())).setTitle("确认失败").setMessage("支付失败，" + msg).setButtonText("我知道了").show();
                        if (G5SDK.getG5VipBuyListener() != null) {
                            // The external listener gets the same code and message the dialog
                            // used, plus the plan's classify code and name.
                            G5SDK.getG5VipBuyListener().onFail(item.productclassifycode, item.productname, code, msg);
                        }

                    }
                }
            });
        }
    }

    private void navigateAfterPay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4721, new Class[0], Void.TYPE).isSupported) {
            // Posts a text event carrying null once the success dialog is acknowledged.
            EventPoster.postTextEvent(null);
        }
    }

    private void openProtocol() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4723, new Class[0], Void.TYPE).isSupported) {
            String eventName = "会员办理页_会员服务协议";
            // Uses the same source-prefix rule as submitPay.
            if (!TextUtils.isEmpty(this.source)) {
                eventName = this.source + "_" + eventName;
            }

            BaseContentAttr contentAttr = new BaseContentAttr(null, "会员办理页", null, "服务协议");
            EventReporter.reportContentClick(eventName, contentAttr, this.source);
            // Opens the service agreement page in an in-app web view with a fixed title.
            WebViewActivity.start(this.getContext(), "服务协议", "http://5g.portal.example/html/policy/goldenvipguide.html");
        }
    }

    public void selectPrice(VipPriceInfoEntity price) {
        if (!PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 4724, new Class[]{VipPriceInfoEntity.class}, Void.TYPE).isSupported) {
            // A null plan leaves both selectedPrice and the price text unchanged.
            if (price != null) {
                this.selectedPrice = price;
                int specialPrice = this.selectedPrice.specialprice;
                String priceText = "" + this.formatPrice(specialPrice);
                // The currency sign and the amount get separate text sizes, 13 for the sign and 30
                // for the amount.
                this.payPriceUnit.setTextSize(13.0F);
                this.payPriceUnit.setText("￥");
                this.payPrice.setTextSize(30.0F);
                this.payPrice.setText(priceText);
            }
        }
    }

    // Turns a price in fen into a yuan string with two decimals.
    private String formatPrice(int price) {
        // Traces: 5 gives "0.05", 42 gives "0.42", 100 gives "1.00", and 1999 gives "19.99".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 4725, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (price < 10) {
            return "0.0" + price;
        } else if (price < 100) {
            return "0." + price;
        } else {
            StringBuilder priceStr = new StringBuilder(String.valueOf(price));
            // Inserting the point two places from the right works for any value of at least 100,
            // since those strings always have three or more digits.
            priceStr.insert(priceStr.length() - 2, ".");
            return priceStr.toString();
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    private void loadProfitIcons(int prodType) {
        if (!PatchProxy.proxy(new Object[]{prodType}, this, changeQuickRedirect, false, 4726, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // A cached type is drawn at once without a request.
            if (this.profitIconCache.containsKey(prodType)) {
                this.setProfitIcons(prodType, this.profitIconCache.get(prodType));
            } else {
                Map<String, Object> params = new HashMap();
                // The request body carries a fixed classify value, a library code and the plan
                // type.
                params.put("productclassify", 0);
                params.put("chiplibrary", "ZHYT");
                params.put("prodType", prodType);
                // The request runs on an IO thread and its result comes back on the main thread,
                // where setProfitIcons can safely touch the views.
                RetrofitClient.getApiService().getVipProfitIcons(RequestBuilder2.toRequestBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object o) {
                        // Casts the untyped result to the base response, then hands it to
                        // handleResponse.
                        handleResponse((G5BaseEntity) o);
                    }

                    public void handleResponse(G5BaseEntity<List<VipProfitIconEntity>> data) {
                        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4733, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                            // A null or empty list is neither cached nor drawn, so the icons
                            // already on screen stay as they were.
                            if (data.retObj != null && data.retObj.size() != 0) {
                                GoldVipFragment.this.profitIconCache.put(prodType, data.retObj);
                                GoldVipFragment.this.setProfitIcons(prodType, data.retObj);
                            }
                        }
                    }
                });
            }
        }
    }
}
