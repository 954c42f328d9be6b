/*
 * Hosts a PhmChannelFragment for one subject under a titled bar. The start methods put the json
 * id, the title and an optional event id into the Intent. initViews reads these into fields and
 * then adds the fragment built from them, so the reading must happen first.
 */
package gmcc.g5.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.BaseBar;

import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarHelper;
import gmcc.video.sdk.PhmChannelFragment;

public class MoreContentPHMActivity extends BaseActivity implements
        View.OnClickListener
 {
    /**
     * These fields are read from the Intent in initIntentData and handed to the fragment in
     * setupStatusBar.
     */
    private String jsonId;
    private BaseBar baseBar;
     private String subjectName;
     private String lastEventId;

    /**
     * Leaves the event id null.
     */
    public static void start(Context context,String jsonId,String subjectName) {
        startWithEventId(context, jsonId, subjectName, null);
    }

     public static void startWithEventId(Context context, String jsonId, String subjectName, String lastEventId) {
         Intent starter = new Intent(context, MoreContentPHMActivity.class);
         starter.putExtra("jsonID", jsonId);
         starter.putExtra("subjectName", subjectName);
         // The key is lower-case lasteventid and must match the key read in initIntentData.
         starter.putExtra("lasteventid", lastEventId);
         context.startActivity(starter);
     }

    public static void start(Context context, String jsonId, String subjectName, String lastEventId) {
        startWithEventId(context, jsonId, subjectName, lastEventId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_content_phm;
    }

    @Override
    public void setStatusBarColor2() {
        StatusBarHelper.setTransparentStatusBar(this, createStatusBarView());
    }

    @Override
    public void initViews() {
        baseBar = findViewById(R.id.activity_more_phm_base_bar);
        initIntentData();
        // initIntentData fills jsonId, subjectName and lastEventId, which setupStatusBar then
        // passes into the fragment.
        setupStatusBar();
    }

     private void setupStatusBar() {
         FragmentManager supportFragmentManager = getSupportFragmentManager();
         FragmentTransaction transaction = supportFragmentManager.beginTransaction();
         // A fragment restored under the class-name tag after recreation is removed in the same
         // transaction, so only the new one remains.
         Fragment fragment = supportFragmentManager.findFragmentByTag(getClass().getName());
         if (fragment != null) {
             transaction.remove(fragment);
         }
         // jsonId and subjectName are each passed twice, together with lastEventId and two nulls.
         Fragment phmChannelFragment = PhmChannelFragment.newInstance(subjectName, jsonId, 0,jsonId,subjectName,lastEventId,null,null);
         transaction.add(R.id.activity_more_phm_group, phmChannelFragment, getClass().getName());
         // commitAllowingStateLoss lets the commit go through even after the activity state has
         // been saved, at the cost of losing this change if that state is restored.
         transaction.commitAllowingStateLoss();
     }

     /**
     * 初始化intent数据
     *
     */
    private void initIntentData() {
        Intent intent = getIntent();
        jsonId = intent.getStringExtra("jsonID");
        subjectName = intent.getStringExtra("subjectName");
        lastEventId = intent.getStringExtra("lasteventid");
        baseBar.setLeftTitle(subjectName == null ? "" :subjectName);
    }

    @Override
    public void onClick(View v) {
    }

}
