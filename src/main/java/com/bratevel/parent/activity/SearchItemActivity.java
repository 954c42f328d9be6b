/*
 * Runs a search on every text change and on the search icon, numbering each one with searchSeq.
 * Org searches go to the backend on a worker thread, and the results become list items with the
 * keyword highlighted. The UI thread shows them only if no newer search has started meanwhile.
 * Empty keywords and other request types clear the list at once, and picking an item is handled by
 * ListItemAdapter.
 */
package com.bratevel.parent.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.bratevel.parent.BuildConfig;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.adapter.ListItemAdapter;
import com.bratevel.parent.databinding.ActivitySearchItemBinding;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.ItemOfList;
import com.bratevel.parent.vo.SysOrgResponse;
import com.bratevel.parent.vo.SysOrgSimple;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Searches a pick list by keyword and returns the chosen item (extras ITEM_CODE, ITEM_NAME)
 * through ListItemAdapter. REQUEST_TYPE "ORG" searches the kindergartens.
 */
public class SearchItemActivity extends AppCompatActivity {

    private ActivitySearchItemBinding binding;
    private ListItemAdapter adapter;
    /**
     * Number of the latest search, so an older answer arriving late is dropped.
     */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.top_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Starts with an empty list until the first search.
        adapter = new ListItemAdapter(new ArrayList<>(), this);
        binding.searchList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchList.setAdapter(adapter);
        binding.deleteKeyword.setOnClickListener(v -> binding.searchView.setText(""));
        binding.searchIcon.setOnClickListener(v -> search(binding.searchView.getText().toString().trim()));
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.deleteKeyword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Each keystroke starts a search without delay, so several requests can be in
                // flight; searchSeq keeps only the last one's answer.
                search(s.toString().trim());
            }
        });
        binding.searchView.requestFocus();
    }

    private void search(String keyword) {
        // Incremented on the UI thread for every search, including ones that only clear the list,
        // so a pending answer from before a clear is dropped too.
        int seq = ++searchSeq;
        // Example: clearing the text to "" empties the list at once and makes any in-flight
        // request stale.
        if (keyword.isEmpty() || !"ORG".equals(getIntent().getStringExtra("REQUEST_TYPE"))) {
            showItems(new ArrayList<>());
            return;
        }
        // addQueryParameter percent-encodes the keyword, so spaces and non-ASCII names reach the
        // server intact.
        HttpUrl url = HttpUrl.parse(BuildConfig.API_HOST + "parent/org/appListOrg").newBuilder()
                .addQueryParameter("orgName", keyword).build();
        MApplication.getThreadPoolExecutor().execute(() -> {
            Request request = new Request.Builder().url(url).get()
                    .addHeader("token", MApplication.getLocalToken().getMessage().getToken()).build();
            try (Response response = ApiManager.getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // An HTTP error only shows a toast, and the list keeps its last results.
                    runOnUiThread(() -> ToastUtils.toast("网络繁忙"));
                    return;
                }
                SysOrgResponse result = new Gson().fromJson(response.body().string(), SysOrgResponse.class);
                List<ItemOfList> items = new ArrayList<>();
                if (result.isOk() && result.getMessage() != null) {
                    for (SysOrgSimple org : result.getMessage()) {
                        ItemOfList item = new ItemOfList();
                        item.setItemCode(String.valueOf(org.getOrgId()));
                        item.setItemName(org.getOrgName());
                        // Only the display name is HTML; the item code and name stay plain text
                        // for the result extras.
                        item.setDisplayName(highlight(org.getOrgName(), keyword));
                        items.add(item);
                    }
                }
                runOnUiThread(() -> {
                    // Compared on the UI thread, where searchSeq changes, so a late answer to an
                    // old keyword cannot overwrite newer results.
                    if (seq == searchSeq) {
                        showItems(items);
                    }
                });
            } catch (Exception e) {
                // A network or parse failure is only logged, and the list is left unchanged.
                XLogger.e(e);
            }
        });
    }

    private void showItems(List<ItemOfList> items) {
        adapter.setItemList(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * The name as HTML with the keyword coloured (the list shows it through Html.fromHtml).
     */
    private static String highlight(String name, String keyword) {
        // Both strings are escaped before the font tag is inserted, so markup in a name cannot
        // change the result and the keyword still matches the escaped text. Example: name A&B with
        // keyword & becomes A&amp;B, and its &amp; is wrapped in the font tag. Every occurrence is
        // coloured, and matching is case-sensitive.
        String escaped = Html.escapeHtml(name == null ? "" : name);
        String word = Html.escapeHtml(keyword);
        return escaped.replace(word, "<font color='#FFC107'>" + word + "</font>");
    }
}
