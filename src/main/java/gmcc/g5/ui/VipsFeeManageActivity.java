/*
 * Shows the user's VIP subscriptions in a list and lets them cancel one. initViews sets up the
 * title bar and the RecyclerView, and initContent loads VIP info through VipApi into the adapter.
 * A child click on a row opens a confirmation dialog, which leads to cancelSubscription. On a
 * successful removal, needRefresh is set and initContent runs again. That reload shows a success
 * toast and clears the flag, and leaving the screen while the flag is still set posts a
 * NotifyEvent.
 */
package gmcc.g5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellarel.basemodel.base.BaseBarActivity;

import gmcc.g5.retrofit.entity.personal.PersonalVipInfoEntity;
import gmcc.g5.retrofit.entity.personal.VerticalVipInfoEntity;
import gmcc.video.sdk.R;
import gmcc.video.sdk.DialogHelper;
import gmcc.video.sdk.ToastUtils2;
import gmcc.video.sdk.NotifyEvent;
import gmcc.video.sdk.VipFeeAdapter;
import gmcc.video.sdk.VipApi;
import gmcc.video.sdk.CallbackObserver;
import gmcc.video.sdk.SessionConfig;
import gmcc.video.sdk.DeepLinkHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VipsFeeManageActivity extends BaseBarActivity {
    private RecyclerView recyclerView;
    private VipFeeAdapter adapter;
    /**
     * True only from a successful removal until the reload's response arrives. It suppresses the
     * second loading dialog and triggers the success toast and the NotifyEvent.
     */
    private boolean needRefresh = false;
    public static void start(Context context){
        context.startActivity(new Intent(context,VipsFeeManageActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vips_fee_manage;
    }

    @Override
    public void initViews() {
        super.initViews();
        baseBar.setLeftTitle("扣费管理");
        baseBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is finished first, then initContentView decides whether to
                // broadcast that the subscription list changed.
                finish();
                initContentView();
            }
        });
        baseBar.setRightTitle("购买记录");
        baseBar.setRightTitleClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from resolving the deep link is caught and printed, so a bad link
                // does not crash the screen.
                try {
                    new DeepLinkHandler(VipsFeeManageActivity.this).handleUri("android://gmcc.g5/open?type=1009&actionUrl=user_buy_record_activity");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerview);
        adapter = new VipFeeAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The row's data item at position i is cast to PersonalVipInfoEntity and passed
                // with its position to the confirmation dialog.
                showCancelConfirm((PersonalVipInfoEntity) VipsFeeManageActivity.this.adapter.getData().get(i), i);            }
        });
    }

    @Override
    public void initContent() {
        // During a post-cancellation reload the dialog opened by cancelSubscription is still
        // showing, so a second one is not shown.
        if (!needRefresh)showTipDialog("数据加载中。。。");
        VipApi.getVipInfo( new CallbackObserver() {
            @Override
            public void onSuccess(Object o) {
                handleVipInfo((VerticalVipInfoEntity)o);
            }

            public void handleVipInfo(VerticalVipInfoEntity verticalVipInfoEntity) {
                // A set flag means this load follows a successful removal, so the toast confirms
                // the cancellation and the flag is reset.
                if (needRefresh) {
                    ToastUtils2.getInstance().showToast("退订成功");
                    needRefresh = false;
                }
                dismissDialog();
                if (verticalVipInfoEntity != null) {
                    ArrayList<PersonalVipInfoEntity> productmmpJson = new ArrayList<>();
                    adapter.setNewData(productmmpJson);
                } else {
                    // A null response gets an inflated empty-data view instead of a list.
                    View emptyView = View.inflate(VipsFeeManageActivity.this, R.layout.view_dialog_empty_data, null);
                    adapter.setEmptyView(emptyView);
                }
            }
        } );
    }

    private void initContentView() {
        // Other listeners on the default EventBus are notified only while a removal has succeeded
        // but the reload has not yet returned.
        if (needRefresh){
            EventBus.getDefault().post(new NotifyEvent());
        }
    }

    private void showCancelConfirm(PersonalVipInfoEntity personalVipInfoEntity,int position) {
        String messageStr;
        // If building the message throws, for example when the entity is null or its product name
        // cannot be cut, the method returns without showing a dialog.
        try {
            messageStr = "确认退订"+(VipFeeAdapter.cutAfterDash(personalVipInfoEntity.getProductname()))+"的连续包月？";
        } catch (Exception e) {
            return;
        }
        DialogHelper.getInstance().showCurrencyDialogNoCheck(this, "", messageStr,
                "取消", "确认退订", new DialogHelper.OkListener() {
                    @Override
                    public void clickOkButtonListener() {
                        // Only the confirm button starts the removal; cancel just closes the
                        // dialog.
                        cancelSubscription(personalVipInfoEntity,position);
                    }
                }, new DialogHelper.CancelListener() {
                    @Override
                    public void clickCancelButtonListener() {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the bar's back button: finish, then the conditional
        // notification.
        super.onBackPressed();
        initContentView();
    }

    private void cancelSubscription(PersonalVipInfoEntity productsBean,int position) {
        // Guest users are returned from silently, with no dialog and no request.
        if (SessionConfig.isGuestUser())return;
        showTipDialog("数据加载中。。。");
        VipApi.removeVipProduct(productsBean,new CallbackObserver() {
            @Override
            public void onSuccess(Object o) {
                // The flag makes the reload toast success and skip its own loading dialog; the
                // dialog opened above is dismissed when the reload responds.
                needRefresh = true;
                initContent();
            }

            @Override
            public void onError(String errMsg, int errNo) {
                // On failure the loading dialog is closed and the server's message is appended to
                // the failure toast; the list is left as it was.
                dismissDialog();
                ToastUtils2.getInstance().showToast("退订失败：" + errMsg);

            }
        });
    }
}
